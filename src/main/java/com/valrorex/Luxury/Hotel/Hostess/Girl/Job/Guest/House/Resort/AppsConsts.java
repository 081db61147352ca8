/*
 * Shared constants: the log tag and folder name, the JSON key for messages sent to the native
 * side, the method-name strings, and the AdMob, Unity and Chartboost identifiers read by
 * AppActivity and NDKReciever.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

public class AppsConsts {
    /**
     * The key under which sendInAppMsgToCpp stores its single string parameter.
     */
    public static final String BUNDLE_ID = "bundleid";
    /**
     * Used both as a log tag and as the name of the external-storage folder that savePhoto writes
     * into, so changing it moves where images are saved.
     */
    public static final String PROJECT_NAME = "Luxury Hotel Hostess Girls Job Guest House Resort";
    public static final String UNITY_AD_ID = "YOUR_UNITY_GAME_ID";
    public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static final String LOAD_ADMOB = "loadADMob";
    public static final String LOAD_APDMOB_INTER = "loadAdmobInter";
    public static AppActivity contxt;
    public static final String AD_MOB_INTERSTITIAL_PROMOTION_ID = "YOUR_ADMOB_PROMO_INTERSTITIAL_AD_UNIT_ID";
 
    public static final String chartBoostId = "YOUR_CHARTBOOST_APP_ID";
    public static final String chartBoostSign = "YOUR_CHARTBOOST_APP_SIGNATURE";  


}
