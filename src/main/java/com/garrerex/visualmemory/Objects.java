/*
 * Keeps one game piece's position and its current color code. A grid position comes from the
 * constructor and a pixel position from pixeis(). Colors 1 to 5 are the unselected codes;
 * selected() shifts a piece to 6 to 10 and sets seleccionado, and notselected() shifts it back and
 * clears it. Every method that reads or writes the pixel pair or the color is synchronized, so
 * these happen under the object's lock.
 */
package com.garrerex.visualmemory;

import android.content.Context;

public class Objects {
    int pixelx;
    int pixely;
    int x=0;
    int y=0;
    int intcolor=0;
    boolean seleccionado;
    int id;

    public Objects(Context context,int posx,int posy){
        x=posx;
        y=posy;

        seleccionado=false;
    }

    synchronized void pixeis(int varx,int vary){
        pixelx=varx;
        pixely=vary;

    }

    /**
     * max is the width of the range and min its lower bound; Math.random() is in [0,1), so
     * randInt(5,1) gives (int) of a value in [1,6), which is 1 to 5 inclusive.
     */
    public static int randInt(int max, int min) {
        return (int) (Math.random() * max + min);
    }



    /**
     * Codes 2, 3 and 4 are stored as given, and every other value, including 1 and 5, becomes 3.
     */
    synchronized void selectcolor(int var){
        switch (var) {
            case 2:
                intcolor=2;
                break;
            case 3:
                intcolor=3;
                break;
            case 4:
                intcolor=4;
                break;
            default:
                intcolor=3;
                break;
        }
    }

    /**
     * randInt(5,1) only returns 1 to 5, so each case stores the drawn value, picked uniformly.
     */
    synchronized void randomcolor(){
        switch (randInt(5,1)) {
            case 1:
                intcolor=1;
                break;
            case 2:
                intcolor=2;
                break;
            case 3:
                intcolor=3;
                break;
            case 4:
                intcolor=4;
                break;
            case 5:
                intcolor=5;
                break;
            default:
                intcolor=5;
                break;
        }
    }
    /**
     * Draws again until the value differs from expect, so a neighbour's color is not repeated; if
     * expect is outside 1 to 5 the first draw is kept; posx and posy only appear in the log line.
     */
    synchronized void randomcolorexcept(int posx,int posy,int expect){
        int temp;

        do {
            temp=( randInt(5,1));

        }while (temp==expect);
        System.out.println("OBJECTS-- : x: "+posx+"  y: "+posy+"  except: "+expect+ " random: "+temp);

        switch (temp) {
            case 1:
                intcolor=1;
                break;
            case 2:
                intcolor=2;
                break;
            case 3:
                intcolor=3;
                break;
            case 4:
                intcolor=4;
                break;
            case 5:
                intcolor=5;
                break;
            default:
                intcolor=5;
                break;
        }
    }

    /**
     * Maps base color n to n+5, for example 3 to 8; any other value, including a code that is
     * already selected, becomes 10.
     */
    synchronized void selected(){
        seleccionado=true;
        switch (intcolor) {
            case 1:
                intcolor=6;
                break;
            case 2:
                intcolor=7;
                break;
            case 3:
                intcolor=8;
                break;
            case 4:
                intcolor=9;
                break;
            case 5:
                intcolor=10;
                break;
            default:
                intcolor=10;
                break;

        }
    }

    /**
     * The inverse of selected(): 6 to 10 map to 1 to 5, but any other value, including an
     * unselected base color such as 2, becomes 5, so this should only follow selected().
     */
    synchronized void notselected(){
        seleccionado=false;
        switch (intcolor) {

            case 6:
                intcolor=1;
                break;
            case 7:
                intcolor=2;
                break;
            case 8:
                intcolor=3;
                break;
            case 9:
                intcolor=4;
                break;
            case 10:
                intcolor=5;
                break;
            default:
                intcolor=5;
                break;
        }
    }

    /**
     * Returns the pixel coordinate set by pixeis(), not the grid x given to the constructor.
     */
    synchronized int getX(){
        return  pixelx ;

    }

    synchronized int getY(){
        return  pixely;
    }

    synchronized int getcolor(){
        return intcolor;
    }


}
