/*
 * Stand-in for the ad service's banner listener, so that the app builds and runs without it. The
 * app overrides these callbacks; the stand-in calls none of them, since it serves no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
