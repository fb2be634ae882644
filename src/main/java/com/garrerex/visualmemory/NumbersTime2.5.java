package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

class NumbersTime2 extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stars[] stars = new Stars[10]; // Declare an array of Stars objects

    static int bitmheight = 0;
    static int bitmwidth = 0;

    Context context;
    int height;
    int width;

    Paint timepanel;

    int pontuacao =0;

    Bitmap blue1;
    Bitmap blue2;
    Bitmap blue3;
    Bitmap blue4;
    Bitmap blue5;
    Bitmap blue6;
    Bitmap blue7;
    Bitmap blue8;
    Bitmap blue9;
    Bitmap blue10;
    Bitmap blue11;
    Bitmap blue12;
    Bitmap blue13;
    Bitmap blue14;
    Bitmap blue15;

    Bitmap resblue1;
    Bitmap resblue2;
    Bitmap resblue3;
    Bitmap resblue4;
    Bitmap resblue5;
    Bitmap resblue6;
    Bitmap resblue7;
    Bitmap resblue8;
    Bitmap resblue9;
    Bitmap resblue10;
    Bitmap resblue11;
    Bitmap resblue12;
    Bitmap resblue13;
    Bitmap resblue14;
    Bitmap resblue15;

    Bitmap zeroint;
    Bitmap oneint;
    Bitmap twoint;
    Bitmap threeint;
    Bitmap fourint;
    Bitmap fiveint;
    Bitmap sixint;
    Bitmap sevenint;
    Bitmap eightint;
    Bitmap nineint;

    Bitmap onedec;
    Bitmap twodec;
    Bitmap threedec;
    Bitmap fourdec;
    Bitmap fivedec;
    Bitmap sixdec;
    Bitmap sevendec;
    Bitmap eightdec;
    Bitmap ninedec;

    Bitmap solo1;
    Bitmap solo2;
    Bitmap solo3;
    Bitmap solo4;
    Bitmap solo5;
    Bitmap solo6;
    Bitmap solo7;
    Bitmap solo8;
    Bitmap solo9;

    Bitmap sombrachosen;
    Bitmap sombrawrong;

    int bubble1size = 0;
    int bubble2size = 0;
    int bubble3size = 0;
    int bubble4size = 0;


    Bitmap bitmp;
    Bitmap test;
    Bitmap resized;
    int bitmapheight =0;
    int bitmapwidth=0;

    Rect boundsa;

    Bitmap placa;
    Bitmap placares;
    int placax;
    int placay;
    int sombraheight;
    int sombrawidth;
    Bitmap sombra;
    Sombra[] sombras;

    int[][] positionsiqgame;

    RectF pointsrect;
    RectF pointsrectunder;

    long initialtimebar = 0;
    long timetogo = 0;
    int abarra = 0 , bbarra = 0 ,cbarra = 0, dbarra = 0;
    Paint timeleftpaint;
    RectF timeleftunder;
    RectF timebar;
    int widthbarra = 0;
    int curve1= 0;
    int curve2 =0;
    RectF timeleftrec;
    int sizetext = 0;
    int timeleftx = 0;
    int timelefty = 0;
    int timea = 0;
    int timeb = 0;
    int timec = 0;
    int timed = 0;
    int rectx1 = 0;
    int recty1 = 0;
    int rectx2 = 0;
    int recty2 = 0;
    int margempointsx = 0;
    int margempointsy = 0;
    int boundswidthtotal= 0;
    int pontosoffset = 0;
    int margempointsxinicial = 0;
    int rectcentral;
    int margemx;
    int margemx2;
    int margemx3;
    int margemy;
    int width8;



    int [][] confettislocation;
    int marginbottom ;
    int marginconfettis ;

    /**
     * Lays out every screen element from the given screen size. Before calling, context must be an
     * Activity and positionsiqgame (at least 4x2), sombras (at least 4), confettislocation, test,
     * timeleftpaint, bitmp, blue1 to blue15 and stars[0] must already be set, because this method
     * reads them without assigning them.
     */
    void planetsiqgame(int widthscreen,int heightscreen){

        ((Activity) context).getWindowManager().getDefaultDisplay();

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
        width = widthscreen;
        height = heightscreen;
        placares = BitmapFactory.decodeResource(context.getResources(), R.drawable.placaiqgame);

        sombra = BitmapFactory.decodeResource(context.getResources(), R.drawable.sombrachosen2);

        int widthplaca = placares.getWidth();
        int heightplaca = placares.getHeight();

        // The plate is 1.1 times as tall as a shadow and keeps its own aspect ratio. For example,
        // a 400x100 plate with an 80 px shadow becomes 352x88.
        int heightplacaprop = (int)(sombra.getHeight()*1.1);
        int widthplacaprop = (widthplaca*heightplacaprop)/heightplaca;

        placa = Bitmap.createScaledBitmap(placares, (int)(widthplacaprop), (int)( heightplacaprop), true);

        // A plate narrower than the screen is centred; a wider one starts at x 0 and overflows to
        // the right.
        if(widthplacaprop< width){
            placax = (width -widthplacaprop)/2;
        }
        else{
            placax = 0;
        }
        // The plate's bottom edge sits 7% of the screen height above the bottom. With height 1000
        // and an 80 px shadow, placay = 1000 - 88 - 70 = 842.
        placay = height - ((int)(sombra.getHeight()*1.1)) - ((int)(height*0.07));

        // The leftover plate width is split into 7 equal gaps: 2 before the first shadow, 1
        // between each pair, and 2 after the last. With a 352 px plate and 60 px shadows, the gap
        // is (352 - 240) / 7 = 16. The gap is negative if four shadows are wider than the plate.
        int margemsombras = (widthplacaprop-4*sombra.getWidth() )/7;

        sombrawidth = sombra.getWidth();
        sombraheight = sombra.getHeight();


        // Centres each shadow vertically inside the plate, here (88 - 80) / 2 = 4 px below placay.
        int heightmean = placay + ((((int)(sombra.getHeight()*1.1)) - sombraheight) / 2);
        positionsiqgame[0][1] = heightmean;
        positionsiqgame[1][1] = heightmean;
        positionsiqgame[2][1] = heightmean;
        positionsiqgame[3][1] = heightmean;



        positionsiqgame[0][0] = placax + (margemsombras)*2;
        positionsiqgame[1][0] = positionsiqgame[0][0] +sombrawidth + (margemsombras);
        positionsiqgame[2][0] = positionsiqgame[1][0] +sombrawidth + (margemsombras);
        positionsiqgame[3][0] = positionsiqgame[2][0] +sombrawidth + (margemsombras);



        for (int i = 0; i < 4; i++) {
            sombras[i] = new Sombra(sombra,positionsiqgame[i][0],positionsiqgame[i][1]);
        }



        //DRAW THE TIME BAR
        timepanel = new Paint();
        timepanel.setColor(-3023122);
        // Calling setAlpha after setColor replaces the alpha of that colour.
        timepanel.setAlpha(250);



        initialtimebar = System.currentTimeMillis();
        // The time bar spans 10% to 90% of the width and 4% to 6% of the height.
        abarra = (int)(width*0.10);
        bbarra =  (int)(height*0.04);
        cbarra = (int)(width*0.90);
        dbarra =  (int)(height*0.06);
        timebar = new RectF(abarra, bbarra, cbarra, dbarra);
        widthbarra = cbarra - abarra;

        timetogo = 6000;

        curve1 = (int)(height*0.008);
        curve2 = (int)(height*0.02);

        //PAINT THE COUNTER TIME
        sizetext = (int)(height*0.06);
        // Text size follows the height of the test bitmap, not sizetext.
        mPaint.setTextSize((int)(test.getHeight()*0.19));
        mPaint.setColor(-1839880);
        timeleftpaint.setTextSize((int)(test.getHeight()*0.19));
        timeleftpaint.setColor(-3023122);
        boundsa = new Rect();
        // "0:00" is the template used to size the countdown text.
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

        // The bar's bottom edge is used as the baseline only when it lies more than 4/3 text
        // heights down.
        if(dbarra>(heighttext+heighttext/3)){
            timelefty = dbarra;
        }
        else{
            timelefty = 2*heighttext;
        }


        // The box around the countdown pads the text bounds by 1% of the width. Its top is the
        // baseline minus the text height.
        timea = timeleftx-(int)(width*0.01);
        timeb =timelefty-heighttext-(int)(width*0.01);
        timec = timeleftx+widthtext+(int)(width*0.01);
        timed = timelefty+(int)(width*0.01);


        timeleftrec= new RectF(timea,timeb,timec,timed);





        // The points box mirrors the countdown box across the screen's vertical centre. With width
        // 1000, timea 900 and timec 980, it runs from x 20 to x 100.
        rectx1 = width-timec;
        recty1 = timeb;
        rectx2 = width-timea;
        recty2 = timed;

        pointsrect = new RectF(rectx1,recty1,rectx2,recty2);

        marginbottom = width - timea + (int)(height/16);
        marginconfettis = (rectx2-rectx1)/8;

        for (int i=0;i<confettislocation.length;i++){
            confettislocation[i][0] = randommethod(rectx1+marginconfettis,rectx2-marginconfettis);
            confettislocation[i][1] = randommethod(recty2,marginbottom);
        }


        //circles position
        bubble1size = (int)((recty2-recty1)/4);
        bubble2size = (int)((recty2-recty1)/5);
        bubble3size = (int)((recty2-recty1)/4);
        bubble4size = (int)((recty2-recty1)/6);


        //put the points in the screen
        mPaint.setTextSize((int)(test.getHeight()*0.19));
        boundsa = new Rect();
        // Scores are centred within the width measured for "288".
        mPaint.getTextBounds("288", 0, "288".length(), boundsa);
        boundswidthtotal = boundsa.width();

        // true when the score text does not fit inside the points rectangle
        boolean ponto2 = false;

        System.out.println("margempointsx " +margempointsx+"  margempointsy: "+ margempointsy + " boolean:"+ ponto2);

        // ponto2 becomes true if "288" fails to fit in either dimension. In that case
        // margempointsxinicial keeps its previous value, which is 0 on the first call.
        if((rectx2-rectx1)>boundsa.width()) {
            margempointsxinicial = rectx1+(((rectx2-rectx1)-boundsa.width())/2);
            ponto2 = false;
        }
        else{
            ponto2 = true;
        }

        if((recty2-recty1)>boundsa.height()){
            // This is a text baseline: the top of the box, plus half the vertical slack, plus the
            // text height.
            margempointsy = recty1 + ((recty2-recty1-boundsa.height())/2)+boundsa.height();
        }
        else{
            ponto2 = true;
        }


        System.out.println("margempointsx " +margempointsx+"  margempointsy: "+ margempointsy + " boolean:"+ ponto2+"  boundsa.width: "+boundsa.width() +" boundsaheight: "+ boundsa.height());


        // This overwrites boundsa, so the "288" measurements must be used before this line.
        mPaint.getTextBounds(Integer.toString(pontuacao), 0, (Integer.toString(pontuacao)).length(), boundsa);

        pontosoffset = 0;

        // Centres a narrower score inside the "288" width. For example, widths of 60 and 20 give
        // an offset of 20.
        if(boundswidthtotal>boundsa.width()) {
            pontosoffset =((boundswidthtotal-boundsa.width())/2);
        }

        margempointsx =margempointsxinicial+pontosoffset;

        // Both under-rectangles are shifted up by 0.7% of the height. timeleftrec and pointsrect
        // were built earlier, so they keep the unshifted values.
        timeb = timeb-(int)(height*0.007);
        timed = timed-(int)(height*0.007);
        timeleftunder = new RectF(timea,timeb,timec,timed);
        pointsrectunder = new RectF(rectx1,timeb,rectx2,timed);

        Matrix m = new Matrix();
        resized = NumbersTime.g1backgroundres;

        bitmapheight = bitmp.getHeight();
        bitmapwidth = bitmp.getWidth();



        // Each blue bitmap becomes a square with a side of 5% of the screen width.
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


        // width8 holds one sixteenth of the width.
        width8 = width/16;

        // A row of three icons with two gaps, centred by margemx. With width 1000 (icon 50, gap
        // 62): rectcentral 274, margemx 363, margemx2 475, margemx3 587.
        rectcentral =resblue1.getWidth()*3+width8*2;

        margemx = (width-rectcentral)/2;
        margemy = (height-resblue1.getHeight())/2;


        margemx2 = margemx+resblue1.getWidth()+width8;
        margemx3 = margemx2+resblue1.getWidth()+width8;

        // These fields are static, so every instance shares the last values written.
        bitmheight = stars[0].getBitmap().getHeight();
        bitmwidth = stars[0].getBitmap().getWidth();
    }


}
