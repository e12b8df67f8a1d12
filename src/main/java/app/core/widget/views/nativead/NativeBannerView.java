/*
 * Inflates a native-ad layout into this frame and fills its three text views from an AdMob
 * NativeAd.
 */
package app.core.widget.views.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import mazzrenn.injector.car.R;

/** Shows a native ad's headline, body and call to action in the given layout. */
public class NativeBannerView extends FrameLayout {

    public NativeBannerView(Context context) {
        this(context, R.layout.rocky_admob_native);
    }

    public NativeBannerView(Context context, int layout) {
        super(context);
        // Passing this as the root attaches the inflated layout as this view's child.
        inflate(context, layout, this);
    }

    /**
     * The layout must contain headline, body and call_to_action TextViews, or findViewById returns
     * null here.
     */
    public void setNativeAd(NativeAd ad) {
        ((TextView) findViewById(R.id.headline)).setText(ad.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(ad.getBody());
        ((TextView) findViewById(R.id.call_to_action)).setText(ad.getCallToAction());
    }
}
