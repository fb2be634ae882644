package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/*
 * Game view that paints each frame, including the end-of-game screen
 * and the confetti animation.
 */
class NumbersTime2 extends View {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static int soundx,soundy;
	RectF timebar;

	static String text2="";

	boolean loading1=true,loading2=false,loading3=false;
	int height,width,widthbarra=0,abarra=0,bbarra=0,cbarra=0,dbarra=0;
	int timeabc=0,timeleft=0,timeleftx=0,timelefty=0,pontuacao=0,nextgamey=0,curve2=0,margempointsx=0,margempointsy=0;
	boolean planet=true;

	long initialtimebar = 0,currenttimebar = 0,timetogo=0;
	RectF pointsrect,pointsrectunder,timeleftrec,timeleftunder;
	Bitmap soundimager, soundnotr, test,resized,board;
	Bitmap boardres,boardpressedres,g1boardemptyres,nextgamer;
	Bitmap bubble1,bubble2,bubble3,bubble4,bubble1fade,bubble2fade,bubble3fade,bubble4fade;
	Bitmap bubble1fade2,bubble2fade2,bubble3fade2,bubble4fade2,bubble1fade3,bubble2fade3,bubble3fade3,bubble4fade3;
	Bitmap boardpressed,boardlang,boardlangres;
	Bitmap g1boardempty;
	SharedPreferences settings;

	boolean endgame=false,endgameconfig=true;

	int g3width=0,g3height=0,g3wdesigned=0,g3hdesigned=0,g3boardx=0,g3boardy=0,text1x=0,text1y=0;

	String text1="";
	Rect bounds = new Rect();

	Paint timeleftpaint,timeleftrect,timeleftunderpaint,g3boardpaint;
	int gameindex,gamesgeneral=0, text2x,text2y;  // 0 = numbers game, 1 = iq game
	int operations;
	long endgametimestarted,endgametime1=0,endgametime4=0;
	boolean confettisendgame;
	boolean finish=false;


	boolean confettis,ticksound=true;

	int[][] confettislocation;

	int speed1,speed2,speed3, confettisupdate1,confettisupdate2,confettisupdate3;
	long confettistimepassed,confettistimenow;
	boolean boardlanguage,soundmode;

	Context context;

