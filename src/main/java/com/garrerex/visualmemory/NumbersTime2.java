package com.garrerex.visualmemory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * A custom View that holds its bitmaps, positions, timers and scores as fields.
 */
class NumbersTime2 extends View {

    /**
     * Anti-aliasing smooths the edges of shapes and text drawn with this paint.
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

    boolean first = true;
    boolean flag = false;
    boolean flag_time = false;

    /**
     * Null until assigned, unlike stars, so any use before assignment throws a
     * NullPointerException.
     */
    private Stars[] numbers;
    /**
     * Ten slots, indexes 0 to 9; each slot holds null until a Stars object is stored in it.
     */
    private Stars[] stars = new Stars[10];
    /**
     * Taken once, when the instance is created, from the wall clock; a change to the device clock
     * shifts any interval measured against it.
     */
    long time1 = System.currentTimeMillis();
    long time3;
    int touches = 0;
    boolean wrong = false;
    boolean ending_flag = false;
    boolean loading1 = true;
    boolean loading2 = false;
    boolean loading3 = false;
    /**
     * Static, so one value is shared by every instance of this view and outlives any single
     * instance while the process lives; a write from one view is seen by the next.
     */
    static String text2 = "";
    int dificult = 3;
    int count_wrong = 0;
    boolean waiting1 = true, waiting2 = true, waiting3 = true;
    int pontuacao = 0, hit = 0, missed = 0, mode = 0, timetoshow = 100;
    int bubble1size = 0, bubble2size = 0, bubble3size = 0, bubble4size = 0;


    /**
     * Static and shared across instances: eight rows of two ints each, so valid indexes are 0 to 7
     * for the row and 0 to 1 for the column.
     */
    static int[][] coord_matrix = new int[8][2];
    /**
     * Static and shared like coord_matrix, with eight slots indexed 0 to 7.
     */
    static int[] cell_matrix = new int[8];

    /**
     * All of these are static, so sizes and positions set by one instance stay in place for any
     * later instance until overwritten.
     */
    static int bitmwidth, bitmheight, quickiq, soundw, soundh, soundx, soundy;
    int iqincrease = 0, nextgamey = 0;
    int limitentativ = 11;
    boolean booleanok = false;
    boolean planet = true;
    long iqfadestart, iqfadestop;

    Bitmap blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10, blue11, blue12, blue13;
    Bitmap blue14, blue15;
    Bitmap background, placa, placares;

    long wait1, wait2, wait3;
    Bitmap backgroundwait1, backgroundwait2, backgroundwait3, bubble1, bubble1r, bubble2, bubble2r, bubble3, bubble3r, bubble4, bubble4r;
    Bitmap bubble1fade, bubble2fade, bubble3fade, bubble4fade;
    Bitmap bubble1fade2, bubble2fade2, bubble3fade2, bubble4fade2;
    Bitmap bubble1fade3, bubble2fade3, bubble3fade3, bubble4fade3;
    Bitmap bubble1fader, bubble2fader, bubble3fader, bubble4fader;
    Bitmap bubble1fade2r, bubble2fade2r, bubble3fade2r, bubble4fade2r;
    Bitmap bubble1fade3r, bubble2fade3r, bubble3fade3r, bubble4fade3r;
    Bitmap solo1, solo2, solo3, solo4, solo5, solo6, solo7, solo8, solo9;
    Bitmap red1, red2, red3, red4, red5, red6, red7, red8, red9, red10, red11, red12, red13;
    Bitmap red14, red15, red16;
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
    Bitmap soundimager, soundnotr, test;

    int margemx, margemx2, height, margemx3, margemy, width, width8;
    /**
     * Fixed length of three; indexes 0 to 2 only.
     */
    int[] flags = new int[3];
    int rectcentral;
    Matrix matrix;
    Bitmap resized;

    Bitmap oneint, twoint, threeint, fourint, fiveint,
            sixint, sevenint, eightint, nineint, zeroint, sombra, sombrachosen, sombrawrong;
    Bitmap onedec, twodec, threedec, fourdec, fivedec,
            sixdec, sevendec, eightdec, ninedec, sombraright;
    Bitmap button1, button3, bitmp,
            nextgame, nextgamer, buttontook, pressdark;
    /**
     * Three slots that start as null until a bitmap is stored in them.
     */
    Bitmap[] imagevector = new Bitmap[3];

