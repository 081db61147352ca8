/*
 * Wraps the static Chartboost calls for the default location. fatchChartBoost starts the SDK with
 * the app's id and signature and caches a first interstitial. Each later show request either shows
 * the cached interstitial, which uses it up, or caches one so that the next request can show it.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

/**
 * Same flow as AppActivity.displayInterstitial: when no interstitial is cached, one is cached
 * instead of shown.
 */
public class MyChartBoost {

    public void fatchChartBoost(Activity MainActivityRef) {
        Chartboost.startWithAppId(MainActivityRef, AppsConsts.chartBoostId, AppsConsts.chartBoostSign);
        Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
    }

    public void showChartBoostInterstitial() {
        if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
            Log.e("ChartBoost", "Interstitial");
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
        } else {
            Log.e("ChartBoost", "Interstitial Failed");
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }
}
