/*
 * Drives AppActivity under Robolectric through the same entry point the game uses. A test sets up
 * the activity, passes a JSON message naming a receiver method to
 * AndroidNDKHelper.RecieveCppMessage, then runs the main looper so that the posted call executes.
 * Results are read from the view tree, the Chartboost cache, toasts, files on external storage,
 * the wallpaper shadow, and ShadowLog entries filtered by tag and level. Files that the tests
 * create are collected and deleted after each test.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job is started as the program starts it: AppActivity set up, then the message the C++
 * game would send. What goes back to C++ is read where AndroidNDKHelper logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Every file a test creates goes in here so that deleteWritten removes it even when an
     * assertion fails, which keeps later before-and-after listings of the save folder accurate.
     */
    private final List<File> written = new ArrayList<File>();

    @After
    public void deleteWritten() {
        for (File file : written) {
            file.delete();
        }
    }

    @Test
    public void startsGameAndHandsCppMessageToReciever() {
        AppActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity sets a frame as its content and puts the game view inside it, so the game
        // view is the first child of content's first child.
        assertSame(Cocos2dxGLSurfaceView.getInstance(), ((ViewGroup) content.getChildAt(0)).getChildAt(0));

        fromCpp("callUnityAd10");
        assertTrue(logs("reciver", Log.ERROR).contains("add called 10"));
    }

    @Test
    public void gameViewGetsFocusBackOnResumeAndBackKey() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        activity.addContentView(other, new ViewGroup.LayoutParams(10, 10));

        // Focus is moved away first, so the check proves that pause and resume hand focus back
        // rather than that focus was never lost.
        other.requestFocus();
        controller.pause().resume();
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());

        other.requestFocus();
        // A full press is sent, down then up, so the check holds whichever of the two events the
        // activity reacts to.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
    }

    @Test
    public void bannerIsAddedOnceOverGameAndReportsItsHeight() {
        AppActivity activity = start();
        fromCpp("loadAdMobBanner");
        // A second load must not add another AdView; banners counts direct children of content, so
        // a duplicate would make the size 2.
        fromCpp("loadAdMobBanner");

        List<AdView> banners = banners(activity);
        assertEquals(1, banners.size());
        assertEquals(0, banners.get(0).getTop());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Expected pixels are 50dp times density, rounded as AdView.onMeasure does: 50 at density
        // 1.0, 150 at 3.0.
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(height, banners.get(0).getHeight());
        // Exactly one message reaches C++ after two loads, and it carries the height as a string
        // under bundleid.
        assertEquals(Arrays.asList(toCpp("returnFromBanner", Integer.toString(height))), sentToCpp());
    }

    @Test
    public void bannerWaitsForNetwork() {
        // With every network marked disconnected the load adds no banner; after reconnecting, the
        // same message adds exactly one.
        setConnected(false);
        AppActivity activity = start();
        fromCpp("loadAdMobBanner");
        assertEquals(0, banners(activity).size());

        setConnected(true);
        fromCpp("loadAdMobBanner");
        assertEquals(1, banners(activity).size());
    }

    @Test
    public void hideAndShowAdToggleBanner() {
        AppActivity activity = start();
        // These run before any banner exists; the visibility checks below use a banner loaded
        // afterward.
        fromCpp("hideAd");
        fromCpp("showAd");

        fromCpp("loadAdMobBanner");
        AdView banner = banners(activity).get(0);
        fromCpp("hideAd");
        // Hiding both makes the banner invisible and disables it, and showing restores both.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isEnabled());
        fromCpp("showAd");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void interstitialIsShownAndLoadedAgainAfterClose() {
        AppActivity activity = start();
        fromCpp("requestAdMobInterstitial");
        fromCpp("loadAdMobInterstitial");
        fromCpp("loadAdMobInterstitial");
        activity.displayInterstitialPro();
        activity.displayInterstitialPro();

        // Expected order: both load calls find an interstitial ready and log Interstitial, and
        // both displayInterstitialPro calls then find one ready too, so a new one must be loaded
        // after each close.
        assertEquals(Arrays.asList("Interstitial", "Interstitial", "interstitialPro", "interstitialPro"), logs("AdMob", Log.ERROR));
    }

    @Test
    public void interstitialIsRequestedWhenNoneLoaded() {
        setConnected(false);
        AppActivity activity = start();
        fromCpp("loadAdMobInterstitial");
        fromCpp("loadAdMobInterstitial");
        activity.displayInterstitialPro();
        activity.displayInterstitialPro();

        // With the network down from the start, calls alternate: one that finds nothing loaded
        // logs Interstitial Failed and requests an interstitial, and the next call shows that one.
        assertEquals(Arrays.asList("Interstitial Failed", "Interstitial", "Interstitial Failed", "interstitialPro"), logs("AdMob", Log.ERROR));
    }

    @Test
    public void unityVideoRewardGoesBackWithItsNumber() {
        start();
        fromCpp("callUnityAd10");
        fromCpp("callUnityAd32");

        // show reports each video as watched to its end at once, so each callUnityAdNN yields one
        // returnFromUnityAd carrying NN, in call order.
        assertEquals(Arrays.asList(toCpp("returnFromUnityAd", "10"), toCpp("returnFromUnityAd", "32")), sentToCpp());
    }

    @Test
    public void chartBoostShowsCachedInterstitialElseCachesOne() {
        start();
        fromCpp("callChartBoostInterAd");
        // The first call finds the interstitial cached at start and shows it, which empties the
        // cache; the second finds none and caches one.
        assertFalse(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));
        fromCpp("callChartBoostInterAd");
        assertTrue(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));

        assertEquals(Arrays.asList("Interstitial", "Interstitial Failed"), logs("ChartBoost", Log.ERROR));
    }

    @Test
    public void savePhotoWritesJpegNamedOn24HourClock() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppActivity activity = start();
        writeGameImage(activity);
        // The folder may already hold files, so the new photo is found as the difference between
        // two listings.
        List<String> before = Arrays.asList(saveFolder().list());

        // The name is compared only up to the hour, read before and after the call, so a save that
        // crosses into the next hour still matches one of the two; HH here is what ties the name
        // to the 24-hour clock.
        SimpleDateFormat clock = new SimpleDateFormat("'game_'yyyyMMdd_HH");
        String hourBefore = clock.format(new Date());
        fromCpp("savePhoto");
        String hourAfter = clock.format(new Date());

        List<String> saved = new ArrayList<String>(Arrays.asList(saveFolder().list()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        File photo = new File(saveFolder(), saved.get(0));
        written.add(photo);
        assertTrue(saved.get(0).startsWith(hourBefore) || saved.get(0).startsWith(hourAfter));
        // Checks the rest of the name: eight date digits, an underscore, six time digits and the
        // .jpg ending.
        assertTrue(saved.get(0).matches("game_\\d{8}_\\d{6}\\.jpg"));
        // A JPEG file begins with the bytes FF D8, so this checks the actual format and not just
        // the extension.
        byte[] jpegStart = {(byte) 0xFF, (byte) 0xD8};
        assertEquals(Arrays.toString(jpegStart), Arrays.toString(Arrays.copyOf(Files.readAllBytes(photo.toPath()), 2)));
        assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savePhotoWithoutSdCardWritesNothing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AppActivity activity = start();
        writeGameImage(activity);
        String[] before = saveFolder().list();

        fromCpp("savePhoto");

        assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
        // Arrays.toString turns a null listing, meaning a missing folder, into "null" instead of
        // throwing, so an absent folder that stays absent also passes.
        assertEquals(Arrays.toString(before), Arrays.toString(saveFolder().list()));
    }

    @Test
    public void setWallpaperUsesGameImage() throws Exception {
        AppActivity activity = start();
        writeGameImage(activity);

        fromCpp("setWallpaper");

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // These are the sizes writeGameImage draws, so matching them shows that the wallpaper came
        // from that file.
        assertEquals(40, wallpaper.getWidth());
        assertEquals(30, wallpaper.getHeight());
    }

    @Test
    public void unknownMethodOrBadJsonCallsNothing() {
        start();
        // The first message names no method the receiver has and the second is not JSON; both fail
        // before anything is posted, so the looper stays idle and each leaves one NDKHelper log
        // line.
        AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"noSuchMethod\"}");
        AndroidNDKHelper.RecieveCppMessage("not json");

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(2, ShadowLog.getLogsForTag("NDKHelper").size());
        assertNull(ShadowToast.getLatestToast());
    }

    private static AppActivity start() {
        // setup drives create, start, postCreate, resume and visible, so views are attached and
        // laid out before any message arrives.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static File saveFolder() {
        return new File(Environment.getExternalStorageDirectory(), AppsConsts.PROJECT_NAME);
    }

    private static void fromCpp(String methodName) {
        // RecieveCppMessage only posts the call, so the looper must be idled before checking; with
        // no calling_method_params the receiver method gets null as its argument.
        AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + methodName + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toCpp(String methodName, String value) {
        // Must match the logged text exactly; the name comes before the params because that is the
        // order in which SendMessageWithParameters puts them, and Android's JSONObject keeps that
        // order.
        return "{\"calling_method_name\":\"" + methodName + "\",\"calling_method_params\":{\"bundleid\":\"" + value + "\"}}";
    }

    private static List<String> sentToCpp() {
        // Each debug line under NDKHelper is one message to C++, logged just before the native
        // call.
        return logs("NDKHelper", Log.DEBUG);
    }

    private static List<String> logs(String tag, int type) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Filtering by level matters because the NDKHelper tag also carries error lines for
            // messages that were not handled.
            if (item.type == type) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    private static List<AdView> banners(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<AdView> banners = new ArrayList<AdView>();
        // Only direct children of content are scanned, so a banner added deeper in the tree would
        // not be counted.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                banners.add((AdView) content.getChildAt(i));
            }
        }
        return banners;
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every NetworkInfo reported is set, so whichever one the activity checks shows the chosen
        // state.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /**
     * The PNG the game leaves for savePhoto and setWallpaper, at the fixed path they read.
     */
    private void writeGameImage(Context context) throws Exception {
        File image = new File("/data/data/" + context.getPackageName() + "/files/GalleryImageName.png");
        // The files directory may not exist yet in a fresh test app, so its parent folders are
        // made first.
        image.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(image);
        // A blank 40 by 30 bitmap; PNG ignores the quality value, and only the size is checked
        // later.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        written.add(image);
    }
}
