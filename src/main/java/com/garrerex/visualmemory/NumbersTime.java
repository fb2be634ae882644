/*
 * Hosts a landscape game screen drawn by a NumbersTime2 view, together with its ad, music and
 * sound effects. onCreate reads settings and intent extras, measures the screen, starts loading an
 * interstitial ad and builds the view. onResume creates the scaled background bitmap, starts
 * looping music and loads nine effects into a SoundPool, storing their ids in static fields.
 * onPause, onStop and onBackPressed release the pool and the player and set them to null. These
 * resources are static, so they are shared through the class, and they are null between a pause
 * and the next resume.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

public class NumbersTime extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";
    static MediaPlayer mediaPlayer;
    static SoundPool soundPool;
    /**
     * Set true when back is pressed and cleared on each resume.
     */
    public static boolean g1backpressed;
    /**
     * Sound ids stay -1 until onResume loads them, and keep their last values if loading stops
     * part way.
     */
    static int explosionId = -1, explosionId1 = -1, explosionId2 = -1, explosionId3 = -1, explosionId4 = -1, explosionId5 = -1, explosionId6 = -1, explosionId7 = -1, explosionId8 = -1;
    String type;
    /**
     * Read from the "mode" extra; it is reset to 0 on each creation, so a launch without extras
     * does not inherit an earlier value.
     */
    static int mode;
    int width = 0;
    int height = 0;
    int games = 0;
    /**
     * Set to 1 to 6 for low through xxxhigh screens, and left at 0 for any other density.
     */
    int densitylevel = 0;
    int gameindex = 0;
    private static InterstitialAd interstitial;
    SharedPreferences settings;
    static Bitmap g1background, g1backgroundres;
    AssetFileDescriptor descriptor, descriptor1, descriptor2, descriptor3, descriptor4, descriptor5, descriptor6, descriptor7, descriptor8;
    private FirebaseAnalytics mFirebaseAnalytics;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        settings = getSharedPreferences(PREFS_NAME, 0);
        boolean sound = settings.getBoolean("soundmode", true);
        settings.getInt("numbersandpatterns", 0);
        int numbersgr = settings.getInt("gamesgeneral", 0);
        System.out.println("testinggame " + numbersgr);
        SharedPreferences.Editor editor = settings.edit();
        interstitial = new InterstitialAd(this);



        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // A "gamesgeneral" count of zero selects one ad unit, and any other count selects the
        // other.
        if (numbersgr == 0) {
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        } else {
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        System.out.println("On create()...");
        Bundle extras = getIntent().getExtras();
        mode = 0;
        // Missing keys give 0 for the int extras and null for type.
        if (extras != null) {
            mode = extras.getInt("mode");
            type = extras.getString("type");
            gameindex = extras.getInt("index");
        }

        float ratio = getResources().getDisplayMetrics().density;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float Xdpi = metrics.xdpi;
        float Ydpi = metrics.ydpi;
        // Physical size is pixels divided by dots per inch: 1920 by 1080 pixels at 480 dpi on both
        // axes gives 4 by 2.25 inches and a diagonal of about 4.59.
        float widthInches = widthPixels / Xdpi;
        float heightInches = heightPixels / Ydpi;

        double diagonalinches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
        int densitydpi = getResources().getDisplayMetrics().densityDpi;
        switch (densitydpi) {
            case DisplayMetrics.DENSITY_HIGH:
                densitylevel = 3;
                System.out.println("DENSITY **** high");

                break;

            case DisplayMetrics.DENSITY_LOW:
                densitylevel = 1;
                System.out.println("DENSITY **** LOW");

                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                densitylevel = 2;
                System.out.println("DENSITY **** medium");

                break;

            case DisplayMetrics.DENSITY_XHIGH:
                densitylevel = 4;

                System.out.println("DENSITY **** xhigh");

                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                densitylevel = 5;

                System.out.println("DENSITY **** xxhigh");


                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densitylevel = 6;
                System.out.println("DENSITY **** xxxhigh");


                break;

        }

        // Receives the settings, screen measures and extras gathered above and becomes the whole
        // content of the activity.
        NumbersTime2 gloop = new NumbersTime2(this, mFirebaseAnalytics, gameindex, densitylevel,
                mode, ratio, explosionId, explosionId2, type, diagonalinches, sound, settings, descriptor, descriptor1);
        setContentView(gloop);
    }

    /**
     * Static, so it can be called without an instance of this activity; it shows nothing until the
     * ad has finished loading.
     */
    public static void displayInterstitial() {
        System.out.println("gamesgeneral insterstitial");
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }


    }

    @Override
    protected void onStop() {
        System.out.println("Nbstime on stop()...");
        super.onStop();
        // The null checks let release run at most once per resource, because onPause, onStop and
        // onBackPressed can each run for the same exit.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    @Override
    public void onBackPressed() {

        g1backpressed = true;
        System.out.println("Nbstime on backpressed()...");
        super.onBackPressed();
        // Back press follows the same release-and-null steps, so a later onStop or onPause skips
        // them.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    @Override
    public void onResume() {

        System.out.println("Nbstime on backpressed()...");
        super.onResume();
        // Decoded and scaled again on every resume, so the static copies match the width and
        // height measured in onCreate.
        g1background = BitmapFactory.decodeResource(getResources(),
                R.drawable.g1background2018, null);
        g1backgroundres = Bitmap.createScaledBitmap(g1background, width,
                height, true);
        g1backpressed = false;
        settings = getSharedPreferences(PREFS_NAME, 0);
        int numbersgr = settings.getInt("gamesgeneral", 0);
        boolean sound = settings.getBoolean("soundmode", true);

        // Load the sounds
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

        // Hardware volume keys now adjust the music stream, the stream the pool was created on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (sound) {
            // Music starts only when no player is held; the pause handlers null the player, so a
            // resume normally creates a new one.
            if (mediaPlayer == null) {
                // Even game counts play one track and odd counts the other, so a count of 3 picks
                // music2.
                if (numbersgr % 2 == 0) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.musics1);
                } else {
                    mediaPlayer = MediaPlayer.create(this, R.raw.music2);
                }
                mediaPlayer.setVolume(.1f, .1f);
                mediaPlayer.start();// no need to call prepare(); create()
                // does that for you
                mediaPlayer.setLooping(true);
            }
        }

        // An IOException from any file skips the remaining opens and loads, leaving those ids at
        // their previous values.
        try {
            AssetManager manager = getAssets();
            descriptor = manager.openFd("pressfinal.ogg");
            descriptor1 = manager.openFd("paward01.ogg");
            descriptor2 = manager.openFd("paward03.ogg");
            descriptor3 = manager.openFd("paward02.ogg");
            descriptor4 = manager.openFd("original4.ogg");
            descriptor5 = manager.openFd("tickingsound.ogg");
            descriptor6 = manager.openFd("smash06.wav");
            descriptor7 = manager.openFd("smash-simple2.ogg");
            descriptor8 = manager.openFd("smash-reveal2.ogg");

        /*
         * Load the sound
		 */
            explosionId = soundPool.load(descriptor, 1);
            explosionId1 = soundPool.load(descriptor1, 1);
            explosionId2 = soundPool.load(descriptor2, 1);
            explosionId3 = soundPool.load(descriptor3, 1);
            explosionId4 = soundPool.load(descriptor4, 1);
            explosionId5 = soundPool.load(descriptor5, 1);
            explosionId6 = soundPool.load(descriptor6, 1);
            explosionId7 = soundPool.load(descriptor7, 1);
            explosionId8 = soundPool.load(descriptor8, 1);
            // The pool keeps its own copy of each file, so the descriptors are closed once loaded.
            for (AssetFileDescriptor loaded : new AssetFileDescriptor[]{descriptor, descriptor1, descriptor2,
                    descriptor3, descriptor4, descriptor5, descriptor6, descriptor7, descriptor8}) {
                loaded.close();
            }

        } catch (IOException ignored) {
        }

    }

    @Override
    public void onPause() {
        System.out.println("Nbstime on pause()...");
        super.onPause();


        // Releasing here frees the audio whenever the screen leaves the foreground, and onResume
        // builds both again.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;


    }
}
