/*
 * Runs a grid memory game on a custom Android view: each level hides a random pattern in a grid,
 * shows it briefly, then checks the player's touches against it. construir_nivel writes the grid
 * size, pattern size and timings for the current level into static fields and marks pattern cells
 * with 1 in matrizlogica. construir_matrizgrafica copies those marks into the Quadrados tiles, and
 * setcoordenadas centres the tiles on screen. onDraw is a timed state machine driven by boolean
 * flags and System.currentTimeMillis stamps, and it keeps itself running through invalidate, while
 * onTouchEvent marks tiles as found or wrong. Since most game state is static, the constructor
 * resets it, and layout waits for onDraw, the first place the canvas size is known.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

class DrawPattern extends View {

	/**
	 * Sized for the largest board, 5 rows by 6 columns; each level uses only rows 0..limitelinha
	 * and columns 0..limitecoluna of it.
	 */
	private static Quadrados[][] matrizgrafica = new Quadrados[5][6];
	/**
	 * Current level, 1 to 13; construir_nivel and setcoordenadas switch on it, and onDraw
	 * increments it after a cleared level.
	 */
	static int nivel = 1;
	/**
	 * Number of cells the pattern must contain; acessivel compares found and descobertos against
	 * it.
	 */
	static int padrao = 0;
	// 1de facil 3 de tres como minimo
	// numero de quadrados formando o padrao

	static int grupo = 0;
	// maximo numero de quadrados em grupo do padrao a ser gerado
	static int folha_x = 0, folha_y = 0;
	// coordenadas da primeira folha do padrao
	static int limitecoluna = 0, limitelinha = 0;
	// 2 linha equivale a 3 elementos de maximo, horizontal
	static int erros = 0, preenchidos = 0, descobertos = 0;

	/**
	 * Phase flags read by onDraw; at most one branch of each of its two if chains runs per frame.
	 */
	static boolean newlevel = true, novonivel = false, review = false, review1 = false;
	boolean rating = true;
	/**
	 * Set by onTouchEvent on a wrong touch and cleared by construir_nivel at the start of every
	 * round.
	 */
	static boolean boolerro;

	static boolean showerror, showall;

	/**
	 * Timestamps that begin the timed showerror and showall phases.
	 */
	static long showerro, showalltime;

	/**
	 * Milliseconds the covered board stays up before the pattern appears; levels without their own
	 * value keep the last one set, so levels 2 to 5 use 1000 and level 7 uses 1500.
	 */
	static long timestart = 0;

	/**
	 * Indexed [row][column]; construir_nivel replaces it with an array whose size fits each level,
	 * from 3x3 up to 5x6.
	 */
	static int[][] matrizlogica; // 0 folha por preencher 1 folha preenchida

	/**
	 * Final score, computed only at game over and sent to the end screen.
	 */
	static int points = 0, total;

	boolean acessivel = false, pausa = false, pausa1 = false, endgame = false,
			start1 = false, start2 = false;

	static boolean endsound = true;

	/**
	 * Frame timestamps; each timed phase compares a fresh stamp against the stamp saved when that
	 * phase began.
	 */
	static long time10, time11, time12, time1, time2, time3, time4, time14,
			time15, time16, time18, time19;
	/**
	 * Milliseconds the pattern stays visible; 700 from the constructor, raised to 1300 at level 5
	 * after two errors, lowered to 500 at level 12.
	 */
	static int timetoshow = 0, gamestotal = 0;

	/**
	 * Canvas size copied on every frame in onDraw; setcoordenadas reads these instead of its own
	 * parameters.
	 */
	static int width = 0, height = 0;

	float scale;
	Typeface mface;
	Bitmap fundo;
	Bitmap fundor;
	Bitmap botao1, botao2, botao3;
	Bitmap g2boardempty,g2boardres, g2boardemptyres, g2boardpressedres,
			g2boardpressed;
	String score, scoreunder;
	Paint leveltext;
	Rect bounds = new Rect();
	Matrix matrix = new Matrix();
	/**
	 * Lookup tables of non-corner border cells of a board, listed clockwise from the top; row 0 is
	 * left as {0,0} and the draws start at index 1.
	 */
	static int nivel1e2 [][];
	static int nivel3e4 [][];
	static int nivel5e6 [][];
	static int nivel7e8 [][];
	static int nivel9e10 [][];
	static int nivel11a16 [][];
	int gamesgeneral = 0;
	boolean firsttime = true;

	int found = 0;

	Bitmap soundimage,soundimager,nextgame,nextgamer,soundnot,soundnotr;

	/**
	 * Sound toggle icon position; soundx equals nextgamex, so the sound icon sits directly above
	 * the next game icon.
	 */
	static int soundx, soundy, soundh, soundw;

	int nextgamex = 0, nextgamey = 0;

	/**
	 * gameswrite makes the play counters in SharedPreferences increase once per view, on its first
	 * touch; finishactivity keeps the end screen from being launched twice.
	 */
	boolean buttonbool = false, finishactivity = false,gameswrite = true;

	int b1height = 0, b1width = 0, b2width = 0, b3width = 0, allwidth = 0, parts = 0,
			parts1 = 0, b1x = 0, b2x = 0, b3x = 0, b1y = 0, b2y = 0, b3y = 0, partheight = 0,
			currentmediaplayer = 0;

	SharedPreferences settings;
	boolean soundmode;

	//Highscores
	boolean endgameconfig = true;
	/**
	 * Score label for the end board, with its position worked out once when the end phase starts.
	 */
	String text1 = "";
	int text1x = 0, text1y = 0;
	Paint g2boardpaint = new Paint();
	Bitmap g2board, g2boardlang, g2boardlangres;
	/**
	 * g2wdesigned and g2hdesigned are the scaled board size, and g2boardx and g2boardy place that
	 * board in the centre of the screen.
	 */
	int g2wdesigned = 0, g2hdesigned = 0, g2width = 0, g2height = 0, g2boardx = 0, g2boardy = 0;
	String language = "";
	boolean g2pressed = false, boardlanguage = false;
	long endgametime1 = 0, endgametime2 = 0, endgametime3 = 0, endgametime4 = 0;
	/**
	 * Read from the app's assets when the view is built; if the font file is not there, the view
	 * cannot be created.
	 */
	Typeface timeleftface = Typeface.createFromAsset(getContext().getAssets(), "moedasfont3.ttf");
	boolean boardempty = true;
	
	// Constructor

	public DrawPattern(Context context, SoundPool effect,float scale1,boolean soundmode2,SharedPreferences settings1,MediaPlayer mediaPlayer) {
		// Loads bitmaps, picks a language-specific end board, resets the static game state, which
		// would otherwise carry over from an earlier game in the same process, fills the tables
		// and builds level 1.
		super(context);

		/**************************************************************/
		// Scores
		g2boardpaint.setTypeface(timeleftface);
		g2boardpaint.setColor(Color.rgb(138,182,212));
		/**************************************************************/
		
		language = Locale.getDefault().getLanguage();
		System.out.println("languageg3 " +language);
		
		// Only ko, tr, es, pt, de, hi and fr have their own board; for any other language
		// g2boardlang stays null and boardlanguage stays false, so the end phase skips scaling it.
		if(language.equals("ko"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardko,null);
			boardlanguage = true;
		}
		else if(language.equals("tr"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardtr,null);
			boardlanguage = true;
		}
		
		else if(language.equals("es") ||language.equals("pt"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardpt,null);
			boardlanguage = true;
		}
		
		else if(language.equals("de"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardde,null);
			boardlanguage = true;
		}
		
		else if(language.equals("hi"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardhi,null);
			boardlanguage = true;
		}
		
		else if(language.equals("fr"))
		{
			g2boardlang = BitmapFactory.decodeResource(getResources(), R.drawable.g3boardfr,null);
			boardlanguage = true;
		}
		

		timetoshow = 700;
		
		
		scoreunder = "";
		
		soundmode = soundmode2;
		settings = settings1;

		// Read from settings with false as the default, so this field's initial true is
		// overwritten.
		rating = settings.getBoolean("rating", false);
		
		soundimage = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.g1sound5fade);
		soundnot = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.g1notsound5fade);
		nextgame = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.g1nextgame5fade);
		g2board = BitmapFactory.decodeResource(context.getResources(),R.drawable.g2board);
		g2boardpressed = BitmapFactory.decodeResource(context.getResources(),R.drawable.g2boardpressed);
		g2boardempty = BitmapFactory.decodeResource(context.getResources(),R.drawable.g2boardempty);
		showall = false;
		showerror = false;
		matrizgrafica = new Quadrados[5][6];
		nivel = 1;
		padrao = 0;

		grupo = 0;

		folha_x = 0;
		folha_y = 0;

		limitecoluna = 0;
		limitelinha = 0;

		erros = 0;
		preenchidos = 0;
		descobertos = 0;

		newlevel = true;
		novonivel = false;
		acessivel = false;
		pausa = false;
		pausa1 = false;
		endgame = false;
		start1 = false;
		start2 = false;

		bounds = new Rect();
		setFocusable(true);

		this.scale = scale1;

		fundo = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sky55);
		

		// Every tile of the 5x6 pool gets the same three drawables, so one pool serves every board
		// size.
		for (int d1 = 0; d1 < 5; d1++) {
			for (int d2 = 0; d2 < 6; d2++) {
				matrizgrafica[d1][d2] = new Quadrados(context,
						R.drawable.blocobranco, R.drawable.blocopreto,
						R.drawable.blocobopaco);
			}
		}

		matrizlogica = new int[3][3];

		leveltext = new Paint();

		leveltext.setARGB(255, 201, 220, 223);
		// Text size grows with the scale factor passed in: a scale of 3 gives 42 px.
		leveltext.setTextSize(this.scale  * 14);
		mface = Typeface.createFromAsset(getContext().getAssets(),
		"Roboto-Black.ttf");leveltext.setTypeface(mface);
		
		// nivel1e2 lists the four edge midpoints of a 3x3 board, for example (0,1) and (1,2), and
		// its draw uses randInt(1,5).
		nivel1e2 = new int [5][2];
		nivel1e2[1][0] = 0;
		nivel1e2[1][1] = 1;
		nivel1e2[2][0] = 1;
		nivel1e2[2][1] = 2;
		nivel1e2[3][0] = 2;
		nivel1e2[3][1] = 1;
		nivel1e2[4][0] = 1;
		nivel1e2[4][1] = 0;
		
		nivel3e4 = new int [7][2];
		nivel3e4[1][0] = 0;
		nivel3e4[1][1] = 1;
		nivel3e4[2][0] = 0;
		nivel3e4[2][1] = 2;
		nivel3e4[3][0] = 1;
		nivel3e4[3][1] = 3;
		nivel3e4[4][0] = 2;
		nivel3e4[4][1] = 2;
		nivel3e4[5][0] = 2;
		nivel3e4[5][1] = 1;
		nivel3e4[6][0] = 1;
		nivel3e4[6][1] = 0;
		
		nivel5e6 = new int [9][2];
		nivel5e6[1][0] = 0;
		nivel5e6[1][1] = 1;
		nivel5e6[2][0] = 0;
		nivel5e6[2][1] = 2;
		nivel5e6[3][0] = 1;
		nivel5e6[3][1] = 3;
		nivel5e6[4][0] = 2;
		nivel5e6[4][1] = 3;
		nivel5e6[5][0] = 3;
		nivel5e6[5][1] = 2;
		nivel5e6[6][0] = 3;
		nivel5e6[6][1] = 1;
		nivel5e6[7][0] = 2;
		nivel5e6[7][1] = 0;
		nivel5e6[8][0] = 1;
		nivel5e6[8][1] = 0;
		
		nivel7e8 = new int [11][2];
		nivel7e8[1][0] = 0;
		nivel7e8[1][1] = 1;
		nivel7e8[2][0] = 0;
		nivel7e8[2][1] = 2;
		nivel7e8[3][0] = 0;
		nivel7e8[3][1] = 3;
		nivel7e8[4][0] = 1;
		nivel7e8[4][1] = 4;
		nivel7e8[5][0] = 2;
		nivel7e8[5][1] = 4;
		nivel7e8[6][0] = 3;
		nivel7e8[6][1] = 3;
		nivel7e8[7][0] = 3;
		nivel7e8[7][1] = 2;
		nivel7e8[8][0] = 3;
		nivel7e8[8][1] = 1;
		nivel7e8[9][0] = 2;
		nivel7e8[9][1] = 0;
		nivel7e8[10][0] = 1;
		nivel7e8[10][1] = 0;
		
		// nivel9e10 holds the 12 non-corner border cells of a 5x5 board; level 5 draws one of them
		// with randInt(1,13) as the starting cell.
		nivel9e10 = new int [13][2];
		nivel9e10[1][0] = 0;
		nivel9e10[1][1] = 1;
		nivel9e10[2][0] = 0;
		nivel9e10[2][1] = 2;
		nivel9e10[3][0] = 0;
		nivel9e10[3][1] = 3;
		nivel9e10[4][0] = 1;
		nivel9e10[4][1] = 4;
		nivel9e10[5][0] = 2;
		nivel9e10[5][1] = 4;
		nivel9e10[6][0] = 3;
		nivel9e10[6][1] = 4;
		nivel9e10[7][0] = 4;
		nivel9e10[7][1] = 3;
		nivel9e10[8][0] = 4;
		nivel9e10[8][1] = 2;
		nivel9e10[9][0] = 4;
		nivel9e10[9][1] = 1;
		nivel9e10[10][0] = 3;
		nivel9e10[10][1] = 0;
		nivel9e10[11][0] = 2;
		nivel9e10[11][1] = 0;
		nivel9e10[12][0] = 1;
		nivel9e10[12][1] = 0;
		
		// nivel11a16 holds the 14 non-corner border cells of a 5x6 board; levels 6 and 7 start
		// from one of them with randInt(1,15).
		nivel11a16 = new int [15][2];
		nivel11a16[1][0] = 0;
		nivel11a16[1][1] = 1;
		nivel11a16[2][0] = 0;
		nivel11a16[2][1] = 2;
		nivel11a16[3][0] = 0;
		nivel11a16[3][1] = 3;
		nivel11a16[4][0] = 0;
		nivel11a16[4][1] = 4;
		nivel11a16[5][0] = 1;
		nivel11a16[5][1] = 5;
		nivel11a16[6][0] = 2;
		nivel11a16[6][1] = 5;
		nivel11a16[7][0] = 3;
		nivel11a16[7][1] = 5;
		nivel11a16[8][0] = 4;
		nivel11a16[8][1] = 4;
		nivel11a16[9][0] = 4;
		nivel11a16[9][1] = 3;
		nivel11a16[10][0] = 4;
		nivel11a16[10][1] = 2;
		nivel11a16[11][0] = 4;
		nivel11a16[11][1] = 1;
		nivel11a16[12][0] = 3;
		nivel11a16[12][1] = 0;
		nivel11a16[13][0] = 2;
		nivel11a16[13][1] = 0;
		nivel11a16[14][0] = 1;
		nivel11a16[14][1] = 0;
		
		nivel = 1;

		construir_nivel();
		construir_matrizgrafica();
	}

	// Methods
	public static int randInt(int min, int max) {

		// yields values from min up to max - 1 (max only when Math.random() returns 0)
		int randomNum = (int) (Math.random() * (min - max) + max);

		// Example: randInt(1,5) with Math.random() giving 0.3 computes 0.3*(-4)+5 = 3.8, which
		// truncates to 3.
		return randomNum;
	}

	/**
	 * Builds the hidden pattern for nivel: it sets the board size, padrao, grupo and both limits,
	 * then marks cells in a fresh matrizlogica. Levels 1, 5, 6 and 7 start from a border cell; the
	 * other levels place cells at random until padrao distinct cells are set. The switch has no
	 * default, so a nivel above 13 leaves the previous board and counters in place.
	 */
	static void construir_nivel() {

		boolerro = false;
		// descobertos counts correct touches per round, so it goes back to zero whenever a board
		// is built, including a retry after an error.
		descobertos = 0;

		switch (nivel) {
		case 1:
			timestart = 1000;

			// quadrados alcancaveis 9

			matrizlogica = new int[3][3];

			padrao = 3;
			
			total = 9;
			
			// difficulty
			grupo = 3;
			limitecoluna = 2;
			limitelinha = 2;
			// Gives 1 to 4, so the chain starts at an edge midpoint of the 3 by 3 board.
			int t1 = randInt(1,5);
			
			// Columns 0 and 1 of a table row are the start cell's row and column.
			folha_x = nivel1e2 [t1][0];
			folha_y = nivel1e2 [t1][1];
			
			
			matrizlogica[folha_x][folha_y] = 1;
			
			// grupo grows a connected chain from the start cell, then fills the rest of padrao at
			// random.
			grupo();

			break;

		case 2:

			// quadrados alcancaveis

			matrizlogica = new int[3][4];

			total = 12;
			
			padrao = 4;

			// difficulty
			grupo = 3;
			limitecoluna = 3;
			limitelinha = 2;
			

			// Rejection sampling: a draw that lands on a marked cell is thrown away and drawn
			// again, so all padrao cells end up distinct; randInt(0,3) and randInt(0,4) cover rows
			// 0 to 2 and columns 0 to 3 of the 3x4 board.
			for (int i = 0; i < padrao; i++) {

				
				int s1 = randInt(0, 3);
				int s2 = randInt(0, 4);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 3);
					s2 = randInt(0, 4);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;

		case 3:

			// quadrados alcancaveis

			matrizlogica = new int[4][4];

			total = 16;
			
			padrao = 5;
			grupo = 3;
			limitecoluna = 3;
			limitelinha = 3;

			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 4);
				int s2 = randInt(0, 4);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 4);
					s2 = randInt(0, 4);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;

		case 4:

			// quadrados alcancaveis

			matrizlogica = new int[4][5];

			total = 20;
			
			padrao = 6;

			// difficulty
			grupo = 5;
			limitecoluna = 4;
			limitelinha = 3;

			// construct

			for (int i = 0; i < padrao; i++) {

				
				int s1 = randInt(0, 4);
				int s2 = randInt(0, 5);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 4);
					s2 = randInt(0, 5);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
			
		case 5:
			
			// just showing for more time
			if(erros >= 2)
			{timetoshow = 1300;}
			// quadrados alcancaveis

			matrizlogica = new int[5][5];

			// quadrados
			total = 25;
			padrao = 7;
			// difficulty
			grupo = 5;
			limitecoluna = 4;
			limitelinha = 4;
			// construct

			int q1 = randInt(1, 13);
			folha_x = nivel9e10 [q1][0];
			folha_y = nivel9e10 [q1][1];

			matrizlogica[folha_x][folha_y] = 1;

			// One cell is already marked, so orfans places the other six of the seven at random.
			orfans(1);

			break;
		case 6:
			timestart = 1500;

			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 7;
			// difficulty
			grupo = 3;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			int q2 = randInt(1, 15);

			folha_x = nivel11a16 [q2][0];
			folha_y = nivel11a16 [q2][1];

			matrizlogica[folha_x][folha_y] = 1;

			orfans(1);

			break;
			
		case 7:
			
			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 8;
			// difficulty
			grupo = 4;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			int q3 = randInt(1, 15);

			folha_x = nivel11a16 [q3][0];
			folha_y = nivel11a16 [q3][1];

			matrizlogica[folha_x][folha_y] = 1;

			orfans(1);

			break;
			
		// No statements and no break, so level 8 falls through and uses level 9's 12-cell setup.
		case 8:
			
		case 9:
			timestart = 1700;

			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 12;
			// difficulty
			grupo = 7;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 5);
				int s2 = randInt(0, 6);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 5);
					s2 = randInt(0, 6);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
		case 10:
			timestart = 2200;

			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 14;
			// difficulty
			grupo = 6;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 5);
				int s2 = randInt(0, 6);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 5);
					s2 = randInt(0, 6);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
		case 11:
			timestart = 1700;

			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 16;
			// difficulty
			grupo = 6;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 5);
				int s2 = randInt(0, 6);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 5);
					s2 = randInt(0, 6);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
		case 12:
			timestart = 1400;
			// timetoshow is only assigned here and at level 5, so it stays at 500 for level 13
			// too.
			timetoshow = 500;
			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 17;
			// difficulty
			grupo = 2;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 5);
				int s2 = randInt(0, 6);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 5);
					s2 = randInt(0, 6);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
			
		case 13:
			timestart = 1300;

			// quadrados alcancaveis

			matrizlogica = new int[5][6];

			// quadrados
			total = 30;
			padrao = 18;
			// difficulty
			grupo = 2;
			limitecoluna = 5;
			limitelinha = 4;
			// construct

			for (int i = 0; i < padrao; i++) {

				int s1 = randInt(0, 5);
				int s2 = randInt(0, 6);
				while (matrizlogica[s1][s2] != 0) {
					
					s1 = randInt(0, 5);
					s2 = randInt(0, 6);
			
				}
				matrizlogica[s1][s2] = 1;
			}

			break;
		
		}

	}

	/**
	 * Random walk from folha: each step gathers the empty orthogonal neighbours in the order up,
	 * right, down, left, picks one at random, marks it and moves folha there. The walk stops early
	 * once fewer than two neighbours are free. Example at level 1 from (0,1): right (0,2), down
	 * (1,1) and left (0,0) are free, so o is 3 and one of them is chosen. Whatever the walk did
	 * not place, orfans adds at random.
	 */
	public static void grupo() {
		

		// The start cell was already marked by construir_nivel, so the count begins at 1.
		preenchidos = 1;
		int random;

		// Runs at most grupo-1 times, since the start cell is the first cell of the chain.
		for (int i = 1; i < grupo; i++) {

			int o = 0;
			int posiveis[][] = new int[4][2];
			int dis[] = new int[4];

			// folha_x is the row, so index - 1 is the cell above; the bounds checks keep every
			// neighbour inside rows 0..limitelinha and columns 0..limitecoluna.
			if (folha_x > 0) {
				if (matrizlogica[folha_x - 1][folha_y] == 0) {
					dis[0] = 1;
					posiveis[o][0] = folha_x - 1;
					posiveis[o][1] = folha_y;
					o++;
				}
			}

			if (folha_y < limitecoluna) {
				if (matrizlogica[folha_x][folha_y + 1] == 0) {
					dis[1] = 1;
					posiveis[o][0] = folha_x;
					posiveis[o][1] = folha_y + 1;
					o++;
				}
			}

			if (folha_x < limitelinha) {
				if (matrizlogica[folha_x + 1][folha_y] == 0) {
					dis[2] = 1;
					posiveis[o][0] = folha_x + 1;
					posiveis[o][1] = folha_y;
					o++;
				}
			}

			if (folha_y > 0) {
				if (matrizlogica[folha_x][folha_y - 1] == 0) {
					dis[3] = 1;
					posiveis[o][0] = folha_x;
					posiveis[o][1] = folha_y - 1;
					o++;
				}
			}

			// A cell with only one free neighbour also ends the chain, so chains can be shorter
			// than grupo.
			if (o < 2) {
				break;
			} else {

				if (o > 1) {
					random = randInt(0, o);
				} else {
					random = 0;
				}

				folha_x = posiveis[random][0];
				folha_y = posiveis[random][1];

				matrizlogica[folha_x][folha_y] = 1;

				preenchidos++;
			}
		}

		// Passes the number of cells already placed, so the total marked always reaches padrao.
		orfans(preenchidos);

	}

	/**
	 * Marks padrao minus preenchidos more cells at random empty spots on the board; the parameter
	 * hides the static field of the same name. Example: level 5 with padrao 7 and one start cell
	 * places 6 more.
	 */
	static void orfans(int preenchidos) {

		int o3 = padrao - preenchidos;

		for (int i = 0; i < o3; i++) {

			// randInt(0, limit + 1) mostly returns 0..limit, which keeps the sample inside the
			// current board.
			int s1 = randInt(0, limitelinha + 1);
			int s2 = randInt(0, limitecoluna + 1);
			while (matrizlogica[s1][s2] != 0) {
				s1 = randInt(0, limitelinha + 1);
				s2 = randInt(0, limitecoluna + 1);
			}

			matrizlogica[s1][s2] = 1;

		}

	}

	/**
	 * Resets every tile in use to state 1, untouched, and sets its bottom to 2 for a pattern cell
	 * and 1 otherwise; onTouchEvent and onDraw read these two values to judge and draw each tile.
	 */
	public static void construir_matrizgrafica() {

		for (int d1 = 0; d1 <= limitelinha; d1++) {
			for (int d2 = 0; d2 <= limitecoluna; d2++) {

				matrizgrafica[d1][d2].setvariavelEstado(1);

				if (matrizlogica[d1][d2] == 1) {
					matrizgrafica[d1][d2].setBottom(2);
				} else {
					matrizgrafica[d1][d2].setBottom(1);

				}

			}
		}

	}

	/**
	 * Centres the active tiles using the tile bitmap's size and the static width and height, so
	 * onDraw must have stored the canvas size first. The vertical position goes into setX and the
	 * horizontal one into setY, and onDraw passes getY as left and getX as top to match. Example:
	 * width 1080, 100 px tiles, 6 columns gives a left margin of (1080-600)/2 = 240, and the
	 * columns sit at 240, 340 and on up to 740.
	 */
	static void setcoordenadas(int widthn, int heightn, Context context) {

		// Tile (0,0) stands for the size of every tile, so all tile bitmaps are taken to be the
		// same size.
		int up = matrizgrafica[0][0].getEstado().getHeight();
		int upx = matrizgrafica[0][0].getEstado().getWidth();
		int aux2, aux1;

		// Each case differs only in the column and row counts used for the margins, and these
		// match the board sizes set in construir_nivel.
		switch (nivel) {
		case 5:
			aux2 = (width - (upx * 5)) / 2;
			aux1 = (height - (up * 5)) / 2;

			for (int a1 = 0; a1 <= limitelinha; a1++) {
				int aux = aux2;
				for (int a2 = 0; a2 <= limitecoluna; a2++) {
					matrizgrafica[a1][a2].setX(aux1);
					matrizgrafica[a1][a2].setY(aux);

					aux = aux + upx;

				}
				aux1 = aux1 + up;
			}

			break;

		case 1:
			aux2 = (width - (upx * 3)) / 2;
			aux1 = (height - (up * 3)) / 2;

			for (int a1 = 0; a1 <= limitelinha; a1++) {
				int aux = aux2;
				for (int a2 = 0; a2 <= limitecoluna; a2++) {
					matrizgrafica[a1][a2].setX(aux1);
					matrizgrafica[a1][a2].setY(aux);

					aux = aux + upx;

				}
				aux1 = aux1 + up;
			}

			break;

		case 2:

			aux2 = (width - (upx * 4)) / 2;
			aux1 = (height - (up * 3)) / 2;

			for (int a1 = 0; a1 <= limitelinha; a1++) {
				int aux = aux2;
				for (int a2 = 0; a2 <= limitecoluna; a2++) {
					matrizgrafica[a1][a2].setX(aux1);
					matrizgrafica[a1][a2].setY(aux);

					aux = aux + upx;

				}
				aux1 = aux1 + up;
			}

			break;

		case 3:

			aux2 = (width - (upx * 4)) / 2;
			aux1 = (height - (up * 4)) / 2;

			for (int a1 = 0; a1 <= limitelinha; a1++) {
				int aux = aux2;
				for (int a2 = 0; a2 <= limitecoluna; a2++) {
					matrizgrafica[a1][a2].setX(aux1);
					matrizgrafica[a1][a2].setY(aux);

					aux = aux + upx;

				}
				aux1 = aux1 + up;
			}

			break;

		case 4:

			aux2 = (width - (upx * 5)) / 2;
			aux1 = (height - (up * 4)) / 2;

			for (int a1 = 0; a1 <= limitelinha; a1++) {
				int aux = aux2;
				for (int a2 = 0; a2 <= limitecoluna; a2++) {
					matrizgrafica[a1][a2].setX(aux1);
					matrizgrafica[a1][a2].setY(aux);

					aux = aux + upx;

				}
				aux1 = aux1 + up;
			}

			break;
			
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		// Levels 6 to 13 all use the full 6-column, 5-row board.
		case 13: aux2 = (width - (upx * 6)) / 2;
		aux1 = (height - (up * 5)) / 2;

		for (int a1 = 0; a1 <= limitelinha; a1++) {
			int aux = aux2;
			
			for (int a2 = 0; a2 <= limitecoluna; a2++) {
				matrizgrafica[a1][a2].setX(aux1);
				matrizgrafica[a1][a2].setY(aux);

				aux = aux + upx;

			}
			aux1 = aux1 + up;
		}

			break;
		}

	}
	
	/**
	 * Handles the two corner icons on any touch-down, and while acessivel is set it judges the
	 * tiles under a touch-down or a drag. Icons and tiles are checked separately, so one event can
	 * hit both.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		int aux = 0;
		int aux5 = 0;
		int aux2 = (int) event.getX();
		int aux3 = (int) event.getY();
		
		// The first touch on this view adds one to three play counters; gameswrite then blocks any
		// more counting.
		if(gameswrite)
		{

		SharedPreferences.Editor editor = settings.edit();
		int numberofgamesdb3 = settings.getInt("patterngames", 0);
		gamestotal = settings.getInt("numbersandpatterns",0);
		gamesgeneral = settings.getInt("gamesgeneral",0);
		gamestotal ++;
		gamesgeneral ++;
		System.out.println("  ---- ON CREATE GAMES:"+gamestotal);
		editor.putInt("numbersandpatterns", gamestotal);
		editor.putInt("gamesgeneral",gamesgeneral);
		numberofgamesdb3 ++;
		editor.putInt("patterngames", numberofgamesdb3);
		editor.apply();
		
		gameswrite = false;
		
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// The sound icon is stacked above the next-game icon, so a touch counts as sound when
			// it is right of soundx and vertically between soundy and nextgamey.
			if (aux2 > soundx && aux3 > soundy && aux3 < nextgamey) {

				if (soundmode) {
					soundmode = false;
					if(Pattern.mediaPlayer != null)
					{
					// Saves the music position on pause so that turning sound back on resumes from
					// there.
					currentmediaplayer = Pattern.mediaPlayer.getCurrentPosition();
					Pattern.mediaPlayer.pause();
					}
				} else {
					soundmode = true;
					
					if(Pattern.mediaPlayer != null)
					{
					Pattern.mediaPlayer.setLooping(true);
					Pattern.mediaPlayer.seekTo(currentmediaplayer);
					Pattern.mediaPlayer.start();
					}
				}
				
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("soundmode", soundmode);
				// commit writes the setting at once, while the play counters above use apply.
				editor.commit();
				
			}

			else if (aux2 > nextgamex && aux3 > nextgamey) {
				Context context = getContext();
				Intent intent = new Intent();
				intent.putExtra("forwardgame", 1);
				intent.setClass(context, Test.class);

				context.startActivity(intent);

				// The interstitial runs only when the total game count leaves remainder 1 when
				// divided by 3, for example on games 1, 4 and 7.
				if(gamesgeneral %3 == 1)
				{
					Pattern.displayInterstitial();
				}

				((Activity) context).finish();

			}

		}

		if (endgame) {
		}

		else if (acessivel) {

			// The tile height is used for both extents, so each hit box is a square; the strict
			// comparisons leave out the edge pixels.
			int up = matrizgrafica[0][0].getheight();
			int tog1 = (int) event.getX();
			int tog2 = (int) event.getY();

			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_MOVE) {

				for (int a1 = 0; a1 <= limitelinha; a1++) {
					for (int a2 = 0; a2 <= limitecoluna; a2++) {
						aux = matrizgrafica[a1][a2].getrealX();
						aux5 = matrizgrafica[a1][a2].getrealY();

						// The touch's y is checked against getrealX, the vertical position, and
						// its x against getrealY, following the swap in setcoordenadas.
						if (tog2 > aux && tog2 < (aux + up)) {
							if (tog1 > aux5 && tog1 < (aux5 + up)) {

								int contact = matrizgrafica[a1][a2].getvariavelEstado();

								// Only untouched tiles, in state 1, react, so dragging back over a
								// found or wrong tile does not count it again.
								if ((contact == 1)
										&& matrizgrafica[a1][a2]
												.getvariavelBottom() == 2) {

									sound();
									descobertos++;
									matrizgrafica[a1][a2].setvariavelEstado(3);

								}

								else if ((contact == 1)
										&& matrizgrafica[a1][a2]
												.getvariavelBottom() == 1) {

									// The error is only flagged here; onDraw's acessivel branch
									// picks it up on its next frame and decides between a retry
									// and game over.
									boolerro = true;
									leveltext.setARGB(255, 201, 220, 223);
									matrizgrafica[a1][a2].setvariavelEstado(2);

								}

							}

						}

					}

				}
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// While this flag is set, nothing is drawn and invalidate is not called, so the frame loop
		// stops.
		if(Pattern.g1backpressed)
		{
			
		}
		else
		{
		// background image

			width = canvas.getWidth();
			height = canvas.getHeight();
			int a, b;

			// The icons and background are scaled once, on the first frame, from the first canvas
			// size.
			if (firsttime) {
				firsttime = false;

				soundimg(width, height);
			}

			canvas.drawBitmap(fundor, 0, 0, null);

			if (soundmode) {
				canvas.drawBitmap(soundimager, soundx, soundy, null);
			} else {
				canvas.drawBitmap(soundnotr, soundx, soundy, null);

			}
			
			canvas.drawBitmap(nextgamer, soundx, nextgamey, null);

		//Don't show the board

		if (start1) {

			// Covered phase: tiles are drawn in their current state, and start() moves on once
			// timestart ms have passed since time10.
			System.out.println("start1 - estado actual: "+matrizgrafica[1][1].getvariavelEstado());
			time11 = System.currentTimeMillis();

			start();

			
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
								matrizgrafica[a][b].getY(101),
								matrizgrafica[a][b].getX(101), null);
					}

				}
			

		}
		
		//The board is visible

		else if (start2) {

			System.out.println("start2");
			// Reveal phase: tile states are drawn first, then the pattern cells' bottom images
			// over them; startnext() enables input after timetoshow ms.
			time12 = System.currentTimeMillis();

			startnext();
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

					canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
							matrizgrafica[a][b].getY(101),
							matrizgrafica[a][b].getX(101), null);

				}
			}
			
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

					if (matrizgrafica[a][b].getvariavelBottom() == 2) {

						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
								matrizgrafica[a][b].getY(100),
								matrizgrafica[a][b].getX(100), null);

					}
				}
			}
		}

		else if (newlevel) {
			System.out.println("newlevel");
			// Entry for each new level: it lays out the tiles and stamps time10, which starts the
			// covered phase on the next frame.
			setcoordenadas(width,height,getContext());
			newlevel = false;

			start1 = true;

			time10 = System.currentTimeMillis();

			endsound = true;

		}

		// Failure, the level is reviewed

		if (review) {
			
			System.out.println("review");
			// After an error the board is shown for a second with the wrong tile in state 2 before
			// the answer is shown.
			time14 = System.currentTimeMillis();

			review();

			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {
					
						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
								matrizgrafica[a][b].getY(101),
								matrizgrafica[a][b].getX(101), null);
					}
				}
			// Found tiles are drawn a second time after all others, so they end up on top wherever
			// bitmaps overlap.
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				
					
					if(matrizgrafica[a][b].getvariavelEstado() == 3)
					{
						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
							matrizgrafica[a][b].getY(101),
							matrizgrafica[a][b].getX(101), null);
					}

				}
			}


		} else if (review1) {

			
			System.out.println("review1");
			// Shows the solution: bottom images for every tile, then the pattern cells again on
			// top, for one second until review1 builds a new board for the same level.
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				
						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
							matrizgrafica[a][b].getY(100),
							matrizgrafica[a][b].getX(100), null);
				}
			}
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				
					
					if(matrizgrafica[a][b].getvariavelBottom() == 2)
					{
						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
							matrizgrafica[a][b].getY(100),
							matrizgrafica[a][b].getX(100), null);
					}

				}
			}
			
			time16 = System.currentTimeMillis();

			review1();
		}

		// level finished, short pause before showing the next level

		else if (pausa) {
			
			System.out.println("pausa");
			// Short pause after a cleared level with only the pattern visible; pausa() moves on
			// after 700 ms.
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				if (matrizgrafica[a][b].getvariavelBottom() == 2) {

						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
								matrizgrafica[a][b].getY(100),
								matrizgrafica[a][b].getX(100), null);

					}
				}
			}

			time3 = System.currentTimeMillis();
			pausa();
		}

		// move to new level

		else if (pausa1) {
			

			// Shows the LEVEL text centred, with the alpha that restart() sets from the time
			// elapsed, and builds the next level after 2000 ms.
			System.out.println("pausa1");

			if (endsound) {
				soundending();
				endsound = false;
			}

			
			// score holds "LEVEL n" here, set by pausa() after nivel has been incremented.
			leveltext.getTextBounds(score, 0, score.length(), bounds);
			
			int h = bounds.height();
			int w = bounds.width();

			// draw the String at the corresponding coordinates
			int x = (canvas.getWidth() - w) / 2;
			// Adding h moves the baseline down so the text's box, not its baseline, is centred
			// vertically.
			int y = (canvas.getHeight() - h) / 2 + h;
			
			canvas.drawText(score, x, y, leveltext);
			

			time2 = System.currentTimeMillis();

			restart();

		}

		// when waiting for input from user

		else if (acessivel) {
			
			System.out.println("acessivel");

			// found is recounted from the tiles on every frame, and descobertos is kept up by
			// onTouchEvent.
			found = 0;
			boolean wrongshown = false;

			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

					if ((matrizgrafica[a][b].getvariavelEstado() == 3)
							&& (matrizgrafica[a][b].getvariavelBottom() == 2)) {
						found++;
					} else if (matrizgrafica[a][b].getvariavelEstado() == 2) {
						wrongshown = true;

					}

					canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
							matrizgrafica[a][b].getY(101),
							matrizgrafica[a][b].getX(101), null);

				}

			}
			
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				
					
					if(matrizgrafica[a][b].getvariavelEstado() == 3)
					{
						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
							matrizgrafica[a][b].getY(101),
							matrizgrafica[a][b].getX(101), null);
					}

				}
			}

			// check the result of the touches

			if (boolerro && (erros >= 2)) {
				
				// Game over on an error once two errors are already counted, which makes it the
				// third miss. Points are 110 + 2*nivel, plus 3 above level 12; at level 7 that is
				// 124.
				points = 110;
				points = points + (nivel * 2);
				if(nivel > 12)
				{
					points = points +3;
				}
				if (nivel < 6) {
					score = "Result: level " + Integer.toString(nivel);
					scoreunder = "Points: " + Integer.toString(points);
				} else {
					if(nivel > 10)
					{
						score = "Result: level " + Integer.toString(nivel);
					scoreunder = "Points: " + Integer.toString(points);
					}
					else{
					score = "Result: level " + Integer.toString(nivel);
					scoreunder = "Points: " + Integer.toString(points);
					
					}
				}
				// Starts the showerror, showall, endgame sequence.
				showerror = true;
				acessivel = false;
				showerro = System.currentTimeMillis();

			} else if (boolerro) {
				// First and second errors send the player to review, and the level is replayed
				// with a new random pattern.
				erros++;
				review = true;
				acessivel = false;
				time1 = System.currentTimeMillis();
			} else if ((descobertos >= padrao) && (nivel >= 13)) {

				// Clearing level 13 ends the game; this check comes before the level-up check, so
				// level 13 never leads to a level 14.
				leveltext.setARGB(255, 201, 220, 223);
				leveltext.setTextSize(scale * 20);
				
				// 150 minus the error count, 148 with two errors, or 160 for a game without
				// errors.
				points = 150 - erros;
				
				if(erros == 0)
				{
					points = 160;
					score = "Perfect ten! Excellent result!";
				}
				else
				{
				score = "Perfect! Excellent result!";
				}
				
				endgame = true;

				time18 = System.currentTimeMillis();
				acessivel = false;

				soundpositive();

			} else if (found >= padrao && !wrongshown) {
				
				// Level cleared only when every pattern tile is found and no wrong tile is
				// showing; nivel goes up after soundpositive has played the sound for the level
				// just finished.
				pausa = true;
				acessivel = false;

				soundpositive();
				nivel++;
				time1 = System.currentTimeMillis();
			}

		} else if (showerror) {
			
			System.out.println("showerror");
			// Holds the board with the wrong touch for 1000 ms, then showall reveals the answer
			// for 1200 ms before the end board.
			showingerror();

			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

					
						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
								matrizgrafica[a][b].getY(101),
								matrizgrafica[a][b].getX(101), null);
					}
				}
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

				
					
					if(matrizgrafica[a][b].getvariavelEstado() == 3)
					{
						canvas.drawBitmap(matrizgrafica[a][b].getEstado(),
							matrizgrafica[a][b].getY(101),
							matrizgrafica[a][b].getX(101), null);
					}

				}
			}

		} else if (showall) {
			
			System.out.println("showall");

			showall();

			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
								matrizgrafica[a][b].getY(100),
								matrizgrafica[a][b].getX(100), null);

				}
			}
			for (a = 0; a <= limitelinha; a++) {
				for (b = 0; b <= limitecoluna; b++) {

					if (matrizgrafica[a][b].getvariavelBottom() == 2) {

						canvas.drawBitmap(matrizgrafica[a][b].getBottom(),
								matrizgrafica[a][b].getY(100),
								matrizgrafica[a][b].getX(100), null);

					}
				}
			}

		}

		else if (endgame) {

			// Lays out the end board once: its width is two-thirds of the screen and its height
			// keeps the bitmap's aspect ratio. Example: width 1080 gives (1080/6)*4 = 720, a
			// 600x400 bitmap becomes 720x480, and it is placed at x = 180.
			if(endgameconfig)
			{
				
				g2boardpaint.setTextSize((int)(height * 0.034));
				
				g2width = g2board.getWidth();
				g2height = g2board.getHeight();
				
				g2wdesigned = (width/6) * 4;
				
				g2hdesigned = (g2wdesigned * g2height)/g2width;
				
				g2boardres = Bitmap.createScaledBitmap(g2board, g2wdesigned, g2hdesigned, true);
				
				g2boardpressedres = Bitmap.createScaledBitmap(g2boardpressed, g2wdesigned, g2hdesigned, true);
				
				g2boardemptyres = Bitmap.createScaledBitmap(g2boardempty, g2wdesigned, g2hdesigned, true);
				
				g2boardx = (width - g2wdesigned)/2;
				
				g2boardy = (height - g2hdesigned)/2;
				
				text1 = points+ " Points";
				
				g2boardpaint.getTextBounds(text1, 0, text1.length(), bounds);

				// measure the width of the text
				int w = bounds.width();
				
				// draw the String at the corresponding coordinates
				text1x = g2boardx + ((g2wdesigned - w)/2);
				
				int h = bounds.height();
				
				// Puts the text a quarter of the way down the free vertical space of the board
				// instead of in the middle.
				text1y = g2boardy +  ((g2hdesigned - h)/4);
				
				if(boardlanguage)
				{
					g2boardlangres = Bitmap.createScaledBitmap(g2boardlang, g2wdesigned, g2hdesigned, true);
				}
				
				System.out.println("g2stringtext1: "+ text1+ " text1x: "+ text1x + " text1y: " + text1y);
				
				endgametime1 = System.currentTimeMillis();

				endgameconfig = false;
			}

			if (endsound) {
				soundfinal();
				endsound = false;
				
			}
			
			
			
				canvas.drawBitmap(g2boardemptyres, g2boardx, g2boardy, null);
				
			
			
			endgametime4 = System.currentTimeMillis();
			
			// After one second on the end board it opens ThirdGameEnd with the points and game id
			// 2, then finishes this activity; finishactivity keeps this to a single launch.
			if( (endgametime4 - endgametime1) > 1000 && !finishactivity)
			{
				
				
				finishactivity = true;
				Context context = getContext();
				Intent intent = new Intent();
				
				intent.setClass(context, ThirdGameEnd.class);
				intent.putExtra("pontostotal", points);
				intent.putExtra("gameident", 2);
				System.out.println("g2endgame 2 " +endgametime4 + " " + endgametime3);
				context.startActivity(intent);
				
				System.out.println("thirdgameend-pattern generalgames : "+gamesgeneral +" %3: "+(gamesgeneral % 3));
				// Same every-third-game interstitial rule as the next-game icon, using
				// gamesgeneral as read on the first touch.
				if((gamesgeneral % 3) == 1)
				{
				Pattern.displayInterstitial();
				}
				

				((Activity) context).finish();
				
			}

			
			
				canvas.drawText(text1,text1x, text1y, g2boardpaint);
		}
	
		// Requests another frame at once; every timed phase relies on this steady redraw to check
		// its clock.
		invalidate();

	}
}

	/**
	 * Moves from the pause to the level banner 700 ms after time1, the moment the level was
	 * cleared.
	 */
	public void pausa() {

		if ((time3 - time1) > 700) {
			pausa1 = true;
			pausa = false;
			// Alpha 0 keeps the banner hidden until restart() fades it in.
			score = "LEVEL " + Integer.toString(nivel);
			leveltext.setARGB(0, 201, 220, 223);

			time4 = System.currentTimeMillis();

		}
	}

	/**
	 * Fades the banner by time since time4: hidden until 800 ms, alpha 70 up to 900, 150 up to
	 * 1000, 200 up to 1500, then back down through 150 and 70 to 0 after 1700 ms.
	 */
	public void restart() {

		if ((time2 - time4) > 1700) {
			leveltext.setARGB(0, 201, 220, 223);
		}

		else if ((time2 - time4) > 1600) {

			leveltext.setARGB(70, 201, 220, 223);
		}

		else if ((time2 - time4) > 1500) {
			leveltext.setARGB(150, 201, 220, 223);
		} else if ((time2 - time4) > 1000) {

			leveltext.setARGB(200, 201, 220, 223);
		} else if ((time2 - time4) > 900) {
			leveltext.setARGB(150, 201, 220, 223);
		} else if ((time2 - time4) > 800) {

			leveltext.setARGB(70, 201, 220, 223);
		} else if ((time2 - time4) > 200) {
			leveltext.setARGB(0, 201, 220, 223);
		}

		// At 2000 ms the next board is built and newlevel restarts the covered, reveal and input
		// cycle.
		if ((time2 - time4) > 2000) {
			construir_nivel();
			construir_matrizgrafica();
			newlevel = true;
			pausa1 = false;
		}

	}

	public void start() {
		// time10 is stamped when the covered phase begins, so this waits timestart ms; at level 1
		// that is 1000 ms.
		if ((time11 - time10) > timestart) {

			start2 = true;
			start1 = false;
		}
	}
	
	public void startnext() {
		// time11 holds the last covered-phase frame, which is about when the reveal began.
		if ((time12 - time11) > timetoshow) {

			start2 = false;
			acessivel = true;
		}
	}

	void sound() {
		// A sound id of -1 marks a sound that is not loaded, and it is skipped, as is any sound
		// while sound is off.
		if (Pattern.soundPool != null && Pattern.explosionId != -1) {
			if(soundmode)
			{
				Pattern.soundPool.play(Pattern.explosionId, 0.4f, 0.4f, 0, 0 , 1);
			}
			}
	}

	void soundpositive() {
		if (Pattern.soundPool != null) {
			if(soundmode)
			{
			// Above level 8 the same sound always plays; below that it cycles by nivel % 3, so
			// finishing level 4 plays explosionId4 and level 5 plays explosionId5.
			if (nivel > 8) {
				
				if (Pattern.explosionId6 != -1) {
					Pattern.soundPool.play(Pattern.explosionId6, 0.4f, 0.4f, 0, 0 , 1);
				}

			} else if (nivel % 3 == 1) {
				
				if (Pattern.explosionId4 != -1) {
					Pattern.soundPool.play(Pattern.explosionId4, 0.4f, 0.4f, 0, 0 , 1);
				}

			} else if (nivel % 3 == 2) {

				if (Pattern.explosionId5 != -1) {
					Pattern.soundPool.play(Pattern.explosionId5, 0.4f, 0.4f, 0, 0 , 1);
				}

			} else if (nivel % 3 == 0) {

				if (Pattern.explosionId6 != -1) {
					Pattern.soundPool.play(Pattern.explosionId6, 0.4f, 0.4f, 0, 0 , 1);
				}

			}
				}
		}

	}

	void soundending() {
		
	}

	void soundfinal() {
		if (Pattern.soundPool != null && Pattern.explosionId3 != -1) {
			if(soundmode)
			{
				Pattern.soundPool.play(Pattern.explosionId3, 0.4f, 0.4f, 0, 0 , 1);
			}
			}
	}

	/**
	 * Ends the error display 1000 ms after showerro and starts the timer for showing the answer.
	 */
	void showingerror() {
		if ((System.currentTimeMillis() - showerro) > 1000) {
			showerror = false;
			showall = true;
			showalltime = System.currentTimeMillis();

		}
	}

	/**
	 * After 1200 ms of showing the answer it switches to the end board and stamps time18.
	 */
	void showall() {
		if ((System.currentTimeMillis() - showalltime) > 1200) {
			showall = false;
			endgame = true;
			time18 = System.currentTimeMillis();

		}
	}

	/**
	 * time1 is stamped when the error is detected, so the wrong tile stays visible for one second.
	 */
	void review() {

		if ((time14 - time1) > 1000) {
			review1 = true;
			review = false;

			time15 = System.currentTimeMillis();
		}
	}

	void review1() {

		if ((time16 - time15) > 1000) {

			review1 = false;
			// Builds a new random board for the same nivel and lays it out directly instead of
			// going through newlevel; it then restarts the covered phase with a fresh time10.
			construir_nivel();
			construir_matrizgrafica();
			setcoordenadas(width, height, getContext());
			time10 = System.currentTimeMillis();
			endsound = true;
			start1 = true;
		}
	}

	/**
	 * Scales the icons to 9% of the screen width, keeping their aspect ratio, and sets them in the
	 * bottom-right corner. Example: 1080x1920 with a 200x150 icon gives 97x72, nextgamex =
	 * 1080-(28.8+97) = 954, nextgamey = 1920-(19.2+72) = 1828 and soundy = 1756.
	 */
	void soundimg(int screenWidth, int screenHeight) {

		int iconw = (int) (0.09 * screenWidth);
		int iconh = (soundimage.getHeight() * iconw) / (soundimage.getWidth());
		soundimager = Bitmap.createScaledBitmap(soundimage, iconw, iconh,
				true);

		soundnotr = Bitmap.createScaledBitmap(soundnot, iconw, iconh,
				true);
		
		nextgamer = Bitmap.createScaledBitmap(nextgame, iconw, iconh,
				true);
		
		
		
		nextgamex = (int) (screenWidth - (screenHeight * 0.015 + soundimager
				.getWidth()));
		nextgamey = (int) (screenHeight - (screenHeight * 0.01 + soundimager
				.getHeight()));
		
		soundy = nextgamey-nextgamer.getHeight();
		soundx = nextgamex ;
		
		// The background is stretched to the full canvas, so its aspect ratio is not kept.
		fundor = Bitmap.createScaledBitmap(fundo, screenWidth,
				screenHeight, true);
	}

	/**
	 * Fades leveltext in by time since time18, from alpha 20 after 50 ms to 250 after 500 ms, and
	 * sets buttonbool after 1200 ms; the caller must stamp time19 before each call.
	 */
	void colorfinal() {
		
		if ((time19 - time18) > 1200) {
			buttonbool = true;
			
		}

		else if((time19 - time18) > 500)
		{
			leveltext.setARGB(250, 201, 220, 223);
		}
		
		else if((time19 - time18) > 400)
		{
			leveltext.setARGB(200, 201, 220, 223);
		}
		else if((time19 - time18) > 300)
		{
			leveltext.setARGB(180, 201, 220, 223);
		}
		else if((time19 - time18) > 250)
		{
			leveltext.setARGB(150, 201, 220, 223);
		}
		else if((time19 - time18) > 200)
		{
			leveltext.setARGB(130, 201, 220, 223);
		}
		else if((time19 - time18) > 150)
		{
			leveltext.setARGB(90, 201, 220, 223);
		}
		else if((time19 - time18) > 100)
		{
			leveltext.setARGB(50, 201, 220, 223);
		}
		else if((time19 - time18) > 50)
		{
			leveltext.setARGB(20, 201, 220, 223);
		}

	}

}
