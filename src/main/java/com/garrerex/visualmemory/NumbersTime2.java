/*
 * Runs two one-minute memory games inside a single Android View, chosen by gameindex. In game 0
 * the player taps hidden digits in ascending order; in game 1 the player adds up briefly revealed
 * digits and picks the sum from four answer slots. onDraw is the whole game loop: the first frame
 * lays out the screen, then each round passes through three card-flip loading stages before the
 * play stage, and every pass ends with invalidate so frames keep coming. onTouchEvent and onDraw
 * share state only through this instance's fields, such as the score, the Stars reveal flags and
 * the stage flags. When the 60-second bar runs out, onDraw shows an end board, stores the result
 * and starts the ThirdGameEnd activity. Order matters: planets or planetsiqgame must size the
 * screen before loadingimages runs, and loadingimages must run before a green or red card round,
 * confetti or the end board can draw.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * A custom View that holds its bitmaps, positions, timers and scores as fields.
 *
 * Custom view for the numbers game. The constructor loads every paint, font, bitmap and digit
 * sprite up front, so nothing here waits for layout or measurement.
 *
 * Game view that paints each frame, including the end-of-game screen
 * and the confetti animation.
 *
 * Touch handling for two games picked by gameindex: 0 taps numbers in order, 1 picks one of four
 * sombras slots. Outside the open IQ choice, touches also drive the sound toggle and next-game
 * buttons.
 *
 * View that picks dificult stars out of a pool of ten, places them on grid cells for a round, and
 * draws a short timed confetti burst.
 *
 * Game view that owns its own bitmaps and sound cues. width, bubble1size and context must be set
 * before loadingimages() runs, because every scaled bitmap is sized from them.
 */
class NumbersTime2 extends View {

    /**
     * Paint for the on-screen score. The constructor gives it its font; planets or planetsiqgame
     * set its size and color on the first frame, and onTouchEvent measures scores with it to keep
     * them centered.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    AssetFileDescriptor descriptor;
    AssetFileDescriptor descriptor1;
    AssetFileDescriptor descriptor2;
    AssetFileDescriptor descriptor3;
    AssetFileDescriptor descriptor4;
    AssetFileDescriptor descriptor5;
    AssetFileDescriptor descriptor6;
    AssetFileDescriptor descriptor7;
    AssetFileDescriptor descriptor8;
    AssetFileDescriptor descriptor9;

    /**
     * Set again by loading2 and cleared the first time loading1 runs in a round with sound on, so
     * rotatesound rises by one for each round played with sound.
     */
    boolean first = true;
    /**
     * When true, the next play-stage frame runs init (game 0) or initiqgame (game 1) to set up a
     * new round. loading3 sets it when the flip ends, and the setup methods clear it.
     */
    boolean flag = false;
    /**
     * While true, drawing calls time() each frame so the digits hide once the show period ends;
     * time() clears it and loading3 sets it again for the next round.
     */
    boolean flag_time = false;

    /**
     * The stars of the current numbers round, in ascending id order because init sorts stargen
     * first. The entries are references into stars, so moving or revealing one also changes the
     * other. init reallocates it with dificult entries each round.
     */
    private Stars[] numbers;
    /**
     * Ten slots, indexes 0 to 9; each slot holds null until a Stars object is stored in it.
     *
     * represents the vector containing the stars
     *
     * One slot per digit 0 to 9. The constructor fills them only when gameindex is 0 or 1; any
     * other index leaves all ten null.
     *
     * Every value in stargen indexes this array, so those values must stay within its ten slots.
     * The entries must be populated before init runs, since init reads them without a null check.
     */
    private Stars[] stars = new Stars[10]; // Declare an array of Stars objects
    /**
     * Start of the show period of a numbers round; loading3 resets it as the round begins, and
     * time() compares the clock against it.
     */
    long time1 = System.currentTimeMillis();
    /**
     * Moment a numbers round was decided, by a wrong tap or by the last correct tap; time_ending
     * measures the closing pause from here.
     */
    long time3;
    int touches = 0;
    /**
     * True from a wrong tap until time_ending ends the round. It blocks scoring of the final star
     * and stretches the closing pause from 800 to 2000 ms.
     */
    boolean wrong = false;
    /**
     * While true, drawing calls time_ending every frame so the round can close after its pause.
     */
    boolean ending_flag = false;
    /**
     * tells whether we are in the loading state
     *
     * Each stage clears its own flag and sets the next one when its time is up.
     */
    boolean loading1 = true;
    /**
     * onDraw tests the stage flags in the order loading1, loading2, loading3, so if two were set
     * the earlier stage would be drawn; with none set it draws the play stage.
     */
    boolean loading2 = false;
    boolean loading3 = false;
    /**
     * Holds the correct-answers line of the end board. Being static, its value is shared by every
     * instance of this view.
     */
    static String text2 = "";
    /**
     * Sets how many stars a round uses and the sizes of stargen and numbers. It must not exceed
     * the number of distinct values randInt(0, 10) can return, nor the number of free grid cells,
     * or the retry loops in init never finish.
     *
     * Picks the reward sound layer: 3, 4 and 5 or more each add a different extra sound. Any value
     * below 3 plays only the base reward sound.
     */
    int dificult = 3;
    /**
     * Counts wrong taps in the numbers game. It rises once for every still-hidden star with a
     * lower id than the tapped one, so tapping 7 while 2 and 5 are hidden adds 2.
     */
    int count_wrong = 0;
    /**
     * Each is true while its loading stage has not yet stamped its start time; the stage clears it
     * on its first frame, and the hand-off to the next stage sets it back.
     */
    boolean waiting1 = true, waiting2 = true, waiting3 = true;
    /**
     * pontuacao is the score shown in the points box. hit counts won numbers rounds and decides
     * whether a wrong tap drops dificult to 3 or to 4. mode keeps the constructor argument, while
     * the show time is taken from NumbersTime.mode.
     */
    int pontuacao = 0, hit = 0, missed = 0, mode = 0;
    /**
     * The constructor raises this to 1500 ms for NumbersTime.mode 1 or 2 and to 360 ms for 3 or 4.
     * time() adds 50 ms per star, so three stars at the default stay visible for 100 + 150 = 250
     * ms.
     */
    int timetoshow = 100; //default time to numbers show
    /**
     * Side length in pixels of every confetti bitmap, a quarter of the points box height, so an 80
     * px box gives 20 px pieces. It must be positive before loadingimages, since
     * createScaledBitmap rejects sizes of zero or less.
     */
    int bubble1size = 0;
    int bubble2size = 0, bubble3size = 0, bubble4size = 0;


    /**
     * Static and shared across instances: eight rows of two ints each, so valid indexes are 0 to 7
     * for the row and 0 to 1 for the column.
     *
     * the x and y coordinates of the possible star positions
     * in the iq game
     *
     * Static, so every instance shares it. It must be allocated with at least 8 rows of 2 before
     * init. init writes only rows 1 to 7, and row 0 is never read.
     */
    static int[][] coord_matrix = new int[8][2];
    /**
     * Static and shared like coord_matrix, with eight slots indexed 0 to 7.
     *
     * marks which of the positions in coord_matrix are already taken
     *
     * Reallocated on each init. A 1 marks a grid cell already given to a star.
     */
    static int[] cell_matrix = new int[8];

    /**
     * bitmwidth and bitmheight are the star bitmap size, refreshed from stars[0] by planets,
     * planetsiqgame and loading1. soundx and soundy, set by soundimg, are the sound icon's
     * top-left corner and the left and top bounds of its tap area.
     */
    static int bitmwidth = 0, bitmheight = 0, quickiq, soundw, soundh;
    static int soundx, soundy;
    /**
     * shortens the time after which each star
     * of the iq game is shown
     */
    int iqincrease = 0;
    /**
     * Top edge of the next-game button, set by soundimg; it is also the lower bound of the sound
     * toggle's tap area.
     */
    int nextgamey = 0;
    int limitentativ = 11;
    boolean booleanok = false;
    /**
     * True until the first play frame, which reads the canvas size, lays out the whole screen once
     * and then clears it.
     */
    boolean planet = true;
    /**
     * start and current time of the fade of the
     * star just shown; the fade ends after 70 milliseconds
     */
    long iqfadestart, iqfadestop;

    //numbers of the rectangle showed
    Bitmap blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10, blue11, blue12, blue13;
    Bitmap blue14, blue15;
    Bitmap background, placa, placares;

    /**
     * Start times of the three loading stages; each stage compares the clock with its own value to
     * know when to hand over.
     */
    long wait1, wait2, wait3;
    /**
     * The r-suffixed bitmaps are the raw decodes; the others are copies scaled to bubble1size by
     * loadingimages and drawn as confetti pieces.
     */
    Bitmap backgroundwait1, backgroundwait2, backgroundwait3, bubble1, bubble1r, bubble2, bubble2r, bubble3, bubble3r, bubble4, bubble4r;
    /**
     * Three fade steps per piece; the confetti timelines switch from the full image to fade, fade2
     * and fade3 in 50 ms steps.
     */
    Bitmap bubble1fade, bubble2fade, bubble3fade, bubble4fade;
    Bitmap bubble1fade2, bubble2fade2, bubble3fade2, bubble4fade2;
    Bitmap bubble1fade3, bubble2fade3, bubble3fade3, bubble4fade3;
    Bitmap bubble1fader, bubble2fader, bubble3fader, bubble4fader;
    Bitmap bubble1fade2r, bubble2fade2r, bubble3fade2r, bubble4fade2r;
    Bitmap bubble1fade3r, bubble2fade3r, bubble3fade3r, bubble4fade3r;
    /**
     * digit bitmaps for one-digit answers
     */
    Bitmap solo1, solo2, solo3, solo4, solo5, solo6, solo7, solo8, solo9;
    /**
     * Red and green card frames are decoded by loadingimages. The res-prefixed versions are square
     * copies at 5% of the width, the only ones the loading stages draw.
     */
    Bitmap red1, red2, red3, red4, red5, red6, red7, red8, red9, red10, red11, red12, red13;
    Bitmap red14, red15, red16;
    /**
     * End-board bitmaps decoded by loadingimages; the first end-game frame scales them to two
     * thirds of the width.
     */
    Bitmap board, boardres, boardlang, boardlangres;
    Bitmap g1boardempty, g1boardemptyres;
    Bitmap green1, green2, green3, green4, green5, green6, green7, green8, green9, green10;
    Bitmap green11, green12, green13, green14, green15;
    Bitmap resblue1, resblue2, resblue3, resblue4, resblue5, resblue6, resblue7, resblue8, resblue9, resblue10;
    Bitmap resblue11, resblue12, resblue13, resblue14, resblue15;
    Bitmap resgreen1, resgreen2, resgreen3, resgreen4, resgreen5, resgreen6, resgreen7, resgreen8, resgreen9, resgreen10;
    Bitmap resgreen11, resgreen12, resgreen13, resgreen14, resgreen15;
    Bitmap resred1, resred2, resred3, resred4, resred5, resred6, resred7, resred8, resred9, resred10, resred11, resred12, resred13;
    Bitmap resred14, resred15, resred16;
    Bitmap boardpressed, boardpressedres;
    //bitmap sound
    Bitmap soundimager, soundnotr, test;

    /**
     * margemx, margemx2 and margemx3 are the left edges of the three loading cards, and margemy
     * their shared top. width8, a sixteenth of the width, is the gap between cards.
     */
    int margemx, margemx2, height, margemx3, margemy, width, width8;
    /**
     * Fixed length of three; indexes 0 to 2 only.
     *
     * Per card, flags is 1 once the card has started turning, vector holds its frame index and
     * imagevector its current image.
     */
    int[] flags = new int[3];
    /**
     * Width of the three cards plus their two gaps, used to center the row of cards.
     */
    int rectcentral;
    Matrix matrix;
    Bitmap resized;

    /**
     * digit bitmaps for the units place of two-digit answers
     */
    Bitmap oneint, twoint, threeint, fourint, fiveint,
            sixint, sevenint, eightint, nineint, zeroint;
    /**
     * Neutral answer slot. sombrachosen marks a right pick; after a wrong pick, sombrawrong marks
     * the tapped slot and sombraright the slot that held the solution.
     */
    Bitmap sombra;
    Bitmap sombrachosen, sombrawrong;
    /**
     * digit bitmaps for the tens place of two-digit answers
     */
    Bitmap onedec, twodec, threedec, fourdec, fivedec,
            sixdec, sevendec, eightdec, ninedec;
    Bitmap sombraright;
    /**
     * bitmp only supplies bitmapwidth, which sizes the confetti box around a tapped star.
     * pressdark is drawn under each star's digit after a wrong IQ answer, and nextgamer is the
     * next-game button.
     */
    Bitmap button1, button3, bitmp,
            nextgame, nextgamer, buttontook, pressdark;
    /**
     * Current image of each of the three loading cards, chosen by loading3 from the frame index in
     * vector.
     */
    Bitmap[] imagevector = new Bitmap[3];

    int[] vector = new int[3];
    /**
     * timebar is the shrinking time bar, pointsrect the score box and timeleftrec the clock box.
     * The under-rectangles are copies shifted up by 0.7% of the height and drawn first in another
     * color, so a strip of them shows above each box.
     */
    RectF timebar, pointsrect, pointsrectunder, timeleftrec, timeleftunder;
    Rect boundsa;

    int nextgamex;

    /**
     * True once init has placed a numbers round; loading1 clears it, so taps do not hit-test stars
     * while the cards flip.
     */
    boolean numbers_flag = false;

    private Typeface mFace;

    int sizetext = 0;
    //background resources
    long initialtimebar = 0, currenttimebar = 0, timetogo = 0;
    /**
     * Left, top, current right and bottom edges of the time bar; widthbarra is its full width,
     * from which the shrinking right edge is computed.
     */
    int abarra = 0, bbarra = 0, cbarra = 0, dbarra = 0, widthbarra = 0, curve1 = 0, curve2 = 0;
    int bitmapheight = 0, bitmapwidth = 0;
    // game constraints
    /** first x */
    int x1 = 0;
    /** second x */
    int x2 = 0;
    /** third x */
    int x3 = 0;
    int div1 = 0, div2 = 0;
    /**
     * the first Y
     */
    int y1 = 0; //top line
    /**
     * the second Y
     */
    int y2 = 0; //the up bound for the center chosen stars
    /**
     * the third Y
     *
     */
    int y3 = 0; //the bottom line
    int dx1 = 0, dx2 = 0;
    Paint oktext, painttext, timepanel, pointsrectpaint, timeleftrect, timeleftunderpaint, timeleftpaint,
            g3boardpaint;
    Typeface okface, timeleftface;
    /**
     * Playback position saved when sound is muted, so unmuting seeks back to it before starting
     * the music again.
     */
    int currentmediaplayer = 0;
    String text1 = "";
    /**
     * timeleftx and timelefty are the clock text baseline; timeabc is the number of elapsed whole
     * seconds and timeleft the seconds shown. timea to timed are the clock box edges.
     */
    int timeleftx = 0, timelefty = 0, timeleft = 0, timeabc = 0, timea = 0, timeb = 0, timec = 0, timed = 0;
    /**
     * Last tick time and tick count of the loading3 flip animation; both are reset when that stage
     * starts.
     */
    long partialtime = 0;
    int partialtimescount = 0;
    int index = 0, gamestotal = 0, highscore = 0;
    /**
     * True until the first touch outside an open IQ choice writes the play counters, so the
     * counters rise only once per game.
     */
    boolean gameswrite = true, rating = false;
    /**
     * gamescount counts rounds begun; gamescount % 3 picks blue, green or red cards. order is the
     * flip sequence of loading3, and lastorder keeps it from repeating in two consecutive rounds.
     */
    int gamescount = 0, order = 0, lastorder = 0, numbergames = 0;
    String language = "";
    boolean letters = true;
    String quicktext = "", highscoretext = "";
    /**
     * True when loadingimages found a localized board; the end board then scales boardlang too.
     */
    boolean boardlanguage = false;

    /**
     * g3wdesigned and g3hdesigned are the end board's scaled size; g3boardx and g3boardy place it
     * in the center of the screen.
     */
    int g3width = 0, g3height = 0, g3wdesigned = 0, g3hdesigned = 0, g3boardx = 0, g3boardy = 0;
    int text1x = 0, text1y = 0;
    /**
     * Scratch rectangle that receives text measurements for the end board lines.
     */
    Rect bounds = new Rect();
    boolean loadingimages = true; // start donnt allow checking or clieck while images are loading

    String textok, repeattext, menutext, type;
    /**
     * tentativas counts rounds started, one per loading1 start.
     */
    int textresultado, tentativas = 0;
    /**
     * Replaced in the constructor by the display density, so the value passed as an argument only
     * sets textresultado. It turns dp values into pixels, such as the 45 dp tap radius.
     */
    float scale;
    /**
     * endgame is set by onDraw when the bar runs out; from then on touches are ignored and onDraw
     * draws the end board. endgameconfig stays true until that board has been laid out once.
     */
    boolean endgame = false, endgameconfig = true, g3pressed = false;

