/*
 * Carries out requests from the game through its public methods, each taking a JSONObject, after
 * AppActivity registers it with AndroidNDKHelper. The requests either go to the activity's
 * interstitials, to UnityAd or MyChartBoost, to a banner created once on demand, or to image
 * saving and wallpaper setting. The banner is added to the window the first time it is requested.
 * Its measured height is sent back to the native side once, through sendInAppMsgToCpp. hideAd and
 * showAd change the banner on the UI thread, and only after the banner exists. savePhoto and
 * setWallpaper both read the same PNG from the app's private files directory.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {

    /**
     * The owning activity, used for interstitials, connectivity checks, the window, toasts and the
     * wallpaper manager.
     */
    AppActivity context;
    AdView adMobAdView;
    LinearLayout adLayout;
    /**
     * Banner height in pixels as read in onAdLoaded, sent to the native side as a decimal string.
     */
    int height = 0;
    /**
     * Makes sure returnFromBanner is sent only on the first onAdLoaded, even though height is
     * re-read on every later load.
     */
    boolean loaded = false;
    /**
     * Set when banner creation starts. It keeps a second AdView from being added, and it makes
     * hide and show do nothing before the banner exists.
     */
    boolean adCalled = false;
    UnityAd unityAdObj;
    MyChartBoost chartboostObj;
    private String saveFolderPath;
    private boolean isSdCardAvailable;

    /**
     * The save folder is created only when external storage is mounted. Otherwise saveFolderPath
     * stays null, and savePhoto checks isSdCardAvailable before using it.
     */
    public NDKReciever(AppActivity MainActivityRef) {
        context = MainActivityRef;
        unityAdObj = new UnityAd();
        unityAdObj.fatchUnityAd(context);
        chartboostObj = new MyChartBoost();
        chartboostObj.fatchChartBoost(context);
        ///SAVING FILE//

        isSdCardAvailable = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

        if (isSdCardAvailable) {
            // The folder sits directly under the external storage root and is named after
            // AppsConsts.PROJECT_NAME. mkdirs also creates any missing parent folders and leaves
            // an existing folder in place.
            saveFolderPath = Environment.getExternalStorageDirectory() + "/" + AppsConsts.PROJECT_NAME;
            Log.d("Paths", "Folder Path: " + saveFolderPath);
            File folderTemp = new File(saveFolderPath);
            folderTemp.mkdirs();
        }

    }

    /**
     * objParams is ignored. loadAdMob creates the banner at most once, so repeat calls are
     * harmless.
     */
    public void loadAdMobBanner(JSONObject objParams) {
        loadAdMob();
    }

    /**
     * Shows a ready interstitial, or starts a load if none is ready (see
     * AppActivity.displayInterstitial).
     */
    public void loadAdMobInterstitial(JSONObject objParams) {
        context.displayInterstitial();
    }

    public void requestAdMobInterstitial(JSONObject objParams) {
       context.interAdLoader();
    }

    /**
     * All the callUnityAd methods differ only in the integer passed to showUnityAd, and each
     * ignores its parameters.
     */
    public void callUnityAd10(JSONObject objParams) {
        Log.e("reciver", "add called 10");
        unityAdObj.showUnityAd(10);
    }

    public void callUnityAd20(JSONObject objParams) {
        Log.e("reciver", "add called 20");
        unityAdObj.showUnityAd(20);
    }

    public void callUnityAd30(JSONObject objParams) {
        Log.e("reciver", "add called 30");
        unityAdObj.showUnityAd(30);
    }
    
    public void callUnityAd11(JSONObject objParams) {
        Log.e("reciver", "add called 11");
        unityAdObj.showUnityAd(11);
    }

    public void callUnityAd21(JSONObject objParams) {
        Log.e("reciver", "add called 21");
        unityAdObj.showUnityAd(21);
    }

    public void callUnityAd31(JSONObject objParams) {
        Log.e("reciver", "add called 31");
        unityAdObj.showUnityAd(31);
    }

    public void callUnityAd12(JSONObject objParams) {
        Log.e("reciver", "add called 12");
        unityAdObj.showUnityAd(12);
    }

    public void callUnityAd22(JSONObject objParams) {
        Log.e("reciver", "add called 22");
        unityAdObj.showUnityAd(22);
    }

    public void callUnityAd32(JSONObject objParams) {
        Log.e("reciver", "add called 32");
        unityAdObj.showUnityAd(32);
    }
    
    public void callUnityAd13(JSONObject objParams) {
        Log.e("reciver", "add called 13");
        unityAdObj.showUnityAd(13);
    }

    public void callUnityAd23(JSONObject objParams) {
        Log.e("reciver", "add called 23");
        unityAdObj.showUnityAd(23);
    }

    public void callUnityAd33(JSONObject objParams) {
        Log.e("reciver", "add called 33");
        unityAdObj.showUnityAd(33);
    }
    public void callChartBoostInterAd(JSONObject objParams) {
        Log.e("inside chartBoast call", "NDK Reciver");
        chartboostObj.showChartBoostInterstitial();
    }
    
    /**
     * Decodes GalleryImageName.png from the app's private files directory, re-encodes it as a JPEG
     * at quality 90, and writes it to the save folder. The file name follows
     * 'game_'yyyyMMdd_HHmmss'.jpg', so a save at 14:03:07 gets a name ending in _140307.jpg. Two
     * saves in the same second share a name, and the earlier file is deleted so the later one
     * replaces it.
     */
    public void savePhoto(JSONObject prms) {
        if (isSdCardAvailable) {

            String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";
            Log.d("Paths", "File Path = " + FILE_PATH);

            Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);

            //Generate filename for Image
            String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());
            File file = new File(saveFolderPath, fname);
            if (file.exists())
                file.delete();
            // Any exception in this block, including failure to open the file, leads to the "could
            // not be saved" toast.
            try (FileOutputStream out = new FileOutputStream(file)) {
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                // showToast reads the toastString field, so the field must be set before each
                // call.
                toastString = "Image has been saved successfully in your device SD card.";
                showToast();
            } catch (Exception e) {
                e.printStackTrace();
                toastString = "Image could not be saved.";
                showToast();
            }

        } else {
            toastString = "SD Card not found.";
            showToast();
        }

    }

    /**
     * Uses the same source PNG as savePhoto. An IOException from setBitmap is only logged, and no
     * toast is shown.
     */
    public void setWallpaper(JSONObject prms) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {


            String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";
            Log.d("Paths", "File Path2: " + FILE_PATH);
            Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
            wallpaperManager.setBitmap(imageBitmap);

        } catch (
                IOException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * Shared message slot that savePhoto fills before each showToast call.
     */
    private String toastString;

    /**
     * Exceptions from the toast are swallowed, so a failed toast never breaks the save flow that
     * called it.
     */
    private void showToast() {
        try {
            Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * Runs only when a network is connected and no banner has been started. If the device is
     * offline, adCalled stays false and a later loadAdMobBanner call tries again.
     */
    private void loadAdMob() {
        try {
            if (context.isConnectingToInternet(context) && !adCalled) {
                // Set before the AdView is built, so a repeat call while this one is still running
                // is ignored.
                adCalled = true;
                Log.d("AdMob", "Inside Admob");
                // The keep-screen-on flag is added to the activity window as part of setting up
                // the banner.
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                        (context.getWindowManager().getDefaultDisplay().getWidth()), -90);
                adParams.gravity = Gravity.TOP;
                adMobAdView = new AdView(context);
                adMobAdView.setAdSize(AdSize.SMART_BANNER);
                adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("42251F46955AD2F6BF6A5E52062DAD06")
                        .addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3")
                        .build();
               
                adMobAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        int visibility = adMobAdView.getVisibility();
                        adMobAdView.setVisibility(View.GONE);
                        adMobAdView.setVisibility(visibility);
                        adMobAdView.setBackgroundColor(Color.BLACK);
                        height = adMobAdView.getHeight();
                        Log.d("Ad load Status", "Value: " + Integer.toString(height));
                        if (!loaded) {
                            loaded = true;
                            Log.d("Ad load Status", "loaded and returning");
                            // The native side receives the method name returnFromBanner with
                            // params {"bundleid": "<height>"}. For example, a height of 150 gives
                            // {"bundleid":"150"}.
                            sendInAppMsgToCpp("returnFromBanner", Integer.toString(height));
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening, closing and leaving the app all go through onAdLeftApplication,
                        // so the GL view gets focus back in every case.
                        onAdLeftApplication();
                    }

                    public void onAdClosed() {
                        onAdLeftApplication();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        if (context.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
                            Cocos2dxGLSurfaceView.getInstance().requestFocus();
                            //Reattach Glsurfaceview to main frame after any other views open.
                        }
                    }

                });

                adMobAdView.loadAd(adRequest);
                // Transparent until the ad arrives; onAdLoaded then switches the background to
                // black.
                adMobAdView.setBackgroundColor(Color.TRANSPARENT); // to hide the boundary
                // addContentView lays the banner over the existing game view instead of replacing
                // it.
                context.addContentView(adMobAdView, adParams);
                
            }
          } catch (
        Exception e
        )

        {
            // adCalled is already true by the time most of this block runs, so a failure after
            // that point is not retried by later calls.
            e.printStackTrace();
            Log.d("Ad load Status", "Failed");
        }
    }

    /**
     * The parameters are unused. The change is posted to the UI thread whichever thread calls
     * this.
     */
    public void hideAd(JSONObject prms) {
        Log.d("Ad load Status", "Hidden");
        hideAdLocal();
    }

    public void showAd(JSONObject prms) {
        Log.d("Ad load Status", "Visible");
        showAdLocal();
    }

    private void hideAdLocal() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCalled) {
                    // Hiding disables the banner and makes it INVISIBLE, so it keeps its layout
                    // space and stays in the view tree.
                    if (adMobAdView.isEnabled()) {
                        adMobAdView.setEnabled(false);
                    }
                    if (adMobAdView.getVisibility() != View.INVISIBLE) {
                        adMobAdView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void showAdLocal() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCalled) {
                    if (!adMobAdView.isEnabled()) {
                        adMobAdView.setEnabled(true);
                    }
                    // Only the INVISIBLE state set by hideAdLocal is reversed; any other
                    // visibility is left as it is.
                    if (adMobAdView.getVisibility() == View.INVISIBLE) {
                        adMobAdView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Wraps one string under the BUNDLE_ID key and forwards it, with the method name, through
     * AndroidNDKHelper. If building the JSON throws, the error is only logged and the message is
     * still sent with whatever params holds.
     */
    public static void sendInAppMsgToCpp(String methodName, String paramsToCpp) {
        JSONObject params = new JSONObject();
        try {
            params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

}
