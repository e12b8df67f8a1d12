/*
 * Keeps one app open ad cached and shows it each time the whole app process returns to the
 * foreground. The constructor hooks the instance into the activity callbacks, which track the
 * activity to show on, and into the process lifecycle, whose start event either shows the cached
 * ad or asks for a new one. A loaded ad counts as usable for four hours from its load time.
 */
package com.car.uio.adfs.xcsa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.main.ads.AppConfig;
import core.feature.main.screen.actions.AppOpenFullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

public class AdNetworkAppOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;

    public long loadTimeMillis = 0L;
    /**
     * Static, so the flag is shared by every instance; while it is true, onStart skips showing and
     * goes to loadAd instead.
     */
    public static boolean isAdShowing = false;

    public AdNetworkAppOpen(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process lifecycle sends ON_START only when the app as a whole comes to the
        // foreground, not on each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When an ad is already showing or none is usable, the else branch loads one, so the next
        // foreground return has an ad ready.
        if (!isAdShowing && isAdAvailable()) {
            AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    public void loadAd() {
        // Returning early keeps a fresh cached ad and avoids a second load request.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdNetworkAppOpen.this.appOpenAd = ad;
                // The load time is recorded so isAdAvailable can measure the ad's age.
                AdNetworkAppOpen.this.loadTimeMillis = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        //app open
        AppOpenAd.load(application, Objects.requireNonNull(AppConfig.config.optJSONObject("admob")).optString("appopen"), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // The comparison is strict: an ad loaded at time t is usable at t plus 3 h 59 min, and not
        // at t plus exactly 4 h.
        return appOpenAd != null && (new Date().getTime() - loadTimeMillis < (4 * DateUtils.HOUR_IN_MILLIS));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, so until another activity starts or resumes there is no activity
        // to show on.
        currentActivity = null;
    }
}
