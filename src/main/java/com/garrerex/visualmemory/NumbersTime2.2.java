package com.garrerex.visualmemory;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Custom view for the numbers game. The constructor loads every paint, font, bitmap and digit
 * sprite up front, so nothing here waits for layout or measurement.
 */
class NumbersTime2 extends View {
	Paint timeleftpaint,timeleftrect,timeleftunderpaint,painttext,pointsrectpaint,oktext,g3boardpaint;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Typeface timeleftface;
	Typeface okface;
	private Typeface mFace;
	boolean flag= false;
	boolean flag_time = false;
	/**
	 * One slot per digit 0 to 9. The constructor fills them only when gameindex is 0 or 1; any
	 * other index leaves all ten null.
	 */
	private Stars[] stars = new Stars[10];
	

	SharedPreferences settings;
	int mode = 0;
	int timetoshow  = 100;
	boolean soundmode; boolean rating; int highscore=0; int numbergames = 0;
	Bitmap soundimager,soundnotr,bitmp,nextgamer,pressdark,sombraright;
	 String language = "";	
	

	//confettis
	int[][] confettislocation = new int[32][2];
	boolean confettis = false;
	int confettisupdate1 = 0; int confettisupdate2 = 0; int confettisupdate3 = 0; int speed1 = 0; int speed2 = 0; int speed3 = 0;
	 long confettistimepassed = 0; long confettistimenow = 0; long confettistimestarted = 0;
	 long endgametimepassed = 0; long endgametimenow = 0; long endgametimestarted = 0; boolean confettisendgame = false;
	//other 
	 int density = 0,marginbottom = 0,marginconfettis = 0;
	 
	 //gridgame
	 int gameindex = 0 ;
	 ArrayList <Integer> chosen = new ArrayList <Integer>();
	 ArrayList <Integer> possible_original = new ArrayList <Integer>();
	 ArrayList <Integer> possible = new ArrayList <Integer>();
	 ArrayList <Stars> chosenstars = new ArrayList <Stars>();
	 
	 //IQ DIFICCULTY
	 int difficultiq = 3;
	 int solution = 0; int solutionposition = 0;
	 int answers[] = new int [4];
	 boolean iqshow = true;
	 boolean iqflag1 = true,iqflag2 = true,iqflag3 = true,iqflag4 = true,iqflag5 = true;
	 long iqstart = 0;
	 long iqcurrent = 0;
	 int iqtimewait = 0;
	 
	 boolean flagfade = false;
	 int placax = 0,placay = 0;
	 int [][] positionsiqgame = new int [4][2];
	 Bitmap[][] bitmaparray = new Bitmap [4][2];
	 //pause again
	 long iqpausestart = 0,iqpausecurrent = 0;
	 
	 //iqgame
	 int text2x = 0;
	 int text2y = 0;
	 int firstnumber = 0, secondnumber = 0;
	 int sombraheight = 0;
	 int sombrawidth = 0;
	 int chosenposition = 0;
	 int iqgames = 0;
	 int iqgamespoints = 0;
	 int operations = 0;
	 boolean iqgamechosen = false;
	 boolean iqanswertrue = false;
	 boolean acessibleiqgame = false;
	 Sombra [] sombras = new Sombra[4];
	 
	 //to reset
	 int lastpositionx = 0,lastpositiony = 0;
	 
	 double diagonal = 0;
	 
	
	
	FirebaseAnalytics mFirebaseAnalytics;
	Bitmap blue1,blue2,blue3,blue4,blue5,blue6,blue7,blue8,blue9,blue10,blue11,blue12,blue13,blue14,blue15,test;
	float scale;
	Context context;
	String textok,repeattext,menutext;
	int tentativas;
	int textresultado; 
	int sounds = 0;
	String type;
	boolean numbers_flag;

	
	/**
	 * The scale argument is read only for textresultado, before this.scale is overwritten from the
	 * display metrics.
	 */
	public NumbersTime2(Context c, FirebaseAnalytics mFirebaseAnalytics ,int gameindex, int density , int mode,float scale,int counter, int count_total, String type,double diagonal,boolean soundmode,SharedPreferences settings,AssetFileDescriptor sounddescriptor,AssetFileDescriptor sounddesc2) {
		super(c);
		this.mFirebaseAnalytics = mFirebaseAnalytics;
		context=c;
		// Holds the nine values 1 to 9; 0 is never among the possible values.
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
		
		// Missing keys fall back to false, 0 and 0, so a first launch starts with no rating, no
		// high score and no games counted.
		rating = settings.getBoolean("rating", false);
		highscore = settings.getInt("highscorenumbers", 0);
		numbergames = settings.getInt("numbersandpatterns", 0);
		this.diagonal = diagonal;

		test = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1eigth);
		//text size scaled to the test bitmap
		oktext = new Paint();
		oktext.setColor(Color.BLACK);
		// Text size follows the test bitmap's height, not the screen. A 200 px tall bitmap gives
		// (int)(0.19 * 200) = 38 px; the cast truncates.
		int textscaled = (int)(0.19*test.getHeight());
		oktext.setTextSize(textscaled);
		okface = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Black.ttf");
		oktext.setTypeface(okface);
		
		painttext = new Paint();
		painttext.setColor(Color.WHITE);
		// Same formula as above, so painttext and oktext always share one text size.
		textscaled = (int)(0.19*test.getHeight());
		painttext.setTextSize(textscaled);
    	mFace = Typeface.createFromAsset(getContext().getAssets(), "imaginefont.ttf");
		mPaint.setTypeface(mFace);
		
	
		// Converts 17 dp to pixels, rounded to nearest by adding 0.5 before truncation. With scale
		// 1.5 this is (int)(25.5 + 0.5) = 26; with 2.0 it is (int)34.5 = 34.
		textresultado = (int) (17 * scale + 0.5f);
		
		this.type = type;
		
		numbers_flag = false;
		
		System.out.println("numberstimemode: "+NumbersTime.mode);
		// Display time is chosen from the static NumbersTime.mode, not from the mode argument
		// stored above. Modes 1 and 2 give 1500, modes 3 and 4 give 360, and any other value keeps
		// the field default of 100.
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
		
		// Confetti speeds grow with density. Densities 1 to 4 share the slowest set, 5 is in
		// between, and 6 matches the default, so 0, negative or larger values get the fastest set.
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
		// Lets the view take focus so it can receive key events.
		setFocusable(true);
	
		textok = context.getString(R.string.draw1);
		repeattext = context.getString(R.string.draw2);
		menutext = context.getString(R.string.draw3);


		
		tentativas = 0;
		
		// Replaces the scale passed in. Later code reading this.scale sees the device density, not
		// the caller's value.
		this.scale = getResources().getDisplayMetrics().density;
		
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


// Both branches give each Stars the digit that matches its slot. They differ only in the last
// drawable, the plain versus the "0"-suffixed digit image.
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


// Set last, after every bitmap and Stars object exists, so anything that checks these flags sees a
// fully loaded view.
flag = true;
flag_time = true;
}
}
