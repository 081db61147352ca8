/*
 * Stand-in for the Google Mobile Ads SDK's AdSize (ad services are not rebuilt here): the smart
 * banner spans the width and is 50dp tall, as on a phone.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeight() {
        return heightDp;
    }
}
