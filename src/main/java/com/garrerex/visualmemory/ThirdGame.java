/*
 * Runs a timed colour-matching board game. The activity sets up ads, audio and screen density,
 * then hands all drawing and input to the inner DrawThird view. The view keeps a 9-by-12 grid of
 * coloured cells. onDraw redraws the whole scene every frame and ends by calling invalidate().
 * onTouchEvent lets the player pick four cells and scores when they are the corners of a
 * one-colour rectangle. The first onDraw calls config() to place the grid from the canvas size,
 * and drawing and hit tests depend on it. When the 90-second clock reaches zero, onDraw switches
 * to an end screen, then starts ThirdGameEnd with the score and finishes this activity.
 */
package com.garrerex.visualmemory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Activity hosting the game view. Its static fields (ad, sound pool, media player, sound ids) are
 * read directly by DrawThird, so the lifecycle methods below decide when sounds can play.
 */
public class ThirdGame extends Activity {	
	/**
	 * Set true by onBackPressed and cleared again by onResume.
	 */
	public static boolean g1backpressed = false;
	/**
	 * Name of the preferences file shared with the view; it holds soundmode, gamesgeneral,
	 * colorsgames and the other counters read below.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Density bucket from 1 (low) to 6 (xxxhigh), set in onCreate and passed to DrawThird to pick
	 * animation speeds. A density outside the six listed buckets leaves the previous value, 0 on
	 * first launch, which falls through to the default speeds.
	 */
	static int densitylevel;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Static so that displayInterstitial, called from the view at game end or from the next-game
	 * button, can reach it.
	 */
	public static InterstitialAd interstitial;
	/**
	 * The gamesgeneral count read in onResume; its parity picks the music track.
	 */
	static int justcolorsgames;
	/**
	 * The gamesgeneral count as read once in onCreate, printed in log lines.
	 */
	static int initialcolorsgames;

	/**
	 * Looping background music; null whenever sound is off or the activity has been paused,
	 * stopped or backed out of.
	 */
	static MediaPlayer mediaPlayer;
	/**
	 * Pool holding the nine short effects. It is rebuilt in onResume and released and nulled in
	 * onPause, onStop and onBackPressed, so the view's play calls test it for null first.
	 */
	static SoundPool soundPool;
	/**
	 * Sound ids returned by SoundPool.load in onResume, and -1 before the first load. Play calls
	 * in the view test these against -1 before playing.
	 */
	static int explosionId = -1;
	static int explosionId1 = -1;
	static int explosionId2 = -1;
	static int explosionId3 = -1;
	static int explosionId4 = -1;
	static int explosionId5 = -1;
	static int explosionId6 = -1;
	static int explosionId7 = -1;
	static int explosionId8 = -1;

	/**
	 * Sound preference, re-read from preferences on every resume.
	 */
	boolean soundmode;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


		// Initialises the ads SDK before the interstitial below is created and requested.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		interstitial = new InterstitialAd(this);
		// Mode 0 is private mode; the same preferences object is handed to the view, which reads
		// and writes its counters through it.
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		soundmode = settings.getBoolean("soundmode", true);
		initialcolorsgames = settings.getInt("gamesgeneral", 0);

		int howmany = settings.getInt("gamesgeneral", 0);
		System.out.println("testinggame " + howmany);

		System.out.println("thirdgamead initialcolorsgames: " + initialcolorsgames);

		System.out.println("thirdgamead 2 IN initialcolorsgames: " + initialcolorsgames);
		// The ad unit depends on whether any game has been counted yet: a stored gamesgeneral of 0
		// takes the first id, any other value takes the second.
		if(howmany==0) {
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		}
		else{
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		}

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// The ad loads asynchronously; displayInterstitial later shows it only if loading has
		// finished by then.
		interstitial.loadAd(adRequest);

		// Up to 20 streams at once, on the music stream that the volume keys control.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

		// density is the dp-to-px factor handed to the view; densityDpi is the bucket matched by
		// the switch below.
		float density = getResources().getDisplayMetrics().density;
		int densityDpi = getResources().getDisplayMetrics().densityDpi;

		// Makes the hardware volume keys adjust the same music stream that the pool and the player
		// use.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Landscape is forced and the screen kept on for the whole timed game.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Maps the dpi bucket to densitylevel; DrawThird's constructor uses it to choose how many
        // pixels per frame the bubbles move.
        switch(densityDpi)
        {
            case DisplayMetrics.DENSITY_LOW:
                densitylevel=1;
            System.out.println("DENSITY **** LOW");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densitylevel=2;
            System.out.println("DENSITY **** medium");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densitylevel=3;
            System.out.println("DENSITY **** high");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densitylevel=4;
            System.out.println("DENSITY **** xhigh");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densitylevel=5;
            System.out.println("DENSITY **** xxhigh");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densitylevel=6;
            System.out.println("DENSITY **** xxxhigh");
                break;

        }

