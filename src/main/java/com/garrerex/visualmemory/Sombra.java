package com.garrerex.visualmemory;

import android.graphics.Bitmap;

/**
 * One answer slot of the iq game: a shadow bitmap drawn at a fixed position.
 */
public class Sombra {
    private Bitmap bitmap;
    private int coordX=0;
    private int coordY=0;

    public Sombra(Bitmap bitmap, int posx, int posy){
        this.bitmap=bitmap;
        coordX=posx;
        coordY=posy;
    }

    public Bitmap getbitmap(){
        return bitmap;
    }

    /**
     * Swaps the bitmap only; the position stays as given to the constructor.
     */
    public void setbitmap(Bitmap bitmap){
        this.bitmap=bitmap;
    }

    public int getx(){
        return coordX;
    }

    public int gety(){
        return coordY;
    }

}
