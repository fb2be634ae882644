package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

/**
 * Touch handling for two games picked by gameindex: 0 taps numbers in order, 1 picks one of four
 * sombras slots. Outside the open IQ choice, touches also drive the sound toggle and next-game
 * buttons.
 */
class NumbersTime2 extends View{

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stars[] numbers;
    private Stars[] stars = new Stars[10];
    boolean wrong = false;

    float scale;

    boolean ending_flag = false;
    boolean numbers_flag;

    int dificult = 3;
    int count_wrong = 0;
    int pontuacao = 0;
    int hit = 0;
    int missed = 0;
    int iqincrease = 0;

    int confettislocation[][];
    boolean confettis;
    long confettistimestarted;

    int marginbottom;
    int marginconfettis;

    int nextgamex;
    int nextgamey;
    /**
     * Static, so every instance shares the same sound button position.
     */
    static int soundx;
    static int soundy;

    Bitmap sombraright;
    Bitmap sombrachosen;
    Bitmap sombrawrong;
    boolean soundmode;

    int bitmapwidth = 0;

    int currentmediaplayer = 0;
    long time3;
    boolean gameswrite = true;
    int gamestotal = 0;
    boolean endgame = false;
    int gamesgeneral = 0;

    int rectx1 = 0;
    int rectx2 = 0;
    int recty2 = 0;

    Context context;
    Rect boundsa;
    int margempointsx = 0;
    int boundswidthtotal = 0;
    int pontosoffset = 0;
    int margempointsxinicial = 0;