    /**
     * Loaded and raised by onTouchEvent's counting block; its remainder modulo 3 decides when an
     * interstitial ad is shown.
     */
    int gamesgeneral = 0;
    /**
     * endgametime1 is when the end board was laid out; the result screen opens once 600 ms have
     * passed since then.
     */
    long endgametime1 = 0,endgametime2,endgametime3,endgametime4 = 0;
    int explosionId = -1, explosionId1 = -1, explosionId2 = -1, explosionId3 = -1;
    int countsound = 0, rotatesound = 0;
    /**
     * Keeps the hand-off to the result screen to a single start, since frames continue until the
     * activity closes.
     */
    boolean finish = false;
    int botao1x = 0, botao1y = 0, botao2x = 0, botao2y = 0, botao3x = 0, botao3y = 0;
    boolean boardempty = true;
    boolean ticksound = true; // ticking sound not played yet
    int quickx = 0, quicky = 0, quickwidth = 0, quickheight = 0;
    int highscorex = 0, highscorey = 0, highscorewidth = 0, highscoreheight = 0;

    /**
     * Edges of the points box, the mirror image of the clock box across the vertical center line
     * of the screen.
     */
    int rectx1 = 0, recty1 = 0, rectx2 = 0, recty2 = 0;
    int pontosx = 0, pontosy = 0;
    int margempointsx = 0; //left
    int margempointsy = 0; // bottom
    /**
     * boundswidthtotal is the width of the sample score "288"; pontosoffset shifts shorter scores
     * right so they sit centered within that width.
     */
    int boundswidthtotal = 0, pontosoffset = 0;
    int margempointsxinicial = 0; // left before pontos
    //confettis
    int[][] confettislocation = new int[32][2];
    /**
     * True while the in-game confetti burst runs; onDraw then calls confettis after the play
     * stage.
     */
    boolean confettis = false;
    /**
     * Downward offsets in pixels, grown every frame by speed1, speed2 and speed3; the three speeds
     * make pieces fall at different rates.
     */
    int confettisupdate1 = 0, confettisupdate2 = 0, confettisupdate3 = 0;
    int speed1 = 0, speed2 = 0, speed3 = 0;
    /**
     * confettistimestarted marks the start of the in-game burst, and the other two hold the
     * current time and elapsed time of whichever burst is being drawn.
     */
    long confettistimestarted = 0, confettistimenow = 0, confettistimepassed = 0;
    /**
     * endgametimestarted is stamped when the bar runs out; the end-board burst measures its
     * timeline from it.
     */
    long endgametimestarted = 0, endgametimenow = 0, endgametimepassed = 0;
    /**
     * True while the end-board confetti burst runs.
     */
    boolean confettisendgame = false;
    //other
    int density = 0;
    //background - points rectangle
    int marginbottom = 0, marginconfettis = 0;
    //gridgame
    int gameindex = 0;  // 0 = numbers game, 1 = iq game
    /**
     * chosen holds the ids picked for the current IQ round and chosenstars the matching Stars.
     * possible_original holds ids 1 to 9, and possible is the working copy that picks are removed
     * from.
     */
    ArrayList<Integer> chosen = new ArrayList<Integer>();
    ArrayList<Integer> possible_original = new ArrayList<Integer>();
    ArrayList<Integer> possible = new ArrayList<Integer>();
    ArrayList<Stars> chosenstars = new ArrayList<Stars>();
    //IQ DIFICCULTY
    /**
     * iqgame difficulty: the number of stars
     * shown in a game, raised up to a maximum of 5
     */
    int difficultiq = 3;
    /**
     * iqgame integer representing the sum of the stars
     * in that game
     */
    int solution = 0;
    /**
     * represents where out of the 4 blue balls
     * position has the correct solution
     */
    int solutionposition = 0;
    /**
     * integer which contains all the solutions
     */
    int[] answers = new int[4];
    /**
     * parameter that shows if the
     * stars appear on the screen
     */
    boolean iqshow = true;
    /**
     * Each is true until its star's reveal step has run once in the current IQ round; initiqgame
     * sets all five back to true.
     */
    boolean iqflag1 = true, iqflag2 = true, iqflag3 = true, iqflag4 = true, iqflag5 = true;

    /**
     * start and current time of the
     * showing of the stars in the iq game
     */
    long iqstart = 0, iqcurrent = 0;
    int iqtimewait = 0;
    boolean flagfade = false;
    /**
     * value of the temporary placa position
     * on the x axis
     */
    int placax = 0;
    /**
     * value of the temporary placa position
     * on the y axis
     */
    int placay = 0;
    /**
     * the x and y coordinates where the digits of
     * each of the 4 answers are drawn
     */
    int[][] positionsiqgame = new int[4][2];
    /**
     * a 2-D bitmap array which holds all the permutations
     * of two-digit and one-digit numbers in iqgames
     */
    Bitmap[][] bitmaparray = new Bitmap[4][2];
    //pause again
    /**
     * this is for the pause between every 2 iq games
     */
    long iqpausestart = 0, iqpausecurrent = 0;

    //iqgame
    int text2x = 0, text2y = 0;
    /**
     * accompanying iqgame parameters for 2 digit numbers
     */
    int firstnumber = 0, secondnumber = 0;
    /**
     * Size of one answer slot, used by onTouchEvent as the hit box width and height.
     */
    int sombraheight = 0, sombrawidth = 0;
    /**
     * Index 0 to 3 of the slot the player tapped in the IQ game.
     */
    int chosenposition = 0;
    //iq games
    /**
     * counts how many times we have played the iqgame
     * since calling the game
     */
    int iqgames = 0;
    /**
     * operations counts correct answers in both games and goes to the end board and the result
     * intent. iqgamespoints grows by twice the star count on each right IQ answer.
     */
    int iqgamespoints = 0, operations = 0;
    /**
     * indicates whether an answer was chosen
     * in the current iq game
     *
     */
    boolean iqgamechosen = false;
    /**
     * indicates whether the correct answer is chosen
     * from the 4 boxes in the placa
     *
     */
    boolean iqanswertrue = false;
    /**
     * indicates whether we are allowed to play
     * the iq game at this moment. It is set once the
     * last star of the iq game has been shown
     */
    boolean acessibleiqgame = false;
    /**
     * array containing all the shadows of the balls in the iqmode
     */
    Sombra[] sombras = new Sombra[4];
    //to reset
    int lastpositionx = 0, lastpositiony = 0;
    /**
     * Number of reward sounds played; its parity alternates between two extra sound effects.
     */
    int sounds = 0;
    FirebaseAnalytics mFirebaseAnalytics;
    Context context;
    /**
     * Shared preferences holding the high score, play counters and sound setting read in the
     * constructor and written during play.
     */
    SharedPreferences settings;
    /**
     * Screen diagonal passed in; above 6 init uses a narrower, centered area for the first star
     * placement.
     */
    double diagonal = 0;
    boolean soundmode;

	/**
	 * Sets up everything that does not depend on screen size: paints and fonts, stored
	 * preferences, the show time, confetti speeds, texts, the blue card frames and ten digit
	 * stars. Screen-sized work waits for the first onDraw, where the canvas size is known, because
	 * planets and soundimg need it.
	 */
	public NumbersTime2(Context c, FirebaseAnalytics mFirebaseAnalytics ,int gameindex, int density , int mode,float scale,int explosionId, int explosionId2, String type,double diagonal,boolean soundmode,SharedPreferences settings,AssetFileDescriptor sounddescriptor,AssetFileDescriptor sounddesc2) {
		super(c);
		this.mFirebaseAnalytics = mFirebaseAnalytics;
		context=c;
		// possible_original receives the ids 1 to 9, so the IQ game never uses star 0.
		for (int i=1;i<10;i++){
			possible_original.add(i);
		}

		this.density = density;
		this.gameindex = gameindex;
	
		this.mode = mode;

		timeleftpaint = new Paint();
		timeleftface = Typeface.createFromAsset(getContext().getAssets(), "moedasfont3.ttf");
		g3boardpaint = new Paint();
		g3boardpaint.setTypeface(timeleftface);
		g3boardpaint.setColor(0xff8ab6d4);
		
		timeleftpaint.setTypeface(timeleftface);
		timeleftrect = new Paint();
		timeleftunderpaint = new Paint();
		timeleftrect.setColor(0xff8ea4c1);
		timeleftunderpaint.setColor(0xffa1b2c9);
		pointsrectpaint = new Paint();
		pointsrectpaint.setColor(0xff8f97ae);
        language = Locale.getDefault().getLanguage();
        System.out.println("languageg3 " + language);
        
        this.soundmode = soundmode;	
		this.settings = settings;
		
		// Stored values; false and 0 are used when a key is absent.
		rating = settings.getBoolean("rating", false);
		highscore = settings.getInt("highscorenumbers", 0);
		numbergames = settings.getInt("numbersandpatterns", 0);
		this.diagonal = diagonal;

		// test serves as a size reference: text sizes across the view are 19% or 17% of its
		// height, so a 200 px bitmap gives 38 px text.
		test = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1eigth);
		//text size scaled to the test bitmap
		oktext = new Paint();
		oktext.setColor(Color.BLACK);
		int textscaled = (int)(0.19*test.getHeight());
		oktext.setTextSize(textscaled);
		okface = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Black.ttf");
		oktext.setTypeface(okface);
		
		painttext = new Paint();
		painttext.setColor(Color.WHITE);
		textscaled = (int)(0.19*test.getHeight());
		painttext.setTextSize(textscaled);
    	mFace = Typeface.createFromAsset(getContext().getAssets(), "imaginefont.ttf");
		mPaint.setTypeface(mFace);
		
	
		// textresultado uses the scale argument; the scale field is replaced further down by the
		// display density.
		textresultado = (int) (17 * scale + 0.5f);
		
		this.type = type;
		
		numbers_flag = false;
		
		System.out.println("numberstimemode: "+NumbersTime.mode);
		// The show time comes from the static NumbersTime.mode rather than the mode argument
		// stored above; any other value keeps the 100 ms default.
		switch (NumbersTime.mode){
		case 1:
			timetoshow = 1500;
			break;
		case 2:
			timetoshow = 1500;
			break;
		case 3:
			timetoshow =360;
			break;
		case 4:
			timetoshow =360;
			break;
		default:
			break;
		}
		
		// Confetti fall speeds in pixels per frame rise with the density code; codes 1 to 4 give
		// 3, 4 and 6, code 5 gives 5, 6 and 8, and every other value takes the fastest set.
		switch (this.density) {
		case 1: case 2: case 3: case 4: 
			speed1= 3; speed2 = 4; speed3 = 6; 
			break;
		case 5: 
			speed1= 5; speed2 = 6; speed3 = 8; 
			break;
		case 6: 
			speed1= 6; speed2 = 7; speed3 = 9; 
			break;
		default: 
			speed1= 6; speed2 = 7; speed3 = 9; 
			break;
		}
		setFocusable(true);
	
		textok = context.getString(R.string.draw1);
		repeattext = context.getString(R.string.draw2);
		menutext = context.getString(R.string.draw3);


		
		tentativas = 0;
		
		// Display density; with density 2 the tap radius in onTouchEvent becomes 90 px.
		this.scale = getResources().getDisplayMetrics().density;
		
		// The fifteen blue flip frames are decoded now because the first round's loading stages
		// draw blue cards before loadingimages adds the green and red ones.
		blue1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageball);
		blue2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround1);
		blue3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround2);
		blue4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround3);
		blue5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround4);
		blue6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround5);
		blue7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround6);
		blue8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround7);
		blue9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround8);
		blue10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround9);
		blue11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround10);
		blue12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround11);
		blue13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround12);
		blue14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround13);
		blue15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageballround14);
		
		soundimager = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1sound5teste);
		soundnotr = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1soundnot5teste);
		bitmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.zero);
		nextgamer = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1nextgame5teste);
		pressdark = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1light);
		sombraright = BitmapFactory.decodeResource(context.getResources(), R.drawable.sombraright9);


// Both games build the same ten stars with shared shadow and fade drawables; only the last
// drawable differs between game 0 and game 1.
if(gameindex == 0){
		stars[0] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1zerofade,R.drawable.g1zero, 0);
		stars[1] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1onefade,R.drawable.g1one, 1);
		stars[2] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1twofade,R.drawable.g1two, 2);
		stars[3] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1threefade,R.drawable.g1three, 3);
		stars[4] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1fourfade,R.drawable.g1four, 4);
		stars[5] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1fivefade,R.drawable.g1five, 5);
		stars[6] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1sixfade,R.drawable.g1six, 6);
		stars[7] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1sevenfade,R.drawable.g1seven, 7);
		stars[8] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1eightfade,R.drawable.g1eight, 8);
		stars[9] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1ninefade,R.drawable.g1nine, 9);
		
} else if(gameindex == 1 ) {
		stars[0] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1zerofade,R.drawable.g1zero0, 0);
		stars[1] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1onefade,R.drawable.g1one0, 1);
		stars[2] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1twofade,R.drawable.g1two0, 2);
		stars[3] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1threefade,R.drawable.g1three0, 3);
		stars[4] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1fourfade,R.drawable.g1four0, 4);
		stars[5] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1fivefade,R.drawable.g1five0, 5);
		stars[6] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1sixfade,R.drawable.g1six0, 6);
		stars[7] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1sevenfade,R.drawable.g1seven0, 7);
		stars[8] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1eightfade,R.drawable.g1eight0, 8);
		stars[9] = new Stars(context,R.drawable.g1newpressdarkshadow,R.drawable.g1newpressdarkshadow,R.drawable.g1ninefade,R.drawable.g1nine0, 9);

}


