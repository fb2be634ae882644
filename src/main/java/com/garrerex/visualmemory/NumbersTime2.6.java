package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import java.util.Random;

class NumbersTime2 extends View {

    static int bitmheight;
    static int bitmwidth;


    Context context;



    int nextgamey = 0;
    int nextgamex;



    Bitmap resized;


    //numbers of the rectangle showed
    Bitmap blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10;
    Bitmap blue11, blue12, blue13, blue14, blue15;

    Bitmap resblue1, resblue2, resblue3, resblue4, resblue5, resblue6, resblue7, resblue8, resblue9, resblue10;
    Bitmap resblue11, resblue12, resblue13, resblue14, resblue15;

    Matrix matrix;
    Paint timepanel;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stars[] stars = new Stars[10];

    int width, height;

    int pontuacao = 0;
    int bubble1size = 0;
    int bubble2size = 0;
    int bubble3size = 0;
    int bubble4size = 0;

    Bitmap nextgamer;

    int rectcentral, width8;
    int margemx, margemy, margemx2, margemx3;
    int bitmapheight = 0;
    int bitmapwidth = 0;

    //background resources
    long initialtimebar = 0;
    long timetogo = 0;
    int abarra = 0, bbarra = 0, cbarra = 0, dbarra = 0, widthbarra = 0, curve1 = 0, curve2 = 0;
    int sizetext = 0;
    int timeleftx = 0, timelefty = 0, timea = 0, timeb = 0, timec = 0, timed = 0;
    RectF timebar;
    RectF timeleftrec;
    RectF timeleftunder;

    Paint timeleftpaint;
    Rect boundsa;
    int rectx1 = 0, recty1 = 0, rectx2 = 0, recty2 = 0;
    RectF pointsrect;
    RectF pointsrectunder;
    int margempointsx = 0; //left
    int margempointsy = 0; // bottom
    int boundswidthtotal = 0;
    int pontosoffset = 0;
    int margempointsxinicial = 0; // left before pontos

    //bitmap sound
    Bitmap soundimager;
    static int soundx, soundy;


    //background - points rectangle
    int marginconfettis;
    int marginbottom;
    int[][] confettislocation;


    Bitmap bitmp;
    Bitmap test;


    int randommethod(int startn, int endn) {
        Random random = new Random();
        // nextInt needs a positive bound, so endn must exceed startn or this throws. The result
        // lies in [startn, endn).
        int randonnumber = random.nextInt(endn - startn) + startn;
        return randonnumber;
    }


