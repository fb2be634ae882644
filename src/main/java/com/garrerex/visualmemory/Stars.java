/*
 * Sprite that holds a position plus up to four bitmaps: star, number, shadow and faded number.
 * getBitmap() picks one from flags, in the order iqfade, show, showshadow, isiqgame, and otherwise
 * the star. setBomb and deleteBomb swap the number image, and moveBall bounces the position inside
 * a fixed box.
 */
package com.garrerex.visualmemory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Stars {

    private Bitmap star1, star2,star3;
    private int id;
    private int coordX=0;
    private int coordY=0;
    private boolean goRight=true,goDown=true;
    private boolean show=true;
    private int starid=0;
    boolean showshadow=false;
    boolean isiqgame=false;
    boolean iqfade=false;
    private Bitmap star,number, shadow, numberfade;

    /**
     * Shared by every instance and incremented only by the single-bitmap constructor, so those
     * stars get ids 1, 2, 3 and so on in creation order.
     */
    private static int count = 1;

    public static int getCount(){
        return count;
    }

    public Stars() {
        //created without context

    }



    /**
     * Decodes all four bitmaps, so any flag combination in getBitmap() has an image.
     */
    public Stars (Context context, int starId_, int shadowId_, int numberfadeid, int numberId_, int id_){
        //starid 1, number
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        star  = BitmapFactory.decodeResource(context.getResources(), starId_);
        number  = BitmapFactory.decodeResource(context.getResources(), numberId_);
        id=id_;
        starid=1;
        shadow=BitmapFactory.decodeResource(context.getResources(), shadowId_);
        numberfade=BitmapFactory.decodeResource(context.getResources(), numberfadeid);


        coordX=0;
        coordY=0;
        showshadow=false;


    }

    /**
     * Leaves shadow and numberfade null, so getBitmap() returns null when iqfade, showshadow or
     * isiqgame is the deciding flag.
     */
    public Stars (Context context, int starId_, int numberId_, int id_){
        // starid 1,number
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        star  = BitmapFactory.decodeResource(context.getResources(), starId_);
        number  = BitmapFactory.decodeResource(context.getResources(), numberId_);
        id=id_;
        starid=1;


        coordX=0;
        coordY=0;
        showshadow=false;


    }

    /**
     * Takes its id from the static counter instead of a parameter; number stays null.
     */
    public Stars (Context context, int starId){
        //starid =0, star
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        star  = BitmapFactory.decodeResource(context.getResources(), starId);
        id=count;
        count++;
        showshadow=false;

    }

    void setX(int var){
        coordX=var;
    }

    public int getX(){
        return coordX;
    }

    void setY(int var){
        coordY=var;
    }

    public int getY(){
        return coordY;
    }

    public int getID(){
        return id;
    }


    public void setShow(boolean var){
        show=var;
    }

    public boolean getShow(){

        return show;
    }

    /**
     * show starts true, so a star made by the single-bitmap constructor returns its null number
     * until setShow(false) is called.
     */
    public Bitmap getBitmap(){
        if(iqfade){
            return numberfade;
        }
        if(show){
            return number;
        }if(showshadow){
            return shadow;
        }
        if(isiqgame){
            return shadow;
        }
        else{
            return star;
        }


    }

    /**
     * Replaces the number image with the bomb drawable; deleteBomb puts back whichever resource id
     * the caller passes.
     */
    public void setBomb(Context context){
        number  = BitmapFactory.decodeResource(context.getResources(), R.drawable.bomb);
    }

    public void deleteBomb(Context context, int number_){
        number  = BitmapFactory.decodeResource(context.getResources(), number_);
    }


    /**
     * The bounds are checked before the move, so a step can overshoot: at coordX 268 with step 5
     * it moves to 273, and the next call flips goRight and moves back to 268. Vertically it turns
     * above 400 and below 0.
     */
    public void moveBall(int directionx, int directiony) {
        //direction steps to move, high values its faster
        if(coordX>270){
            goRight=false;
        }

        if(coordX<0){
            goRight=true;
        }

        if(coordY>400){
            goDown=false;
        }

        if(coordY<0){
            goDown=true;

        }


        if(goRight){
            coordX+=directionx;
        }
        else {
            coordX-=directionx;
        }

        if(goDown){
            coordY+=directiony;
        }
        else {
            coordY-=directiony;
        }


    }//ballmove

    public Bitmap getnumber(){

        return number;
    }


}
