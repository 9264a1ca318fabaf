package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talmelio.seberapagregetlo.R;

/*
 * loads an interstitial ad when the quiz starts and shows it when asked, once it has loaded
 */
public class AdManager {

    /**
     * Null until initialize runs, so showAd before initialize throws.
     */
    private InterstitialAd interstitialAd;

    public void initialize(Context context, String adUnitId, Activity activity) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(context.getString(R.string.MyDeviceId)).build());
    }

    public void showAd() {
        // An ad still loading is skipped, not queued: a call before the load ends shows nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