    /**
     * Needs context to be an Activity, with test, bitmp, timeleftpaint, confettislocation,
     * stars[0] and blue1 to blue15 set beforehand. Calling it again restarts the bar timer.
     */
    void planets(int width, int height) {

        ((Activity) context).getWindowManager().getDefaultDisplay();
        this.width = width;
        this.height = height;
        this.timepanel = new Paint();
        this.timepanel.setColor(0xffd1deee);
        this.timepanel.setAlpha(250);

        this.initialtimebar = System.currentTimeMillis();
        // The bar runs from 10% to 90% of the width and 4% to 6% of the height. With 1000x2000
        // that is 100 to 900 across and 80 to 120 down, so widthbarra is 800.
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
        int heightleftpoints = boundsa.height();
        int totalwidthleftpoints = boundsa.width();
        this.timelefty = heightleftpoints + heightleftpoints;


        // The time text goes just right of the bar when the gap exceeds its width plus a third.
        // Otherwise it is pinned to the right edge with a margin equal to its height.
        if ((this.width - this.cbarra) > (int) ((totalwidthleftpoints) + ((totalwidthleftpoints) / 3))) {
            this.timeleftx = this.cbarra + (int) (this.width * 0.01);
        } else {
            this.timeleftx = this.width - totalwidthleftpoints - heightleftpoints;
        }

        // The baseline sits at the bar's bottom only when that exceeds 4/3 of the text height.
        // Otherwise it stays at twice the text height.
        if (this.dbarra > (int) (heightleftpoints + heightleftpoints / 3)) {
            this.timelefty = this.dbarra;
        } else {
            this.timelefty = this.timelefty;
        }

        // The box pads the "0:00" text by 1% of the width on every side. Its top is the baseline
        // minus the text height.
        this.timea = (this.timeleftx) - (int) (this.width * 0.01);
        this.timeb = (this.timelefty - heightleftpoints) - (int) (this.width * 0.01);
        this.timec = (this.timeleftx + totalwidthleftpoints) + (int) (this.width * 0.01);
        this.timed = (this.timelefty) + (int) (this.width * 0.01);
        this.timeleftrec = new RectF(this.timea, this.timeb, this.timec, this.timed);

        //points rect
        this.rectx1 = this.width - this.timec;
        this.recty1 = this.timeb;
        this.rectx2 = (this.width - this.timea);
        this.recty2 = this.timed;
        this.pointsrect = new RectF(this.rectx1, this.recty1, this.rectx2, this.recty2);


        this.marginbottom = this.rectx2 + this.height / 16;
        this.marginconfettis = (this.rectx2 - this.rectx1) / 8;

        // Each row needs at least two entries. The y range needs marginbottom above recty2, and
        // the x range keeps the middle three quarters of the points box.
        for (int i = 0; i < confettislocation.length; i++) {

            this.confettislocation[i][0] = randommethod(this.rectx1 + this.marginconfettis, this.rectx2 - this.marginconfettis);
            this.confettislocation[i][1] = randommethod(this.recty2, this.marginbottom);
        }

        this.bubble1size = (this.recty2 - this.recty1) / 4;
        this.bubble2size = (this.recty2 - this.recty1) / 5;
        this.bubble3size = (this.recty2 - this.recty1) / 4;
        this.bubble4size = (this.recty2 - this.recty1) / 6;


        int height3 = this.recty2 - this.recty1;


        int height6 = (this.rectx2 - this.rectx1);

        this.mPaint.setTextSize((int) (this.test.getHeight() * 0.19));


        //to check its width
        this.boundsa = new Rect();
        // "288" is the sample width for a three-digit score. If it does not fit,
        // margempointsxinicial keeps its previous value and boo is only printed.
        this.mPaint.getTextBounds("288", 0, "288".length(), boundsa);
        this.boundswidthtotal = boundsa.width();
        System.out.println("margempointsx " + this.margempointsx + "  margempointsy: " + this.margempointsy + " boolean:" + false);
        boolean boo = false;
        if (height6 > boundsa.width()) {

            this.margempointsxinicial = this.rectx1 + ((height6 - boundsa.width()) / 2);
        } else {

            boo = true;
        }

        if (height3 > boundsa.height()) {

            // This is a text baseline: the top of the vertically centred text plus the text
            // height.
            this.margempointsy = (this.recty1 + ((height3 - boundsa.height()) / 2)) + boundsa.height();
        } else {
            boo = true;
        }
        System.out.println("margempointsx " + this.margempointsx + "  margempointsy: " + this.margempointsy + " boolean:" + boo + "  boundsa.width: " + (boundsa.width()) + " boundsaheight: " + boundsa.height());

        this.mPaint.getTextBounds(Integer.toString(pontuacao), 0, Integer.toString(pontuacao).length(), boundsa);
        //to fit inside the rectangle...
        this.pontosoffset = 0;
        // A score narrower than "288" moves right by half the difference so it stays centred in
        // the same slot: 60 versus 20 gives an offset of 20.
        if (this.boundswidthtotal > boundsa.width()) {
            this.pontosoffset = (this.boundswidthtotal - boundsa.width()) / 2;
        } else {
            this.pontosoffset = 0;
        }

        this.margempointsx = this.margempointsxinicial + this.pontosoffset;
        // timeb and timed are overwritten here, so timeleftrec and pointsrect keep the earlier box
        // and only the two under rects get this shift of 0.7% of the height.
        this.timeb = this.timeb - (int) (this.height * 0.007);
        this.timed = this.timed - (int) (this.height * 0.007);
        this.timeleftunder = new RectF(this.timea, this.timeb, this.timec, this.timed);
        this.pointsrectunder = new RectF(this.rectx1, this.timeb, this.rectx2, this.timed);
        new Matrix();
        this.resized = NumbersTime.g1backgroundres;

        this.bitmapheight = this.bitmp.getHeight();
        this.bitmapwidth = this.bitmp.getWidth();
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
        // These are static, so the last instance to run sets them for all.
        NumbersTime2.bitmheight = stars[0].getBitmap().getHeight();
        NumbersTime2.bitmwidth = stars[0].getBitmap().getWidth();

        if ((this.width * 0.15) > (NumbersTime2.bitmheight)) {
            int starsize = this.width;
        } else {
            int starsize = NumbersTime2.bitmheight;
        }

    }


    void soundimg(int width, int height) {


        this.matrix = new Matrix();

        int reslimit = (int) (width * 0.09);

        int alt = soundimager.getHeight() * reslimit / soundimager.getWidth();


        // Both margins scale with the height. soundy is placed one nextgamer height above
        // nextgamey.
        this.nextgamex = (int) (width - (height * 0.07 + soundimager.getWidth()));
        this.nextgamey = (int) (height - (height * 0.06 + soundimager.getHeight()));

        int heightstar = this.nextgamey - nextgamer.getHeight();
        int widthstar = this.nextgamex;

        NumbersTime2.soundy = heightstar;
        NumbersTime2.soundx = widthstar;


    }


}