// flag and flag_time start true so the first play frame sets up a round and starts the show timer.
flag = true;
flag_time = true;
}

	/**
	 * One frame of the game loop. While the game runs it draws background, buttons, time bar,
	 * clock and score, then the current stage: a loading stage, the numbers round or the IQ round,
	 * with confetti on top. After the bar runs out it draws the end board instead and, after 600
	 * ms, hands over to the result screen.
	 */
	@Override
	public void onDraw(Canvas canvas) {

		// While NumbersTime.g1backpressed is set nothing is drawn and invalidate is not called, so
		// no further frames are requested from here.
		if (!NumbersTime.g1backpressed) {

			if (endgame) {

				// The end boards of the two games differ in the vertical text placement, where the
				// confetti band sits, the gameident sent on, and the remainder that triggers an
				// interstitial.
				if (gameindex == 0) {
					if (endgameconfig) {

						// soundfinal plays once, because endgameconfig is cleared at the end of
						// this setup block.
						soundfinal();

						g3boardpaint.setTextSize((int) ((test.getHeight()) * (0.17)));

						g3width = board.getWidth();
						g3height = board.getHeight();
						// The board takes four sixths of the width and keeps its aspect ratio:
						// width 1080 gives 720 px, and a 900×500 board becomes 720×400.
						g3wdesigned = (width / 6) * 4;             //setting the desired size
						g3hdesigned = (g3wdesigned * g3height) / g3width;

						boardres = Bitmap.createScaledBitmap(board, g3wdesigned, g3hdesigned, true);
						boardpressedres = Bitmap.createScaledBitmap(boardpressed, g3wdesigned, g3hdesigned, true);  //for the pressed state
						g1boardemptyres = Bitmap.createScaledBitmap(g1boardempty, g3wdesigned, g3hdesigned, true);

						// Centers the board; all three board variants share the same scaled size,
						// so one origin serves each.
						g3boardx = (width - g1boardemptyres.getWidth()) / 2;
						g3boardy = (height - g1boardemptyres.getHeight()) / 2;

						// The points line is centered across the board and placed a quarter of the
						// leftover height below its top: a 400 px board with 40 px text gives
						// g3boardy + 90.
						text1 = pontuacao + " Points";
						g3boardpaint.getTextBounds(text1, 0, text1.length(), bounds);
						int textpointsx = bounds.width();
						text1x = g3boardx + ((g3wdesigned - textpointsx) / 2);
						int textpointsy = bounds.height();
						text1y = g3boardy + (((g3hdesigned - textpointsy) / 4));

						// The answers line is centered the same way, three text heights below the
						// points baseline.
						text2 = "Correct answers: " + operations;
						g3boardpaint.getTextBounds(text2, 0, text2.length(), bounds);
						int textanswersx = bounds.width();
						text2x = g3boardx + ((g3wdesigned - textanswersx) / 2);
						int textanswersy = bounds.height();
						text2y = text1y + (textanswersy * 3);


						// Confetti starts in a band from two text heights above the points line to
						// one below, and across the width of the points text.
						int bubbleymin = text1y - (textpointsy * 2);
						int bubbleymax = text1y + (textpointsy * 1);

						// The end burst only starts if no in-game burst is running; otherwise
						// confettisendgame stays false and the end board has no confetti.
						if (!confettis) {
							for (int i = 0; i < confettislocation.length; i++) {
								confettislocation[i][0] = randommethod(text1x, text1x + textpointsx);
								confettislocation[i][1] = randommethod(bubbleymin, bubbleymax);
							}

							confettisupdate1 = 0;
							confettisupdate2 = 0;
							confettisupdate3 = 0;
							confettisendgame = true;
						}

						if (boardlanguage) {
							boardlangres = Bitmap.createScaledBitmap(boardlang, g3wdesigned, g3hdesigned, true);
						}

						// Stamps when the board appeared; the hand-off below waits 600 ms from
						// this moment.
						endgametime1 = System.currentTimeMillis();

						endgameconfig = false;

					}
					// Draws the background, sound and next-game icons, the clock and score boxes,
					// a frozen 0:00 clock and the empty board each frame until the activity
					// closes.
					canvas.drawBitmap(resized, 0, 0, null);

					if (soundmode) {
						canvas.drawBitmap(soundimager, soundx, soundy, null);
					} else {
						canvas.drawBitmap(soundnotr, soundx, soundy, null);
					}
					canvas.drawBitmap(nextgamer, soundx, nextgamey, null);
					canvas.drawRoundRect(timeleftunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(timeleftrec, curve2, curve2, timeleftrect);
					canvas.drawRoundRect(pointsrectunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(pointsrect, curve2, curve2, timeleftrect);
					canvas.drawText(Integer.toString(pontuacao), margempointsx, margempointsy, mPaint);

					canvas.drawText("0:00", timeleftx, timelefty, timeleftpaint);

					canvas.drawBitmap(g1boardemptyres, g3boardx, g3boardy, null);


					endgametime4 = System.currentTimeMillis();
					// The hand-off runs once, guarded by finish, at the first frame more than 600
					// ms after the board was laid out.
					if ((endgametime4 - endgametime1) > 600 & !finish) {      //wait a short time before leaving the game screen

						finish = true;

						// Stores the number of correct answers before leaving, in addition to the
						// value onTouchEvent stored when the game was counted.
						settings.edit().putInt("lastoperation",operations).apply();

						Context context2 = getContext();
						Intent intent = new Intent();
						intent.setClass(context2, ThirdGameEnd.class);
						intent.putExtra("pontostotal", pontuacao);

						// Game 0 sends gameident 1 and game 1 sends gameident 4, along with the
						// final score and the number of correct answers.
						intent.putExtra("gameident", 1);
						intent.putExtra("operations", operations);

						context2.startActivity(intent);

						// Game 0 shows an interstitial when gamesgeneral % 3 == 1, such as after
						// the 1st, 4th or 7th counted game. gamesgeneral is only loaded in
						// onTouchEvent, so it is still 0 here if no touch was counted.
						if (gamesgeneral%3==1) {
							NumbersTime.displayInterstitial();
						}

						//kill this activity
						((Activity) context2).finish();

					}


					// The answers line is drawn on the upper row text1y and the points line on the
					// lower row text2y.
					canvas.drawText(text2, text2x, text1y, g3boardpaint);
					canvas.drawText(text1, text1x, text2y, g3boardpaint);

					// The end burst's timeline runs from endgametimestarted: full pieces until 400
					// ms, then three fade steps of 50 ms each, ending at 550 ms. Since the
					// hand-off waits 600 ms from a later moment, the burst can finish before the
					// screen changes.
					if (confettisendgame) {

						confettistimenow = System.currentTimeMillis();
						confettistimepassed = confettistimenow - endgametimestarted;


						if (confettistimepassed < 400) {
							// Pieces 0 to 30 are drawn, cycling through the four bubble images and
							// the three fall offsets.
							canvas.drawBitmap(bubble1, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 450) {
							canvas.drawBitmap(bubble1fade, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 500) {

							canvas.drawBitmap(bubble1fade2, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 550) {

							canvas.drawBitmap(bubble1fade3, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed >= 550) {
							// Ends the burst and clears the offsets; since endgameconfig is
							// already false, it does not start again.
							confettisendgame = false;
							confettisupdate1 = 0;
							confettisupdate2 = 0;
							confettisupdate3 = 0;
						}
						// Offsets grow each frame, so at speed1 = 3 a piece falls 3 px per frame,
						// about 60 px over 20 frames.
						confettisupdate1 += speed1;
						confettisupdate2 += speed2;
						confettisupdate3 += speed3;
					}

				} else if (gameindex == 1) {
					// Game 1's end board is laid out like game 0's, with different text placement
					// and confetti band.
					if (endgameconfig) {

						soundfinal();

						g3boardpaint.setTextSize((int) ((test.getHeight()) * (0.17)));

						g3width = board.getWidth();
						g3height = board.getHeight();
						g3wdesigned = (width / 6) * 4;             //setting the desired size
						g3hdesigned = (g3wdesigned * g3height) / g3width;

						boardres = Bitmap.createScaledBitmap(board, g3wdesigned, g3hdesigned, true);
						boardpressedres = Bitmap.createScaledBitmap(boardpressed, g3wdesigned, g3hdesigned, true);  //for the pressed state
						g1boardemptyres = Bitmap.createScaledBitmap(g1boardempty, g3wdesigned, g3hdesigned, true);

						g3boardx = (width - g1boardemptyres.getWidth()) / 2;
						g3boardy = (height - g1boardemptyres.getHeight()) / 2;


						text1 = pontuacao + " Points";
						g3boardpaint.getTextBounds(text1, 0, text1.length(), bounds);
						int textpointsx = bounds.width();
						text1x = g3boardx + ((g3wdesigned - textpointsx) / 2);
						int textpointsy = bounds.height();
						// The points line sits a fifth of the leftover height below the board top,
						// a bit higher than in game 0: a 400 px board with 40 px text gives
						// g3boardy + 72.
						text1y = g3boardy + (((g3hdesigned - textpointsy) / 5));

						text2 = "Correct answers: " + operations;
						g3boardpaint.getTextBounds(text2, 0, text2.length(), bounds);
						int textanswersx = bounds.width();
						text2x = g3boardx + ((g3wdesigned - textanswersx) / 2);
						int textanswersy = bounds.height();
						text2y = text1y + (textanswersy * 3);

						// Here the confetti band lies wholly above the points line, from five to
						// two text heights over it.
						int bubbleymin = text1y - (textpointsy * 5);
						int bubbleymax = text1y - (textpointsy * 2);

						if (!confettis) {
							for (int i = 0; i < confettislocation.length; i++) {
								confettislocation[i][0] = randommethod(text1x, text1x + textpointsx);
								confettislocation[i][1] = randommethod(bubbleymin, bubbleymax);
							}

							confettisupdate1 = 0;
							confettisupdate2 = 0;
							confettisupdate3 = 0;
							confettisendgame = true;
						}

						if (boardlanguage) {
							boardlangres = Bitmap.createScaledBitmap(boardlang, g3wdesigned, g3hdesigned, true);
						}

						endgametime1 = System.currentTimeMillis();

						endgameconfig = false;

					}
					canvas.drawBitmap(resized, 0, 0, null);

					if (soundmode) {
						canvas.drawBitmap(soundimager, soundx, soundy, null);
					} else {
						canvas.drawBitmap(soundnotr, soundx, soundy, null);
					}
					canvas.drawBitmap(nextgamer, soundx, nextgamey, null);
					canvas.drawRoundRect(timeleftunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(timeleftrec, curve2, curve2, timeleftrect);
					canvas.drawRoundRect(pointsrectunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(pointsrect, curve2, curve2, timeleftrect);
					canvas.drawText(Integer.toString(pontuacao), margempointsx, margempointsy, mPaint);

					canvas.drawText("0:00", timeleftx, timelefty, timeleftpaint);

					canvas.drawBitmap(g1boardemptyres, g3boardx, g3boardy, null);


					//go to the end screen and kill this
					endgametime4 = System.currentTimeMillis();
					// Unlike game 0, this hand-off stores nothing; the correct-answer count was
					// saved when onTouchEvent counted the game.
					if ((endgametime4 - endgametime1) > 600 & !finish) {      //wait a short time before leaving the game screen

						finish = true;

						Context context2 = getContext();
						Intent intent = new Intent();
						intent.setClass(context2, ThirdGameEnd.class);
						intent.putExtra("pontostotal", pontuacao);

						intent.putExtra("gameident", 4);
						intent.putExtra("operations", operations);

						context2.startActivity(intent);

						// Game 1 shows an interstitial when gamesgeneral % 3 == 2, for example
						// after the 2nd or 5th counted game.
						if (gamesgeneral%3==2) {
							NumbersTime.displayInterstitial();
						}

						//kill this activity
						((Activity) context2).finish();
					}


					canvas.drawText(text2, text2x, text1y, g3boardpaint);
					canvas.drawText(text1, text1x, text2y, g3boardpaint);


					// Same end-burst timeline as game 0: 400 ms of full pieces, then three 50 ms
					// fade steps.
					if (confettisendgame) {

						confettistimenow = System.currentTimeMillis();
						confettistimepassed = confettistimenow - endgametimestarted;


						if (confettistimepassed < 400) {
							canvas.drawBitmap(bubble1, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 450) {
							canvas.drawBitmap(bubble1fade, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 500) {

							canvas.drawBitmap(bubble1fade2, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade2, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade2, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade2, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade2, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed < 550) {

							canvas.drawBitmap(bubble1fade3, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[22][0], confettislocation[22][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[23][0], confettislocation[23][1] + confettisupdate3, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[24][0], confettislocation[24][1] + confettisupdate2, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[25][0], confettislocation[25][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble4fade3, confettislocation[27][0], confettislocation[27][1] + confettisupdate2, null);

							canvas.drawBitmap(bubble1fade3, confettislocation[28][0], confettislocation[28][1] + confettisupdate1, null);
							canvas.drawBitmap(bubble2fade3, confettislocation[29][0], confettislocation[29][1] + confettisupdate3, null);
							canvas.drawBitmap(bubble3fade3, confettislocation[30][0], confettislocation[30][1] + confettisupdate3, null);
						} else if (confettistimepassed >= 550) {
							confettisendgame = false;
							confettisupdate1 = 0;
							confettisupdate2 = 0;
							confettisupdate3 = 0;
						}
						confettisupdate1 += speed1;
						confettisupdate2 += speed2;
						confettisupdate3 += speed3;
					}
				}



			} else {


				// Play branch for the numbers game.
				if (gameindex==0) {
					if (planet) {

						// The first frame reads the real canvas size, lays out bars, boxes and
						// cards, then places the sound and next-game icons; soundimg needs the
						// width and height stored here.
						width = canvas.getWidth();
						height = canvas.getHeight();
						planets(width, height);

						planet = false;

						soundimg(width, height);

					} else {

						currenttimebar = System.currentTimeMillis();
						// Hundredths of a second since the game began: 42.5 s elapsed gives 4250.
						timetogo = (int) (currenttimebar - initialtimebar) / 10;

						if (timetogo < 6000) {
							// The bar's right edge moves left in proportion to elapsed time:
							// widthbarra 864, abarra 108 and timetogo 3000 give 108 + 864 − 432 =
							// 540.
							cbarra = abarra + (int) (widthbarra - ((widthbarra * timetogo) / 6000));

							// The countdown tick plays once, at 55 s, because tickingsound clears
							// ticksound.
							if (timetogo >= 5500 && ticksound && soundmode) {
								tickingsound();
							}
						} else if (timetogo >= 6000) {
							// At 60 s the bar collapses to zero width, the end burst's clock
							// starts and the next frame draws the end board.
							cbarra = abarra;

							endgametimestarted = System.currentTimeMillis();
							endgame = true;

						}

						timebar.set(abarra, bbarra, cbarra, dbarra);

					}

					// Fills with a dark color before the background bitmap is drawn on top.
					canvas.drawColor(Color.rgb(31, 46, 56));

					canvas.drawBitmap(resized, 0, 0, null);

					if (soundmode) {
						canvas.drawBitmap(soundimager, soundx, soundy, null);
					} else {
						canvas.drawBitmap(soundnotr, soundx, soundy, null);
					}
					canvas.drawBitmap(nextgamer, soundx, nextgamey, null);
					canvas.drawRoundRect(timeleftunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(timeleftrec, curve2, curve2, timeleftrect);
					canvas.drawRoundRect(pointsrectunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(pointsrect, curve2, curve2, timeleftrect);

					// On the very first frame timetogo still holds the 6000 set by planets, so the
					// clock shows 0:00 for that single frame.
					if (!planet && timetogo < 6000) {
						// Whole seconds elapsed; 4250 hundredths give 42, so the clock shows 0:18,
						// and 5600 gives 56, shown as 0:04 with a padding zero.
						timeabc = (int) (timetogo / 100);
						timeleft = 60 - timeabc;

						if (timeabc == 0) {
							canvas.drawText("1:00", timeleftx, timelefty, timeleftpaint);
						} else {
							if (timeleft > 9)
								canvas.drawText("0:" + timeleft, timeleftx, timelefty, timeleftpaint);

							else if (timeleft <= 9)
								canvas.drawText("0:0" + timeleft, timeleftx, timelefty, timeleftpaint);
						}
					} else if (!planet && timetogo >= 6000) {
						canvas.drawText("0:00", timeleftx, timelefty, timeleftpaint);
					}
					canvas.drawText(Integer.toString(pontuacao), margempointsx, margempointsy, mPaint);

					// Exactly one stage is drawn per frame: the three loading stages in order,
					// then the round itself.
					if (loading1) {
						loading1(canvas, width, height);
					} else if (loading2) {
						loading2(canvas);
					} else if (loading3) {
						loading3(canvas);
					} else {
						drawing(canvas);
					}

					// Confetti is drawn last, so it lies over the stars.
					if (confettis) {
						confettis(canvas);
					}

				} else if (gameindex==1) {
					// Play branch for the IQ game, the same as the numbers branch except that
					// planetsiqgame also loads digit bitmaps and lays out the answer plate.
					if (planet) {

						width = canvas.getWidth();
						height = canvas.getHeight();
						planetsiqgame(width,height);

						planet = false;

						soundimg(width, height);

					} else {

						currenttimebar = System.currentTimeMillis();
						// Same 60-second countdown as the numbers game, in hundredths of a second.
						timetogo = (int) (currenttimebar - initialtimebar) / 10;

						if (timetogo < 6000) {
							cbarra = abarra + (int) (widthbarra - ((widthbarra * timetogo) / 6000));

							if (timetogo >= 5500 && ticksound && soundmode) {
								tickingsound();
							}

						} else if (timetogo >= 6000) {
							cbarra = abarra;

							endgametimestarted = System.currentTimeMillis();
							endgame = true;
						}

						timebar.set(abarra, bbarra, cbarra, dbarra);

					}

					canvas.drawColor(Color.rgb(31, 46, 56));

					canvas.drawBitmap(resized, 0, 0, null);

					if (soundmode) {
						canvas.drawBitmap(soundimager, soundx, soundy, null);
					} else {
						canvas.drawBitmap(soundnotr, soundx, soundy, null);
					}
					canvas.drawBitmap(nextgamer, soundx, nextgamey, null);
					canvas.drawRoundRect(timeleftunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(timeleftrec, curve2, curve2, timeleftrect);
					canvas.drawRoundRect(pointsrectunder, curve2, curve2, timeleftunderpaint);
					canvas.drawRoundRect(pointsrect, curve2, curve2, timeleftrect);
					canvas.drawText(Integer.toString(pontuacao), margempointsx, margempointsy, mPaint);
					if (!planet && timetogo < 6000) {

						timeabc = (int) (timetogo / 100);
						timeleft = 60 - timeabc;

						if (timeabc == 0) {
							canvas.drawText("1:00", timeleftx, timelefty, timeleftpaint);
						} else {
							if (timeleft > 9)
								canvas.drawText("0:" + timeleft, timeleftx, timelefty, timeleftpaint);

							else if (timeleft <= 9)
								canvas.drawText("0:0" + timeleft, timeleftx, timelefty, timeleftpaint);
						}

					} else if (!planet && timetogo >= 6000) {
						canvas.drawText("0:00", timeleftx, timelefty, timeleftpaint);
					}


					// The play stage here is drawing_iqgame; the three loading stages are shared
					// with the numbers game.
					if (loading1) {
						loading1(canvas, width, height);
					} else if (loading2) {
						loading2(canvas);
					} else if (loading3) {
						loading3(canvas);
					} else {
						drawing_iqgame(canvas);
					}

					if (confettis) {
						confettis(canvas);
					}

				}
			}
			// Requests the next frame, which keeps the timers, fades and countdown running without
			// other triggers.
			invalidate();
		}
	}

    /**
     * Draws one frame of an IQ round: reveals the chosen stars one after another on a timeline,
     * opens the answer plate once the last one is shown, marks the outcome after a pick and then
     * waits before starting the next round through loading1. initiqgame runs first whenever flag
     * is set.
     */
    void drawing_iqgame(Canvas canvas){
        if (flag)
            initiqgame(canvas);

        // Timeline from iqstart: shadows only for 600 ms, then one star every 400 ms, each window
        // shortened by iqincrease. With iqincrease 120 the windows end at 880, 1280, 1680, 2080
        // and 2480 ms; at the cap of 300 the first still lasts 100 ms.
        if (iqshow){

            iqcurrent = System.currentTimeMillis();

            if ((iqcurrent - iqstart) < 600)
                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            else if ((iqcurrent - iqstart) < 1000 - iqincrease)
            {
                // Each reveal step runs its setup once per round, guarded by its iqflag, and
                // stamps when the star's short fade began.
                if (iqflag1){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(0).showshadow = false;
                    chosenstars.get(0).iqfade = true;
                    chosenstars.get(0).setShow(true);
                    iqflag1 = false;
                }

                iqfadestop = System.currentTimeMillis();

                // The fade shown for a newly revealed star lasts 70 ms from the first frame of its
                // window.
                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(0).iqfade = false;

                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 1400  - iqincrease){

                if (iqflag2){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(1).showshadow = false;
                    chosenstars.get(1).iqfade = true;
                    chosenstars.get(1).setShow(true);
                    iqflag2 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(1).iqfade = false;

                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 1800 - iqincrease)
            {
                if (iqflag3){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(2).showshadow = false;
                    chosenstars.get(2).iqfade = true;
                    chosenstars.get(2).setShow(true);
                    // With three stars, the plate opens as the third one appears.
                    if (difficultiq == 3)
                        acessibleiqgame = true;
                    iqflag3 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(2).iqfade = false;

                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 2200 - iqincrease && difficultiq >= 4)
            {
                // This window is used only with four or more stars; with three, the checks fall
                // through to the final branch once the third window has passed.
                if (iqflag4){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(3).showshadow = false;
                    chosenstars.get(3).iqfade = true;
                    chosenstars.get(3).setShow(true);
                    if (difficultiq == 4)
                        acessibleiqgame = true;
                    iqflag4 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(3).iqfade = false;

                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 2600 - iqincrease && difficultiq == 5){

                // Only the fifth star's window can open the plate for five stars.
                if (iqflag5){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(4).showshadow = false;
                    chosenstars.get(4).iqfade = true;
                    chosenstars.get(4).setShow(true);
                    if (difficultiq == 5)
                        acessibleiqgame = true;
                    iqflag5 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(4).iqfade = false;

                for (Stars star : chosenstars)
                    canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else{
                // Ends the timeline: every star is left shown without fade, the plate opens, unless
                // already answered, even when no frame fell in the last star's window, and the
                // reveal block stops running.
                for (Stars star : chosenstars){
                    star.iqfade = false;
                    star.setShow(true);
                }
                if (!iqgamechosen)
                    acessibleiqgame = true;
                iqshow = false;
            }
        }

        // After a wrong pick each star's digit is drawn over pressdark, and the pause lasts
        // difficultiq × 600 ms, so 5 stars give 3000 ms before loading1 starts the next round's
        // cards.
        if (iqgamechosen && !iqanswertrue){

            for (Stars star : chosenstars)
            {
                canvas.drawBitmap(pressdark, star.getX(), star.getY(), null);
                canvas.drawBitmap(star.getnumber(), star.getX(), star.getY(), null);
            }
            iqpausecurrent = System.currentTimeMillis();

            if (iqpausecurrent - iqpausestart > difficultiq*600)
                loading1 = true;
        }
        else if (iqgamechosen && iqanswertrue){

            for (Stars star : chosenstars)
            {
                canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }

            iqpausecurrent = System.currentTimeMillis();

            if (iqpausecurrent - iqpausestart > 100)
                loading1 = true;
        }
        else{
            for (Stars star : chosenstars)
            {
                canvas.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
        }

        // The plate and the four slots are drawn every frame after the stars, so slot marks set by
        // onTouchEvent show at once.
        canvas.drawBitmap(placa, placax, placay, null);

        for (int i=0; i<4; i++)
        {
            canvas.drawBitmap(sombras[i].getbitmap(), sombras[i].getx(), sombras[i].gety(), null);

            // Two-digit answers draw the tens and units bitmaps at the same point; one-digit
            // answers draw only slot 1. Answers range from 3 (1 + 2 + 3 − 3) to 38 (9 + 8 + 7 + 6
            // + 5 + 3), so every value has a bitmap.
            if (answers[i] > 9){
                canvas.drawBitmap(bitmaparray[i][0], positionsiqgame[i][0], positionsiqgame[i][1], null);
                canvas.drawBitmap(bitmaparray[i][1], positionsiqgame[i][0], positionsiqgame[i][1], null);
            }
            else{
                canvas.drawBitmap(bitmaparray[i][1], positionsiqgame[i][0], positionsiqgame[i][1], null);
            }
        }
    }

    /**
     * method which initiates the code for the iqgame
     */
    void initiqgame(Canvas canvas){

        // Sets up an IQ round: raises the star count after a right answer, picks grid cells and
        // distinct star ids, computes the sum, spreads four consecutive answers with the sum at a
        // random slot, maps each answer to digit bitmaps and resets slots, flags and stars.
        // drawing_iqgame calls it when flag is set; sombras must already exist from planetsiqgame.
        iqshow = true;
        //the first time the iqgame is boot, it chooses
        //a row of stars that it never chose before;
        //then it chooses base on a rule
        iqgames ++;

        /*
         * if the last answer was correct, the iq game
         * goes on at a higher difficulty
         */
        if (iqanswertrue)
            if (difficultiq < 5) {
                // Difficulty rises by one star after each right answer, up to five; a wrong answer
                // keeps the current count.
                difficultiq += 1;
                iqanswertrue = false; //this puts the initial canvas game as loose
            }

        // Column bounds as width fractions: 1080 px gives x1 = 108, x2 = 216, x3 = 388, x4 = 496,
        // x5 = 669, x6 = 777.
        x1 = (int)(width*0.1);
        x2 = (int)(width*0.2);
        x3 = (int)(width*0.36);

        int x4 = (int)(width*0.46);
        int x5 = (int)(width*0.62);
        int x6 = (int)(width*0.72);

        y1 = (int)(height *0.10);
        y2 = (int)(height *0.17);
        y3 = (int)(height *0.37);

        // Five cells fill a three-column, two-row grid: left and middle columns in both rows, the
        // right column only in the lower row. randomnum returns from min up to max − 1, so cell
        // 1's x lies in 108 to 215 for a 1080 px width.
        int y4 = (int)(height *0.45);

        //the matrix storing the x and y coordinates of all the
        //possible positions where the stars can be located
        //in the hidden game
        coord_matrix[1][0] = randomnum(x1, x2);
        coord_matrix[1][1] = randomnum(y1, y2);

        coord_matrix[2][0] = randomnum(x1, x2);
        coord_matrix[2][1] = randomnum(y3, y4);

        coord_matrix[3][0] = randomnum(x3, x4);
        coord_matrix[3][1] = randomnum(y1, y2);

        coord_matrix[4][0] = randomnum(x3, x4);
        coord_matrix[4][1] = randomnum(y3, y4);

        coord_matrix[5][0] = randomnum(x5, x6);
        coord_matrix[5][1] = randomnum(y3, y4);

        //1. first we pick the stars that are going to be used in the game
        chosen.clear();
        // chosen and chosenstars start empty each round, so the sum and the drawn stars only cover
        // this round's picks.
        chosenstars.clear();

        //possible holds the IDs of the stars still available for this game
        possible = (ArrayList<Integer>) possible_original.clone();

        // The sum restarts at zero; it is rebuilt from chosen below.
        solution = 0;
        //now we pick "difficultiq" stars in possible, with unique ID's, and store them in chosen
        int cell, listitem;
        // Six slots, of which only 1 to 5 are used, since randommethod(1, 6) returns 1 to 5.
        cell_matrix = new int[6];

        for (int i=0;i<difficultiq;i++) {
            // With nine ids and at most five picks, at least five ids remain before every pick, so
            // this check always passes.
            if (possible.size() > 3) {

                // In the first round the pick comes from all but the last four positions: from
                // nine ids, positions 0 to 4, giving ids 1 to 5. In later rounds the first pick
                // comes from the last six positions, ids 4 to 9 from a full list.
                if (iqgames == 1)
                    //if this is the first game ever, then
                    //we leave out the last 4 items of the list
                    //otherwise we choose from any position of the vector
                    listitem = randommethod(0, (possible.size() - 4));
                else {
                    //we are in subsequent games, so we should choose
                    //from larger numbers first so we can hopefully
                    //get rid of such unused items faster
                    if (i==0) //index is 0
                        listitem = randommethod(possible.size()-6, possible.size());
                    else //index is not 0 so we can pick from any number available
                        listitem = randommethod(0, possible.size());
                }

                // The id is recorded before the list shrinks, since listitem is a position and not
                // an id.
                chosen.add(possible.get(listitem));
                // Retries until it finds a free cell; with at most five stars and five cells a
                // free one always remains.
                do {
                    cell = randommethod(1, 6);
                    //a loop to make sure the cell which
                    //is filled with a star isn't one already
                    //chosen before
                } while (cell_matrix[cell] != 0);

                cell_matrix[cell] = 1;

                System.out.println("iqgame stars size " + stars.length + " " + possible.get(listitem) + " " + i);
                // The shared Stars object for this id is moved to the cell, overwriting where it
                // stood in earlier rounds.
                stars[possible.get(listitem)].setX(coord_matrix[cell][0]);
                stars[possible.get(listitem)].setY(coord_matrix[cell][1]);
                chosenstars.add(stars[possible.get(listitem)]);

                // remove(int) deletes by position, so the same id cannot be picked twice in one
                // round.
                possible.remove(listitem);
            }
        }

        for (int o:chosen)
        {
            System.out.println("chosen iqgame " + o);
            // The sum of the chosen ids is the correct answer: ids 2, 5 and 7 give 14.
            solution += o;
        }

        // Picks which slot holds the sum; the four answers are consecutive numbers around it. For
        // a sum of 14 at slot 1 the slots read 13, 14, 15 and 16.
        solutionposition = randommethod(0,4);

        if (solutionposition == 0)
        {
            answers[0] = solution;
            answers[1] = solution+1;
            answers[2] = solution+2;
            answers[3] = solution+3;
        }
        else if (solutionposition == 1)
        {
            answers[0] = solution-1;
            answers[1] = solution;
            answers[2] = solution+1;
            answers[3] = solution+2;
        }
        else if (solutionposition == 2)
        {
            answers[0] = solution-2;
            answers[1] = solution-1;
            answers[2] = solution;
            answers[3] = solution+1;
        }
        else if (solutionposition == 3)
        {
            answers[0] = solution-3;
            answers[1] = solution-2;
            answers[2] = solution-1;
            answers[3] = solution;
        }

        System.out.println("chosen iqgame stars ******************* ");
        for (Stars f: chosenstars)
            System.out.println("stars iqgame " + f.getID() + "  x: " + f.getX() + " y: " + f.getY());

        System.out.println("chosen iqgame ******************* " + solution + " solution position: " + solutionposition);
        System.out.println("chosen iqgame ******************* " + answers[0] + " " + answers[1] + " " + answers[2] + " " + answers[3]);

        for (int i=0; i<4; i++)
        {
            //if answers are 2 digit numbers, need to know which to associate with the digits
            if (answers[i] > 9){
                // A two-digit answer splits into tens and units: 27 gives twodec in slot 0 and
                // sevenint in slot 1.
                firstnumber = answers[i]/10;
                secondnumber = answers[i]%10;

                switch (firstnumber)
                {
                    case 1:
                        bitmaparray[i][0] = onedec;
                        break;
                    case 2:
                        bitmaparray[i][0] = twodec;
                        break;
                    case 3:
                        bitmaparray[i][0] = threedec;
                        break;
                    case 4:
                        bitmaparray[i][0] = fourdec;
                        break;
                    case 5:
                        bitmaparray[i][0] = fivedec;
                        break;
                    case 6:
                        bitmaparray[i][0] = sixdec;
                        break;
                    case 7:
                        bitmaparray[i][0] = sevendec;
                        break;
                    case 8:
                        bitmaparray[i][0] = eightdec;
                        break;
                    case 9:
                        bitmaparray[i][0] = ninedec;
                        break;
                }
                switch (secondnumber)
                {
                    case 0:
                        bitmaparray[i][1] = zeroint;
                        break;
                    case 1:
                        bitmaparray[i][1] = oneint;
                        break;
                    case 2:
                        bitmaparray[i][1] = twoint;
                        break;
                    case 3:
                        bitmaparray[i][1] = threeint;
                        break;
                    case 4:
                        bitmaparray[i][1] = fourint;
                        break;
                    case 5:
                        bitmaparray[i][1] = fiveint;
                        break;
                    case 6:
                        bitmaparray[i][1] = sixint;
                        break;
                    case 7:
                        bitmaparray[i][1] = sevenint;
                        break;
                    case 8:
                        bitmaparray[i][1] = eightint;
                        break;
                    case 9:
                        bitmaparray[i][1] = nineint;
                        break;
                }
            }
            else{
                // One-digit answers use the solo bitmaps; answers never drop below 3, so no zero
                // is needed here.
                switch (answers[i])
                {
                    case 1:
                        bitmaparray[i][1] = solo1;
                        break;
                    case 2:
                        bitmaparray[i][1] = solo2;
                        break;
                    case 3:
                        bitmaparray[i][1] = solo3;
                        break;
                    case 4:
                        bitmaparray[i][1] = solo4;
                        break;
                    case 5:
                        bitmaparray[i][1] = solo5;
                        break;
                    case 6:
                        bitmaparray[i][1] = solo6;
                        break;
                    case 7:
                        bitmaparray[i][1] = solo7;
                        break;
                    case 8:
                        bitmaparray[i][1] = solo8;
                        break;
                    case 9:
                        bitmaparray[i][1] = solo9;
                        break;
                }
            }
        }

        // Clears the right, wrong and chosen marks of the previous round.
        for (int i=0; i<4; i++)
        {
            sombras[i].setbitmap(sombra);
        }

        // Clearing flag keeps this setup to one run per round; the five reveal guards are rearmed
        // for the new timeline.
        flag=false;
        iqflag1 = true;
        iqflag2 = true;
        iqflag3 = true;
        iqflag4 = true;
        iqflag5 = true;

        // Starts the reveal timeline and clears the previous round's pick and result.
        iqstart = System.currentTimeMillis();
        iqgamechosen = false;
        iqanswertrue = false;

        // Chosen stars start hidden with their shadow showing; drawing_iqgame reveals them one by
        // one.
        for (Stars s:chosenstars)
        {
            s.setShow(false);
            s.showshadow = true;
            s.isiqgame = true;
        }
    }

    /**
     * Lays out the IQ game screen on its first frame from the canvas size: decodes digit and slot
     * bitmaps, builds the answer plate with four slots, the time bar, the clock and points boxes,
     * the confetti area and the loading cards, and starts the 60-second clock. It must run before
     * loadingimages, which reads width and bubble1size.
     */
    void planetsiqgame(int widthscreen,int heightscreen){

        ((Activity) context).getWindowManager().getDefaultDisplay();

        // Units digits for two-digit answers, tens digits and one-digit answers are decoded at
        // their resource size, unscaled.
        zeroint =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g10int);
        oneint =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g11int);
        twoint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g12int);
        threeint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g13int);
        fourint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g14int);
        fiveint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g15int);
        sixint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g16int);
        sevenint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g17int);
        eightint =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g18int);
        nineint  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g19int);

        onedec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g11dec);
        twodec   =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g12dec);
        threedec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g13dec);
        fourdec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g14dec);
        fivedec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g15dec);
        sixdec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g16dec);
        sevendec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g17dec);
        eightdec =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g18dec);
        ninedec  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g19dec);

        solo1  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g11solo);
        solo2   =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g12solo);
        solo3  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g13solo);
        solo4  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g14solo);
        solo5  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g15solo);
        solo6  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g16solo);
        solo7  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g17solo);
        solo8 =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g18solo);
        solo9  =  BitmapFactory.decodeResource(context.getResources(), R.drawable.g19solo);


        sombrachosen = BitmapFactory.decodeResource(context.getResources(), R.drawable.sombrachosen);
        sombrawrong = BitmapFactory.decodeResource(context.getResources(), R.drawable.sombrawrong2);
        // Stores the screen size for every later layout step in this view.
        width = widthscreen;
        height = heightscreen;
        placares = BitmapFactory.decodeResource(context.getResources(), R.drawable.placaiqgame);

        sombra = BitmapFactory.decodeResource(context.getResources(), R.drawable.sombrachosen2);

        int widthplaca = placares.getWidth();
        int heightplaca = placares.getHeight();

        // The plate is 1.1 times a slot's height and keeps its aspect ratio: 100 px slots and a
        // 2000×400 plate give 550×110.
        int heightplacaprop = (int)(sombra.getHeight()*1.1);
        int widthplacaprop = (widthplaca*heightplacaprop)/heightplaca;

        placa = Bitmap.createScaledBitmap(placares, widthplacaprop, heightplacaprop, true);

        // The plate is centered horizontally, or placed at the left edge when it is as wide as the
        // screen or wider.
        if(widthplacaprop< width){
            placax = (width -widthplacaprop)/2;
        }
        else{
            placax = 0;
        }
        // The plate sits 7% of the screen height above the bottom edge.
        placay = height - ((int)(sombra.getHeight()*1.1)) - ((int)(height*0.07));

        // Spare plate width divided into seven margins: a 550 px plate with four 100 px slots
        // gives (550 − 400) / 7 = 21.
        int margemsombras = (widthplacaprop-4*sombra.getWidth() )/7;

        sombrawidth = sombra.getWidth();
        sombraheight = sombra.getHeight();


        // Slots are centered vertically inside the plate: a 110 px plate with 100 px slots puts
        // them 5 px below its top.
        int heightmean = placay + ((((int)(sombra.getHeight()*1.1)) - sombraheight) / 2);
        positionsiqgame[0][1] = heightmean;
        positionsiqgame[1][1] = heightmean;
        positionsiqgame[2][1] = heightmean;
        positionsiqgame[3][1] = heightmean;



        // The first slot starts two margins in and each next one a slot width plus a margin
        // further: 42, 163, 284 and 405 px from the plate's left edge in the example above.
        positionsiqgame[0][0] = placax + (margemsombras)*2;
        positionsiqgame[1][0] = positionsiqgame[0][0] +sombrawidth + (margemsombras);
        positionsiqgame[2][0] = positionsiqgame[1][0] +sombrawidth + (margemsombras);
        positionsiqgame[3][0] = positionsiqgame[2][0] +sombrawidth + (margemsombras);



        // Slots start with the neutral bitmap; initiqgame resets them each round and needs these
        // objects to exist first.
        for (int i = 0; i < 4; i++) {
            sombras[i] = new Sombra(sombra,positionsiqgame[i][0],positionsiqgame[i][1]);
        }



        //DRAW THE TIME BAR
        timepanel = new Paint();
        timepanel.setColor(0xffd1deee);
        timepanel.setAlpha(250);



        // Starts the 60-second game clock on which the time bar and the end of the game depend.
        initialtimebar = System.currentTimeMillis();
        abarra = (int)(width*0.10);
        bbarra =  (int)(height*0.04);
        cbarra = (int)(width*0.90);
        dbarra =  (int)(height*0.06);
        timebar = new RectF(abarra, bbarra, cbarra, dbarra);
        widthbarra = cbarra - abarra;

        // Preset to the full 6000, so the clock shows 0:00 until the next frame computes the real
        // elapsed time.
        timetogo = 6000;

        curve1 = (int)(height*0.008);
        curve2 = (int)(height*0.02);

        //PAINT THE COUNTER TIME
        sizetext = (int)(height*0.06);
        mPaint.setTextSize((int)(test.getHeight()*0.19));
        mPaint.setColor(0xffe3ecf8);
        timeleftpaint.setTextSize((int)(test.getHeight()*0.19));
        timeleftpaint.setColor(0xffd1deee);
        boundsa = new Rect();
        // Measures "0:00" to size the clock box; all clock strings have that width.
        timeleftpaint.getTextBounds("0:00", 0, "0:00".length(), boundsa);
        int heighttext = boundsa.height();
        int widthtext = boundsa.width();

        int margin = heighttext;
        timelefty = 2*heighttext;

        //if there's space on the right of timebar
        if((width-cbarra)>(widthtext+widthtext/3)){
            timeleftx = cbarra+(int)(width*0.01);
        }
        else{
            timeleftx = width-widthtext-margin;
        }

        // The clock's baseline aligns with the bar's bottom when the bar is low enough for the
        // text; otherwise it sits two text heights from the top.
        if(dbarra>(heighttext+heighttext/3)){
            timelefty = dbarra;
        }
        else{
            timelefty = 2*heighttext;
        }


        // The clock box pads the text by 1% of the width on every side.
        timea = timeleftx-(int)(width*0.01);
        timeb =timelefty-heighttext-(int)(width*0.01);
        timec = timeleftx+widthtext+(int)(width*0.01);
        timed = timelefty+(int)(width*0.01);


        timeleftrec= new RectF(timea,timeb,timec,timed);





        // The points box mirrors the clock box across the vertical center line: a clock box from
        // 944 to 1054 in a 1080 px screen puts the points box at 26 to 136.
        rectx1 = width-timec;
        recty1 = timeb;
        rectx2 = width-timea;
        recty2 = timed;

        pointsrect = new RectF(rectx1,recty1,rectx2,recty2);

        // In-game confetti starts in a strip from the box bottom down a sixteenth of the screen
        // height, inset an eighth of the box width from each side.
        marginbottom = recty2 + height/16;
        marginconfettis = (rectx2-rectx1)/8;

        for (int i=0;i<confettislocation.length;i++){
            confettislocation[i][0] = randommethod(rectx1+marginconfettis,rectx2-marginconfettis);
            confettislocation[i][1] = randommethod(recty2,marginbottom);
        }


        //circles position
        bubble1size = (recty2-recty1)/4;
        bubble2size = (recty2-recty1)/5;
        bubble3size = (recty2-recty1)/4;
        bubble4size = (recty2-recty1)/6;


        //put the points in the screen
        mPaint.setTextSize((int)(test.getHeight()*0.19));
        boundsa = new Rect();
        // The three-digit sample sets the width every score is centered in.
        mPaint.getTextBounds("288", 0, "288".length(), boundsa);
        boundswidthtotal = boundsa.width();

        // true when the score text does not fit inside the points rectangle
        boolean ponto2 = false;

        System.out.println("margempointsx " +margempointsx+"  margempointsy: "+ margempointsy + " boolean:"+ ponto2);

        // Centers the sample width in the box: a 110 px box and a 60 px sample give rectx1 + 25.
        if((rectx2-rectx1)>boundsa.width()) {
            margempointsxinicial = rectx1+(((rectx2-rectx1)-boundsa.width())/2);
            ponto2 = false;
        }
        else{
            ponto2 = true;
        }

        // Places the baseline so the text is centered vertically: a 56 px box and 36 px text give
        // recty1 + 10 + 36.
        if((recty2-recty1)>boundsa.height()){
            margempointsy = recty1 + ((recty2-recty1-boundsa.height())/2)+boundsa.height();
        }
        else{
            ponto2 = true;
        }


        System.out.println("margempointsx " +margempointsx+"  margempointsy: "+ margempointsy + " boolean:"+ ponto2+"  boundsa.width: "+boundsa.width() +" boundsaheight: "+ boundsa.height());


        // Centers the current score within the sample width: a 40 px score in a 60 px sample is
        // shifted 10 px right.
        mPaint.getTextBounds(Integer.toString(pontuacao), 0, (Integer.toString(pontuacao)).length(), boundsa);

        pontosoffset = 0;

        if(boundswidthtotal>boundsa.width()) {
            pontosoffset =((boundswidthtotal-boundsa.width())/2);
        }

        margempointsx =margempointsxinicial+pontosoffset;

        // The under-rectangles sit 0.7% of the height higher than the boxes and are drawn beneath
        // them.
        timeb = timeb-(int)(height*0.007);
        timed = timed-(int)(height*0.007);
        timeleftunder = new RectF(timea,timeb,timec,timed);
        pointsrectunder = new RectF(rectx1,timeb,rectx2,timed);

        Matrix m = new Matrix();
        // The background is the bitmap already prepared in NumbersTime; it is drawn as is at the
        // origin.
        resized = NumbersTime.g1backgroundres;

        bitmapheight = bitmp.getHeight();
        bitmapwidth = bitmp.getWidth();



        // Blue card frames are squares at 5% of the width, 54 px for a 1080 px screen.
        resblue1 = Bitmap.createScaledBitmap(blue1, (int)(width*0.05), (int)(width*0.05), true);
        resblue2 = Bitmap.createScaledBitmap(blue2, (int)(width*0.05), (int)(width*0.05), true);
        resblue3= Bitmap.createScaledBitmap(blue3, (int)(width*0.05), (int)(width*0.05), true);
        resblue4 = Bitmap.createScaledBitmap(blue4, (int)(width*0.05), (int)(width*0.05), true);
        resblue5 = Bitmap.createScaledBitmap(blue5, (int)(width*0.05), (int)(width*0.05), true);
        resblue6 = Bitmap.createScaledBitmap(blue6, (int)(width*0.05), (int)(width*0.05), true);
        resblue7 = Bitmap.createScaledBitmap(blue7, (int)(width*0.05), (int)(width*0.05), true);
        resblue8 = Bitmap.createScaledBitmap(blue8, (int)(width*0.05), (int)(width*0.05), true);
        resblue9 = Bitmap.createScaledBitmap(blue9, (int)(width*0.05), (int)(width*0.05), true);
        resblue10= Bitmap.createScaledBitmap(blue10, (int)(width*0.05), (int)(width*0.05), true);
        resblue11 = Bitmap.createScaledBitmap(blue11, (int)(width*0.05), (int)(width*0.05), true);
        resblue12 = Bitmap.createScaledBitmap(blue12, (int)(width*0.05), (int)(width*0.05), true);
        resblue13 = Bitmap.createScaledBitmap(blue13, (int)(width*0.05), (int)(width*0.05), true);
        resblue14 = Bitmap.createScaledBitmap(blue14, (int)(width*0.05), (int)(width*0.05), true);
        resblue15= Bitmap.createScaledBitmap(blue15, (int)(width*0.05), (int)(width*0.05), true);


        // Three 54 px cards with two 67 px gaps span 296 px, so in a 1080×1920 screen they start
        // at x 392, 513 and 634 and at y (1920 − 54) / 2 = 933.
        width8 = width/16;

        rectcentral =resblue1.getWidth()*3+width8*2;

        margemx = (width-rectcentral)/2;
        margemy = (height-resblue1.getHeight())/2;


        margemx2 = margemx+resblue1.getWidth()+width8;
        margemx3 = margemx2+resblue1.getWidth()+width8;

        // Star size cached from stars[0]; all ten stars use the same drawables for this purpose.
        bitmheight = stars[0].getBitmap().getHeight();
        bitmwidth = stars[0].getBitmap().getWidth();
    }

    /**
     * Returns a random int from startn up to endn − 1 from a new Random each call; Random.nextInt
     * throws IllegalArgumentException when endn is not above startn.
     */
    int randommethod(int startn, int endn) {
        Random random = new Random();
        int randonnumber = random.nextInt(endn - startn) + startn;
        return randonnumber;
    }

    /**
     * Lays out the numbers game screen on its first frame: time bar, clock and points boxes, score
     * position, confetti area and the three loading cards, and starts the 60-second clock. It
     * matches planetsiqgame without the answer plate and digit bitmaps, and it must run before
     * loadingimages, which reads width and bubble1size.
     */
    void planets(int width, int height) {

        ((Activity) context).getWindowManager().getDefaultDisplay();
        this.width = width;
        this.height = height;
        this.timepanel = new Paint();
        this.timepanel.setColor(0xffd1deee);
        this.timepanel.setAlpha(250);

        // Starts the game clock; the countdown in onDraw measures from here.
        this.initialtimebar = System.currentTimeMillis();
        this.abarra = (int) (this.width * 0.1);
        this.bbarra = (int) (this.height * 0.04);
        this.cbarra = (int) (this.width * 0.9);
        this.dbarra = (int) (this.height * 0.06);
        this.timebar = new RectF(this.abarra, this.bbarra, this.cbarra, this.dbarra);
        this.widthbarra = this.cbarra - this.abarra;
        this.timetogo = 6000;
        this.curve1 = (int) (this.height * 0.008);
        this.curve2 = (int) (this.height * 0.02);
        this.sizetext = (int) (this.height * 0.06);
        this.mPaint.setTextSize((int) (this.test.getHeight() * 0.19));
        this.mPaint.setColor(0xffe3ecf8);

        //time text left paint
        this.timeleftpaint.setTextSize((int) (this.test.getHeight() * 0.19));
        this.timeleftpaint.setColor(0xffd1deee);

        //to check its width
        this.boundsa = new Rect();
        this.timeleftpaint.getTextBounds("0:00", 0, "0:00".length(), boundsa);
        int heighttext = boundsa.height();
        int widthtext = boundsa.width();
        // Default clock baseline two text heights down, raised to the bar's bottom edge below when
        // the bar leaves room for the text.
        this.timelefty = heighttext + heighttext;


        // For a 1080 px width the bar ends at 972, leaving 108 px; a 90 px "0:00" needs more than
        // 120, so the clock moves to 1080 − 90 − 36 = 954.
        if ((this.width - this.cbarra) > widthtext + widthtext / 3) {
            this.timeleftx = this.cbarra + (int) (this.width * 0.01);
        } else {
            this.timeleftx = this.width - widthtext - heighttext;
        }

        if (this.dbarra > heighttext + heighttext / 3) {
            this.timelefty = this.dbarra;
        }

        this.timea = (this.timeleftx) - (int) (this.width * 0.01);
        this.timeb = (this.timelefty - heighttext) - (int) (this.width * 0.01);
        this.timec = (this.timeleftx + widthtext) + (int) (this.width * 0.01);
        this.timed = (this.timelefty) + (int) (this.width * 0.01);
        this.timeleftrec = new RectF(this.timea, this.timeb, this.timec, this.timed);

        //points rect
        this.rectx1 = this.width - this.timec;
        this.recty1 = this.timeb;
        this.rectx2 = (this.width - this.timea);
        this.recty2 = this.timed;
        this.pointsrect = new RectF(this.rectx1, this.recty1, this.rectx2, this.recty2);


        this.marginbottom = this.recty2 + this.height / 16;
        this.marginconfettis = (this.rectx2 - this.rectx1) / 8;

        // Starting confetti positions inside the strip below the points box.
        for (int i = 0; i < confettislocation.length; i++) {

            this.confettislocation[i][0] = randommethod(this.rectx1 + this.marginconfettis, this.rectx2 - this.marginconfettis);
            this.confettislocation[i][1] = randommethod(this.recty2, this.marginbottom);
        }

        // bubble1size, a quarter of the box height, must be set before loadingimages scales the
        // confetti pieces.
        this.bubble1size = (this.recty2 - this.recty1) / 4;
        this.bubble2size = (this.recty2 - this.recty1) / 5;
        this.bubble3size = (this.recty2 - this.recty1) / 4;
        this.bubble4size = (this.recty2 - this.recty1) / 6;


        int pointsheight = this.recty2 - this.recty1;


        int pointswidth = this.rectx2 - this.rectx1;

        this.mPaint.setTextSize((int) (this.test.getHeight() * 0.19));


        //to check its width
        this.boundsa = new Rect();
        // "288" is the sample width for a three-digit score. If it does not fit,
        // margempointsxinicial keeps its previous value and ponto2 is only printed.
        this.mPaint.getTextBounds("288", 0, "288".length(), boundsa);
        this.boundswidthtotal = boundsa.width();
        System.out.println("margempointsx " + this.margempointsx + "  margempointsy: " + this.margempointsy + " boolean:" + false);
        boolean ponto2 = false;
        if (pointswidth > boundsa.width()) {

            // Centers the sample width: a 110 px box and a 60 px sample give rectx1 + 25.
            this.margempointsxinicial = this.rectx1 + ((pointswidth - boundsa.width()) / 2);
        } else {

            ponto2 = true;
        }

        if (pointsheight > boundsa.height()) {

            // Baseline of the score, centered vertically in the box.
            this.margempointsy = (this.recty1 + ((pointsheight - boundsa.height()) / 2)) + boundsa.height();
        } else {
            ponto2 = true;
        }
        System.out.println("margempointsx " + this.margempointsx + "  margempointsy: " + this.margempointsy + " boolean:" + ponto2 + "  boundsa.width: " + (boundsa.width()) + " boundsaheight: " + boundsa.height());

        // Recenters the current score, which is 0 at this point, within the sample width.
        this.mPaint.getTextBounds(Integer.toString(pontuacao), 0, Integer.toString(pontuacao).length(), boundsa);
        //to fit inside the rectangle...
        this.pontosoffset = 0;
        if (this.boundswidthtotal > boundsa.width()) {
            this.pontosoffset = (this.boundswidthtotal - boundsa.width()) / 2;
        } else {
            this.pontosoffset = 0;
        }

        // The score is drawn from margempointsx; onTouchEvent recomputes it each time the score
        // changes.
        this.margempointsx = this.margempointsxinicial + this.pontosoffset;
        this.timeb = this.timeb - (int) (this.height * 0.007);
        this.timed = this.timed - (int) (this.height * 0.007);
        this.timeleftunder = new RectF(this.timea, this.timeb, this.timec, this.timed);
        this.pointsrectunder = new RectF(this.rectx1, this.timeb, this.rectx2, this.timed);
        // Reuses the background prepared in NumbersTime as the frame's base layer.
        this.resized = NumbersTime.g1backgroundres;

        this.bitmapheight = this.bitmp.getHeight();
        this.bitmapwidth = this.bitmp.getWidth();
        // Square 5%-of-width blue frames, the only card frames available until loadingimages adds
        // green and red.
        this.resblue1 = Bitmap.createScaledBitmap(this.blue1, (int) (this.width * (0.05)), (int) (this.width * 0.05), true);
        this.resblue2 = Bitmap.createScaledBitmap(this.blue2, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue3 = Bitmap.createScaledBitmap(this.blue3, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue4 = Bitmap.createScaledBitmap(this.blue4, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue5 = Bitmap.createScaledBitmap(this.blue5, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue6 = Bitmap.createScaledBitmap(this.blue6, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue7 = Bitmap.createScaledBitmap(this.blue7, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue8 = Bitmap.createScaledBitmap(this.blue8, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue9 = Bitmap.createScaledBitmap(this.blue9, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue10 = Bitmap.createScaledBitmap(this.blue10, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue11 = Bitmap.createScaledBitmap(this.blue11, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue12 = Bitmap.createScaledBitmap(this.blue12, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue13 = Bitmap.createScaledBitmap(this.blue13, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue14 = Bitmap.createScaledBitmap(this.blue14, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        this.resblue15 = Bitmap.createScaledBitmap(this.blue15, (int) (this.width * 0.05), (int) (this.width * 0.05), true);
        //blue group points

        this.width8 = this.width / 16;
        this.rectcentral = (this.resblue1.getWidth() * 3) + (this.width8 * 2);
        this.margemx = (this.width - this.rectcentral) / 2;
        this.margemy = (this.height - this.resblue1.getHeight()) / 2;
        this.margemx2 = this.margemx + this.resblue1.getWidth() + this.width8;
        this.margemx3 = this.margemx2 + this.resblue1.getWidth() + this.width8;
        // Star size cached from stars[0] into the shared static fields.
        NumbersTime2.bitmheight = stars[0].getBitmap().getHeight();
        NumbersTime2.bitmwidth = stars[0].getBitmap().getWidth();

    }

    /**
     * Places the next-game button near the bottom-right corner and the sound icon directly above
     * it: width 1920, height 1080 and 96 px icons give nextgamex 1748, nextgamey 919 and soundy
     * 823. onTouchEvent uses these edges as tap areas.
     */
    void soundimg(int width, int height) {


        this.matrix = new Matrix();

        int reslimit = (int) (width * 0.09);

        int alt = soundimager.getHeight() * reslimit / soundimager.getWidth();


        this.nextgamex = (int) (width - (height * 0.07 + soundimager.getWidth()));
        this.nextgamey = (int) (height - (height * 0.06 + soundimager.getHeight()));

        NumbersTime2.soundy = this.nextgamey - nextgamer.getHeight();
        NumbersTime2.soundx = this.nextgamex;


    }

/**
 * Handles touches. While an IQ answer is open, a release on one of the four slots records and
 * scores the pick. Otherwise the first such touch counts the game in the preferences, a press can
 * toggle sound or move to the next game, and presses and releases are hit-tested against the
 * numbers of the current round. After the end of the game touches do nothing but redraw.
 */
@Override
public boolean onTouchEvent(MotionEvent event) {
int action = event.getAction();
int left;
int right;
int top;
int bottom;
SharedPreferences.Editor editor;

int touchX = (int) event.getX();
int touchY = (int) event.getY();

// Once the time is up, touches change nothing; the event is still consumed and a redraw requested.
if(!endgame) {

    // Only while the plate is open in game 1; all other touches take the branch below.
    if(gameindex ==1&&acessibleiqgame) {
        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                break;
            case (MotionEvent.ACTION_UP):
                // Each slot is a box with exclusive edges; every slot tests against row 0's y,
                // since planetsiqgame gives all four the same height.
                if (touchX > positionsiqgame[0][0] && touchX < (positionsiqgame[0][0] + sombrawidth)
                        && touchY > positionsiqgame[0][1] && touchY < (positionsiqgame[0][1] + sombraheight)) {
                    iqgamechosen = true;
                    chosenposition =0;
                    // A right pick turns the slot to sombrachosen; a wrong one marks the tapped
                    // slot with sombrawrong and reveals the solution's slot with sombraright.
                    if(solutionposition==chosenposition){
                        iqanswertrue = true;
                        sombras[chosenposition].setbitmap(sombrachosen);
                    }else {
                        iqanswertrue = false;
                        sombras[chosenposition].setbitmap(sombrawrong);
                        sombras[solutionposition].setbitmap(sombraright);
                    }
                    System.out.println("iqgametouch position 1");
                } else if (touchX > positionsiqgame[1][0] && touchX < (positionsiqgame[1][0] + sombrawidth)
                        && touchY > positionsiqgame[0][1] && touchY < (positionsiqgame[0][1] + sombraheight)) {
                    iqgamechosen = true;
                    chosenposition = 1;
                    if(solutionposition==chosenposition){
                        iqanswertrue = true;
                        sombras[chosenposition].setbitmap(sombrachosen);
                    }else {
                        iqanswertrue = false;
                        sombras[chosenposition].setbitmap(sombrawrong);
                        sombras[solutionposition].setbitmap(sombraright);
                    }
                    System.out.println("iqgametouch position 2");
                } else if (touchX > positionsiqgame[2][0] && touchX < (positionsiqgame[2][0] + sombrawidth)
                        && touchY > positionsiqgame[0][1] && touchY < (positionsiqgame[0][1] + sombraheight)) {
                    iqgamechosen = true;
                    chosenposition = 2;
                    if(solutionposition==chosenposition){
                        iqanswertrue = true;
                        sombras[chosenposition].setbitmap(sombrachosen);
                    }else {
                        iqanswertrue = false;
                        sombras[chosenposition].setbitmap(sombrawrong);
                        sombras[solutionposition].setbitmap(sombraright);
                    }
                    System.out.println("iqgametouch position 3");
                } else if (touchX > positionsiqgame[3][0] && touchX < (positionsiqgame[3][0] + sombrawidth)
                        && touchY > positionsiqgame[0][1] && touchY < (positionsiqgame[0][1] + sombraheight)) {
                    iqgamechosen = true;
                    chosenposition = 3;
                    if(solutionposition==chosenposition){
                        iqanswertrue = true;
                        sombras[chosenposition].setbitmap(sombrachosen);
                    }else {
                        iqanswertrue = false;
                        sombras[chosenposition].setbitmap(sombrawrong);
                        sombras[solutionposition].setbitmap(sombraright);
                    }
                    System.out.println("iqgametouch position 4");
                }
                break;
        }
        // Closes the plate so the pick cannot be changed; iqpausestart below starts the pause
        // drawing_iqgame waits out before the next round.
        if(iqgamechosen){
            acessibleiqgame= false;
            // A wrong pick reveals all stars, whose digits drawing_iqgame then shows, and plays
            // the error sound.
            if (!iqanswertrue) {
                iqtimewait = 700;
                for(Stars s:chosenstars){
                    s.setShow(true);
                }
                sound();
            } else {
                // Right pick: below 120 points a right answer adds dificult × 4, after that only
                // dificult. dificult is changed only by the numbers game, so here it stays 3: 108
                // becomes 120, and 120 becomes 123.
                operations++;
                if (pontuacao < 120) {
                    pontuacao = pontuacao + dificult * 4;
                } else {
                    pontuacao = pontuacao + dificult;
                }

                // Recenters the new score within the sample width, as in the layout methods.
                mPaint.getTextBounds(Integer.toString(pontuacao), 0, Integer.toString(pontuacao).length(), boundsa);

                if (boundswidthtotal > boundsa.width()) {
                    pontosoffset = (boundswidthtotal - boundsa.width()) / 2;
                } else {
                    pontosoffset = 0;
                }

                margempointsx = margempointsxinicial + pontosoffset;

                // sound_reward also reads dificult, so the IQ game always plays the layer for 3.
                sound_reward();
                // Each right answer shortens every reveal window by 60 ms, up to 300 ms in five
                // steps.
                if(iqincrease<300) {
                    iqincrease = iqincrease + 60;
                }
                iqtimewait = 100;
                iqgamespoints = iqgamespoints+ difficultiq*2;

                // The confetti burst starts in the strip below the points box, unless one is
                // already running.
                if (!confettis) {
                    confettistimestarted = System.currentTimeMillis();
                    for (int c = 0; c < confettislocation.length; c++) {
                        confettislocation[c][0] = randommethod(rectx1 + marginconfettis, rectx2 - marginconfettis);
                        confettislocation[c][1] = randommethod(recty2, marginbottom);
                    }
                    confettis = true;

                }
            }

            // Starts the pause that drawing_iqgame measures before loading the next round.
            iqpausestart=System.currentTimeMillis();

        }
}else{
        // Counts the game once, on its first touch outside an open IQ choice, adding one to the
        // shared counters and to the game's own counter, and stores the current correct-answer
        // count.
        if (gameswrite) {
            if(gameindex==0) {
                editor = settings.edit();
                gamestotal = settings.getInt("numbersandpatterns", 0);
                gamesgeneral = settings.getInt("gamesgeneral", 0);
                int memorygames= settings.getInt("memorygames", 0);

                gamestotal++;
                gamesgeneral++;
                System.out.println("  ---- ON CREATE GAMES:" + gamestotal);

                editor.putInt("lastoperation", operations);
                editor.putInt("numbersandpatterns", gamestotal);
                editor.putInt("gamesgeneral", gamesgeneral);
                editor.putInt("memorygames",memorygames+1);
                editor.apply();
                gameswrite = false;
            }else if(gameindex==1){
                editor = settings.edit();
                gamestotal = settings.getInt("numbersandpatterns", 0);
                gamesgeneral = settings.getInt("gamesgeneral", 0);
                int iqgames= settings.getInt("iqgames", 0);

                gamestotal++;
                gamesgeneral++;
                System.out.println("  ---- ON CREATE GAMES:" + gamestotal);

                editor.putInt("lastoperation", operations);
                editor.putInt("numbersandpatterns", gamestotal);
                editor.putInt("gamesgeneral", gamesgeneral);
                editor.putInt("iqgames",iqgames+1);
                editor.apply();
                gameswrite = false;
            }
        }

        // Both press and release fall through to the number hit test below; any other action only
        // redraws and returns.
        switch (action) {
            case (MotionEvent.ACTION_DOWN):

                // Sound toggle area: right of soundx, and between soundy and the top of the
                // next-game button; no right or bottom bound is tested.
                if (touchX > soundx && touchY > soundy
                        && touchY < nextgamey) {
                    if (soundmode) {
                        soundmode = false;
                        // Muting saves the music position and pauses it; unmuting seeks back to
                        // that position and restarts looping playback. Both steps are skipped when
                        // NumbersTime has no media player.
                        if (NumbersTime.mediaPlayer != null) {

                            currentmediaplayer = NumbersTime.mediaPlayer.getCurrentPosition();
                            NumbersTime.mediaPlayer.pause();
                        }
                    } else {
                        soundmode = true;
                        if (NumbersTime.mediaPlayer != null) {
                            NumbersTime.mediaPlayer.setLooping(true);
                            NumbersTime.mediaPlayer.seekTo(currentmediaplayer);
                            NumbersTime.mediaPlayer.start();
                        }
                    }

                    // commit writes the sound setting synchronously, unlike the apply calls
                    // elsewhere in this view.
                    editor = settings.edit();
                    editor.putBoolean("soundmode", soundmode);
                    editor.commit();

                } else if (touchX > nextgamex && touchY > nextgamey) {
                    // Moves to the Test activity with forwardgame 2 for game 0 or 4 for game 1 and
                    // closes this one; only game 0 may show an interstitial here.
                    if(gameindex==0) {
                        Context context = getContext();

                        Intent i = new Intent();
                        i.putExtra("forwardgame", 2);
                        i.setClass(context, Test.class);

                        context.startActivity(i);
                        if (gamesgeneral % 3 == 1) {
                            NumbersTime.displayInterstitial();
                        }
                        ((Activity) context).finish();
                    }else if(gameindex ==1){
                        Context context = getContext();

                        Intent i = new Intent();
                        i.putExtra("forwardgame", 4);
                        i.setClass(context, Test.class);

                        context.startActivity(i);

                        ((Activity) context).finish();
                    }
                }
                break;
            case (MotionEvent.ACTION_UP):

                break;
            default:
                // other actions only redraw, without checking the numbers
                invalidate();
                return true;
        }
        // Tap radius of 45 dp: with density 2 a touch up to 90 px from a star's center counts.
        int radius = (int) (scale * 45 + 0.5f);

        // Only active once init has placed a round; loading1 clears it while cards flip.
        if (numbers_flag) {

            for (int j = 0; j < numbers.length; j++) {

                // A star's center is taken 30 dp right of and below its corner: a star at (300,
                // 400) with density 2 centers at (360, 460), and a touch at (400, 500) is 56.6 px
                // away, inside the radius.
                int centerx = numbers[j].getX() + (int) (scale * 30 + 0.5f);
                int centery = numbers[j].getY() + (int) (scale * 30 + 0.5f);

                int dx = (centerx - touchX);
                int dy = (centery - touchY);

                double distance = Math.sqrt((dx * dx) + (dy * dy));

                if (distance < radius) {
                    int id = numbers[j].getID();

                    // The error sound plays only when the tapped star was still hidden.
                    if(!numbers[j].getShow()){
                        sound();
                    }

                    // Digits must be tapped in ascending order: tapping a star while any lower-id
                    // star is still hidden ends the round as lost, reveals all and starts the 2000
                    // ms closing pause.
                    for (int c = 0; c < numbers.length; c++) {

                        if (!numbers[c].getShow() && id > numbers[c].getID()) {

                            // A loss drops the round size to 3 stars, or to 4 after four or more
                            // won rounds.
                            if (hit < 4) {
                                dificult = 3;
                            } else {
                                dificult=4;
                            }

                            count_wrong++;
                            missed++;
                            wrong = true;
                            allShow();
                            ending_flag = true;
                            time3 = System.currentTimeMillis();
                        }
                    }
                    // numbers is sorted, so the last index holds the highest digit; tapping it
                    // with no earlier mistake wins the round.
                    if (j == dificult - 1 && !wrong) {

                        // Scoring and reward sound only happen if the star was still hidden, so
                        // the release after a winning press does not score again.
                        if(!numbers[j].getShow())
                        {

                            operations++;

                            sound_reward();
                        // Below 100 points a won round adds dificult × 4, after that only
                        // dificult: five stars at 96 points give 116.
                        if (pontuacao < 100) {
                            pontuacao = pontuacao + dificult * 4;
                        } else {
                            pontuacao = pontuacao + dificult;
                        }

                            mPaint.getTextBounds(Integer.toString(pontuacao), 0, Integer.toString(pontuacao).length(), boundsa);

                            if (boundswidthtotal > boundsa.width()) {
                                pontosoffset = (boundswidthtotal - boundsa.width()) / 2;
                            } else {
                                pontosoffset = 0;
                            }

                            margempointsx = margempointsxinicial + pontosoffset;


                            if (!confettis) {

                                // Confetti starts in a box around the star's center, a third of
                                // bitmapwidth to the left and above and half of it to the right
                                // and below.
                                left = (numbers[j].getX() + (int) (scale * 30 + 0.5f)) - bitmapwidth / 3;
                                right = (numbers[j].getX() + (int) (scale * 30 + 0.5f)) + bitmapwidth / 2;
                                top = (numbers[j].getY() + (int) (scale * 30 + 0.5f)) - bitmapwidth / 3;
                                bottom = (numbers[j].getY() + (int) (scale * 30 + 0.5f)) + bitmapwidth / 2;

                                confettistimestarted = System.currentTimeMillis();
                                for (int i = 0; i < confettislocation.length; i++) {
                                    confettislocation[i][0] = randommethod(left, right);
                                    confettislocation[i][1] = randommethod(top, bottom);
                                }

                                confettis = true;
                            }

                        }

                        // Rounds grow by one star up to seven, which fills all seven grid cells
                        // used by init.
                        if (dificult < 7) {
                            dificult++;
                        }


                        // Counts the win, reveals all stars and starts the 800 ms closing pause in
                        // time_ending.
                        hit++;
                        allShow();
                        ending_flag = true;
                        time3 = System.currentTimeMillis();
                    }

                    // The tapped star stays revealed, showing the player which one was hit.
                    numbers[j].setShow(true);

                    // Only the first star within reach of the touch is handled.
                    break;
                }

            }

        }
    }
}
    // Every touch is consumed and triggers a redraw.
    invalidate();
    return true;
}

    /**
     * Draws one frame of the in-game confetti burst: full pieces for 350 ms from
     * confettistimestarted, then three 50 ms fade steps, ending at 500 ms. All pieces fall a
     * little further each frame, and at the end the burst flag and offsets reset.
     */
    void confettis(Canvas canvas){
        confettistimenow = System.currentTimeMillis();
        confettistimepassed = confettistimenow - confettistimestarted;
        if(confettistimepassed < 350) {
            canvas.drawBitmap(bubble1, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble1, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 400) {
            canvas.drawBitmap(bubble1fade, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble3fade, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble1fade, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble2fade, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 450) {
            canvas.drawBitmap(bubble1fade2, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 500) {
            canvas.drawBitmap(bubble1fade3, confettislocation[0][0], confettislocation[0][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[1][0], confettislocation[1][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[2][0], confettislocation[2][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[3][0], confettislocation[3][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[4][0], confettislocation[4][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[5][0], confettislocation[5][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[6][0], confettislocation[6][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[7][0], confettislocation[7][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[8][0], confettislocation[8][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[9][0], confettislocation[9][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[10][0], confettislocation[10][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[11][0], confettislocation[11][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[12][0], confettislocation[12][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[13][0], confettislocation[13][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[14][0], confettislocation[14][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[15][0], confettislocation[15][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[16][0], confettislocation[16][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[17][0], confettislocation[17][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[18][0], confettislocation[18][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[19][0], confettislocation[19][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[20][0], confettislocation[20][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[21][0], confettislocation[21][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);

        }
        else if(confettistimepassed >= 500) {
            // Ends the burst; onDraw stops calling this method once confettis is false.
            confettis = false;
            confettisupdate1 = 0;
            confettisupdate2 = 0;
            confettisupdate3 = 0;
        }
        // Offsets grow every frame, so pieces fall 3, 4 or 6 px per frame at the lowest density
        // speeds.
        confettisupdate1 += speed1;
        confettisupdate2 += speed2;
        confettisupdate3 += speed3;
    }

    /**
     * Sets up a numbers round: builds seven grid cells, picks dificult distinct digits, sorts them
     * ascending, places them and enables tap testing. drawing calls it when flag is set; stars
     * must be filled and dificult must be at most 7, the number of cells.
     */
    void init(Canvas canvas){
        // Cell bounds as screen fractions: 1080×1920 gives x bands 162 to 216, 388 to 496 and 669
        // to 734, and y bands 230 to 288, 691 to 768 and 1190 to 1305.
        x1 = (int) (0.15*width);
        x2= (int) (0.20*width);
        x3= (int) (0.36*width);
        int x4= (int) (0.46*width);
        int x5= (int) (0.62*width);
        int x6= (int) (0.68*width);
        y1= (int) (0.12*height);
        y2= (int) (0.15*height);
        y3= (int) (0.36*height);
        int y4= (int) (0.4*height);
        int y5= (int) (0.62*height);
        int y6= (int) (0.68*height);

        // Cells 1 to 3 form the left column top to bottom, cells 4 to 6 the middle column, and
        // cell 7 the right column's middle row, each at a random point within its band.
        coord_matrix[1][0] = randomnum(x1,x2);
        coord_matrix[1][1] = randomnum(y1,y2);
        coord_matrix[2][0] = randomnum(x1,x2);
        coord_matrix[2][1] = randomnum(y3,y4);
        coord_matrix[3][0] = randomnum(x1,x2);
        coord_matrix[3][1] = randomnum(y5,y6);
        coord_matrix[4][0] = randomnum(x3,x4);
        coord_matrix[4][1] = randomnum(y1,y2);
        coord_matrix[5][0] = randomnum(x3,x4);
        coord_matrix[5][1] = randomnum(y3,y4);
        coord_matrix[6][0] = randomnum(x3,x4);
        coord_matrix[6][1] = randomnum(y5,y6);
        coord_matrix[7][0] = randomnum(x5,x6);
        coord_matrix[7][1] = randomnum(y3,y4);

        // Eight slots, of which cells 1 to 7 are used; a 1 marks a taken cell.
        cell_matrix = new int[8];

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        int starx;
        int stary;

        // Cleared first so drawing does not call init again on the next frame.
        flag = false;
        // Slots start at −1, a value randInt(0, 10) never returns, so an empty slot never matches
        // a drawn digit.
        int[] stargen = new int[dificult];
        numbers = new Stars[dificult];
        for(int i=0; i<dificult; i++) {
            stargen[i] = -1;
        }
        // Draws a digit and compares it with every slot; on a repeat the same index is drawn
        // again, otherwise the last comparison stores it.
        for(int i=0; i< dificult; i++) {
            int rand = randInt(0, 10);
            for (int j=0; j < dificult; j++) {
                if(stargen[j] == rand) {
                    if(i>0) i--;
                    break;
                }
                else if (j == dificult-1){
                    stargen[i] = rand;
                }
            }
        }
        // sort stargen
        for (int i=1; i<dificult;i++){
            // Insertion sort into ascending order, so numbers[0] is the lowest digit: [7, 2, 5]
            // becomes [2, 5, 7].
            int valueToInsert = stargen[i];
            int holePosition = i;

            while (holePosition > 0 && stargen[holePosition-1] > valueToInsert){
                stargen[holePosition] = stargen[holePosition-1];
                holePosition--;
            }

            stargen[holePosition] = valueToInsert;
        }

        // define the boundaries allowed for star appearance
        int startXmin;
        int startXmax;
        int startYmin;
        int startYmax;

        // The area for the first placement depends on the screen: large diagonals use the middle
        // half, wide screens 15% to 75% of each side, and others 10% to 80%, such as x 108 to 864
        // on a 1080 px width.
        if (diagonal > 6){
            startXmin = canvasWidth/4;
            startXmax = 2* canvasWidth / 3;
            startYmin = canvasHeight/4;
            startYmax = 3* canvasHeight / 4;
        } else if (canvasWidth > 1200){
            startXmax = (int)(0.75*canvasWidth);
            startXmin = (int)(0.15*canvasWidth);
            startYmax = (int)(0.75*canvasHeight);
            startYmin = (int)(0.15*canvasHeight);
        } else {
            startXmax = (int)(0.8*canvasWidth);
            startXmin = (int)(0.1*canvasWidth);
            startYmax = (int)(0.8*canvasHeight);
            startYmin = (int)(0.1*canvasHeight);
        }

        // Places stars one by one at random points, retrying a star whenever it lands closer to
        // any earlier one than distance_90.
        for(int i=0;i<dificult;i++) {
            if(i == 0) {
                starx = randInt(startXmin, startXmax);
                stary = randInt(startYmin, startYmax);
                stars[stargen[i]].setX(starx);
                stars[stargen[i]].setY(stary);
                numbers[i] = stars[stargen[i]];
            }
            else {
                starx = randInt(startXmin, startXmax);
                stary = randInt(startYmin, startYmax);
                for (int j=0; j<i; j++) {
                    // calculate the distance from nearby stars
                    int diffx = stars[stargen[j]].getX() - starx;
                    int diffy = stars[stargen[j]].getY() - stary;
                    double distance = Math.sqrt((diffx*diffx) + (diffy*diffy));
                    // Minimum spacing is the star height plus 10 dp: a 120 px star at density 2
                    // needs 140 px.
                    final int distance_90 = (int) (stars[0].getBitmap().getHeight() + (scale * 10));
                    if( distance < distance_90 ) {
                        i--;
                        break;
                    }
                    else if(j == i-1) {
                        stars[stargen[i]].setX(starx);
                        stars[stargen[i]].setY(stary);
                        numbers[i] = stars[stargen[i]];
                    }
                }
            }
        }

        // Moves every star to its own free grid cell; numbers holds the same objects, so these
        // cell positions are what gets drawn and hit-tested.
        for (int i=0; i<dificult; i++){
            int suggested;
            do{
                suggested = randInt(1, 8);
            } while (cell_matrix[suggested] != 0);
            cell_matrix[suggested] = 1;
            int suggested_x = coord_matrix[suggested][0];
            int suggested_y = coord_matrix[suggested][1];
            stars[stargen[i]].setX(suggested_x);
            stars[stargen[i]].setY(suggested_y);
        }

        // Allows onTouchEvent to test taps against this round's stars.
        numbers_flag = true;

    }

	/**
	 * Hides all numbers of the round once the show time has passed since time1: mode 3 with five
	 * stars gives 360 + 250 = 610 ms. It then clears flag_time so it is not called again.
	 */
	void time() {
		if ((System.currentTimeMillis() - time1) > (timetoshow + dificult *50)) {
			for (Stars s : numbers) {
				s.setShow(false);
			}
			flag_time=false;
		}
	}

	/**
	 * Reveals every star of the round, used when a round is won or lost.
	 */
	void allShow() {
		for (Stars s : numbers) {
			s.setShow(true);
		}
	}

	/**
	 * Sets all ten stars to shown, not only those of the round, so each round's stars start
	 * visible when init picks them.
	 */
	void noneShow() {
		for (Stars s : stars) {
			s.setShow(true);
		}
	}

	/**
	 * Ends a decided round after its pause: 2000 ms after a loss, 800 ms after a win. It reveals
	 * all stars and switches back to loading1 for the next round.
	 */
	void time_ending() {
		long time4 = System.currentTimeMillis();
		if (time4 - time3 > 2000) {
			noneShow();
			ending_flag=false;
			wrong=false;
			loading1=true;

		} else {
			// Reached only when 2000 ms have not yet passed; a won round closes as soon as 800 ms
			// are over.
			if (time4 - time3 > 800 && wrong==false) {
				noneShow();
				ending_flag=false;
				wrong=false;
				loading1=true;
			}
		}

	}

	/**
	 * Draws one frame of a numbers round: setup when flag is set, the score, every star, and the
	 * show and closing timers, which move the round forward.
	 */
	void drawing(Canvas canvas) {

		if (flag) {
			init(canvas);
		}
		boundsa = new Rect();

		String text = (Integer.toString(pontuacao));
		mPaint.getTextBounds(text, 0, text.length(), boundsa);
		int height = boundsa.height();

		canvas.drawText(Integer.toString(pontuacao), margempointsx,
				margempointsy, mPaint);

		// Each star is drawn at its grid cell position set by init.
		for (Stars s : numbers) {
			canvas.drawBitmap(s.getBitmap(), s.getX(), s.getY(), null);

		}
		if (flag_time) {
			time();
		}
		if(ending_flag) {
			time_ending();
		}
	}

	/**
	 * First loading stage: shows one card for 150 ms and resets state for a new round. On the
	 * game's first run, loadingimages is called at the end of this stage, so green and red frames
	 * exist before gamescount reaches a green round.
	 */
	void loading1(Canvas canvas,int w,int h) {

		if(soundmode==true && first){
			rotatesound++;
			first=false;
		}
		// Runs once per round: stamps the stage start, counts the round and disables tap testing
		// until init runs again.
		if (waiting1) {
			wait1 = System.currentTimeMillis();
			waiting1=false;
			tentativas++;
			numbers_flag=false;

			// Refreshes the star size from stars[0], the same size the layout methods cached.
			bitmheight=stars[0].getBitmap().getHeight();
			bitmwidth=stars[0].getBitmap().getWidth();

			// the random values are drawn but not used
			if(diagonal>6.0 && w>1200) {


				randInt((int) (w*0.40),(int)(w*0.20));
				randInt((int) (h*0.40),(int)(h*0.20));

			}else {
				if(w>1400) {
					randInt((int) (w*0.30),(int)(w*0.07));
					randInt((int) (h*0.18),0);
				}else {
					randInt((int) (w*0.20),(int)(w*0.07));
					randInt((int) (h*0.07),0);
				}
			}

			// Resets the first grid column and row bounds for the width and height passed in.
			x1=(int)(w*0.10);
			x2=(int)(w*0.2);
			x3=(int)(w*0.36);
			y1=(int)(h*0.1);
			y2=(int)(h*0.15);
			y3=(int)(h*0.36);
		}

		// Card color follows gamescount % 3: blue, green, red in turn, one color per round.
		if((gamescount%3)==0) canvas.drawBitmap(resblue1,margemx,margemy,null);
		else if ((gamescount%3)==1) canvas.drawBitmap(resgreen1,margemx,margemy,null);
		else if ((gamescount%3)==2) canvas.drawBitmap(resred1,margemx,margemy,null);

		// After 150 ms the stage hands over to loading2 and rearms waiting1 for the next round.
		if(System.currentTimeMillis() - wait1> 150) {
			if(loadingimages) {
				loadingimages();
				loadingimages=false;
			}
			loading1=false;
			loading2=true;
			waiting2=true;
			waiting1=true;
		}



		invalidate();


	} //Loading1

	/**
	 * Second loading stage: shows two cards in the round's color for 150 ms, then hands over to
	 * loading3.
	 */
	void loading2(Canvas canvas) {

		if (waiting2) {
			wait2 = System.currentTimeMillis();
			waiting2=false;


		}

		if((gamescount%3)==0) {
			canvas.drawBitmap(resblue1,margemx,margemy,null);
			canvas.drawBitmap(resblue1,margemx2,margemy,null);
		}
		else if ((gamescount%3)==1) {
			canvas.drawBitmap(resgreen1,margemx,margemy,null);
			canvas.drawBitmap(resgreen1,margemx2,margemy,null);
		}
		else if ((gamescount%3)==2) {
			canvas.drawBitmap(resred1,margemx,margemy,null);
			canvas.drawBitmap(resred1,margemx2,margemy,null);
		}

		// Rearms first so loading1 can count the next round's sound use.
		if(System.currentTimeMillis() - wait2> 150) {
			loading2=false;
			loading3=true;
			waiting2=true;
			waiting3=true;
			first=true;
		}

		invalidate();

	}

	/**
	 * Third loading stage: animates the three cards flipping in a random order for 900 ms, then
	 * starts the round by setting flag and flag_time and stamping time1. gamescount rises at the
	 * end, so the next round uses the next color.
	 */
	void loading3(Canvas canvas) {
		if (waiting3) {
			partialtime=System.currentTimeMillis();
			wait3 = System.currentTimeMillis();
			waiting3=false;
			// Fresh per-card state: no card started, every frame index 0, every image the first
			// frame.
			flags=new int[3];
			partialtimescount=0;
			vector=new int[3];
			imagevector=new Bitmap[3];
			if((gamescount%3)==0) {
				imagevector[0]=resblue1;
				imagevector[1]=resblue1;
				imagevector[2]=resblue1;
			}
			else if ((gamescount%3)==1) {
				imagevector[0]=resgreen1;
				imagevector[1]=resgreen1;
				imagevector[2]=resgreen1;
			}
			else if ((gamescount%3)==2) {
				imagevector[0]=resred1;
				imagevector[1]=resred1;
				imagevector[2]=resred1;
			}
			// order decides in which sequence the three cards start turning
			if((gamescount%3)==0) {
				// Blue rounds choose flip order 1 to 3, other colors 4 to 7; if the draw equals
				// the last round's order, it is redrawn from 1 to 7 until it differs.
				order=randomnum(1,4);
			}
			else {
				order=randomnum(4,8);
			}
			if (order==lastorder) {
				do {
					order=randomnum(1,8);
				}while(order==lastorder);

			}
			lastorder=order;
			System.out.println("randomorder " + "****** " + order );

		}
		long now=System.currentTimeMillis();
		long i=now - wait3;
		// After 900 ms the round starts: the show timer begins and the next play frame runs the
		// setup method.
		if(i > 900 ) {
			loading3=false;
			flag_time=true;
			time1=System.currentTimeMillis();
			flag=true;
			gamescount++;
			waiting3=true;
		}
		// The flip advances one tick whenever more than 35 ms have passed since the last one.
		i=now - partialtime;
		if(i > 35 ) {

			partialtime=System.currentTimeMillis();

			if((gamescount%3)==0) { // blue cards
				// Each order starts the three cards at set ticks, such as order 1 left, middle,
				// right at ticks 0, 4 and 8, and order 2 in reverse.
				switch(order) {
				case 1:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;
					}
					break;
				case 2:
					if (partialtimescount==0) {
						flags[2]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[0]=1;
					}
					break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
				case 4:
					if (partialtimescount==0) {
						flags[1]=1;
					}
					else if (partialtimescount==4) {
						flags[0]=1;
					}
					else if (partialtimescount==7) {
						flags[2]=1;

					}
					break;
				case 5:
					if (partialtimescount==0) {
						flags[2]=1;
					}
					else if (partialtimescount==4) {
						flags[0]=1;
					}
					else if (partialtimescount==8) {
						flags[1]=1;

					}
					break;
				case 6:
					if (partialtimescount==0) {
						flags[1]=1;
					}
					else if (partialtimescount==4) {
						flags[2]=1;
					}
					else if (partialtimescount==8) {
						flags[0]=1;

					}
					break;
				case 7:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[2]=1;
					}
					else if (partialtimescount==8) {
						flags[1]=1;

					}
					break;
				default:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
				}

				// Each card shows the frame matching its index, 0 to 14, and any higher index
				// keeps the last frame.
				for (index=0;index<3;index++)	{


					switch(vector[index]) {
					case 0:
						imagevector[index]=resblue1;
						break;
					case 1:
						imagevector[index]=resblue2;
						break;
					case 2:
						imagevector[index]=resblue3;
						break;
					case 3:
						imagevector[index]=resblue4;
						break;
					case 4:
						imagevector[index]=resblue5;
						break;
					case 5:
						imagevector[index]=resblue6;
						break;
					case 6:
						imagevector[index]=resblue7;
						break;
					case 7:
						imagevector[index]=resblue8;
						break;
					case 8:
						imagevector[index]=resblue9;
						break;
					case 9:
						imagevector[index]=resblue10;
						break;
					case 10:
						imagevector[index]=resblue11;
						break;
					case 11:
						imagevector[index]=resblue12;
						break;
					case 12:
						imagevector[index]=resblue13;
						break;
					case 13:
						imagevector[index]=resblue14;
						break;
					case 14:
						imagevector[index]=resblue15;
						break;
					default :
						imagevector[index]=resblue15;
						break;

					}

					// The index advances after the image is chosen, so a card flagged on this tick
					// still shows frame 1 now.
					if (flags[index]==1) vector[index]++;
				}//for

			}

			else if ((gamescount%3)==1) { // green cards
				switch(order) {
					case 1:
						if (partialtimescount==0) {
							flags[0]=1;
						}
						else if (partialtimescount==4) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[2]=1;
						}
						break;
					case 2:
						if (partialtimescount==0) {
							flags[2]=1;
						}
						else if (partialtimescount==4) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[0]=1;
						}
						break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
						case 4:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[0]=1;
							}
							else if (partialtimescount==7) {
								flags[2]=1;

							}
							break;
						case 5:
							if (partialtimescount==0) {
								flags[2]=1;
							}
							else if (partialtimescount==5) {
								flags[0]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						case 6:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[0]=1;

							}
							break;
						case 7:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						default:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[1]=1;
							}
							else if (partialtimescount==8) {
								flags[2]=1;

							}
					}

					for (index=0;index<3;index++)	{


						switch(vector[index]) {
							case 0:
								imagevector[index]=resgreen1;
								break;
							case 1:
								imagevector[index]=resgreen2;
								break;
							case 2:
								imagevector[index]=resgreen3;
								break;
							case 3:
								imagevector[index]=resgreen4;
								break;
							case 4:
								imagevector[index]=resgreen5;
								break;
							case 5:
								imagevector[index]=resgreen6;
								break;
							case 6:
								imagevector[index]=resgreen7;
								break;
							case 7:
								imagevector[index]=resgreen8;
								break;
							case 8:
								imagevector[index]=resgreen9;
								break;
							case 9:
								imagevector[index]=resgreen10;
								break;
							case 10:
								imagevector[index]=resgreen11;
								break;
							case 11:
								imagevector[index]=resgreen12;
								break;
							case 12:
								imagevector[index]=resgreen13;
								break;
							case 13:
								imagevector[index]=resgreen14;
								break;
							case 14:
								imagevector[index]=resgreen15;
								break;
							default :
								imagevector[index]=resgreen15;
								break;
						}

						if (flags[index]==1) vector[index]++;
					}//for

				}

			else if ((gamescount%3)==2) { // red cards
				switch(order) {
					case 1:
						if (partialtimescount==0) {
							flags[0]=1;
						}
						else if (partialtimescount==5) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[2]=1;
						}
						break;
					case 2:
						if (partialtimescount==0) {
							flags[2]=1;
						}
						else if (partialtimescount==5) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[0]=1;
						}
						break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==5) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
						case 4:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[0]=1;
							}
							else if (partialtimescount==7) {
								flags[2]=1;

							}
							break;
						case 5:
							if (partialtimescount==0) {
								flags[2]=1;
							}
							else if (partialtimescount==5) {
								flags[0]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						case 6:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[0]=1;

							}
							break;
						case 7:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						default:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[1]=1;
							}
							else if (partialtimescount==8) {
								flags[2]=1;

							}
					}

					for (index=0;index<3;index++)	{


						switch(vector[index]) {
							case 0:
								imagevector[index]=resred1;
								break;
							case 1:
								imagevector[index]=resred2;
								break;
							case 2:
								imagevector[index]=resred3;
								break;
							case 3:
								imagevector[index]=resred4;
								break;
							case 4:
								imagevector[index]=resred5;
								break;
							case 5:
								imagevector[index]=resred6;
								break;
							case 6:
								imagevector[index]=resred7;
								break;
							case 7:
								imagevector[index]=resred8;
								break;
							case 8:
								imagevector[index]=resred9;
								break;
							case 9:
								imagevector[index]=resred10;
								break;
							case 10:
								imagevector[index]=resred11;
								break;
							case 11:
								imagevector[index]=resred12;
								break;
							case 12:
								imagevector[index]=resred13;
								break;
							case 13:
								imagevector[index]=resred14;
								break;
							case 14:
								imagevector[index]=resred15;
								break;
							default :
								imagevector[index]=resred15;
								break;
						}

						if (flags[index]==1) vector[index]++;
					}//for

				}
				// Counts ticks for the start schedule of all three colors.
				partialtimescount++;
			}

		// A card disappears once its index reaches 15: one started at tick 0 is gone after 15
		// ticks, about 540 ms, and one started at tick 8 after about 830 ms, inside the 900 ms
		// stage.
		if (vector[0]<15) canvas.drawBitmap(imagevector[0],margemx,margemy,null);
		if (vector[1]<15) canvas.drawBitmap(imagevector[1],margemx2,margemy,null);
		if (vector[2]<15) canvas.drawBitmap(imagevector[2],margemx3,margemy,null);

		invalidate();
	}

	/**
	 * Plays the error or reveal sound at 70% volume, only with sound on and once NumbersTime has a
	 * sound pool and the sound id.
	 */
	void sound() {
		if(soundmode && NumbersTime.soundPool != null && NumbersTime.explosionId != -1) {
			NumbersTime.soundPool.play(NumbersTime.explosionId, 0.7f, 0.7f, 0, 0, 1.0f);
		}
	}

    /**
     * Plays the reward sound plus an extra layer chosen by dificult, alternating two short effects
     * by the parity of sounds. With dificult 4 on the first reward, sounds is 1, so explosionId8
     * plays at 0.4, then explosionId3 at 0.5, together with the base sound at 0.7.
     */
    void sound_reward() {
        sounds++;
        if (soundmode) {
            if (NumbersTime.soundPool != null && NumbersTime.explosionId != -1) {
                NumbersTime.soundPool.play(NumbersTime.explosionId, 0.7f, 0.7f, 0, 0, 1);
            }
            if (dificult==3){

                if (NumbersTime.soundPool != null && NumbersTime.explosionId1 != -1 && NumbersTime.explosionId7 != -1 && NumbersTime.explosionId8 != -1) {
                    if (sounds%2==1) {
                        NumbersTime.soundPool.play(NumbersTime.explosionId8, 0.4f, 0.4f, 0, 0, 1);
                    }
                    else{
                        NumbersTime.soundPool.play(NumbersTime.explosionId7, 0.4f, 0.4f, 0, 0, 1);
                    }
                    NumbersTime.soundPool.play(NumbersTime.explosionId1, 0.5f, 0.5f, 0, 0, 1);

                }
            }

            else if(dificult==4){


                if (NumbersTime.soundPool != null && NumbersTime.explosionId3 != -1 && NumbersTime.explosionId7 != -1 && NumbersTime.explosionId8 != -1) {
                    if (sounds%2==1) {
                        NumbersTime.soundPool.play(NumbersTime.explosionId8, 0.4f, 0.4f, 0, 0, 1);
                    }
                    else{
                        NumbersTime.soundPool.play(NumbersTime.explosionId7, 0.4f, 0.4f, 0, 0, 1);
                    }
                    NumbersTime.soundPool.play(NumbersTime.explosionId3, 0.5f, 0.5f, 0, 0, 1);

                }
            }

            else if (dificult>=5){
                if (NumbersTime.soundPool != null && NumbersTime.explosionId2 != -1) {
                    if (sounds%2==1) {
                        NumbersTime.soundPool.play(NumbersTime.explosionId8, 0.4f, 0.4f, 0, 0, 1);
                    }
                    else{
                        NumbersTime.soundPool.play(NumbersTime.explosionId7, 0.4f, 0.4f, 0, 0, 1);
                    }
                    NumbersTime.soundPool.play(NumbersTime.explosionId2, 0.2f, 0.2f, 0, 0, 1);
                }
            }
        }
    }

    /**
     * Plays the countdown sound at full volume and clears ticksound, so onDraw requests it only
     * once per game; onDraw checks soundmode before calling it.
     */
    void tickingsound(){   //timer countdown
        if (NumbersTime.soundPool != null && NumbersTime.explosionId5 != -1) {
            NumbersTime.soundPool.play(NumbersTime.explosionId5, 1.0f, 1.0f, 0, 0, 1);
        }
        ticksound=false;
    }

    /**
     * Plays the closing sound at half volume when sound is on; onDraw calls it once as the end
     * board is laid out.
     */
    void soundfinal(){
        if (soundmode) {
            if (NumbersTime.soundPool != null && NumbersTime.explosionId4 != -1) {
                NumbersTime.soundPool.play(NumbersTime.explosionId4, 0.5f, 0.5f, 0, 0, 1);
            }
        }
    }

    /**
     * Scales Math.random() by min − max and adds max, then truncates: randInt(0, 10) with a random
     * of 0.25 gives 0.25 × −10 + 10 = 7.5, which becomes 7.
     */
    public static int randInt(int min, int max) {
        return (int) ((Math.random()*(min-max))+max);
    }

    /**
     * Returns a random int from min up to max − 1 from a new Random; nextInt throws
     * IllegalArgumentException unless max is above min.
     */
    int randomnum(int min, int max){
        Random rand = new Random();
        return rand.nextInt((max - min)) + min;
    }

    /**
     * Decodes and scales the green and red card frames, the confetti pieces and the end boards. It
     * runs once, at the end of the first loading1, and needs width and bubble1size from planets or
     * planetsiqgame; each frame is a square at 5% of the width.
     */
    void loadingimages(){
        red1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround1);
        red2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround2);
        red3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround3);
        red4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround4);
        red5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround5);
        red6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround6);
        red7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround7);
        red8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround8);
        red9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround9);
        red10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround10);
        red11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround11);
        red12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround12);
        red13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround13);
        red14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround14);
        red15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1imageredround15);
        green1= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround1);
        green2= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround2);
        green3= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround3);
        green4= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround4);
        green5= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround5);
        green6= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround6);
        green7= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround7);
        green8= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround8);
        green9= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround9);
        green10= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround10);
        green11= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround11);
        green12= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround12);
        green13= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround13);
        green14= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround14);
        green15= BitmapFactory.decodeResource(context.getResources(), R.drawable.g1greenround15);
        // Red frames scaled to 5% of the width, such as 54 px squares on a 1080 px screen,
        // matching the blue frames.
        resred1=Bitmap.createScaledBitmap(red1,(int) (0.05*width),(int) (0.05*width),true);
        resred2=Bitmap.createScaledBitmap(red2,(int) (0.05*width),(int) (0.05*width),true);
        resred3=Bitmap.createScaledBitmap(red3,(int) (0.05*width),(int) (0.05*width),true);
        resred4=Bitmap.createScaledBitmap(red4,(int) (0.05*width),(int) (0.05*width),true);
        resred5=Bitmap.createScaledBitmap(red5,(int) (0.05*width),(int) (0.05*width),true);
        resred6=Bitmap.createScaledBitmap(red6,(int) (0.05*width),(int) (0.05*width),true);
        resred7=Bitmap.createScaledBitmap(red7,(int) (0.05*width),(int) (0.05*width),true);
        resred8=Bitmap.createScaledBitmap(red8,(int) (0.05*width),(int) (0.05*width),true);
        resred9=Bitmap.createScaledBitmap(red9,(int) (0.05*width),(int) (0.05*width),true);
        resred10=Bitmap.createScaledBitmap(red10,(int) (0.05*width),(int) (0.05*width),true);
        resred11=Bitmap.createScaledBitmap(red11,(int) (0.05*width),(int) (0.05*width),true);
        resred12=Bitmap.createScaledBitmap(red12,(int) (0.05*width),(int) (0.05*width),true);
        resred13=Bitmap.createScaledBitmap(red13,(int) (0.05*width),(int) (0.05*width),true);
        resred14=Bitmap.createScaledBitmap(red14,(int) (0.05*width),(int) (0.05*width),true);
        resred15=Bitmap.createScaledBitmap(red15,(int) (0.05*width),(int) (0.05*width),true);

        resgreen1=Bitmap.createScaledBitmap(green1,(int) (0.05*width),(int) (0.05*width),true);
        resgreen2=Bitmap.createScaledBitmap(green2,(int) (0.05*width),(int) (0.05*width),true);
        resgreen3=Bitmap.createScaledBitmap(green3,(int) (0.05*width),(int) (0.05*width),true);
        resgreen4=Bitmap.createScaledBitmap(green4,(int) (0.05*width),(int) (0.05*width),true);
        resgreen5=Bitmap.createScaledBitmap(green5,(int) (0.05*width),(int) (0.05*width),true);
        resgreen6=Bitmap.createScaledBitmap(green6,(int) (0.05*width),(int) (0.05*width),true);
        resgreen7=Bitmap.createScaledBitmap(green7,(int) (0.05*width),(int) (0.05*width),true);
        resgreen8=Bitmap.createScaledBitmap(green8,(int) (0.05*width),(int) (0.05*width),true);
        resgreen9 = Bitmap.createScaledBitmap(green9, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen10 = Bitmap.createScaledBitmap(green10, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen11 = Bitmap.createScaledBitmap(green11, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen12 = Bitmap.createScaledBitmap(green12, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen13 = Bitmap.createScaledBitmap(green13, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen14 = Bitmap.createScaledBitmap(green14, (int) (0.05 * width), (int) (0.05 * width), true);
        resgreen15 = Bitmap.createScaledBitmap(green15, (int) (0.05 * width), (int) (0.05 * width), true);

        bubble1r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble11);
        bubble2r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble22);
        bubble3r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble33);
        bubble4r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble44);
        bubble1fader = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble11fade);
        bubble2fader = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble22fade);
        bubble3fader = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble33fade);
        bubble4fader = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble44fade);
        bubble1fade2r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble11fade2);
        bubble2fade2r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble22fade2);
        bubble3fade2r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble33fade2);
        bubble4fade2r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble44fade2);
        bubble1fade3r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble11fade3);
        bubble2fade3r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble22fade3);
        bubble3fade3r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble33fade3);
        bubble4fade3r = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble44fade3);

        // All sixteen confetti bitmaps share the square bubble1size, whatever their decoded size.
        bubble1=Bitmap.createScaledBitmap(bubble1r,bubble1size,bubble1size,true);
        bubble2=Bitmap.createScaledBitmap(bubble2r,bubble1size,bubble1size,true);
        bubble3=Bitmap.createScaledBitmap(bubble3r,bubble1size,bubble1size,true);
        bubble4=Bitmap.createScaledBitmap(bubble4r,bubble1size,bubble1size,true);
        bubble1fade=Bitmap.createScaledBitmap(bubble1fader,bubble1size,bubble1size,true);
        bubble2fade=Bitmap.createScaledBitmap(bubble2fader,bubble1size,bubble1size,true);
        bubble3fade=Bitmap.createScaledBitmap(bubble3fader,bubble1size,bubble1size,true);
        bubble4fade=Bitmap.createScaledBitmap(bubble4fader,bubble1size,bubble1size,true);
        bubble1fade2=Bitmap.createScaledBitmap(bubble1fade2r,bubble1size,bubble1size,true);
        bubble2fade2=Bitmap.createScaledBitmap(bubble2fade2r,bubble1size,bubble1size,true);
        bubble3fade2=Bitmap.createScaledBitmap(bubble3fade2r,bubble1size,bubble1size,true);
        bubble4fade2=Bitmap.createScaledBitmap(bubble4fade2r,bubble1size,bubble1size,true);
        bubble1fade3=Bitmap.createScaledBitmap(bubble1fade3r,bubble1size,bubble1size,true);
        bubble2fade3=Bitmap.createScaledBitmap(bubble2fade3r,bubble1size,bubble1size,true);
        bubble3fade3=Bitmap.createScaledBitmap(bubble3fade3r,bubble1size,bubble1size,true);
        bubble4fade3=Bitmap.createScaledBitmap(bubble4fade3r,bubble1size,bubble1size,true);

        // End-board bitmaps; when the device language matches one of the codes below, a localized
        // board is decoded as well and boardlanguage is set.
        board = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2board);
        boardpressed = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2boardpressed);
        g1boardempty = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2boardempty);

        //                              ------------3rd game BOARD : other languages------------
        if (language=="ko"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardko,null);
            boardlanguage=true;
        }

        else if (language=="tr"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardtr,null);
            boardlanguage=true;
        }

        else if (language=="es" || language=="pt"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardpt,null);
            boardlanguage=true;
        }

        else if (language=="de"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardde,null);
            boardlanguage=true;
        }

        else if (language=="hi"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardhi,null);
            boardlanguage=true;
        }

        else if (language=="fr"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardfr,null);
            boardlanguage=true;
        }
    }
}
