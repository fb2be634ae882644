/*
 * Landscape, screen-on activity whose content is a DrawPattern view built from the stored
 * settings. Background music and five sound effects live in static fields, so other classes can
 * reach them; onResume builds them, and onPause, onStop and onBackPressed release them and set
 * them to null. Music alternates between two tracks by the parity of the stored game count. An
 * interstitial ad is requested in onCreate, and the static displayInterstitial() shows it once it
 * has loaded.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

public class Pattern extends Activity {
    /**
     * Null means no music is playing; onResume only creates a player when this is null, so every
     * release path resets it.
     */
    static MediaPlayer mediaPlayer=null;
    static SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load in onResume, or -1 before any load.
     */
    static int explosionId = -1;

    static int explosionId3 = -1;
    static int explosionId4 = -1;
    static int explosionId5 = -1;
    static int explosionId6 = -1;

    SharedPreferences settings;
    public static final String PREFS_NAME = "MyPrefsFile";

    AssetFileDescriptor descriptor,descriptor1,descriptor2,descriptor3,descriptor4;

    int patternsgames;

    /**
     * Set true on back press and reset to false in every onResume; static, so other classes can
     * read it.
     */
    public static boolean g1backpressed=false;

    boolean soundmode;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE.
        settings = getSharedPreferences(PREFS_NAME, 0);
        boolean soundOn = settings.getBoolean("soundmode", true);

        int gamesGeneral=settings.getInt("gamesgeneral", 0);
        System.out.println("testinggame "+ gamesGeneral);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Holds the display density scale factor, not a width in pixels.
        float screenwidth = this.getResources().getDisplayMetrics().density;
        setContentView(new DrawPattern(this,soundPool,screenwidth, soundOn,settings,mediaPlayer));

//----------------------------admob-------------------------
        interstitial = new InterstitialAd(this);
        // A stored count of zero selects the first ad unit, and any other count selects the
        // second.
        if (gamesGeneral==0){
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        }
        else{
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        }

        // Create ad request.

        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

    }

    @Override
    protected void onStop() {

        // Releasing and nulling lets the next onResume create a fresh player.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if(soundPool!=null){soundPool.release();}
        soundPool=null;
        super.onStop();

    }

    //------------------------Admob-------------------------
    private static InterstitialAd interstitial ;
    /**
     * interstitial is only assigned in onCreate, so a call made before any Pattern has been
     * created throws NullPointerException; if the ad hasn't loaded yet, nothing is shown.
     */
    public static void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

    @Override
    public void onResume(){
        super.onResume();

        g1backpressed=false;
        settings = getSharedPreferences(PREFS_NAME, 0);
        patternsgames=settings.getInt("gamesgeneral", 0);
        soundmode = settings.getBoolean("soundmode", true);
        // A new pool with up to 20 simultaneous streams is made on every resume, because each
        // pause releases the old one.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        // Even counts pick musics1 and odd counts pick music2, for example 4 gives musics1 and 5
        // gives music2; it plays looped at 0.1 volume on both channels.
        if (soundmode&&mediaPlayer==null) {
            if(patternsgames%2==0) {
                mediaPlayer = MediaPlayer.create(this, R.raw.musics1);
            }else{
                mediaPlayer = MediaPlayer.create(this, R.raw.music2);
            }
            mediaPlayer.setVolume(.1f, .1f);
            mediaPlayer.start();
            mediaPlayer.setLooping(true);

        }
        // If any openFd fails, the IOException is swallowed, the remaining ids keep their previous
        // values, and the descriptors already opened stay open.
        try {
            AssetManager assetManager = getAssets();
            descriptor = assetManager.openFd("pop2.mp3");
            descriptor1 = assetManager.openFd("original4.ogg");
            descriptor2 = assetManager.openFd("paward01.ogg");
            descriptor3 = assetManager.openFd("paward02.ogg");
            descriptor4 = assetManager.openFd("paward03.ogg");
            explosionId = soundPool.load(descriptor, 1);
            explosionId3 = soundPool.load(descriptor1, 1);
            explosionId4 = soundPool.load(descriptor2, 1);
            explosionId5 = soundPool.load(descriptor3, 1);
            explosionId6 = soundPool.load(descriptor4,1);
            // The pool keeps its own copy of each file, so the descriptors are closed once loaded.
            for (AssetFileDescriptor loaded : new AssetFileDescriptor[]{descriptor, descriptor1, descriptor2, descriptor3, descriptor4}) {
                loaded.close();
            }

        } catch (IOException e) {}
    }


    /**
     * Releases the audio before the default back handling, so the music stops as the activity
     * finishes.
     */
    public void onBackPressed() {
        g1backpressed=true;
        if(mediaPlayer!=null){mediaPlayer.release();}
        mediaPlayer=null;
        if(soundPool!=null){soundPool.release();}
        soundPool=null;
        super.onBackPressed();

    }

    @Override
    public void onPause(){
        // Pairs with onResume: the pool and the player are rebuilt there after each release here.
        super.onPause();
        if(soundPool!=null){soundPool.release();}
        soundPool=null;
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
}
