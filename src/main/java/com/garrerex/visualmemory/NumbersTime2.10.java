package com.garrerex.visualmemory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import java.util.Random;

/**
 * Game view that owns its own bitmaps and sound cues. width, bubble1size and context must be set
 * before loadingimages() runs, because every scaled bitmap is sized from them.
 */
class NumbersTime2 extends View{
    Context context;
    int width;
    /**
     * Stays 0 until set. Bitmap.createScaledBitmap throws IllegalArgumentException for a size of
     * 0, so bubble1size must be positive before loadingimages() is called.
     */
    int bubble1size=0;
    /**
     * Picks the reward sound layer: 3, 4 and 5 or more each add a different extra sound. Any value
     * below 3 plays only the base reward sound.
     */
    int dificult=3;
    String language="";
    boolean boardlanguage=false;
    boolean loadingimages=true; // start donnt allow checking or clieck while images are loading
    boolean ticksound=true; // ticking sound not played yet


    boolean soundmode;
    /**
     * Counts every reward call, even while soundmode is off, so the odd/even alternation between
     * the two layered sounds keeps its place.
     */
    int sounds;
    void sound_reward() {
        // Incremented before the soundmode check, so muted rewards still advance the alternation.
        sounds++;
        if (soundmode) {
            // A sound id of -1 means that sound is not available, so each play call is guarded by
            // a null check on the pool and the ids it uses.
            if (NumbersTime.soundPool != null && NumbersTime.explosionId != -1) {
                NumbersTime.soundPool.play(NumbersTime.explosionId, 0.7f, 0.7f, 0, 0, 1);
            }
            if (dificult==3){

                if (NumbersTime.soundPool != null && NumbersTime.explosionId1 != -1 && NumbersTime.explosionId7 != -1 && NumbersTime.explosionId8 != -1) {
                    // Odd counts play explosionId8 and even counts play explosionId7. For example,
                    // rewards 1, 2 and 3 play 8, 7 and 8.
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
     * Unlike the other sounds, this does not check soundmode.
     */
    void tickingsound(){   //timer countdown
        if (NumbersTime.soundPool != null && NumbersTime.explosionId5 != -1) {
            NumbersTime.soundPool.play(NumbersTime.explosionId5, 1.0f, 1.0f, 0, 0, 1);
        }
        // Cleared even when the guard skipped playback, so the flag records that the tick was
        // attempted, not that it was heard.
        ticksound=false;
    }
    void soundfinal(){
        if (soundmode) {
            if (NumbersTime.soundPool != null && NumbersTime.explosionId4 != -1) {
                NumbersTime.soundPool.play(NumbersTime.explosionId4, 0.5f, 0.5f, 0, 0, 1);
            }
        }
    }

    /**
     * Math.random() is in [0,1). Multiplying by the negative span (min-max) and adding max gives a
     * double in (min, max], and the cast truncates it. Example: min 1, max 5, random 0.5 gives 5 -
     * 2 = 3.
     */
    public static int randInt(int min, int max) {
        return (int) ((Math.random()*(min-max))+max);
    }




    /**
     * Returns a value in [min, max), so max itself is never returned. Example: min 0, max 4 gives
     * 0 to 3. max must be greater than min, because Random.nextInt throws IllegalArgumentException
     * for a bound of 0 or less.
     */
    int randomnum(int min, int max){
        Random rand = new Random();
        return rand.nextInt((max - min)) + min;
    }



    Bitmap board,red1,red2,red3,red4,red5,red6,red7,red8,red9,red10,red11,red12,red13,red14,red15,green1,green2,green3,green4,green5,green6,green7,green8,green9,green10,green11,green12,green13,green14,green15;
    Bitmap resred1,resred2,resred3,resred4,resred5,resred6,resred7,resred8,resred9,resred10,resred11,resred12,resred13,resred14,resred15;
    Bitmap resgreen1,resgreen2,resgreen3,resgreen4,resgreen5,resgreen6,resgreen7,resgreen8,resgreen9,resgreen10,resgreen11,resgreen12,resgreen13,resgreen14,resgreen15;
    Bitmap boardpressed,g1boardempty;
    Bitmap bubble1,bubble1r,bubble1fade,bubble1fader,boardlang,bubble1fade2,bubble1fade3,bubble1fade2r,bubble1fade3r;
    Bitmap bubble2,bubble2r,bubble2fade,bubble2fader,bubble2fade2,bubble2fade2r,bubble2fade3,bubble2fade3r;
    Bitmap bubble3,bubble3r,bubble3fade,bubble3fader,bubble3fade2,bubble3fade2r,bubble3fade3,bubble3fade3r;
    Bitmap bubble4,bubble4r,bubble4fade,bubble4fader,bubble4fade2,bubble4fade2r,bubble4fade3,bubble4fade3r;
    /**
     * Decodes every raw resource first, then scales copies, since each scaled bitmap is built from
     * its decoded source. The raw fields stay referenced after scaling. All work runs on the
     * calling thread.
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
        // Red and green pieces are square at 5% of width. Example: a width of 1080 gives (int)
        // 54.0 = 54 px. A width below 20 gives 0 and makes createScaledBitmap throw.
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

        // All bubble variants (plain, fade, fade2, fade3) share bubble1size, so the fade frames
        // line up exactly with the plain bubble.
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

        // These three boards are drawn at their decoded size. Unlike the pieces and bubbles, they
        // are not scaled here.
        board = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2board);
        boardpressed = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2boardpressed);
        g1boardempty = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2boardempty);

        //                              ------------3rd game BOARD : other languages------------
        if (language=="ko"){
            // boardlanguage is set to true only when one of these language codes matches. For any
            // other value, including the default "", boardlanguage stays false and boardlang stays
            // null, so a caller must check the flag before drawing boardlang.
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardko,null);
            boardlanguage=true;
        }

        else if (language=="tr"){
            boardlang = BitmapFactory.decodeResource(getResources(),R.drawable.g3boardtr,null);
            boardlanguage=true;
        }

        else if (language=="es" || language=="pt"){
            // Spanish and Portuguese share the same board image.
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
