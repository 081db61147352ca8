/*
 * Starts Unity Ads and plays videos for the C++ game. fatchUnityAd must run before showUnityAd,
 * because it stores the activity that UnityAds.show is given; until then context is null. The
 * listener it registers is where the result of every video arrives, and the finish callback reads
 * adNumber only at that moment.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * The number given to showUnityAd goes back to C++ in returnFromUnityAd once the video has been
 * watched to its end, so the game knows which callUnityAdNN the reward is for.
 */
public class UnityAd {

    Activity context;
    /**
     * Only the latest number is kept, so a video that finishes after a second showUnityAd call
     * reports the second number.
     */
    int adNumber = 0;

    public void fatchUnityAd(Activity MainActivityRef) {
        context = MainActivityRef;
        UnityAds.initialize(context, AppsConsts.UNITY_AD_ID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                Log.d("UnityAd", "Ready: " + placementId);
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.d("UnityAd", "Start: " + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                Log.d("UnityAd", "Finish: " + result);
                // Skipped or failed videos send nothing back, so C++ gives no reward for them.
                if (result == UnityAds.FinishState.COMPLETED) {
                    NDKReciever.sendInAppMsgToCpp("returnFromUnityAd", Integer.toString(adNumber));
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                Log.e("UnityAd", "Error: " + message);
            }
        });
    }

    public void showUnityAd(int number) {
        adNumber = number;
        if (UnityAds.isReady()) {
            UnityAds.show(context);
        } else {
            // The number is still stored even when nothing is shown.
            Log.e("UnityAd", "Not ready");
        }
    }
}