    int [][]positionsiqgame;
    boolean acessibleiqgame;
    boolean iqanswertrue;
    boolean iqgamechosen;
    int gameindex;
    int iqgamespoints;
    int operations;
    int sombrawidth;
    int sombraheight;
    ArrayList<Stars>chosenstars;
    int iqtimewait;
    int solutionposition;
    int chosenposition;
    int difficultiq;
    //iq games
    int iqgames;
    long iqpausestart;
    Sombra[]sombras;
    SharedPreferences settings;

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

if(!endgame) {

    if(gameindex ==1&&acessibleiqgame) {
        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                break;
            case (MotionEvent.ACTION_UP):
                // All four slots are tested against the y of slot 0, so they are treated as one
                // row. Bounds are strict, so a touch exactly on an edge misses.
                if (touchX > positionsiqgame[0][0] && touchX < (positionsiqgame[0][0] + sombrawidth)
                        && touchY > positionsiqgame[0][1] && touchY < (positionsiqgame[0][1] + sombraheight)) {
                    iqgamechosen = true;
                    chosenposition =0;
                    if(solutionposition==chosenposition){
                        iqanswertrue = true;
                        sombras[chosenposition].setbitmap(sombrachosen);
                    }else {
                        iqanswertrue = false;
                        sombras[chosenposition].setbitmap(sombrawrong);
                        // In this branch the solution differs from the chosen slot, so neither
                        // bitmap overwrites the other.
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
        // iqgamechosen is not cleared in this method, so while it stays true this block runs for
        // any event that reaches it. It must be reset before acessibleiqgame is set true again.
        if(iqgamechosen){
            // Closing the slots sends later touches to the else branch below, with its stats write
            // and buttons.
            acessibleiqgame= false;
            if (!iqanswertrue) {
                iqtimewait = 700;
                for(Stars s:chosenstars){
                    s.setShow(true);
                }
                sound();
            } else {
                operations++;
                // Full reward of dificult × 4 until the score reaches 120, then only dificult;
                // e.g. dificult 3 gives 12 per correct answer, then 3.
                if (pontuacao < 120) {
                    pontuacao = pontuacao + dificult * 4;
                } else {
                    pontuacao = pontuacao + dificult;
                }

                mPaint.getTextBounds(Integer.toString(pontuacao), 0, Integer.toString(pontuacao).length(), boundsa);

                // Centres the score inside the reserved width; e.g. boundswidthtotal 90 and a text
                // 40 wide give an offset of 25. Text at least as wide as the reserved width starts
                // at the initial margin.
                if (boundswidthtotal > boundsa.width()) {
                    pontosoffset = (boundswidthtotal - boundsa.width()) / 2;
                } else {
                    pontosoffset = 0;
                }

                margempointsx = margempointsxinicial + pontosoffset;

                sound_reward();
                // Starting from 0, the bonus stops at 300 after five correct answers.
                if(iqincrease<300) {
                    iqincrease = iqincrease + 60;
                }
                iqtimewait = 100;
                iqgamespoints = iqgamespoints+ difficultiq*2;

                // A running confetti burst is not restarted; its start time and spots stay as they
                // are.
                if (!confettis) {
                    confettistimestarted = System.currentTimeMillis();
                    for (int c = 0; c < confettislocation.length; c++) {
                        confettislocation[c][0] = randommethod(rectx1 + marginconfettis, rectx2 - marginconfettis);
                        confettislocation[c][1] = randommethod(recty2, marginbottom);
                    }
                    confettis = true;

                }
            }

            iqpausestart=System.currentTimeMillis();

        }
}else{
        // Runs once per view: gameswrite is cleared after the write, so the counters rise by one
        // however many touches follow.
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
                settings.getInt("iqgames", 0);

                gamestotal++;
                gamesgeneral++;
                System.out.println("  ---- ON CREATE GAMES:" + gamestotal);

                editor.putInt("lastoperation", operations);
                editor.putInt("numbersandpatterns", gamestotal);
                editor.putInt("gamesgeneral", gamesgeneral);
                editor.putInt("memorygames",iqgames);
                editor.apply();
                gameswrite = false;
            }
        }

        switch (action) {
            case (MotionEvent.ACTION_DOWN):

                // The sound button lies between soundy and nextgamey and the next-game button
                // below nextgamey, so the two regions cannot overlap.
                if (touchX > soundx && touchY > soundy
                        && touchY < nextgamey) {
                    if (soundmode) {
                        soundmode = false;
                        if (NumbersTime.mediaPlayer != null) {

                            // The position is in milliseconds; saving it before pause lets seekTo
                            // below resume from the same point.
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

                    editor = settings.edit();
                    editor.putBoolean("soundmode", soundmode);
                    // commit writes synchronously, unlike the apply calls used for the stats.
                    editor.commit();

                } else if (touchX > nextgamex && touchY > nextgamey) {
                    if(gameindex==0) {
                        Context context = getContext();

                        Intent i = new Intent();
                        i.putExtra("forwardgame", 2);
                        i.setClass(context, Test.class);

                        context.startActivity(i);
                        // gamesgeneral was already incremented above, so the interstitial shows on
                        // the 1st, 4th, 7th game and so on, e.g. 4 % 3 == 1.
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
        // 45 dp touch radius rounded to pixels, around a centre 30 dp into each number's bitmap.
        // With scale 2 that is a 90 px radius around x+60, y+60.
        int radius = (int) (scale * 45 + 0.5f);

        if (numbers_flag) {

            for (int j = 0; j < numbers.length; j++) {

                int centerx = numbers[j].getX() + (int) (scale * 30 + 0.5f);
                int centery = numbers[j].getY() + (int) (scale * 30 + 0.5f);

                int dx = (centerx - touchX);
                int dy = (centery - touchY);

                double distance = Math.sqrt((dx * dx) + (dy * dy));

                if (distance < radius) {
                    int id = numbers[j].getID();

                    if(!numbers[j].getShow()){
                        sound();
                    }

                    for (int c = 0; c < numbers.length; c++) {

                        // Tapping a number while any lower id is still hidden is a mistake, so ids
                        // must be tapped in ascending order. allShow() reveals everything on the
                        // first match, so later iterations fail this test and one tap counts a
                        // single mistake.
                        if (!numbers[c].getShow() && id > numbers[c].getID()) {

                            // After a mistake the round drops back to 3 numbers, or to 4 once four
                            // rounds have been won.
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
                    // Completion is judged by array position: the tap lands on index dificult-1
                    // with no mistake. wrong is not cleared in this method.
                    if (j == dificult - 1 && !wrong) {

                        // One tap reaches this code on both ACTION_DOWN and ACTION_UP; this guard
                        // lets only the event that first reveals the number score and start
                        // confetti.
                        if(!numbers[j].getShow())
                        {

                            operations++;

                            sound_reward();
                        // Same rule as the IQ game, but the full reward stops at 100.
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

                                // The confetti box is not centred: it reaches a third of
                                // bitmapwidth back and half forward on each axis from the number's
                                // centre.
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

                        // Rounds grow by one number up to 7; from 3 it takes four wins to reach
                        // the cap.
                        if (dificult < 7) {
                            dificult++;
                        }


                        hit++;
                        allShow();
                        ending_flag = true;
                        time3 = System.currentTimeMillis();
                    }

                    numbers[j].setShow(true);

                    // Only the first circle containing the touch is handled.
                    break;
                }

            }

        }
    }
}
    invalidate();
    return true;
}
}