	@Override
	public void onDraw(Canvas canvas) {

		// When NumbersTime.g1backpressed is set, the whole frame is skipped, including the
		// invalidate() at the end, so the redraw loop stops until something else invalidates the
		// view.
		if (!NumbersTime.g1backpressed) {

			// endgame is set by the timer branch below once timetogo reaches 6000. From then on
			// every frame draws only the frozen end screen for the current game.
			if (endgame) {

				if (gameindex == 0) {
					// One-time setup on the first end-game frame. The scaled bitmaps, text
					// positions and confetti points computed here are reused by every later frame
					// until the activity is finished.
					if (endgameconfig) {

						// Runs once, because endgameconfig is cleared at the end of this block.
						soundfinal();

						// The text size follows the height of test, for example 200 px tall gives
						// 34 px text. The getTextBounds calls below measure with this size, so it
						// must be set first.
						g3boardpaint.setTextSize((int) ((test.getHeight()) * (0.17)));

						g3width = board.getWidth();
						g3height = board.getHeight();
						// Integer division happens before the multiply, so a width of 1080 gives
						// 180 * 4 = 720 px, about two thirds of the screen.
						g3wdesigned = (width / 6) * 4;             //setting the desired size
						// Keeps board's aspect ratio, for example 500x300 scaled to 720 wide gives
						// 720 * 300 / 500 = 432. board must have a nonzero width. Its ratio also
						// sets the size of the other two scaled bitmaps.
						g3hdesigned = (g3wdesigned * g3height) / g3width;

						// All three are scaled to the same box. On this screen only
						// g1boardemptyres is drawn.
						boardres = Bitmap.createScaledBitmap(board, g3wdesigned, (int) g3hdesigned, true);
						boardpressedres = Bitmap.createScaledBitmap(boardpressed, g3wdesigned, (int) g3hdesigned, true);  //for the pressed state
						g1boardemptyres = Bitmap.createScaledBitmap(g1boardempty, g3wdesigned, (int) g3hdesigned, true);

						// Centres the board on the canvas, for example (1080 - 720) / 2 = 180.
						g3boardx = (int) (width - g1boardemptyres.getWidth()) / 2;
						g3boardy = (int) (height - g1boardemptyres.getHeight()) / 2;

						text1 = pontuacao + " Points";
						g3boardpaint.getTextBounds(text1, 0, text1.length(), bounds);
						int textpointsx = bounds.width();
						// Centres the points text horizontally inside the board, using the
						// measured width.
						text1x = g3boardx + ((g3wdesigned - textpointsx) / 2);
						int textpointsy = bounds.height();
						// Places the first text line a quarter of the spare board height below its
						// top, for example 432 board and 40 text give 180-top + 98.
						text1y = g3boardy + (((g3hdesigned - textpointsy) / 4));

						text2 = "Correct answers: " + operations;
						g3boardpaint.getTextBounds(text2, 0, text2.length(), bounds);
						int text2x = bounds.width();
						this.text2x = g3boardx + ((g3wdesigned - text2x) / 2);
						int text2y = bounds.height();
						// Three measured text heights below text1y.
						this.text2y = text1y + (text2y * 3);


						// Confetti starts in a band from two text heights above text1y to one
						// below it, across the width of the points text.
						int bubbleymin = text1y - (textpointsy * 2);
						int bubbleymax = text1y + (textpointsy * 1);

						// Confetti points are only resampled when the in-game confetti is not
						// running. Otherwise confettisendgame keeps its current value and the
						// end-game burst may not play.
						if (!confettis) {
							// The drawing code below reads rows 0 to 30, so confettislocation
							// needs at least 31 rows of at least two entries.
							for (int i = 0; i < confettislocation.length; i++) {
								confettislocation[i][0] = randommethod(text1x, text1x + textpointsx);
								confettislocation[i][1] = randommethod(bubbleymin, bubbleymax);
							}

							// Offsets start at zero so each bubble first appears at its sampled
							// point.
							confettisupdate1 = 0;
							confettisupdate2 = 0;
							confettisupdate3 = 0;
							confettisendgame = true;
						}

						if (boardlanguage) {
							boardlangres = Bitmap.createScaledBitmap(boardlang, g3wdesigned, (int) g3hdesigned, true);
						}

						// Start of the 600 ms wait before leaving the screen. The confetti timing
						// uses endgametimestarted instead, which was taken when the timer ran out.
						endgametime1 = System.currentTimeMillis();

						endgameconfig = false;

					}
					// The HUD is redrawn every frame in its last state, because nothing else keeps
					// the previous frame.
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
					canvas.drawText(Integer.toString(pontuacao), (int) margempointsx, (int) margempointsy, mPaint);

					// The clock is shown fixed at zero on the end screen.
					canvas.drawText("0:00", (int) timeleftx, (int) timelefty, timeleftpaint);

					canvas.drawBitmap(g1boardemptyres, g3boardx, g3boardy, null);


					endgametime4 = System.currentTimeMillis();
					// onDraw keeps running through invalidate() until the activity is gone, so
					// finish makes the launch below happen only once.
					if ((endgametime4 - endgametime1) > 600 & !finish) {      //wait a short time before leaving the game screen

						finish = true;

						// Only the numbers game stores lastoperation, and it does so before the
						// next screen is started.
						settings.edit().putInt("lastoperation",operations).apply();

						Context context2 = getContext();
						Intent intent = new Intent();
						intent.setClass(context2, ThirdGameEnd.class);
						intent.putExtra("pontostotal", pontuacao);

						// gameident tells ThirdGameEnd which game ended: 1 here and 4 in the IQ
						// branch.
						intent.putExtra("gameident", 1);
						intent.putExtra("operations", operations);

						// The next screen is started before this one is finished. The view's
						// context must be an Activity for the cast that follows.
						context2.startActivity(intent);

						// The interstitial shows when gamesgeneral leaves remainder 1 by 3. The IQ
						// branch uses remainder 2.
						if (gamesgeneral%3==1) {
							NumbersTime.displayInterstitial();
						}

						//kill this activity
						((Activity) context2).finish();

					}


					// Drawn after the board so the text sits on it. The answers line uses text1y
					// and the points line uses text2y, three text heights lower. The confetti band
					// was worked out from text1y.
					canvas.drawText(text2, (int) text2x, (int) text1y, g3boardpaint);
					canvas.drawText(text1, (int) text1x, (int) text2y, g3boardpaint);

					// Burst of 31 bubbles falling from their sampled points. It draws over the
					// text and stops on its own.
					if (confettisendgame) {

						confettistimenow = System.currentTimeMillis();
						// Elapsed ms since the timer reached zero.
						confettistimepassed = confettistimenow - endgametimestarted;


						// Phases: below 400 ms full bubbles, then faded bitmaps for 400 to 449,
						// 450 to 499 and 500 to 549, then nothing. Each bubble takes one of three
						// offsets, so they fall at three rates.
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
						// Offsets grow by a fixed step per frame, not per millisecond. For example
						// speed1 = 4 over 30 frames moves a bubble 120 px, so the distance depends
						// on frame rate.
						confettisupdate1 += speed1;
						confettisupdate2 += speed2;
						confettisupdate3 += speed3;
					}

				} else if (gameindex == 1) {
					// Same setup as the numbers game, except for the text placement, the confetti
					// band and the extras sent on leaving.
					if (endgameconfig) {

						soundfinal();

						// Must come before the getTextBounds calls below, which measure with this
						// size.
						g3boardpaint.setTextSize((int) ((test.getHeight()) * (0.17)));

						g3width = board.getWidth();
						g3height = board.getHeight();
						// Integer division first, for example 1080 gives 720 px.
						g3wdesigned = (width / 6) * 4;             //setting the desired size
						// Aspect ratio of board. Its width must be nonzero.
						g3hdesigned = (g3wdesigned * g3height) / g3width;

						boardres = Bitmap.createScaledBitmap(board, g3wdesigned, (int) g3hdesigned, true);
						boardpressedres = Bitmap.createScaledBitmap(boardpressed, g3wdesigned, (int) g3hdesigned, true);  //for the pressed state
						g1boardemptyres = Bitmap.createScaledBitmap(g1boardempty, g3wdesigned, (int) g3hdesigned, true);

						g3boardx = (int) (width - g1boardemptyres.getWidth()) / 2;
						g3boardy = (int) (height - g1boardemptyres.getHeight()) / 2;


						text1 = pontuacao + " Points";
						g3boardpaint.getTextBounds(text1, 0, text1.length(), bounds);
						int textpointsx = bounds.width();
						text1x = g3boardx + ((g3wdesigned - textpointsx) / 2);
						int textpointsy = bounds.height();
						// A fifth of the spare height here instead of a quarter, for example 392 /
						// 5 = 78 px below the board top.
						text1y = g3boardy + (((g3hdesigned - textpointsy) / 5));

						text2 = "Correct answers: " + operations;
						g3boardpaint.getTextBounds(text2, 0, text2.length(), bounds);
						int text2x = bounds.width();
						this.text2x = g3boardx + ((g3wdesigned - text2x) / 2);
						int text2y = bounds.height();
						this.text2y = text1y + (text2y * 3);

						// The band lies wholly above text1y, from five down to two text heights
						// above it.
						int bubbleymin = text1y - (textpointsy * 5);
						int bubbleymax = text1y - (textpointsy * 2);

						// Skipped while the in-game confetti runs, leaving confettisendgame
						// unchanged.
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
							boardlangres = Bitmap.createScaledBitmap(boardlang, g3wdesigned, (int) g3hdesigned, true);
						}

						// Starts the 600 ms wait. The confetti timing still uses
						// endgametimestarted.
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
					canvas.drawText(Integer.toString(pontuacao), (int) margempointsx, (int) margempointsy, mPaint);

					canvas.drawText("0:00", (int) timeleftx, (int) timelefty, timeleftpaint);

					canvas.drawBitmap(g1boardemptyres, g3boardx, g3boardy, null);


					//go to the end screen and kill this
					endgametime4 = System.currentTimeMillis();
					// finish keeps the launch below to one, since frames keep coming until the
					// activity is finished.
					if ((endgametime4 - endgametime1) > 600 & !finish) {      //wait a short time before leaving the game screen

						finish = true;

						// This branch does not write lastoperation.
						Context context2 = getContext();
						Intent intent = new Intent();
						intent.setClass(context2, ThirdGameEnd.class);
						intent.putExtra("pontostotal", pontuacao);

						// 4 marks the IQ game for ThirdGameEnd.
						intent.putExtra("gameident", 4);
						intent.putExtra("operations", operations);

						// The next screen starts before this one finishes. The context must be an
						// Activity.
						context2.startActivity(intent);

						// Remainder 2 here, 1 for the numbers game.
						if (gamesgeneral%3==2) {
							NumbersTime.displayInterstitial();
						}

						//kill this activity
						((Activity) context2).finish();
					}


					// The answers line uses text1y and the points line uses text2y, as in the
					// numbers game.
					canvas.drawText(text2, (int) text2x, (int) text1y, g3boardpaint);
					canvas.drawText(text1, (int) text1x, (int) text2y, g3boardpaint);


					if (confettisendgame) {

						confettistimenow = System.currentTimeMillis();
						// Measured from endgametimestarted, taken when the timer ran out.
						confettistimepassed = confettistimenow - endgametimestarted;


						// Same phase limits as the numbers game: 400, 450, 500 and 550 ms.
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
						// Per-frame steps, so the fall speed follows the frame rate.
						confettisupdate1 += speed1;
						confettisupdate2 += speed2;
						confettisupdate3 += speed3;
					}
				}



			} else {


				if (gameindex==0) {
					// First frame only: the canvas size is read here, so layout waits for a real
					// canvas. The timer is not advanced on this frame.
					if (planet) {

						width = canvas.getWidth();
						height = canvas.getHeight();
						planets(width, height);

						planet = false;

						soundimg(width, height);

					} else {

						currenttimebar = System.currentTimeMillis();
						// The cast applies to the millisecond difference, and the division by 10
						// gives hundredths of a second. For example 12345 ms gives 1234.
						timetogo = (int) (currenttimebar - initialtimebar) / 10;

						// 6000 hundredths is the 60-second round.
						if (timetogo < 6000) {
							// The bar shrinks from the right. For example widthbarra 600 at
							// timetogo 3000 gives abarra + 600 - 300, half full. widthbarra *
							// timetogo is computed as a long.
							cbarra = abarra + (int) (widthbarra - ((widthbarra * timetogo) / 6000));

							// The last five seconds, 5500 to 5999. It is called on every frame in
							// that window while ticksound and soundmode stay true.
							if (timetogo >= 5500 && ticksound && soundmode) {
								tickingsound();
							}
						} else if (timetogo >= 6000) {
							// The bar collapses to zero width at its left edge.
							cbarra = abarra;

							// This time drives the end-game confetti phases. endgame makes the
							// next frame take the end-screen branch.
							endgametimestarted = System.currentTimeMillis();
							endgame = true;

						}

						// On the first frame the bar keeps whatever bounds it already had.
						timebar.set(abarra, bbarra, cbarra, dbarra);

					}

					// Clears the frame before the background bitmap, so any area resized does not
					// cover shows this colour.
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

					// planet was already cleared on the first frame, so the clock shows from the
					// start, using timetogo's previous value.
					if (!planet && timetogo < 6000) {
						// Whole seconds elapsed, for example timetogo 4250 gives 42, so 18 seconds
						// left, shown as "0:18".
						timeabc = (int) (timetogo / 100);
						timeleft = 60 - timeabc;

						// During the first second the clock reads "1:00" instead of "0:60".
						if (timeabc == 0) {
							canvas.drawText("1:00", (int) timeleftx, (int) timelefty, timeleftpaint);
						} else {
							// timeleft is between 1 and 60 here. Single digits get a leading zero,
							// so 7 shows as "0:07".
							if (timeleft > 9)
								canvas.drawText("0:" + timeleft, (int) timeleftx, (int) timelefty, timeleftpaint);

							else if (timeleft <= 9)
								canvas.drawText("0:0" + timeleft, (int) timeleftx, (int) timelefty, timeleftpaint);
						}
					} else if (!planet && timetogo >= 6000) {
						canvas.drawText("0:00", (int) timeleftx, (int) timelefty, timeleftpaint);
					}
					canvas.drawText(Integer.toString(pontuacao), (int) margempointsx, (int) margempointsy, mPaint);

					// Only one stage draws per frame, and the loading stages take priority over
					// the game board.
					if (loading1) {
						loading1(canvas, width, height);
					} else if (loading2) {
						loading2(canvas);
					} else if (loading3) {
						loading3(canvas);
					} else {
						drawing(canvas);
					}

					// Drawn last so the confetti appears over the board and HUD.
					if (confettis) {
						confettis(canvas);
					}

				} else if (gameindex==1) {
					// The IQ game lays out with planetsiqgame instead of planets. The rest of this
					// branch mirrors the numbers game.
					if (planet) {

						width = canvas.getWidth();
						height = canvas.getHeight();
						planetsiqgame(width,height);

						planet = false;

						soundimg(width, height);

					} else {

						currenttimebar = System.currentTimeMillis();
						// Hundredths of a second since initialtimebar. 6000 is one minute.
						timetogo = (int) (currenttimebar - initialtimebar) / 10;

						if (timetogo < 6000) {
							// Same right-to-left shrink as the numbers game, for example half
							// width at 3000.
							cbarra = abarra + (int) (widthbarra - ((widthbarra * timetogo) / 6000));

							// Ticks during the last five seconds while ticksound and soundmode
							// hold.
							if (timetogo >= 5500 && ticksound && soundmode) {
								tickingsound();
							}

						} else if (timetogo >= 6000) {
							cbarra = abarra;

							// Starts the confetti clock. The next frame draws the end screen.
							endgametimestarted = System.currentTimeMillis();
							endgame = true;
						}

						// Not updated on the first frame.
						timebar.set(abarra, bbarra, cbarra, dbarra);

					}

					// The colour shows wherever resized leaves gaps.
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
					canvas.drawText(Integer.toString(pontuacao), (int) margempointsx, (int) margempointsy, mPaint);
					if (!planet && timetogo < 6000) {

						// For example 4250 hundredths gives 42 s elapsed and "0:18" left.
						timeabc = (int) (timetogo / 100);
						timeleft = 60 - timeabc;

						// Shows "1:00" for the first second.
						if (timeabc == 0) {
							canvas.drawText("1:00", (int) timeleftx, (int) timelefty, timeleftpaint);
						} else {
							// Pads single digits, so 7 becomes "0:07".
							if (timeleft > 9)
								canvas.drawText("0:" + timeleft, (int) timeleftx, (int) timelefty, timeleftpaint);

							else if (timeleft <= 9)
								canvas.drawText("0:0" + timeleft, (int) timeleftx, (int) timelefty, timeleftpaint);
						}

					} else if (!planet && timetogo >= 6000) {
						canvas.drawText("0:00", (int) timeleftx, (int) timelefty, timeleftpaint);
					}


					// Loading stages come before drawing_iqgame, one per frame.
					if (loading1) {
						loading1(canvas, width, height);
					} else if (loading2) {
						loading2(canvas);
					} else if (loading3) {
						loading3(canvas);
					} else {
						drawing_iqgame(canvas);
					}

					// Confetti is drawn over everything else.
					if (confettis) {
						confettis(canvas);
					}

				}
			}
			// Schedules the next frame, which keeps onDraw running as a continuous loop. The
			// timer, the confetti phases and the 600 ms exit all rely on this.
			invalidate();
		}
	}

}
