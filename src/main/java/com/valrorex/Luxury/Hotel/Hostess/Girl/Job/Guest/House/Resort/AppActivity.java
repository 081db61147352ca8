/*
 * Hosts the Cocos2d-x game view and the Java side of its native bridge: it loads the native
 * library, creates an NDKReciever and registers it with AndroidNDKHelper, and sets up two AdMob
 * interstitials, each with its own prebuilt AdRequest. The receiver calls back into interAdLoader
 * and displayInterstitial. Every close of an interstitial starts a reload, and trying to show an
 * ad that has not loaded starts a load instead. On resume and on back press, focus is handed back
 * to the GL surface view.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
private InterstitialAd interstitial;
private InterstitialAd interstitialPro;

static {
    // The static initializer runs when the class is initialized, before any AppActivity instance
    // exists, so the native library is loaded before onCreate runs.
    System.loadLibrary("cocos2dcpp");
}
/**
 * Created in onCreate and handed to AndroidNDKHelper. Its constructor also sets up the Unity and
 * Chartboost objects and the image save folder.
 */
NDKReciever crossCom;
static Context app_context;
public String policy;
boolean isGamePaused = false;
private AdRequest adRequest;
private AdRequest adRequestPro;


@Override
protected void onCreate(Bundle savedInstanceState) 
    {
    super.onCreate(savedInstanceState);
    // The receiver must be built before it is registered on the next line.
    crossCom = new NDKReciever(this);
    AndroidNDKHelper.SetNDKReciever(crossCom);   
    // interAdLoader and interAdProLoader at the end of onCreate use both the ad objects and their
    // AdRequests, so those calls must stay after the builders.
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);

    // ad request
    adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("42251F46955AD2F6BF6A5E52062DAD06")
            .addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3")
            .build();
    
       /*promo inter*/
    interstitialPro = new InterstitialAd(this);
    interstitialPro.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_PROMOTION_ID);

    // ad request
    adRequestPro = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("CB9B31515292AC831BC86BA69B989E4D")
            .addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3")
            .build();    
            //load ad for first time
        interAdLoader();
        // Each first load happens only when a network is connected. If the device is offline at
        // start, nothing loads until a later interAdLoader call or a failed display attempt
        // retries.
        interAdProLoader();
    }
@Override
public Cocos2dxGLSurfaceView onCreateView() {
    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    // Requests 5-6-5 RGB with no alpha channel, a 16-bit depth buffer and an 8-bit stencil buffer.
    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    return glSurfaceView;
}

@Override
protected void onStart() 
{
    super.onStart();
}

protected void onResume() {
    super.onResume();
    // If another view took focus while the activity was paused, key and touch input would go there
    // instead of the game view.
    if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance())
     {
    	
        Cocos2dxGLSurfaceView.getInstance().requestFocus();        
     }    
}

@Override
protected void onPause() 
{        
    super.onPause();
   
}

/**
 * super.onBackPressed is not called, so back does not finish the activity; it only gives focus
 * back to the GL view.
 */
public void onBackPressed() {//THIS WILL INDICATE BACK KEY
        Log.d(AppsConsts.PROJECT_NAME,"Onbackpressed");
        if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) 
        {
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
           // Reattach Glsurfaceview to main frame after any other views open.
        }   
       
       }
/**
 * Loads only when connected. The listener reloads after each close so that a fresh ad is ready for
 * the next displayInterstitial. Calling this again replaces the listener with a new one.
 */
public void interAdLoader() {
        if (isConnectingToInternet(this)) {

            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    interstitial.loadAd(adRequest);
                    Log.e("inter ad closed", "i am closed");
                    
                }
            });
        }
}

/**
 * Shows the ad if it is ready. Otherwise it starts a load right away, without the connectivity
 * gate that interAdLoader applies.
 */
public void displayInterstitial() {
    if (interstitial.isLoaded()) {
        Log.e("AdMob", "Interstitial");
        interstitial.show();
    } else {
        Log.e("AdMob", "Interstitial Failed");
        interstitial.loadAd(adRequest);
        isConnectingToInternet(this);
    }
}

/**
 * Same flow as interAdLoader, but for the promotion interstitial and its own request.
 */
public void interAdProLoader() {
        if (isConnectingToInternet(this)) {

        	interstitialPro.loadAd(adRequestPro);
        	interstitialPro.setAdListener(new AdListener() {
                public void onAdClosed() {
                	interstitialPro.loadAd(adRequestPro);
                    Log.e("inter ad pro closed", "i am closed");
                    
                }
            });
        }
}

public void displayInterstitialPro() {
    if (interstitialPro.isLoaded()) {
        Log.e("AdMob", "interstitialPro");
        interstitialPro.show();
    } else {
        Log.e("AdMob", "Interstitial Failed");
        interstitialPro.loadAd(adRequestPro);
        isConnectingToInternet(this);
    }
}


/**
 * Returns true at the first network whose state is CONNECTED. Returns false if the service or the
 * array is null, or if no entry is connected. Example: with Wi-Fi disconnected and mobile
 * connected, the loop returns true when it reaches the mobile entry.
 */
public boolean isConnectingToInternet(Context appContext) {
    ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info != null)
            for (int i = 0; i < info.length; i++)
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }

    }
    return false;
}
}
