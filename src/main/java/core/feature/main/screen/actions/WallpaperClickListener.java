/*
 * On a tap, asks Glide for the screen's picture as a bitmap and, once it arrives, hands it to
 * WallpaperManager.
 */
package core.feature.main.screen.actions;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.car.uio.adfs.xcsa.GalleryPantalla;

import java.io.IOException;

/** Sets the screen's picture as the wallpaper. */
public final class WallpaperClickListener implements View.OnClickListener {
    public final GalleryPantalla screen;

    @Override
    public final void onClick(View view) {
        // Loading is asynchronous: the tap returns at once, and the wallpaper changes only when
        // onResourceReady runs.
        Glide.with(screen).load(screen.picture).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                try {
                    WallpaperManager.getInstance(screen).setBitmap(bitmap);
                } catch (IOException e) {
                    // A failure from the wallpaper service is only printed, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }
        });
    }

    public WallpaperClickListener(GalleryPantalla screen) {
        this.screen = screen;
    }
}
