/*
 * Stand-in for the ad service's banner listener, so that the app builds and runs without it. The
 * app overrides these callbacks; the stand-in calls none of them, since it serves no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
