/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (ad services are not rebuilt here): the
 * callbacks that the game overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