    /**
     * Fixed length of three with every value starting at zero.
     */
    int[] vector = new int[3];
    RectF timebar, pointsrect, pointsrectunder, timeleftrec, timeleftunder;
    Rect boundsa;

    int nextgamex;

    boolean numbers_flag;

    private Typeface mFace;

    int sizetext = 0;
    long initialtimebar = 0, currenttimebar = 0, timetogo = 0;
    int abarra = 0, bbarra = 0, cbarra = 0, dbarra = 0, widthbarra = 0, curve1, curve2;
    int bitmapheight = 0, bitmapwidth = 0;
    int x1 = 0, x2 = 0, x3 = 0, div1 = 0, div2 = 0, y1 = 0, y2 = 0, y3 = 0, dx1 = 0, dx2 = 0;
    Paint oktext, painttext, timepanel, pointsrectpaint, timeleftrect, timeleftunderpaint, timeleftpaint,
            g3boardpaint;
    Typeface okface, timeleftface;
    int currentmediaplayer = 0;
    String text1 = "";
    int timeleftx = 0, timelefty = 0, timeleft, timeabc, timea, timeb, timec, timed;
    long partialtime = 0;
    int partialtimescount = 0;
    int index = 0, gamestotal = 0, highscore = 0;
    boolean gameswrite = true, rating = false;
    int gamescount = 0, order = 0, lastorder = 0, numbergames = 0;
    String language = "";
    boolean letters = true;
    String quicktext = "", highscoretext = "";
    boolean boardlanguage = false;

    int g3width = 0, g3height = 0, g3wdesigned = 0, g3hdesigned = 0, g3boardx = 0, g3boardy = 0;
    int text1x, text1y;
    /**
     * Created once with the instance, so it can be reused rather than allocated again each time
     * bounds are needed.
     */
    Rect bounds = new Rect();
    boolean loadingimages = true;

    String textok, repeattext, menutext, type;
    int textresultado, tentativas;
    float scale;
    boolean endgame = false, endgameconfig = true, g3pressed = false;

    int gamesgeneral = 0;
    long endgametime1,endgametime2,endgametime3,endgametime4;
    int explosionId = -1, explosionId1 = -1, explosionId2 = -1, explosionId3 = -1;
    int countsound = 0, rotatesound = 0;
    boolean finish = false;
    int botao1x = 0, botao1y = 0, botao2x = 0, botao2y = 0, botao3x = 0, botao3y = 0;
    boolean boardempty = true;
    boolean ticksound = true;
    int quickx = 0, quicky = 0, quickwidth = 0, quickheight = 0;
    int highscorex = 0, highscorey = 0, highscorewidth = 0, highscoreheight = 0;

    int rectx1 = 0, recty1 = 0, rectx2 = 0, recty2 = 0;
    int pontosx = 0, pontosy = 0;
    int margempointsx = 0, margempointsy = 0;
    int boundswidthtotal = 0, pontosoffset = 0, margempointsxinicial = 0;
    int[][] confettislocation;
    boolean confettis;
    int confettisupdate1, confettisupdate2, confettisupdate3;
    int speed1, speed2, speed3;
    long confettistimestarted, confettistimenow, confettistimepassed;
    long endgametimestarted, endgametimenow, endgametimepassed;
    boolean confettisendgame = false;
    int density;
    int marginbottom, marginconfettis;
    int gameindex;
    /**
     * All three lists are null until assigned.
     */
    ArrayList<Integer> chosen, possible_original, possible;
    ArrayList<Stars> chosenstars;
    int difficultiq, solution, solutionposition;
    int[] answers;
    boolean iqshow, iqflag1, iqflag2, iqflag3, iqflag4, iqflag5;

    long iqstart, iqcurrent;
    int iqtimewait;
    boolean flagfade;
    int placax, placay;
    int[][] positionsiqgame;
    Bitmap[][] bitmaparray;
    long iqpausestart, iqpausecurrent;

    int text2x, text2y;
    int firstnumber, secondnumber, sombraheight, sombrawidth;
    int chosenposition, iqgames, iqgamespoints, operations;
    boolean iqgamechosen, iqanswertrue,acessibleiqgame;
    Sombra[] sombras;
    int lastpositionx, lastpositiony;
    int sounds;
    FirebaseAnalytics mFirebaseAnalytics;
    Context context;
    SharedPreferences settings;
    double diagonal;
    boolean soundmode;
}