		// The view receives the density level and sound mode as read above, and reads its own
		// counters from settings.
		setContentView(new DrawThird(this, densitylevel, density, soundmode, settings));

	} // fim do metodo onCreate

	/**
	 * Shows the ad only once it has finished loading; otherwise the call does nothing, so a slow
	 * load simply skips the ad for that game.
	 */
	public static void displayInterstitial() {
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	
	
	
	//Here we free up all the resources used by the sound pool and the media player
	@Override
	public void onPause() {
		// Releasing here and nulling the static fields makes the view's play calls and sound
		// toggle find null and skip sound until onResume rebuilds the pool and player.
		super.onPause();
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
	    	
	    	// Static flag, cleared again in onResume.
	    	g1backpressed = true;
	    	
	    	
	    	// With a loaded ad, the back press does not close the activity; the audio below is
	    	// released in both cases.
	    	if (!interstitial.isLoaded()) {
	    		super.onBackPressed();
	    	}

			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
			if (soundPool != null) {
				soundPool.release();
			}
			soundPool = null;
	    }	


	
	//in case the activity is hidden

	@Override
	public void onStop() {
		// Same release as onPause, so audio is freed however the activity leaves the screen; the
		// null checks make a second release after onPause a no-op.
		super.onStop();// Always call the superclass method first
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = null;
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = null;
	}

	/**
	 * Returns an int from min to min+range-1, and exactly min when range is 0. Example: randInt(2,
	 * 0) gives 0 or 1, because Math.random() stays below 1.
	 */
	public static int randInt(int range, int min) {
		return (int) (Math.random() * range) + min;
	}
	
	/**
	 * Returns an int from min up to max-1, since Random.nextInt excludes its bound. max must be
	 * greater than min or nextInt throws. Example: randommethod(2,5) gives 2, 3 or 4.
	 */
	int randommethod(int min, int max) {

		Random random = new Random();
		int randomNumber = random.nextInt(max - min) + min;
		return randomNumber;
	}



	@Override
	public void onResume() {
		super.onResume();	
		
		
		// Clears the back flag set by onBackPressed.
		g1backpressed = false;
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// Re-read so that a change made through the view's sound button is honoured after a pause.
		soundmode = settings.getBoolean("soundmode", true);
		// Total games count; its parity chooses the music track below.
		justcolorsgames = settings.getInt("gamesgeneral", 0);

		
		// This is the pool that gets the sounds; each resume builds a new one after onPause
		// released the old, and the first releases the one onCreate built.
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

		
		// Each descriptor pairs with the explosionId of the same suffix below, so the order of
		// these assignments fixes which sound each id plays.
		AssetFileDescriptor descriptor = null;
		AssetFileDescriptor descriptor1 = null;
		AssetFileDescriptor descriptor2 = null;
		AssetFileDescriptor descriptor3 = null;
		AssetFileDescriptor descriptor4 = null;
		AssetFileDescriptor descriptor5 = null;
		AssetFileDescriptor descriptor6 = null;
		AssetFileDescriptor descriptor7 = null;
		AssetFileDescriptor descriptor8 = null;
		// Opens each effect from the app's assets folder.
		try {
			AssetManager manager = this.getAssets();
			descriptor = manager.openFd("bubble.ogg");
			descriptor1 = manager.openFd("teste-som9.wav");
			descriptor2 = manager.openFd("paward03.ogg");
			descriptor3 = manager.openFd("positiveaward013.wav");
			descriptor4 = manager.openFd("original4.ogg");
			descriptor5 = manager.openFd("tickingsound.ogg");
			descriptor6 = manager.openFd("paward01.ogg");
			descriptor7 = manager.openFd("paward02.ogg");
			descriptor8 = manager.openFd("smash06.wav");

		} catch (IOException e) {
		}

		// All effects load at priority 1. load returns the id at once and decodes in the
		// background, so a play call made right after a resume may be silent.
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
		try {
			for (AssetFileDescriptor loaded : new AssetFileDescriptor[]{descriptor, descriptor1, descriptor2,
					descriptor3, descriptor4, descriptor5, descriptor6, descriptor7, descriptor8}) {
				loaded.close();
			}
		} catch (IOException e) {
		}


		// Music starts only when no player exists and sound is on. Because onPause and onStop null
		// the player, each resume creates a fresh one and the track restarts from the beginning.
		if (mediaPlayer == null && soundmode) {

			// Even game counts play musics1 and odd ones music2; for example, a count of 7 gives 7
			// % 2 = 1 and so music2.
			switch (justcolorsgames % 2) {
			case 0:
				mediaPlayer = MediaPlayer.create(this, R.raw.musics1);
				break;
			default:
				mediaPlayer = MediaPlayer.create(this, R.raw.music2);
				break;
			}

			// Quiet level on setVolume's 0-to-1 scale, so effects played at 0.3 to 0.9 stand out
			// over the music.
			float volume = 0.2f;


			mediaPlayer.setVolume(volume, volume);
			mediaPlayer.start();
			// Looping is set after start, so the track repeats until it is paused or released.
			mediaPlayer.setLooping(true);
		}

	}
	
	
	/**
	 * Custom view that owns the whole game: board state, timers, drawing and touch handling. It
	 * has no drawing thread. onDraw ends with invalidate(), so the framework calls it again as
	 * soon as it can, and each frame reads the clock to advance timers and animations.
	 */
	class DrawThird extends View {
		Context context;
		int width = 0;
		int height = 0;

		/**
		 * Loop counters shared as fields; the constructor, onDraw and config all reuse them, so
		 * none of those loops may call another method that also loops over i or j.
		 */
		int i, j;
		// linhas e colunas
		int showhint = 86;
		/**
		 * showhint, just above, is the clock value in seconds at or below which the hint flash may
		 * start. hint stays true until a selection in progress has once pushed showhint down by
		 * 10.
		 */
		boolean hint = true;


		/**
		 * 1-based bounds of the last scored rectangle, read by the border bubble animation in
		 * onDraw.
		 */
		int menorxx=0, menoryy=0, maiorxx=0, maioryy=0;
		
		/**
		 * Milliseconds since the hint flash began.
		 */
		long counthighlight = 0;
		/**
		 * The hint is drawn while this is true. It becomes false once the flash has run past 720
		 * ms, so the hint appears only once per game.
		 */
		boolean boolhighlight = true;

        /**
         * Grid of cells indexed [row][column], 9 by 12; each cell carries its colour code and its
         * pixel position once config() has run.
         */
        Objects [][]objects;
		
		
		/**
		 * Set on ACTION_DOWN when the touch hits a cell and read on ACTION_UP; clone is that cell.
		 */
		boolean found = false;
		Objects clone;

		
		
		/**
		 * Running score; every scored rectangle adds twice its cell count.
		 */
		int pontostotal = 0;
		boolean soundmode = true;
		/**
		 * True until the first onDraw, which then sizes everything from the canvas through
		 * config().
		 */
		boolean planet = true;
		/**
		 * Number of cells currently selected, from 0 to 4; reaching 4 triggers the rectangle
		 * check.
		 */
		int seleccionados = 0;
		
		/**
		 * Selected cells in selection order. chosen holds their 1-based row and column, and
		 * chsnobjects holds the cell objects at the same indexes, so both lists must always be
		 * changed together.
		 */
		ArrayList<MapPoint> chosen = new ArrayList<MapPoint>();
		ArrayList<Objects> chsnobjects = new ArrayList<Objects>();
		float leftx = 0, topy = 0, rightx = 0, bottomy = 0;
		/**
		 * Game start time, set in the constructor; the 90-second clock counts from here.
		 */
		long startTime;
		long timeNow;
		long timecurrent;
		
		long timehighlight = 0;
		long timehighlightnow = 0;
		boolean timehighl = true;
		
		/**
		 * Grid size, 9 rows by 12 columns; every array and loop in the view is sized from these.
		 */
		int linhas = 9;
		int colunas = 12;


        //pixels
		int bitmapwidth = 0;
        /**
         * bitmapwidth (above) and bitmapheight are the unscaled cell size in pixels, taken from
         * the yellow cell image; all layout is expressed as fractions of it.
         */
        int bitmapheight = 0;
        int margembarrax = 0;
        int margembarray = 0;
        int margembarray2, margembarray3;
        int margembarrafimx = 0;
        int margembarrafimy = 0;
        int margembarrafimy2 = 0;
        int margembarrafimy3 = 0;
        /**
         * Full time-bar length and the part still left, in pixels.
         */
        float comprimento_barra = 0;
        float comprimento_restante = 0;
        
        int pontos = 0;
        /**
         * Seconds remaining, 90 at start. Reaching 0 ends the game, and touches are ignored once
         * it drops below 1.
         */
        long timeToGo;
        long timetogo2 = 0;
        int margemx = 0, margemy = 0;
        
        //mark if already played sound so that it is played just once
        boolean ticksound = true;
        /**
         * Guards the intro sound so it plays in one frame only.
         */
        boolean intromusic = true;
        
        Rect bounds = new Rect();
        Paint gamepoints;
    	/**
    	 * Text metrics and x positions for the clock, the label and the score, filled in by
    	 * config().
    	 */
    	int theight = 0, twidth = 0, theight2 = 0, twidth2 = 0, tenpercent = 0, textsize = 0, strokesize = 0,
    	pointspercent = 0, yletras = 0, pointswidth = 0, pointsxx;
    	int fimx = 0;
    	int barinitial = 0;
    	
    	/**
    	 * Rotation angles in degrees for the swirls, recomputed for each chosen cell every frame.
    	 */
    	float angle = 0;
    	float reverseangle = 0;
    	Matrix matrixx = new Matrix();
        
        // animation of a completed rectangle
        ArrayList<MapPoint> animaobjects = new ArrayList<MapPoint>();
        
        /**
         * True while the border bubble animation runs; the method of the same name sets it.
         */
        boolean animafirst = false;
        
        /**
         * time_method is when the current bubble animation began; timepassed is measured from it
         * each frame.
         */
        long time_method = 0;
        long time_now2 = 0;
	    long timepassed = 0;
	    
	    /**
	     * Pixels each bubble group has drifted, added to its y position. They grow by speed1 to
	     * speed3 each frame and reset to 0 when the animation ends.
	     */
	    int increase1 = 0, increase2 = 0, increase3 = 0;
	    /**
	     * Pixels per frame for the bubble groups, chosen in the constructor from densitylevel.
	     */
	    int speed1, speed2, speed3, speed4;
	    
        /**
         * gamesgeneral and colorsgames as incremented by the first touch. gamesgeneral stays 0 if
         * the player never touches, and then no ad is shown at the end.
         */
        int gamesgeneral = 0;
        int colorsgames = 0;
        /**
         * Values read from preferences in the constructor.
         */
        int colorshighscore = 0;
        int lastgame = 0;
        boolean rating = false;
        boolean lastgamebool = false;
        String lastgam = "";
        /**
         * True until the first touch writes the incremented game counters.
         */
        boolean gameswrite = true;
       
		private Typeface mFace;
		private Typeface mFace2;
		private Typeface mFace3;
		
        int factoralpha = 0;
        /**
         * Paints set up in the constructor: rect4 fills the board frame, seventh fills the inner
         * rectangle, rect1 draws the time bar, and gamepoints draws the clock and score text.
         */
        Paint paint, paint2, rect1, rect2, rect3, rect4, rect5, seventh;
        Paint fifth = new Paint();
        Paint sixth = new Paint();
        Paint text = new Paint();
        Paint pointstext; 
        Paint g3boardpaint;
        Paint rectp;
		long timeinitial;
        
		int curve1 = 0, curve2 = 0, curve3 = 0;
    	int bitmapheightb = 0;
    	/**
    	 * endgame switches onDraw to the end screen. endgameconfig makes the end-screen setup run
    	 * once. finishactivity makes the hand-off to ThirdGameEnd happen once, since onDraw keeps
    	 * running until the activity is gone.
    	 */
    	boolean endgame = false;
    	boolean endgameconfig = true;
    	boolean finishactivity = false;
    	
    	/**
    	 * Corners of the inner rounded rectangle and of the outer board frame, set in config().
    	 */
    	int sev_a = 0, sev_b = 0, sev_c = 0, sev_d = 0;
    	int square_a, square_b, square_c, square_d;
    	RectF seventhrect;
    	RectF thirdrect;
    	RectF secondrect;
    	
        int densitylevel = 0;

        /**
         * Music position saved when sound is switched off, so the music resumes from the same
         * place.
         */
        int currentmediaplayer = 0;
 		
    	/**
    	 * Alternates between the two reward sound sets on each scored rectangle.
    	 */
    	boolean soundboolean = true;
    	int smallsounds = 0;
    	
    	/**
    	 * Top-left corners of the sound and next-game buttons; soundx equals nextgamex because the
    	 * two buttons sit in one column.
    	 */
    	int soundx, soundy, nextgamex, nextgamey;

    	//colunas, linhas, swirl
    	MapPoint [][]swirlobjects;
    	/**
    	 * Bubble start points for each cell; this array and the swirl centres above are filled in
    	 * config() once the cells have positions, indexed [row][column].
    	 */
    	MapPoint [][] circleslocation;
    	
    	// hint rectangle: four corners of the same colour
    	int highlightcolor;
    	/**
    	 * Hint rectangle: its colour code, its height in rows and width in columns, and its four
    	 * corners as 0-based grid indexes, all set in the constructor.
    	 */
    	int highlightlinhas, highlightcolunas;
    	int highlightx1, highlighty1, highlightx2, highlighty2, highlightx3, highlighty3, highlightx4, highlighty4;
    	
    	/**
    	 * Device language; for ko, tr, es, pt, de, hi and fr a translated end board is decoded and
    	 * boardlanguage is set.
    	 */
    	String language;
    	boolean boardlanguage = false;
    	Bitmap g3boardlang;
    	Bitmap g3boardlangres;
    	
    	//game3
		int g3width = 0, g3height = 0, g3wdesigned, g3hdesigned, g3boardx = 0, g3boardy = 0;
		/**
		 * text1 is the score line drawn on the end board at text1x and text1y; the g3 sizes above
		 * hold the end board image size, its size fitted to the grid, and its corner.
		 */
		String text1 = "";
		String text2 = "";
		int text1x = 0, text1y = 0;
		
		// end game bubbles
		int [][] confettislocation = new int[32][2];
		/**
		 * Vertical drift of the end-screen bubble groups, grown by speed1 to speed4 each frame.
		 */
		int confettisupdate1 = 0, confettisupdate2 = 0, confettisupdate3 = 0, confettisupdate4 = 0;
		boolean confettisendgame = false;
		long confettistimepassed = 0, confettistimenow = 0;
		/**
		 * endgametime1 marks when the end screen was set up; both the bubble fade and the 600 ms
		 * hand-off count from it.
		 */
		long endgametime1 = 0, endgametime4 = 0;
		
    	//shared preferences
    	SharedPreferences settings;
    	
    	Bitmap soundimage, soundnot, nextgame, g3board, g3boardempty, shadow, swirl, swirl3, swirlreverse;
    	Bitmap azulejos, verde, amarelo, azul, vermelho, preto;
    	Bitmap verdesel, amarelosel, azulsel, vermelhosel, pretosel;
    	Bitmap highlight, highlight2, highlight3;
    	Bitmap bubble1, bubble2, bubble3, bubble4;
    	Bitmap bubble1fade, bubble2fade, bubble3fade, bubble4fade;
    	Bitmap bubble1fade2, bubble2fade2, bubble3fade2, bubble4fade2;
    	Bitmap bubble1fade3, bubble2fade3, bubble3fade3, bubble4fade3;
    	Bitmap lastbutton;
    	
    	Bitmap azulejoresized, soundimager, soundnotr, nextgamer;
    	Bitmap g3boardres, g3boardemptyres;
    	Bitmap swirlresized, swirlrresized, swirl3resized, shadowresized;
    	Bitmap highlightresized, highlight2resized, highlight3resized;
    	Bitmap bubble1resized, bubble2resized, bubble3resized, bubble4resized;
    	Bitmap bubble1faderesized, bubble2faderesized, bubble3faderesized, bubble4faderesized;
    	Bitmap bubble1fade2resized, bubble2fade2resized, bubble3fade2resized, bubble4fade2resized;
    	Bitmap bubble1fade3resized, bubble2fade3resized, bubble3fade3resized, bubble4fade3resized;
    	Bitmap cellcolorpointimage;
    	
    	/**
    	 * Loads every bitmap, typeface and paint, reads the stored counters, chooses speeds, and
    	 * builds a random grid with a planted hint rectangle. Layout that needs the canvas size
    	 * waits for config(), since only the unscaled bitmap sizes are known here.
    	 */
    	@SuppressLint("NewApi")
		public DrawThird(Context context, int densitylevel, float density, boolean soundmode, SharedPreferences settings) {
			super(context);
			this.densitylevel = densitylevel;
			
			language=Locale.getDefault().getLanguage();
			System.out.println("languageg3 "+language);

			// Only the translated board chosen here is rescaled at game end; any other language
			// leaves boardlanguage false.
			if("ko".equals(language)){		
				  g3boardlang = BitmapFactory.decodeResource(getResources(),
						  R.drawable.g3boardko, null);
				  boardlanguage=true;}
				
				else if("tr".equals(language)){
					g3boardlang = BitmapFactory.decodeResource(getResources(),
							  R.drawable.g3boardtr, null);
					boardlanguage=true;				
				}
				else if("es".equals(language) || "pt".equals(language)){			
					g3boardlang = BitmapFactory.decodeResource(getResources(),
							  R.drawable.g3boardpt, null);
					boardlanguage=true;				
				}
				else if("de".equals(language)){			
					g3boardlang = BitmapFactory.decodeResource(getResources(),
							  R.drawable.g3boardde, null);
					boardlanguage=true;				
				}
				else if("hi".equals(language)){			
					g3boardlang = BitmapFactory.decodeResource(getResources(),
							  R.drawable.g3boardhi, null);
					boardlanguage=true;				
				}
				else if("fr".equals(language)){			
					g3boardlang = BitmapFactory.decodeResource(getResources(),
							  R.drawable.g3boardfr, null);
					boardlanguage=true;				
				}
				
			//ko, tr, fr, de, es, pt, hi

			this.settings = settings;
			this.soundmode = soundmode;
	    	// Counters from preferences; a lastgame above 0 builds a label naming that game
	    	// number.
	    	colorshighscore = this.settings.getInt("colorshighscore", 0);
	    	colorsgames = this.settings.getInt("colorsgames", 0);
	    	lastgame = this.settings.getInt("lastgame", 0);
	    	rating = this.settings.getBoolean("rating", false);
	    	
	    	if(lastgame>0){
	    		lastgamebool = true;
	    		lastgam = getResources().getString(R.string.lastgame) + " " + lastgame;
	    	}
	    	
			mFace = Typeface.createFromAsset(getContext().getAssets(), "serif5.otf");
			mFace2 = Typeface.createFromAsset(getContext().getAssets(), "serif5.otf");
			mFace3 = Typeface.createFromAsset(getContext().getAssets(), "moedasfont3.ttf");


			// Bubble speeds in pixels per frame. Levels 1 to 4 share one set, level 5 raises
			// speed4 to 4, and level 6 or any other value uses the fastest set. Example: at level
			// 6, a bubble moving at speed2 has dropped 6 px after one frame.
			switch(densitylevel){
			case 1:
				speed1 = 3;
				speed2 = 4;
				speed3 = 7;
				speed4 = 2;
				break;
			case 2:
				speed1 = 3;
				speed2 = 4;
				speed3 = 7;
				speed4 = 2;
				break;
			case 3:
				speed1 = 3;
				speed2 = 4;
				speed3 = 7;
				speed4 = 2;
				break;
			case 4:
				speed1 = 3;
				speed2 = 4;
				speed3 = 7;
				speed4 = 2;
				break;
			case 5:
				speed1 = 3;
				speed2 = 4;
				speed3 = 7;
				speed4 = 4;
				break;
			case 6:
				speed1 = 5;
				speed2 = 6;
				speed3 = 8;
				speed4 = 5;
				break;
			default:
				speed1 = 5;
				speed2 = 6;
				speed3 = 8;
				speed4 = 5;
				break;
			
			}
			
			this.context = context;
	        objects = new Objects[linhas][colunas];
	    	
	        swirlobjects = new MapPoint[linhas][colunas];
	    	
	        circleslocation = new MapPoint[linhas][colunas];
	    	
	    	
	    	// The 90-second clock starts at construction, before the first frame is drawn.
	    	startTime = System.currentTimeMillis();
	    	
	        int halflinhas = linhas / 2;

            // Hint colour code, from 2 to 4.
            highlightcolor = randommethod(2,5);
	    	
	    	randommethod(2,5);
	    	
	    	// Every cell gets a random colour first; the four hint corners are then given
	    	// highlightcolor through selectcolor, overwriting what was drawn here.
	    	for (i = 0; i < linhas; i++) {
				for (j = 0; j < colunas; j++) {
			objects[i][j] = new Objects(this.context,i+1,j+1);
			objects[i][j].randomcolor();
			}
	    	}
	    	
	    	// hint rectangle: four corners of the same colour
			highlightx1 = randommethod(1,4);
			// The ranges keep the corners inside the 9-by-12 grid. A top row of 1 to 3 plus 2 to 3
			// rows reaches at most row 6, and a left column of 1 to 6 plus 2 to 4 columns reaches
			// at most column 10. Example: x1=2, y1=5, 3 rows and 4 columns give corners (2,5),
			// (2,9), (5,9) and (5,5).
			highlighty1 = randommethod(1,7);
			highlightlinhas = randommethod(2,4);
			highlightcolunas = randommethod(2,5);
			
			
			highlightx2 = highlightx1;
			highlighty2 = highlighty1 + highlightcolunas ;
			
			highlightx3 = highlightx1 + highlightlinhas;
			highlighty3 = highlighty1 + highlightcolunas;
			
			highlightx4 = highlightx1 + highlightlinhas;
			highlighty4 = highlighty1;
			
			
			// Corners go around the rectangle: 1 top-left, 2 top-right, 3 bottom-right and 4
			// bottom-left, since config() places higher rows lower and higher columns further
			// right.
			objects[highlightx1][highlighty1].selectcolor(highlightcolor);
			objects[highlightx2][highlighty2].selectcolor(highlightcolor);
			objects[highlightx3][highlighty3].selectcolor(highlightcolor);
			objects[highlightx4][highlighty4].selectcolor(highlightcolor);
			
			
			System.out.println("HIGHLIGHT ***");
			System.out.println("x1: " + highlightx1 + " " + highlighty1);
			System.out.println("x2: " + highlightx2 + " " + highlighty2);
			System.out.println("x3: " + highlightx3 + " " + highlighty3);
			System.out.println("x4: " + highlightx4 + " " + highlighty4);
			System.out.println("color: " + highlightcolor);
	    	
	    	//sound image	
	    	soundimage = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.g1sound55);
	    	soundnot = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.g1notsound55);
	    	nextgame = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.g1nextgame55);
	    	g3board = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.g3board);
	    	g3boardempty = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.g3boardempty);
	    	shadow = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.shadow);
	    	swirl = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.swirl);
	    	swirl3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.swirl3);
	    	swirlreverse = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.swirlreverse);
	    	
	    	azulejos = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.azulejos);
	    	verde = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.verde);
	    	amarelo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.amarelo);
	    	azul = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.azul);
	    	vermelho = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.vermelho);
	    	preto = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.preto);
	    	
	    	verdesel = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.verdesel);
	    	amarelosel = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.amarelosel);
	    	azulsel = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.azulsel);
	    	vermelhosel = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.vermelhosel);
	    	pretosel = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pretosel);
	    	highlight = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.highlight);
	    	highlight2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.highlight2);
	    	highlight3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.highlight3);


			bubble1 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble1);
			bubble2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble2);
			bubble3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble3);
			bubble4 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble4);

			bubble1fade = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble1fade);
			bubble2fade = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble2fade);
			bubble3fade = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble3fade);
			bubble4fade = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble4fade);

			bubble1fade2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble1fade2);
			bubble2fade2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble2fade2);
			bubble3fade2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble3fade2);
			bubble4fade2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble4fade2);

			bubble1fade3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble1fade3);
			bubble2fade3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble2fade3);
			bubble3fade3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble3fade3);
			bubble4fade3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bubble4fade3);

            lastbutton = BitmapFactory.decodeResource(getResources(),
                R.drawable.g3lastbutton, null);
	    	// Cell size comes from the unscaled yellow bitmap; layout and the hit test use this
	    	// one size for every colour.
	    	bitmapwidth = amarelo.getWidth();
	    	bitmapheight = amarelo.getHeight();

			// Corner radii as fractions of the cell width: curve1 rounds the time bar and curve2
			// rounds the board rectangles.
			curve1 = (int)(bitmapwidth*0.1);
			curve2 = (int)(bitmapwidth*0.15);
			curve3 = (int)(bitmapwidth*0.6);
	    	// Row pitch, 73% of the cell height; rows overlap by the rest.
	    	bitmapheightb = (int)(amarelo.getHeight() * 0.73);
	    	
	    	text = new Paint();
	    	
	    	pointstext = new Paint();
	    	
	    	pointstext.setColor(Color.GRAY);
			text.setColor(Color.GRAY);		
			
			g3boardpaint = new Paint();
			g3boardpaint.setColor(0xff8AB6D4);
			
			// All text sizes follow the cell height so text scales with the board; for example, a
			// 100 px cell gives 34 px end-board text and 33 px clock text.
			g3boardpaint.setTextSize((int)(bitmapheight*0.34));
			g3boardpaint.setTypeface(mFace3);
			
			textsize = (int)(bitmapheight*0.33);
			strokesize = (int)(textsize*0.05);
			text.setTextSize(textsize);
			
			text.setTypeface(mFace);
			
			pointstext.setTextSize((int)(bitmapheight*0.32));
			pointstext.setTypeface(mFace2);
			
			// Any cell serves as a starting value; clone is reassigned by each touch that hits a
			// cell.
			clone = objects[0][0];
			
			
			gamepoints = new Paint();
			gamepoints.setColor(0xff5C79A5);
			gamepoints.setTypeface(mFace2);
	        gamepoints.setAlpha(220);
			gamepoints.setTextSize(textsize);
			
	        rectp = new Paint();
	        rectp.setARGB(0xFA, 0xE9, 0xEE, 0xCD);
	        paint = new Paint();

	        paint.setColor(0xffADCFAE);

			paint2 = new Paint();
			rect1 = new Paint();
			rect2 = new Paint();
			rect3 = new Paint();
			rect4 = new Paint();
			rect5 = new Paint();
			
			seventh = new Paint();
			
			paint.setColor(0xffDCEDDD);
	        
	        rect1.setColor(0xffC1DAFF);
	        rect2.setColor(0xffD6DFEC);
	        rect3.setColor(0xff5C7292);
	        rect4.setColor(0xff617A9F);
	        rect5.setColor(0xff617A9F);
            
	        // Alpha values on the 0-to-255 scale make the board layers translucent over the
	        // background.
	        rect1.setAlpha(190);
	        rect2.setAlpha(180);
	        rect3.setAlpha(150);
	        rect4.setAlpha(70);
	            
	        text.setColor(0xff5C79A5);
	        fifth.setColor(0xffDBE9F6);
	        fifth.setAlpha(70);
	        sixth.setColor(0xffCCE0F2);
	        sixth.setAlpha(70);
	        seventh.setColor(0xff45667C);
	        pointstext.setColor(0xff5C79A5);
	        text.setAlpha(160);
	        pointstext.setAlpha(160);
	        
	        //scoretime
	        timeinitial = System.currentTimeMillis();
    	}

    	
    	
    	/**
    	 * Draws one frame and requests the next with invalidate(). The end-screen branch and the
    	 * playing branch each draw the full scene from the background up, so the order of draw
    	 * calls decides what lies on top.
    	 */
    	@Override
    	protected void onDraw(Canvas canvas) {    		
    		//end game
			if(endgame){			
				if(endgameconfig){
                    //only define once
					g3width = g3board.getWidth();
					g3height = g3board.getHeight();
					
					// The board spans from the first cell's left edge to the right edge of the
					// last column, and its height keeps the image's aspect ratio. Example: a
					// 1000x500 image fitted to 1200 px gives a height of 1200 * 500 / 1000 = 600
					// px.
					g3wdesigned = (objects[1][colunas-1].getX()+bitmapwidth) - objects[0][0].getX();
					g3hdesigned = g3wdesigned * g3height / g3width;
					
					System.out.println("g3designed 1: " + g3width +  " " + g3height + " " + objects[1][colunas-2].getX() +  " " + objects[1][1].getX());
					System.out.println("g3designed: " + g3wdesigned + " " + g3hdesigned);					
					
					g3boardres = Bitmap.createScaledBitmap(g3board, g3wdesigned, g3hdesigned, true);
					g3boardemptyres = Bitmap.createScaledBitmap(g3boardempty, g3wdesigned, g3hdesigned, true);
					
					g3boardx = objects[0][0].getX();
					// The board top sits a quarter cell below the top of row 1, including that
					// cell's random offset.
					g3boardy = objects[1][1].getY() + bitmapheight/4;					
					
					text1 = pontostotal + " " + getResources().getString(R.string.points);
					
					text2 = "Continue";	
					g3boardpaint.getTextBounds(text1, 0, text1.length(), bounds);
					int width = bounds.width();
					// Centres the score text across the board width and puts its baseline a
					// quarter of the spare height below the board top. Example: a 1200 px board
					// and 300 px of text give x = boardx + 450.
					text1x = g3boardx + (g3wdesigned - width) / 2;
						
					int height = bounds.height();
					text1y = g3boardy + (g3hdesigned - height)/4;														
					
			    	// Plays the award sound once, because this block runs only on the first
			    	// end-screen frame.
			    	if (soundmode) {
		    		 if (soundPool != null && explosionId3 != -1) {
					
		    			 soundPool.play(explosionId3, 0.4f, 0.4f, 0, 0, 1f);
		    		 	}
		    	 	}
					
					if(boardlanguage){
						g3boardlangres = Bitmap.createScaledBitmap(g3boardlang, g3wdesigned, g3hdesigned, true);
					}
				    	
				    //bubbles appear above the points text
			    	int colorx1, colory1, colorx2, colory2;
					
					// The bubble box spans the text width and lies from 5 to 2 text heights above
					// the baseline. randommethod needs each upper bound above its lower bound,
					// which holds whenever the text has a nonzero size.
					colorx1 = text1x;
					colory1 = text1y-height*5;
					
					colorx2 = text1x+width;
					colory2 = text1y-height*2;
					
					for(i = 0; i<confettislocation.length; i++){
						
						confettislocation[i][0] = randommethod(colorx1, colorx2);
						confettislocation[i][1] = randommethod(colory1, colory2);
						
					}

			    	// Resets the drift so the end bubbles start at their random points.
			    	confettisupdate1 = 0;
					confettisupdate2 = 0;
					confettisupdate3 = 0;
					confettisupdate4 = 0;
					confettisendgame = true;
					
					 // End bubbles use smaller sizes (16% to 21% of the cell width) than the
					 // play-time ones from config() (20% to 30%), and they replace those bitmaps.
					 bubble1resized = Bitmap.createScaledBitmap(bubble1, (int) (bitmapwidth * 0.16), (int) (bitmapwidth * 0.16),
							 true);
					 bubble2resized = Bitmap.createScaledBitmap(bubble2, (int) (bitmapwidth * 0.18), (int) (bitmapwidth * 0.18),
						 true);
					 bubble3resized = Bitmap.createScaledBitmap(bubble3, (int) (bitmapwidth * 0.20), (int) (bitmapwidth * 0.20),
						 true);
					 bubble4resized = Bitmap.createScaledBitmap(bubble4, (int) (bitmapwidth * 0.21), (int) (bitmapwidth * 0.21),
						 true);

					 bubble1faderesized = Bitmap.createScaledBitmap(bubble1fade, (int) (bitmapwidth * 0.16), (int) (bitmapwidth * 0.16),
							 true);
					 bubble2faderesized = Bitmap.createScaledBitmap(bubble2fade, (int) (bitmapwidth * 0.18), (int) (bitmapwidth * 0.18),
							 true);
					 bubble3faderesized = Bitmap.createScaledBitmap(bubble3fade, (int) (bitmapwidth * 0.20), (int) (bitmapwidth * 0.20),
							 true);
					 bubble4faderesized = Bitmap.createScaledBitmap(bubble4fade, (int) (bitmapwidth * 0.21), (int) (bitmapwidth * 0.21),
							 true);

					 bubble1fade2resized = Bitmap.createScaledBitmap(bubble1fade2, (int) (bitmapwidth * 0.16), (int) (bitmapwidth * 0.16),
							 true);
					 bubble2fade2resized = Bitmap.createScaledBitmap(bubble2fade2, (int) (bitmapwidth * 0.18), (int) (bitmapwidth * 0.18),
							 true);
					 bubble3fade2resized = Bitmap.createScaledBitmap(bubble3fade2, (int) (bitmapwidth * 0.20), (int) (bitmapwidth * 0.20),
							 true);
					 bubble4fade2resized = Bitmap.createScaledBitmap(bubble4fade2, (int) (bitmapwidth * 0.21), (int) (bitmapwidth * 0.21),
							 true);

					 bubble1fade3resized = Bitmap.createScaledBitmap(bubble1fade3, (int) (bitmapwidth * 0.16), (int) (bitmapwidth * 0.16),
							 true);
					 bubble2fade3resized = Bitmap.createScaledBitmap(bubble2fade3, (int) (bitmapwidth * 0.18), (int) (bitmapwidth * 0.18),
							 true);
					 bubble3fade3resized = Bitmap.createScaledBitmap(bubble3fade3, (int) (bitmapwidth * 0.20), (int) (bitmapwidth * 0.20),
							 true);
					 bubble4fade3resized = Bitmap.createScaledBitmap(bubble4fade3, (int) (bitmapwidth * 0.21), (int) (bitmapwidth * 0.21),
							 true);
					 
					// Start of the end screen; the bubble phases and the 600 ms hand-off are both
					// timed from here.
					endgametime1 = System.currentTimeMillis();
					endgameconfig = false;
					
				}
			
	    		// Background, frame and cells are redrawn every end frame so the board stays
	    		// behind the end board.
	    		canvas.drawBitmap(azulejoresized, 0, 0, null);
				
	    		canvas.drawRoundRect(thirdrect,
	    				curve2, curve2, rect4);
	        	
                //mostrar objects
	        	for (i = 0; i < linhas; i++) {
	                for (j = 0; j < colunas; j++) {    
	                	
	                	// Colour codes 1 to 5 use the plain cell bitmaps and 6 to 10 the matching
	                	// 'sel' bitmaps; any other code falls back to yellow.
	                	switch(objects[i][j].getcolor()){
	                	case 1:
	                	cellcolorpointimage = amarelo;
	                	break;
	                	case 2:
	                    cellcolorpointimage = verde;
	                	break;
	                	case 3:
	                	cellcolorpointimage = azul;
	                	break;
	                	case 4:
	                	cellcolorpointimage = vermelho;
	                	break;
	                	case 5:
	                	cellcolorpointimage = preto;
	                	break;
	                	case 6:
	                	cellcolorpointimage = amarelosel;
	                	break;
	                	case 7:
	                	cellcolorpointimage = verdesel;
	                	break;
	                	case 8:
	                	cellcolorpointimage = azulsel;
	                	break;
	                	case 9:
	                	cellcolorpointimage = vermelhosel;
	                	break;
	                	case 10:
	                	cellcolorpointimage = pretosel;
	                	break;
	                	default:
	                	cellcolorpointimage = amarelo;
	                	break;
	                	
	                	}
	                	
	                	
	                		canvas.drawBitmap(cellcolorpointimage, objects[i][j].getX(), objects[i][j].getY(), null);
	                	 }
	                 }	    	
	        		
	        	
				// The clock is frozen at 0:00 on the end screen while the score stays shown.
				canvas.drawText("0:00", tenpercent - twidth,
						yletras, gamepoints);
	            canvas.drawText(" Points", pointswidth, yletras,
	                    gamepoints);
	            canvas.drawText(Integer.toString(pontostotal),
	                     pointsxx,yletras, gamepoints);
                	            	
	        	canvas.drawBitmap(g3boardemptyres, g3boardx, g3boardy, null);

	    		
	    		endgametime4 = System.currentTimeMillis();
	    		
	    		// After 600 ms the result screen starts once: the score and game id 3 go as
	    		// extras, an ad may show, and this activity finishes. finishactivity stops frames
	    		// drawn before the finish takes effect from starting the result screen again.
	    		if(endgametime4 - endgametime1 > 600 && !finishactivity){

					finishactivity = true;
	    			Context context = getContext();
	    			Intent intent = new Intent();	    		
	    			intent.setClass(context,ThirdGameEnd.class);
	    			intent.putExtra("pontostotal",pontostotal);
	    			intent.putExtra("gameident",3);
	    			context.startActivity(intent);
					System.out.println("thirdgameend-thirdgame generalgames : " + gamesgeneral + " %3: " + gamesgeneral%3);

					// An ad is shown on games 1, 4, 7 and so on of the general count; for example,
					// 4 % 3 = 1 shows it and 5 % 3 = 2 does not.
					if(gamesgeneral%3==1) {
						System.out.println("thirdgamead 3 IN initialcolorsgames: " + initialcolorsgames);
						displayInterstitial();
					}
	    			((Activity) context).finish();    			
	    		}	    		
	    		canvas.drawText(text1, text1x, text1y, g3boardpaint);
                
				// Bubble phases: under 400 ms full bubbles, then 50 ms for each of three fade
				// images, and nothing from 550 ms on. Each frame the four drift values grow, so
				// bubbles sharing a drift value move together.
				if(confettisendgame){
					
					
					confettistimenow = System.currentTimeMillis();
					confettistimepassed = confettistimenow - endgametime1;
					
					
			    	if(confettistimepassed < 400){
					canvas.drawBitmap(bubble1resized, confettislocation[0][0], confettislocation[0][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble2resized, confettislocation[1][0], confettislocation[1][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble3resized, confettislocation[2][0], confettislocation[2][1]+confettisupdate4, null);
					canvas.drawBitmap(bubble4resized, confettislocation[3][0], confettislocation[3][1]+confettisupdate3, null);

					canvas.drawBitmap(bubble1resized, confettislocation[4][0], confettislocation[4][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble2resized, confettislocation[5][0], confettislocation[5][1]+confettisupdate3, null);
					canvas.drawBitmap(bubble3resized, confettislocation[6][0], confettislocation[6][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble4resized, confettislocation[7][0], confettislocation[7][1]+confettisupdate4, null);

					canvas.drawBitmap(bubble1resized, confettislocation[8][0], confettislocation[8][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble2resized, confettislocation[9][0], confettislocation[9][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble3resized, confettislocation[10][0], confettislocation[10][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble4resized, confettislocation[11][0], confettislocation[11][1]+confettisupdate2, null);

					canvas.drawBitmap(bubble1resized, confettislocation[12][0], confettislocation[12][1]+confettisupdate4, null);
					canvas.drawBitmap(bubble2resized, confettislocation[13][0], confettislocation[13][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble3resized, confettislocation[14][0], confettislocation[14][1]+confettisupdate3, null);
					canvas.drawBitmap(bubble4resized, confettislocation[15][0], confettislocation[15][1]+confettisupdate1, null);

					canvas.drawBitmap(bubble1resized, confettislocation[16][0], confettislocation[16][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble2resized, confettislocation[17][0], confettislocation[17][1]+confettisupdate4, null);
					canvas.drawBitmap(bubble3resized, confettislocation[18][0], confettislocation[18][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble4resized, confettislocation[19][0], confettislocation[19][1]+confettisupdate3, null);

					canvas.drawBitmap(bubble1resized, confettislocation[20][0], confettislocation[20][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble2resized, confettislocation[21][0], confettislocation[21][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble3resized, confettislocation[22][0], confettislocation[22][1]+confettisupdate4, null);
					canvas.drawBitmap(bubble4resized, confettislocation[23][0], confettislocation[23][1]+confettisupdate3, null);

					canvas.drawBitmap(bubble1resized, confettislocation[24][0], confettislocation[24][1]+confettisupdate2, null);
					canvas.drawBitmap(bubble2resized, confettislocation[25][0], confettislocation[25][1]+confettisupdate3, null);
					canvas.drawBitmap(bubble3resized, confettislocation[26][0], confettislocation[26][1]+confettisupdate4, null);
					canvas.drawBitmap(bubble4resized, confettislocation[27][0], confettislocation[27][1]+confettisupdate2, null);

					canvas.drawBitmap(bubble1resized, confettislocation[28][0], confettislocation[28][1]+confettisupdate1, null);
					canvas.drawBitmap(bubble2resized, confettislocation[29][0], confettislocation[29][1]+confettisupdate3, null);
					canvas.drawBitmap(bubble3resized, confettislocation[30][0], confettislocation[30][1]+confettisupdate3, null);
			    	}
					else if(confettistimepassed < 450){
						canvas.drawBitmap(bubble1faderesized, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[2][0], confettislocation[2][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[7][0], confettislocation[7][1] + confettisupdate4, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[12][0], confettislocation[12][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[17][0], confettislocation[17][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[22][0], confettislocation[22][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[26][0], confettislocation[26][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4faderesized, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1faderesized, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2faderesized, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3faderesized, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
					}
					else if(confettistimepassed < 500){
						canvas.drawBitmap(bubble1fade2resized, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[2][0], confettislocation[2][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[7][0], confettislocation[7][1] + confettisupdate4, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[12][0], confettislocation[12][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[17][0], confettislocation[17][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[22][0], confettislocation[22][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[26][0], confettislocation[26][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade2resized, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1fade2resized, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade2resized, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade2resized, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
					}
					else if(confettistimepassed < 550){
						canvas.drawBitmap(bubble1fade3resized, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[2][0], confettislocation[2][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[7][0], confettislocation[7][1] + confettisupdate4, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[12][0], confettislocation[12][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[17][0], confettislocation[17][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[22][0], confettislocation[22][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[26][0], confettislocation[26][1] + confettisupdate4, null);
						canvas.drawBitmap(bubble4fade3resized, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

						canvas.drawBitmap(bubble1fade3resized, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
						canvas.drawBitmap(bubble2fade3resized, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
						canvas.drawBitmap(bubble3fade3resized, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
					}
					else if(confettistimepassed >= 550){

						// Ends the bubble effect for the rest of the end screen.
						confettisendgame = false;
						confettisupdate1 = 0;
						confettisupdate2 = 0;
						confettisupdate3 = 0;
						confettisupdate4 = 0;


					}

					confettisupdate1+=speed1;
					confettisupdate2+=speed2;
					confettisupdate3+=speed3;
					confettisupdate4+=speed4;
					
				}				
				
				//draw sound image				
				if(soundmode){
					// The sound and next-game buttons stay visible on the end screen, but
					// onTouchEvent ignores taps once endgame is set.
					canvas.drawBitmap(soundimager, soundx, soundy, null);
					
				}
				else{
					canvas.drawBitmap(soundnotr, soundx, soundy, null);
				}
				canvas.drawBitmap(nextgamer, soundx, nextgamey, null);
	        	
			}//fim endgame
			
			else{
		    	
				// First frame only: the canvas size is known here, so config() can scale the
				// bitmaps and place the cells, and everything drawn below depends on that.
				if (planet) {
					System.out.println("MUSICA 1");
		        	width = canvas.getWidth();
		    		height = canvas.getHeight();
		    		config();
					planet = false;

				}

			
				//timeToGo in seconds
	            timeNow = System.currentTimeMillis();
	            // Whole seconds left, using integer division: 90 at start, 89 after 1000 ms, 0
	            // after 90 s, and negative after that. timetogo2 is the same count in tenths of a
	            // second.
	            timeToGo = 90 - ((timeNow - startTime) / 1000);
	            timetogo2 = 900 - ((timeNow - startTime)/100);
	    	    
	    	    // The intro sound plays in the first frame after one second has passed; intromusic
	    	    // stops it from repeating while timeToGo stays at 89 over many frames.
	    	    if(timeToGo == 89 && intromusic && soundmode) {

	    				 if (soundPool != null && explosionId4 != -1) {
	    					 soundPool.play(explosionId4, 0.3f, 0.3f, 0, 0, 1f);
	    				 	}
					intromusic = false;	    	    	
	    	    }

	       	// The ticking sound plays once when five seconds remain, guarded in the same way by
	       	// ticksound.
	       	if(timeToGo == 5 && ticksound && soundmode){

	    		 if (soundPool != null && explosionId5 != -1) {
	    			 soundPool.play(explosionId5, 0.9f, 0.9f, 0, 0, 1f);
		    	 }
	    		 ticksound = false;
	            		
	            	}	
	       	
				//timeLeft in hundredths of a second
	       	long timeLeft = 9000 - ((timeNow - startTime) / 10);
	    	
	    		canvas.drawBitmap(azulejoresized, 0, 0, null);
				// The frame rectangle is rebuilt every frame from config()'s corners; the end
				// screen reuses the last one built here.
				thirdrect = new RectF(square_a, square_b, square_c,
						square_d);

				canvas.drawRoundRect(thirdrect, curve2,
						curve2, rect4);		    		
	    		canvas.drawRoundRect(seventhrect, curve2,
	    				curve2, seventh);
	    				    			    		    	
	        	for (i = 0; i < linhas; i++) {
	                for (j = 0; j < colunas; j++) {    
	                	
	                	// Same code-to-bitmap mapping as in the end-screen branch; a change must
	                	// be made in both switches.
	                	switch(objects[i][j].getcolor()){
	                	case 1:
	                	cellcolorpointimage = amarelo;
	                	break;
	                	case 2:
	                    cellcolorpointimage = verde;
	                	break;
	                	case 3:
	                	cellcolorpointimage = azul;
	                	break;
	                	case 4:
	                	cellcolorpointimage = vermelho;
	                	break;
	                	case 5:
	                	cellcolorpointimage = preto;
	                	break;
	                	case 6:
	                	cellcolorpointimage = amarelosel;
	                	break;
	                	case 7:
	                	cellcolorpointimage = verdesel;
	                	break;
	                	case 8:
	                	cellcolorpointimage = azulsel;
	                	break;
	                	case 9:
	                	cellcolorpointimage = vermelhosel;
	                	break;
	                	case 10:
	                	cellcolorpointimage = pretosel;
	                	break;
	                	default:
	                	cellcolorpointimage = amarelo;
	                	break;
	                	
	                	}
	                	
	                	
	                			canvas.drawBitmap(cellcolorpointimage, objects[i][j].getX(), objects[i][j].getY(), null);
	                	 }
	                 }	    	
	        	
					// hint: flash the four corners while nothing has been scored yet
					if(timeToGo<=showhint && pontostotal==0 && boolhighlight){
	            		// If cells are already selected when the hint is due, the hint waits 10
	            		// more seconds, but only once. With showhint at 86 it moves to 76 and hint
	            		// becomes false, so from then on it flashes whether or not cells are
	            		// selected.
	            		if(seleccionados>0 && hint)	{
							showhint = showhint - 10;
							hint = false;
	            			
	            		}

						else{
	            			// The flash is timed from the first frame in which it is drawn.
	            			if(timehighl){
	            				timehighlight = System.currentTimeMillis();
	            				timehighl = false;
	            				
	            			}                											
	            		timehighlightnow = System.currentTimeMillis();
	            			
	            		counthighlight = timehighlightnow - timehighlight;
	            		
	            		// Flash sequence by elapsed ms: 0-50 highlight, 50-100 highlight2, 100-620
	            		// highlight3, 620-670 highlight2, from 670 highlight again, and after 720
	            		// the hint stops for good. Example: at 300 ms the corners show highlight3.
	            		if(counthighlight>=50 && counthighlight<670){	            			            			
	            		if(counthighlight>=100 && counthighlight<620){
	            			
	            			
	            			if(counthighlight>=100){
	            				
								canvas.drawBitmap(highlight3resized, objects[highlightx1][highlighty1].getX(), objects[highlightx1][highlighty1].getY(), null);
								canvas.drawBitmap(highlight3resized, objects[highlightx2][highlighty2].getX(), objects[highlightx2][highlighty2].getY(), null);
								canvas.drawBitmap(highlight3resized, objects[highlightx3][highlighty3].getX(), objects[highlightx3][highlighty3].getY(), null);
								canvas.drawBitmap(highlight3resized, objects[highlightx4][highlighty4].getX(), objects[highlightx4][highlighty4].getY(), null);
	            			}

	            			
	            		}
	            		else{
							canvas.drawBitmap(highlight2resized, objects[highlightx1][highlighty1].getX(), objects[highlightx1][highlighty1].getY(), null);
							canvas.drawBitmap(highlight2resized, objects[highlightx2][highlighty2].getX(), objects[highlightx2][highlighty2].getY(), null);
							canvas.drawBitmap(highlight2resized, objects[highlightx3][highlighty3].getX(), objects[highlightx3][highlighty3].getY(), null);
							canvas.drawBitmap(highlight2resized, objects[highlightx4][highlighty4].getX(), objects[highlightx4][highlighty4].getY(), null);

	            		}
	            		
						}
						else{
							canvas.drawBitmap(highlightresized, objects[highlightx1][highlighty1].getX(), objects[highlightx1][highlighty1].getY(), null);
							canvas.drawBitmap(highlightresized, objects[highlightx2][highlighty2].getX(), objects[highlightx2][highlighty2].getY(), null);
							canvas.drawBitmap(highlightresized, objects[highlightx3][highlighty3].getX(), objects[highlightx3][highlighty3].getY(), null);
							canvas.drawBitmap(highlightresized, objects[highlightx4][highlighty4].getX(), objects[highlightx4][highlighty4].getY(), null);
										            		
	            		}
	            		
	            		if(counthighlight>720){
    						boolhighlight = false;
	            		}
	            		
	            		}            		
	        		}//fim mostrar highlight
	            		
	           		//draw time
					if (timeToGo >= 0) {
						// Clock text: seconds above 69 print as 1:ss, 60 to 69 as 1:0s, 10 to 59
						// as 0:ss and 0 to 9 as 0:0s. Example: 75 shows 1:15, 65 shows 1:05 and 7
						// shows 0:07.
						if (timeToGo > 69)
							canvas.drawText("1:"
									+ Long.toString(timeToGo - 60),
									tenpercent - twidth, yletras,
									gamepoints);
						else if (timeToGo > 59)
							canvas.drawText("1:0"
									+ Long.toString(timeToGo - 60),
									tenpercent - twidth, yletras,
									gamepoints);
						else if (timeToGo > 9)
							canvas.drawText("0:"
									+ Long.toString(timeToGo),
									tenpercent - twidth, yletras,
									gamepoints);
						else if (timeToGo <= 9)
							canvas.drawText("0:0"
									+ Long.toString(timeToGo),
									tenpercent - twidth, yletras,
									gamepoints);
	                    // ' Points' and the score use positions from config(); pointsxx moves left
	                    // as the score gains digits.
	                    canvas.drawText(" Points",
	                            pointswidth, yletras,
	                            gamepoints);
						canvas.drawText(Integer
								.toString(pontostotal), pointsxx,
								yletras, gamepoints);// pontos
					
	    			//render time bar	        		
						comprimento_restante = comprimento_barra * timeLeft / 9000;
						
						// The bar keeps its left end and loses length in proportion to the time
						// gone: remaining = full length * timeLeft / 9000. Example: a 600 px bar
						// after 45 s has timeLeft 4500, so 300 px remain and the right edge sits
						// 300 px left of barinitial.
						secondrect = new RectF(margembarrax, margembarray,
						barinitial - (comprimento_barra - comprimento_restante),
						margembarrafimy3);
						
						canvas.drawRoundRect(secondrect, curve1,
								curve1, rect1);
					}
						
			// swirls over the selected cells
						if (chosen.size()>0){

							for (MapPoint object : chosen) { 
								
						        // Each chosen cell spins at its own rate: angle is the elapsed
						        // fraction of the period time1 (reverseangle uses time2) times
						        // 360. Example: time1 = 2000 with the clock at 3500 mod 2000 =
						        // 1500 gives 1500/2000 * 360 = 270 degrees.
						        angle = (float) (System.currentTimeMillis() % object.time1) / object.time1 * 360.0f;
						        reverseangle = (float) (System.currentTimeMillis() % object.time2) / object.time2 * 360.0f;
								
								// Matrix steps: move the bitmap centre to the origin, rotate about
								// it, then move it onto the cell's swirl point. reset clears the
								// previous layer's transform. The shadow is offset 15% of a cell
								// down and to the right.
								matrixx.reset();
								matrixx.postTranslate(-swirlresized.getWidth() / 2,-swirlresized.getHeight() / 2);
								// reverse selects which of the three layers spins backwards: 1 the
								// first swirl and its shadow, 2 the reversed swirl, 3 swirl3.
								if(object.reverse==1)
								matrixx.postRotate(-reverseangle);
								else
								matrixx.postRotate(angle);
								matrixx.postTranslate(swirlobjects[object.x-1][object.y-1].x+(float)(bitmapwidth*0.15), swirlobjects[object.x-1][object.y-1].y+(float)(bitmapheight*0.15));
								canvas.drawBitmap(shadowresized, matrixx, null);
								
								
								matrixx.reset();
								matrixx.postTranslate(-swirlresized.getWidth() / 2,-swirlresized.getHeight() / 2);
								if(object.reverse==1)
								matrixx.postRotate(-reverseangle);
								else
								matrixx.postRotate(angle);
								matrixx.postTranslate(swirlobjects[object.x-1][object.y-1].x, swirlobjects[object.x-1][object.y-1].y);
								canvas.drawBitmap(swirlresized, matrixx, null);
								
								matrixx.reset();
								matrixx.postTranslate(-swirlresized.getWidth() / 2,-swirlresized.getHeight() / 2);
								if(object.reverse==2)
								matrixx.postRotate(-reverseangle);
								else
								matrixx.postRotate(angle);
								matrixx.postTranslate(swirlobjects[object.x-1][object.y-1].x, swirlobjects[object.x-1][object.y-1].y);
								canvas.drawBitmap(swirlrresized, matrixx, null);
								
								matrixx.reset();
								matrixx.postTranslate(-swirl3resized.getWidth() / 2,-swirl3resized.getHeight() / 2);
								if(object.reverse==3)
								matrixx.postRotate(-reverseangle);
								else
								matrixx.postRotate(angle);
								matrixx.postTranslate(swirlobjects[object.x-1][object.y-1].x, swirlobjects[object.x-1][object.y-1].y);
								canvas.drawBitmap(swirl3resized, matrixx, null);
								
							}
							

						}
			
			// bubbles rising from the border of a completed rectangle
			if(animafirst){
				// Bubble phases after a scored rectangle: under 400 ms full bubbles, then 50 ms
				// for each of three fade images; after 550 ms the animation stops and its drift
				// resets.
				timecurrent = System.currentTimeMillis();
				timepassed = timecurrent - time_method;
				
				if(timepassed > 550)
					{
					animafirst = false;
					increase1 = 0;
					increase2 = 0;
					increase3 = 0;
					
					}								
					else if(timepassed>500){
						
						
						// Walks the rectangle's cells with 0-based indexes taken from its 1-based
						// bounds, but draws only border cells, those in its first or last row or
						// column. Example: rows 2-5 and columns 3-6 give 12 border cells out of
						// 16.
						for(int i2 = menorxx-1; i2 <=maiorxx-1; i2++)
							for(int j2 = menoryy-1; j2 <=maioryy-1; j2++){
								if(i2==menorxx-1 || j2==maioryy-1 || j2 == menoryy-1 || i2==maiorxx-1){
									canvas.drawBitmap(bubble3fade3resized,
											circleslocation[i2][j2].circle1x,
											circleslocation[i2][j2].circle1y + increase2, null);
									canvas.drawBitmap(bubble4fade3resized,
											circleslocation[i2][j2].circle2x,
											circleslocation[i2][j2].circle2y + increase3, null);
									canvas.drawBitmap(bubble1fade3resized,
											circleslocation[i2][j2].circle3x,
											circleslocation[i2][j2].circle3y + increase1, null);
									canvas.drawBitmap(bubble2fade3resized,
											circleslocation[i2][j2].circle4x,
											circleslocation[i2][j2].circle4y + increase2, null);

									canvas.drawBitmap(bubble4fade3resized,
											circleslocation[i2][j2].circle5x,
											circleslocation[i2][j2].circle5y + increase1, null);
									canvas.drawBitmap(bubble2fade3resized,
											circleslocation[i2][j2].circle6x,
											circleslocation[i2][j2].circle6y + increase3, null);

						
									canvas.drawBitmap(bubble4fade3resized,
											circleslocation[i2][j2].circle9x,
											circleslocation[i2][j2].circle9y + increase1, null);
									canvas.drawBitmap(bubble3fade3resized,
											circleslocation[i2][j2].circle10x,
											circleslocation[i2][j2].circle10y + increase2, null);
									canvas.drawBitmap(bubble1fade3resized,
											circleslocation[i2][j2].circle11x,
											circleslocation[i2][j2].circle11y + increase1, null);
									canvas.drawBitmap(bubble2fade3resized,
											circleslocation[i2][j2].circle12x,
											circleslocation[i2][j2].circle12y + increase3, null);
								}
							}
						// Each frame the three drift values grow by their speeds; positive y
						// offsets move the bubbles down the canvas.
						increase1+=speed1;
						increase2+=speed2;
						increase3+=speed3;
					}
					else if(timepassed>450){
						
						
						for(int i2 = menorxx-1; i2 <=maiorxx-1; i2++)
							for(int j2 = menoryy-1; j2 <=maioryy-1; j2++){
								if(i2==menorxx-1 || j2==maioryy-1 || j2 == menoryy-1 || i2==maiorxx-1) {
									canvas.drawBitmap(bubble3fade2resized,
											circleslocation[i2][j2].circle1x,
											circleslocation[i2][j2].circle1y + increase2, null);
									canvas.drawBitmap(bubble4fade2resized,
											circleslocation[i2][j2].circle2x,
											circleslocation[i2][j2].circle2y + increase3, null);
									canvas.drawBitmap(bubble1fade2resized,
											circleslocation[i2][j2].circle3x,
											circleslocation[i2][j2].circle3y + increase1, null);
									canvas.drawBitmap(bubble2fade2resized,
											circleslocation[i2][j2].circle4x,
											circleslocation[i2][j2].circle4y + increase2, null);

									canvas.drawBitmap(bubble4fade2resized,
											circleslocation[i2][j2].circle5x,
											circleslocation[i2][j2].circle5y + increase1, null);
									canvas.drawBitmap(bubble2fade2resized,
											circleslocation[i2][j2].circle6x,
											circleslocation[i2][j2].circle6y + increase3, null);


									canvas.drawBitmap(bubble4fade2resized,
											circleslocation[i2][j2].circle9x,
											circleslocation[i2][j2].circle9y + increase1, null);
									canvas.drawBitmap(bubble3fade2resized,
											circleslocation[i2][j2].circle10x,
											circleslocation[i2][j2].circle10y + increase2, null);
									canvas.drawBitmap(bubble1fade2resized,
											circleslocation[i2][j2].circle11x,
											circleslocation[i2][j2].circle11y + increase1, null);
									canvas.drawBitmap(bubble2fade2resized,
											circleslocation[i2][j2].circle12x,
											circleslocation[i2][j2].circle12y + increase3, null);
								}
							}

						increase1+=speed1;
						increase2+=speed2;
						increase3+=speed3;
					}
					else if(timepassed>400){
						
						
						for(int i2 = menorxx-1; i2 <=maiorxx-1; i2++)
							for(int j2 = menoryy-1; j2 <=maioryy-1; j2++){
								if(i2==menorxx-1 || j2==maioryy-1 || j2 == menoryy-1 || i2==maiorxx-1) {
									canvas.drawBitmap(bubble3faderesized,
											circleslocation[i2][j2].circle1x,
											circleslocation[i2][j2].circle1y + increase2, null);
									canvas.drawBitmap(bubble4faderesized,
											circleslocation[i2][j2].circle2x,
											circleslocation[i2][j2].circle2y + increase3, null);
									canvas.drawBitmap(bubble1faderesized,
											circleslocation[i2][j2].circle3x,
											circleslocation[i2][j2].circle3y + increase1, null);
									canvas.drawBitmap(bubble2faderesized,
											circleslocation[i2][j2].circle4x,
											circleslocation[i2][j2].circle4y + increase2, null);

									canvas.drawBitmap(bubble4faderesized,
											circleslocation[i2][j2].circle5x,
											circleslocation[i2][j2].circle5y + increase1, null);
									canvas.drawBitmap(bubble2faderesized,
											circleslocation[i2][j2].circle6x,
											circleslocation[i2][j2].circle6y + increase3, null);


									canvas.drawBitmap(bubble4faderesized,
											circleslocation[i2][j2].circle9x,
											circleslocation[i2][j2].circle9y + increase1, null);
									canvas.drawBitmap(bubble3faderesized,
											circleslocation[i2][j2].circle10x,
											circleslocation[i2][j2].circle10y + increase2, null);
									canvas.drawBitmap(bubble1faderesized,
											circleslocation[i2][j2].circle11x,
											circleslocation[i2][j2].circle11y + increase1, null);
									canvas.drawBitmap(bubble2faderesized,
											circleslocation[i2][j2].circle12x,
											circleslocation[i2][j2].circle12y + increase3, null);
								}
							}
						increase1+=speed1;
						increase2+=speed2;
						increase3+=speed3;
					}
					else{
						
						
						for(int i2 = menorxx-1; i2 <=maiorxx-1; i2++)
							for(int j2 = menoryy-1; j2 <=maioryy-1; j2++){
								if(i2==menorxx-1 || j2==maioryy-1 || j2 == menoryy-1 || i2==maiorxx-1) {
									canvas.drawBitmap(bubble3resized,
											circleslocation[i2][j2].circle1x,
											circleslocation[i2][j2].circle1y + increase2, null);
									canvas.drawBitmap(bubble4resized,
											circleslocation[i2][j2].circle2x,
											circleslocation[i2][j2].circle2y + increase3, null);
									canvas.drawBitmap(bubble1resized,
											circleslocation[i2][j2].circle3x,
											circleslocation[i2][j2].circle3y + increase1, null);
									canvas.drawBitmap(bubble2resized,
											circleslocation[i2][j2].circle4x,
											circleslocation[i2][j2].circle4y + increase2, null);

									canvas.drawBitmap(bubble4resized,
											circleslocation[i2][j2].circle5x,
											circleslocation[i2][j2].circle5y + increase1, null);
									canvas.drawBitmap(bubble2resized,
											circleslocation[i2][j2].circle6x,
											circleslocation[i2][j2].circle6y + increase3, null);


									canvas.drawBitmap(bubble4resized,
											circleslocation[i2][j2].circle9x,
											circleslocation[i2][j2].circle9y + increase1, null);
									canvas.drawBitmap(bubble3resized,
											circleslocation[i2][j2].circle10x,
											circleslocation[i2][j2].circle10y + increase2, null);
									canvas.drawBitmap(bubble1resized,
											circleslocation[i2][j2].circle11x,
											circleslocation[i2][j2].circle11y + increase1, null);
									canvas.drawBitmap(bubble2resized,
											circleslocation[i2][j2].circle12x,
											circleslocation[i2][j2].circle12y + increase3, null);
								}
							}
						increase1+=speed1;
						increase2+=speed2;
						increase3+=speed3;
					}
				}

			// Buttons are drawn last so they sit above the board and the animations.
			if(soundmode){
				canvas.drawBitmap(soundimager, soundx, soundy, null);
						
			}
			else{
				canvas.drawBitmap(soundnotr, soundx, soundy, null);
			}
			canvas.drawBitmap(nextgamer, soundx, nextgamey, null);


	    	// From the next frame on, the end-screen branch runs; touches are already ignored once
	    	// timeToGo is below 1.
	    	if(timeToGo<=0)
	    	{
	    		endgame = true;
	    		
	    		
	    	}
			}
			
			// Requests another frame at once; this drives every timer and animation in the view.
			invalidate();
	    	}// fim do metodo draw	   
    	
    	/**
    	 * Sizes the bitmaps that depend on the canvas or the cell size and places every cell. It
    	 * must run before any drawing or hit test uses cell positions, which is why onDraw calls
    	 * it on the first frame.
    	 */
    	@SuppressLint("NewApi")
		void config() {
		    	// The background is stretched to fill the canvas.
		    	azulejoresized = Bitmap.createScaledBitmap(azulejos, width, height, true);
		    	
		    	// Buttons are scaled to their own size, so they keep their natural pixel size on
		    	// every screen.
		    	int soundwidth = soundimage.getWidth();
		    	int soundheight = soundimage.getHeight();
		        soundimager = Bitmap.createScaledBitmap(soundimage, soundwidth, soundheight, true);
		    	soundnotr = Bitmap.createScaledBitmap(soundnot, soundwidth, soundheight, true);
		    	nextgamer = Bitmap.createScaledBitmap(nextgame, soundwidth, soundheight, true);
		    	
		    	// The next-game button sits in the bottom-right corner, 1.5% of the height from
		    	// the right edge and 1% from the bottom; the sound button goes directly above it.
		    	// Example: on 1920x1080 with a 100 px button, nextgamex = 1920 - (16.2 + 100),
		    	// truncated to 1803.
		    	nextgamex = (int) (width - (height * 0.015 + soundimager.getWidth()));
		    	nextgamey = (int) (height - (height * 0.01 + soundimager.getHeight()));
		    	

		    	soundy = nextgamey - nextgamer.getHeight();
		    	soundx = nextgamex;
		        
		        // Swirl layers are three cells wide and three row pitches tall, and they are
		        // centred on a cell when drawn.
		        swirlresized = Bitmap.createScaledBitmap(swirl, bitmapwidth*3, bitmapheightb*3, true);
		        swirlrresized = Bitmap.createScaledBitmap(swirlreverse, bitmapwidth*3, bitmapheightb*3, true);
		        swirl3resized = Bitmap.createScaledBitmap(swirl3, bitmapwidth*3, bitmapheightb*3, true);		        
		        shadowresized = Bitmap.createScaledBitmap(shadow, bitmapwidth*3, bitmapheightb*3, true);

				// Play-time bubble sizes are 20% to 30% of the cell width; the end screen replaces
				// these with smaller ones.
				bubble1resized = Bitmap.createScaledBitmap(bubble1, (int) (bitmapwidth * 0.2), (int) (bitmapwidth * 0.2),
						true);
				bubble2resized = Bitmap.createScaledBitmap(bubble2, (int) (bitmapwidth * 0.27), (int) (bitmapwidth * 0.27),
						true);
				bubble3resized = Bitmap.createScaledBitmap(bubble3, (int) (bitmapwidth * 0.25), (int) (bitmapwidth * 0.25),
						true);
				bubble4resized = Bitmap.createScaledBitmap(bubble4, (int) (bitmapwidth * 0.3), (int) (bitmapwidth * 0.3),
						true);

				bubble1faderesized = Bitmap.createScaledBitmap(bubble1fade, (int) (bitmapwidth * 0.2), (int) (bitmapwidth * 0.2),
						true);
				bubble2faderesized = Bitmap.createScaledBitmap(bubble2fade, (int) (bitmapwidth * 0.27), (int) (bitmapwidth * 0.27),
						true);
				bubble3faderesized = Bitmap.createScaledBitmap(bubble3fade, (int) (bitmapwidth * 0.25), (int) (bitmapwidth * 0.25),
						true);
				bubble4faderesized = Bitmap.createScaledBitmap(bubble4fade, (int) (bitmapwidth * 0.3), (int) (bitmapwidth * 0.3),
						true);

				bubble1fade2resized = Bitmap.createScaledBitmap(bubble1fade2, (int) (bitmapwidth * 0.2), (int) (bitmapwidth * 0.2),
						true);
				bubble2fade2resized = Bitmap.createScaledBitmap(bubble2fade2, (int) (bitmapwidth * 0.27), (int) (bitmapwidth * 0.27),
						true);
				bubble3fade2resized = Bitmap.createScaledBitmap(bubble3fade2, (int) (bitmapwidth * 0.25), (int) (bitmapwidth * 0.25),
						true);
				bubble4fade2resized = Bitmap.createScaledBitmap(bubble4fade2, (int) (bitmapwidth * 0.3), (int) (bitmapwidth * 0.3),
						true);

				bubble1fade3resized = Bitmap.createScaledBitmap(bubble1fade3, (int) (bitmapwidth * 0.2), (int) (bitmapwidth * 0.2),
						true);
				bubble2fade3resized = Bitmap.createScaledBitmap(bubble2fade3, (int) (bitmapwidth * 0.27), (int) (bitmapwidth * 0.27),
						true);
				bubble3fade3resized = Bitmap.createScaledBitmap(bubble3fade3, (int) (bitmapwidth * 0.25), (int) (bitmapwidth * 0.25),
						true);
				bubble4fade3resized = Bitmap.createScaledBitmap(bubble4fade3, (int) (bitmapwidth * 0.3), (int) (bitmapwidth * 0.3),
						true);
		    	
		        // Hint overlays match the cell size so each covers one cell exactly.
		        highlightresized = Bitmap.createScaledBitmap(highlight, bitmapwidth, bitmapheight, true);
 		        highlight2resized = Bitmap.createScaledBitmap(highlight2, bitmapwidth, bitmapheight, true);
 		        highlight3resized = Bitmap.createScaledBitmap(highlight3, bitmapwidth, bitmapheight, true);
		    	
		    	Matrix matrix = new Matrix();

				leftx = (float)(width*0.3);
				rightx = (float)(width*0.7);
				topy = (float)(height*0.03);
				bottomy = (float)(height*0.04);
				
				// centre the board, or use a 5% margin when it does not fit
				int boardwidth = amarelo.getWidth() * colunas;
				// Rows overlap, with a pitch of 0.73 of the cell height. Example: 100 px cells
				// give 9*73 = 657 px. The same factor sets bitmapheightb in the constructor and the
				// row step below, so change all three together.
				int boardheight = (int)(bitmapheight * 0.73) * linhas;
				// A board wider or taller than the canvas gets a fixed 5% margin instead of being
				// centred. Example: a 1920 px width and 12 cells of 120 px give (1920 - 1440) / 2
				// = 240.
				if (width - boardwidth < 0) {
					margemx = (int)(width * 0.05);
				} else {
					margemx = (width - boardwidth) / 2;
				}
				if (height - boardheight < 0) {
					margemy = (int)(height * 0.05);
				} else {
					margemy = (height - boardheight) / 2;
				}
				int posx = margemx;
				int posy = margemy;
				// Random vertical offset up to 2% of the cell height, applied per cell below; it
				// is 0 for cells under 50 px tall.
				int jitter = (int)(bitmapheight * 0.02);
				
				// The clock width is measured on "0:50", and its height sets both the time bar
				// thickness and the text baseline.
				text.getTextBounds("0:50", 0, "0:50".length(), bounds);
				twidth = bounds.width();
				theight = bounds.height();
				text.getTextBounds("0", 0, "0".length(), bounds);
				twidth2 = bounds.width();
				theight2 = bounds.height();
				// fimx is the board's right edge. ' Points' is right-aligned against it by
				// measuring "pPoints", the score goes just left of that, and the time bar ends
				// where the score starts.
				fimx = margemx + colunas * bitmapwidth;
				pointstext.getTextBounds("pPoints", 0, "pPoints".length(), bounds);
				pointswidth = fimx - bounds.width();
				text.getTextBounds("0", 0, "0".length(), bounds);
				pointsxx = pointswidth - bounds.width();
				barinitial = pointsxx;
				
				//time bar
				margembarrax = margemx + bitmapwidth;
				// The time bar starts one cell in from the board's left edge and half a cell above
				// the first row.
				margembarray = margemy - (int)(bitmapheight * 0.5);
				margembarrafimx = margemx + (colunas - 1) * bitmapwidth;
				margembarrafimy = margembarray + (int)(bitmapheight * 0.03);
				margembarrafimy2 = margembarray + (int)(bitmapheight * 0.06);
				margembarrafimy3 = margembarray + theight;
				margembarray2 = margembarray + (int)(bitmapheight * 0.03);
				margembarray3 = margembarray + (int)(bitmapheight * 0.06);
				// Full bar length in pixels, the basis for the shrink in onDraw.
				comprimento_barra = barinitial - margembarrax;
				tenpercent = margembarrax - (int)(bitmapwidth * 0.2);
				pointspercent = margembarrafimx + (int)(bitmapwidth * 0.1) + pointswidth;
				yletras = margembarray + theight;
				
				// Outer frame: half a cell beyond the board on the left and right, and from 0.2
				// cell above the time bar to (rows + 1) row pitches plus 0.4 cell below it.
				square_a = margemx - (int)(bitmapwidth * 0.5);
				square_b = margembarray - (int)(bitmapwidth * 0.2);
				square_c = margemx + colunas * bitmapwidth + (int)(bitmapwidth * 0.5);
				square_d = margembarray + (linhas + 1) * bitmapheightb + (int)(bitmapwidth * 0.4);
				
				// place the cells, each with a small random vertical offset
				for (i = 0; i < linhas; i++) {
					for (j = 0; j < colunas; j++) {
						// randInt(jitter, 0) gives 0 to jitter-1 pixels. The offset is set only
						// here, so each call to config() reshuffles it.
						int celly = randInt(jitter, 0) + posy;
						objects[i][j].pixeis(posx, celly);
						posx += bitmapwidth;
					}
					posx = margemx;
					// Rows advance by the overlapping pitch, so each row partly covers the one
					// above; onTouchEvent scans rows bottom-up to match this.
					posy += (int)(bitmapheight * 0.73);
				}
				
				// The inner rectangle joins the centres of the first and last cells, using half
				// the cell width for both offsets.
				sev_a = objects[0][0].getX() + (int)(bitmapwidth * 0.5);
				sev_b = objects[0][0].getY() + (int)(bitmapwidth * 0.5);
				sev_c = objects[linhas-1][colunas-1].getX() + (int)(bitmapwidth * 0.5);
				sev_d = objects[linhas-1][colunas-1].getY() + (int)(bitmapwidth * 0.5);
				seventhrect = new RectF(sev_a, sev_b, sev_c, sev_d);
				
				for (i = 0; i < linhas; i++) {
					for (j = 0; j < colunas; j++) {
						// Bubble start points come from each cell's placed position. Swirl centres
						// sit at half the cell width and 36% of its height, about the middle of
						// one row pitch.
						circleslocation[i][j] = new MapPoint(objects[i][j].pixelx, objects[i][j].pixely, bitmapwidth);
						swirlobjects[i][j] = new MapPoint(objects[i][j].pixelx + (int)(bitmapwidth * 0.5),
								objects[i][j].pixely + (int)(bitmapheight * 0.36));
					}
				}
	    }

    	/**
    	 * Handles the buttons and cell selection. ACTION_DOWN finds the touched cell and ACTION_UP
    	 * acts on it, so the found/clone pair carries state between the two events. It always
    	 * returns true so the view keeps receiving the gesture.
    	 */
    	@Override
    	public boolean onTouchEvent(MotionEvent event) {
    		int touchx = (int) event.getX();
    		int touchy = (int) event.getY();
    		
    		// count the game once, on the first touch
    		if (gameswrite) {
    			// The counters are re-read from preferences before incrementing, so counts written
    			// elsewhere since construction are kept; apply writes in the background.
    			SharedPreferences.Editor editor = settings.edit();
    			colorsgames = settings.getInt("colorsgames", 0);
    			gamesgeneral = settings.getInt("gamesgeneral", 0);
    			colorsgames++;
    			gamesgeneral++;
    			System.out.println("COLORSGAMES " + colorsgames);
    			System.out.println("  ---- ON CREATE GAMES:" + colorsgames);
    			editor.putInt("colorsgames", colorsgames);
    			editor.putInt("gamesgeneral", gamesgeneral);
    			editor.apply();
    			gameswrite = false;
    		}
    		
    		// Input is ignored once the end screen starts or when less than one second is left.
    		if (!endgame && timeToGo >= 1) {
    			switch (event.getAction()) {
    			case MotionEvent.ACTION_DOWN:
    				//sound button
    				if (touchx > soundx && touchy > soundy && touchy < nextgamey) {
    					// The sound button area is any point right of soundx and between soundy
    					// and nextgamey. Turning sound off saves the music position and pauses;
    					// turning it on seeks back and restarts. If no player exists because sound
    					// was off at resume, only the flag changes until a later resume creates
    					// one.
    					if (soundmode) {
    						if (mediaPlayer != null) {
    							currentmediaplayer = mediaPlayer.getCurrentPosition();
    							mediaPlayer.pause();
    						}
    						soundmode = false;
    					} else {
    						if (mediaPlayer != null) {
    							mediaPlayer.setLooping(true);
    							mediaPlayer.seekTo(currentmediaplayer);
    							mediaPlayer.start();
    						}
    						soundmode = true;
    					}
    					// commit writes synchronously, so onResume sees the new value; returning
    					// here skips the cell hit test.
    					SharedPreferences.Editor editor = settings.edit();
    					editor.putBoolean("soundmode", soundmode);
    					editor.commit();
    					return true;
    				}
    				//next game button
    				if (touchx > nextgamex && touchy > nextgamey) {
    					// The next-game area is the bottom-right corner past nextgamex and below
    					// nextgamey. Test is started with forwardgame 3, the same every-third-game
    					// ad rule applies, and the activity finishes. No return follows, so the
    					// cell scan below still runs for this touch.
    					Context context = getContext();
    					Intent intent = new Intent();
    					intent.putExtra("forwardgame", 3);
    					intent.setClass(context, Test.class);
    					context.startActivity(intent);
    					if (gamesgeneral % 3 == 1) {
    						System.out.println("thirdgamead 3 IN initialcolorsgames: " + initialcolorsgames);
    						displayInterstitial();
    					}
    					((Activity) context).finish();
    				}
    				// Scans rows from the bottom up and stops after the first row with a hit. Rows
    				// overlap and later rows are drawn on top, so this picks the cell the player
    				// sees. The bounds are strict, so a touch exactly on a shared edge hits
    				// nothing.
    				found = false;
    				for (i = linhas - 1; i >= 0; i--) {
    					for (j = 0; j < colunas; j++) {
    						if (touchx > objects[i][j].pixelx
    								&& touchx < objects[i][j].pixelx + amarelo.getWidth()
    								&& touchy > objects[i][j].pixely
    								&& touchy < objects[i][j].pixely + amarelo.getHeight()) {
    							clone = objects[i][j];
    							found = true;
    						}
    					}
    					if (found) {
    						break;
    					}
    				}
    				break;
    			case MotionEvent.ACTION_UP:
    				// Acts on the cell found at ACTION_DOWN, then clears found so that an UP
    				// without a matching DOWN hit does nothing.
    				if (found) {
    					found = false;
    					//touching a selected cell unselects it
    					if (clone.seleccionado) {
    						// Tapping a selected cell deselects it, plays the tap sound, lowers
    						// the count, and removes its entry from both parallel lists by
    						// matching row and column.
    						clone.notselected();
    						if (soundmode && soundPool != null && explosionId != -1) {
    							soundPool.play(explosionId, 0.7f, 0.7f, 0, 0, 1f);
    						}
    						if (seleccionados > 0) {
    							seleccionados--;
    						}
    						for (int k = 0; k < chosen.size(); k++) {
    							if (chosen.get(k).x == clone.x && chosen.get(k).y == clone.y) {
    								chosen.remove(k);
    								chsnobjects.remove(k);
    							}
    						}
    						System.out.println("CHOSEN already selected");
    						for (MapPoint point : chosen) {
    							System.out.println(point.x + " " + point.y);
    						}
    						break;
    					}
    					// The count is capped at 4, so the check below runs on the fourth pick.
    					if (seleccionados < 4) {
    						seleccionados++;
    					}
    					clone.selected();
    					chosen.add(new MapPoint(clone.x, clone.y));
    					chsnobjects.add(clone);
    					System.out.println("CHOSEN selected");
    					for (MapPoint point : chosen) {
    						System.out.println(point.x + " " + point.y);
    					}
    					// Works with 1-based rows and columns; starting the minimums at 100 puts
    					// them above any grid index.
    					if (seleccionados >= 4) {
    						MapPoint corner1 = new MapPoint(0, 0);
    						MapPoint corner2 = new MapPoint(0, 0);
    						MapPoint corner3 = new MapPoint(0, 0);
    						MapPoint corner4 = new MapPoint(0, 0);
    						int menorx = 100;
    						int maiorx = 0;
    						int menory = 100;
    						int maiory = 0;
    						for (MapPoint point : chosen) {
    							if (menorx > point.x) {
    								menorx = point.x;
    							}
    							if (maiorx < point.x) {
    								maiorx = point.x;
    							}
    							if (menory > point.y) {
    								menory = point.y;
    							}
    							if (maiory < point.y) {
    								maiory = point.y;
    							}
    						}
    						// the four cells form a rectangle when each edge holds exactly two of them
    						int countmenorx = 0;
    						int countmaiorx = 0;
    						int countmaiory = 0;
    						int countmenory = 0;
    						// Selected cells are distinct, so two cells at each extreme in both
    						// axes can only be the four corners. Picks in a single row or column
    						// fail because that count would be 4. Example: (2,3), (2,6), (5,3),
    						// (5,6) give counts 2, 2, 2, 2, while (2,3), (2,6), (5,3), (4,6) give
    						// a maiorx count of 1.
    						for (MapPoint point : chosen) {
    							if (menorx == point.x) {
    								countmenorx++;
    							}
    							if (maiorx == point.x) {
    								countmaiorx++;
    							}
    							if (menory == point.y) {
    								countmenory++;
    							}
    							if (maiory == point.y) {
    								countmaiory++;
    							}
    						}
    						boolean scored;
    						if (countmenorx == 2 && countmaiorx == 2 && countmenory == 2 && countmaiory == 2) {
    							System.out.println("Arestas coincidem -- \u00c3\u2030 RECTANGULO");
    							for (MapPoint point : chosen) {
    								if (menorx == point.x && menory == point.y) {
    									corner1 = point;
    									continue;
    								}
    								if (menorx == point.x && maiory == point.y) {
    									corner2 = point;
    									continue;
    								}
    								if (maiorx == point.x && menory == point.y) {
    									corner4 = point;
    									continue;
    								}
    								if (maiorx == point.x && maiory == point.y) {
    									corner3 = point;
    								}
    							}
    							// All four selected cells must share intcolor, compared against
    							// the first one picked.
    							int intcolor = chsnobjects.get(0).intcolor;
    							boolean samecolor = true;
    							for (int k = 1; k < chsnobjects.size(); k++) {
    								if (chsnobjects.get(k).intcolor != intcolor) {
    									samecolor = false;
    								}
    							}
    							if (samecolor) {
    								// The bounds are stored before animafirst runs, because onDraw
    								// reads them for the border bubbles.
    								menorxx = menorx;
    								menoryy = menory;
    								maiorxx = maiorx;
    								maioryy = maiory;
    								animafirst(maiorx, menorx, maiory, menory, chsnobjects, intcolor);
    								System.out.println("Arestas coincidem -- arestas da mesma COR");
    								System.out.println("maior x: " + maiorx);
    								System.out.println("menor x: " + menorx);
    								System.out.println("maior y: " + maiory);
    								System.out.println("menor y: " + menory);
    								// The score is twice the rectangle's cell count, corners
    								// included. Example: rows 2-5 and columns 3-6 give 4 * 4 = 16
    								// cells and add 32 points.
    								pontos = (maiorx - menorx + 1) * (maiory - menory + 1);
    								pontostotal += pontos * 2;
    								// Re-measures the score so its right edge stays against '
    								// Points' as digits are added.
    								text.getTextBounds(Integer.toString(pontostotal), 0,
    										Integer.toString(pontostotal).length(), bounds);
    								pointsxx = pointswidth - bounds.width();
    								System.out.println("PONTOS: " + pontos);
    								if (soundmode) {
    									if (soundPool != null && explosionId != -1) {
    										soundPool.play(explosionId, 0.7f, 0.7f, 0, 0, 1f);
    									}
    									// alternate between two reward sounds
    									if (soundboolean) {
    										if (soundPool != null && explosionId1 != -1) {
    											soundPool.play(explosionId6, 0.1f, 0.1f, 0, 0, 1f);
    											soundPool.play(explosionId8, 0.9f, 0.9f, 0, 0, 1f);
    											soundPool.play(explosionId1, 0.6f, 0.6f, 0, 0, 1f);
    										}
    									} else if (soundmode && soundPool != null
    											&& explosionId1 != -1 && explosionId2 != -1) {
    										soundPool.play(explosionId2, 0.2f, 0.2f, 0, 0, 1f);
    										soundPool.play(explosionId8, 0.9f, 0.9f, 0, 0, 1f);
    										soundPool.play(explosionId1, 0.6f, 0.6f, 0, 0, 1f);
    									}
    									soundboolean = !soundboolean;
    									smallsounds++;
    								}
    								// The selection is cleared before the rectangle is recoloured.
    								for (int k = 0; k < chsnobjects.size(); k++) {
    									chsnobjects.get(k).notselected();
    								}
    								// refill the whole rectangle with new colours
    								int exceptcolor = intcolor - 5;
    								// exceptcolor is intcolor minus 5, the gap between each 'sel'
    								// code and its plain code in the draw switch; it is passed
    								// with each cell's 0-based indexes.
    								for (int cellx = menorx; cellx <= maiorx; cellx++) {
    									for (int celly = menory; celly <= maiory; celly++) {
    										System.out.println("object x e y: " + cellx + " " + celly);
    										objects[cellx - 1][celly - 1].randomcolorexcept(cellx - 1, celly - 1, exceptcolor);
    									}
    								}
    								scored = true;
    							} else {
    								scored = false;
    							}
    						} else {
    							System.out.println("Arestas n\u00c3\u00a3o coincidem");
    							scored = false;
    						}
    						System.out.println("point 1: " + corner1.x + " " + corner1.y);
    						System.out.println("point 2: " + corner2.x + " " + corner2.y);
    						System.out.println("point 3: " + corner3.x + " " + corner3.y);
    						System.out.println("point 4: " + corner4.x + " " + corner4.y);
    						System.out.println("---");
    						// A failed check also deselects all four cells. Both lists and the
    						// count are reset either way, so each attempt uses exactly four picks.
    						if (!scored) {
    							for (int k = 0; k < chsnobjects.size(); k++) {
    								chsnobjects.get(k).notselected();
    							}
    						}
    						chsnobjects.clear();
    						chosen.clear();
    						seleccionados = 0;
    						break;
    					}
    					// Plain tap sound for a selection that has not yet reached four cells.
    					if (soundPool != null && explosionId != -1 && soundmode) {
    						soundPool.play(explosionId, 0.7f, 0.7f, 0, 0, 1f);
    					}
    				}
    				break;
    			default:
    				break;
    			}
    		}
    		return true;
    	}

    	/**
    	 * Starts the border bubble animation, but only when none is running. A rectangle scored
    	 * during an animation keeps the old start time while onDraw already reads the new bounds,
    	 * so the bubbles jump to the new border for the rest of the old timer.
    	 */
    	void animafirst(int maiorx, int menorx, int maiory, int menory, ArrayList<Objects> list, int color) {
    		// Uses the same minus-5 offset as exceptcolor; results 1 to 5 pick the rect2 tint, and
    		// any other value gets the default tint.
    		int colorindex = color - 5;
    		if (!animafirst) {
    			animaobjects.clear();
    			// Records each rectangle cell's pixel box, one cell wide and 0.74 of a cell tall,
    			// converting the 1-based bounds to 0-based indexes.
    			for (int cellx = menorx - 1; cellx < maiorx; cellx++) {
    				for (int celly = menory - 1; celly < maiory; celly++) {
    					animaobjects.add(new MapPoint(objects[cellx][celly].pixelx, objects[cellx][celly].pixely,
    							objects[cellx][celly].pixelx + bitmapwidth,
    							objects[cellx][celly].pixely + (int)(bitmapheight * 0.74)));
    				}
    			}
    			System.out.println("ANIMA objects size: " + animaobjects.size() + " color: " + color);
    			for (MapPoint point : animaobjects) {
    				System.out.println(point.x + " " + point.y);
    			}
    			switch (colorindex) {
    			case 1:
    				rect2.setColor(0xffF2F6B8);
    				break;
    			case 2:
    				rect2.setColor(0xffBDD3E6);
    				break;
    			case 3:
    				rect2.setColor(0xffBDD3E6);
    				break;
    			case 4:
    				rect2.setColor(0xffF098B5);
    				break;
    			case 5:
    				rect2.setColor(0xffD0BFE5);
    				break;
    			default:
    				rect2.setColor(0xffBDD3E6);
    				break;
    			}
    			factoralpha = 0;
    			// onDraw measures the bubble phases from this time.
    			time_method = System.currentTimeMillis();
    			animafirst = true;
    		} else {
    			time_now2 = System.currentTimeMillis();
    		}
    	}

	}

}
