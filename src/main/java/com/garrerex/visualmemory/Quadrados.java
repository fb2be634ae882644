/*
 * One board square with three decoded bitmaps (white, black and a cover) and two state codes.
 * bottom selects the under-face, 2 for black and anything else for white. estadoactual selects
 * what is shown: 1 for the cover, 2 for white, 3 for black. getX and getY take a selector, 100 or
 * 101, that lifts the coordinate when the matching state is black.
 */
package com.garrerex.visualmemory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Quadrados {
    private int id;
    private int coordX=0;
    private int coordY=0;
    private int bottom,estadoactual;
    private Bitmap estado,casapreta,casabranca,up,up7,cpreta1,cpreta2,cpreta3,cpreta4;
    private Bitmap up6;
    private Bitmap up5;
    private Bitmap up4;

    private static int count = 1;

    public Quadrados(Context context, int branca, int preta, int cima){

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        casabranca  = BitmapFactory.decodeResource(context.getResources(), branca);
        casapreta  = BitmapFactory.decodeResource(context.getResources(), preta);
        up  = BitmapFactory.decodeResource(context.getResources(), cima);


        coordX=0;
        coordY=0;
        estadoactual=1;
        bottom=1;
    }
    /**
     * The lift is a fifth of the black bitmap's height; with a 100 px bitmap, getX(100) returns
     * coordX-20 when bottom is 2, and getX(101) does the same when estadoactual is 3. Any other
     * selector returns coordX unchanged.
     */
    public int getX(int var){
        int height=casapreta.getHeight()/5;
            if(var==100&&getvariavelBottom()==2){
                    return coordX-height;

            }else if(var==101&&getvariavelEstado()==3){
                    return coordX-height;
            }
            else {
                return coordX;
            }
    }
    /**
     * Height of the cover bitmap, used as the square's size.
     */
    public int getheight(){
        return up.getHeight();
    }
    /**
     * Raw coordinates, without the lift that getX and getY apply.
     */
    public int getrealX(){

        return coordX;
    }
    public int getrealY(){

        return coordY;
    }
    public int getY(int var){
        int height=casapreta.getHeight()/5;
        if(var==100&&getvariavelBottom()==2){
            return coordY-height;
        }else if(var==101&&getvariavelEstado()==3){
            return coordY-height;
        }
        else {
            return coordY;
        }


    }
    public void setX(int var){
        coordX=var;
    }
    public void setY(int var){
        coordY=var;
    }
    public int getID(){
        return id;
    }

    public void setcasaup(int var){
    }

    public void setBottom(int var){
        bottom=var;
    }

    public int getvariavelBottom(){
        return bottom;
    }

    /**
     * Only 2 gives black; every other value, including the default 1, gives white.
     */
    public Bitmap getBottom(){

            if(bottom==2){
                return casapreta;
            }else {
                return casabranca;
            }

    }
    public void setvariavelEstado(int var){
        estadoactual=var;
    }

    public int getvariavelEstado(){
        return estadoactual;
    }

    /**
     * Any value outside 1 to 3 falls back to the cover bitmap.
     */
    public Bitmap getEstado(){

        if (estadoactual==1){
            return up;
        }else if (estadoactual==2){
            return casabranca;
        }else if (estadoactual==3){
            return casapreta;
        }

        return up;
    }

}
