package com.garrerex.visualmemory;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View that picks dificult stars out of a pool of ten, places them on grid cells for a round, and
 * draws a short timed confetti burst.
 */
class NumbersTime2 extends View {
    /**
     * Every value in stargen indexes this array, so those values must stay within its ten slots.
     * The entries must be populated before init runs, since init reads them without a null check.
     */
    private Stars[] stars = new Stars[10];
    private Stars[] numbers;
    /**
     * Sets how many stars a round uses and the sizes of stargen and numbers. It must not exceed
     * the number of distinct values randInt(0, 10) can return, nor the number of free grid cells,
     * or the retry loops in init never finish.
     */
    int dificult = 3;
    /**
     * Static, so every instance shares it. It must be allocated with at least 8 rows of 2 before
     * init. init writes only rows 1 to 7, and row 0 is never read.
     */
    static int[][] coord_matrix;
    /**
     * Reallocated on each init. A 1 marks a grid cell already given to a star.
     */
    static int[] cell_matrix;
    int width;
    int height;
    float scale;

    // game constraints
    int y1=0, y2=0, y3=0, x1=0, x2=0, x3=0;
    double diagonal;
    boolean flag = false;
    int[][] confettislocation;
    int confettisupdate1, confettisupdate2, confettisupdate3, speed1, speed2, speed3;
    long confettistimestarted, confettistimenow, confettistimepassed;
    boolean confettis;
    boolean numbers_flag;
    Bitmap bubble1;
    Bitmap bubble2;
    Bitmap bubble3;
    Bitmap bubble4;
    Bitmap bubble1fade;
    Bitmap bubble2fade;
    Bitmap bubble3fade;
    Bitmap bubble4fade;
    Bitmap bubble1fade2;
    Bitmap bubble2fade2;
    Bitmap bubble3fade2;
    Bitmap bubble4fade2;
    Bitmap bubble1fade3;
    Bitmap bubble2fade3;
    Bitmap bubble3fade3;
    Bitmap bubble4fade3;


    /**
     * Draws one frame of the burst, with the look chosen by milliseconds since
     * confettistimestarted: full bitmaps below 350, then three fade sets in 50 ms steps, and the
     * burst stops at 500.
     */
    void confettis(Canvas canvas){
        confettistimenow = System.currentTimeMillis();
        confettistimepassed = confettistimenow - confettistimestarted;
        if(confettistimepassed < 350) {
            // Reads rows 0 to 30 except 24, so confettislocation needs at least 31 rows of two
            // ints. Each piece falls by one of three shared offsets, which gives three fall
            // speeds.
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
            canvas.drawBitmap(bubble3, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 400) {
            // From 350 to 400 ms. The positions and offsets match the first phase, and only the
            // bitmaps switch to the fade set.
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
            canvas.drawBitmap(bubble3fade, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 450) {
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
            canvas.drawBitmap(bubble3fade2, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade2, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade2, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade2, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade2, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);
        }
        else if(confettistimepassed < 500) {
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
            canvas.drawBitmap(bubble3fade3, confettislocation[22][0], confettislocation[22][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[23][0], confettislocation[23][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[25][0], confettislocation[25][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[26][0], confettislocation[26][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble4fade3, confettislocation[27][0], confettislocation[27][1] + confettisupdate3, null);
            canvas.drawBitmap(bubble1fade3, confettislocation[28][0], confettislocation[28][1] + confettisupdate2, null);
            canvas.drawBitmap(bubble2fade3, confettislocation[29][0], confettislocation[29][1] + confettisupdate1, null);
            canvas.drawBitmap(bubble3fade3, confettislocation[30][0], confettislocation[30][1] + confettisupdate1, null);

        }
        else if(confettistimepassed >= 500) {
            confettis = false;
            confettisupdate1 = 0;
            confettisupdate2 = 0;
            confettisupdate3 = 0;
        }
        // This runs on every call, including the one that ends the burst, so the next burst starts
        // one step in, not at zero. Movement is per call, not per millisecond. For example, with
        // speed1 = 4, ten calls move a piece 40 px.
        confettisupdate1 += speed1;
        confettisupdate2 += speed2;
        confettisupdate3 += speed3;
    }

    void init(Canvas canvas){
        // Column bands as fractions of the view width. For example, width 1000 gives x1 150, x2
        // 200, x3 360, x4 460, x5 620, x6 680. The last three are locals, so only x1 to x3 outlive
        // the call.
        x1 = (int) (0.15*width);
        x2= (int) (0.20*width);
        x3= (int) (0.36*width);
        int x4= (int) (0.46*width);
        int x5= (int) (0.62*width);
        int x6= (int) (0.68*width);
        y1= (int) (0.12*height);
        y2= (int) (0.15*height);
        y3= (int) (0.36*height);
        int y4= (int) (0.4*height);
        int y5= (int) (0.62*height);
        int y6= (int) (0.68*height);

        // Seven candidate cells. Cells 1 to 3 sit in the left band at the top, middle and bottom
        // rows, cells 4 to 6 sit in the middle band, and cell 7 sits alone in the right band at
        // the middle row.
        coord_matrix[1][0] = randomnum(x1,x2);
        coord_matrix[1][1] = randomnum(y1,y2);
        coord_matrix[2][0] = randomnum(x1,x2);
        coord_matrix[2][1] = randomnum(y3,y4);
        coord_matrix[3][0] = randomnum(x1,x2);
        coord_matrix[3][1] = randomnum(y5,y6);
        coord_matrix[4][0] = randomnum(x3,x4);
        coord_matrix[4][1] = randomnum(y1,y2);
        coord_matrix[5][0] = randomnum(x3,x4);
        coord_matrix[5][1] = randomnum(y3,y4);
        coord_matrix[6][0] = randomnum(x3,x4);
        coord_matrix[6][1] = randomnum(y5,y6);
        coord_matrix[7][0] = randomnum(x5,x6);
        coord_matrix[7][1] = randomnum(y3,y4);

        // A fresh array frees every cell from the previous round. Index 0 stays unused because
        // cell numbers start at 1.
        cell_matrix = new int[8];

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        int starx;
        int stary;

        flag = false;
        // Empty slots are filled with -1 so that no drawn index can match a slot not yet filled.
        int[] stargen = new int[dificult];
        numbers = new Stars[dificult];
        for(int i=0; i<dificult; i++) {
            stargen[i] = -1;
        }
        for(int i=0; i< dificult; i++) {
            // Rejection sampling. On a duplicate, i steps back so the same slot is drawn again. A
            // value is stored only after all dificult entries have been checked without a match.
            int rand = randInt(0, 10);
            for (int j=0; j < dificult; j++) {
                if(stargen[j] == rand) {
                    if(i>0) i--;
                    break;
                }
                else if (j == dificult-1){
                    stargen[i] = rand;
                }
            }
        }
        // sort stargen
        for (int i=1; i<dificult;i++){
            int valueToInsert = stargen[i];
            int holePosition = i;

            while (holePosition > 0 && stargen[holePosition-1] > valueToInsert){
                stargen[holePosition] = stargen[holePosition-1];
                holePosition--;
            }

            stargen[holePosition] = valueToInsert;
        }

        // define the boundaries allowed for star appearance
        int startXmin;
        int startXmax;
        int startYmin;
        int startYmax;

        // Larger diagonals use the narrower central box. For example, a canvas 1080 wide with
        // diagonal at most 6 takes the last branch, with x from 108 to 864.
        if (diagonal > 6){
            startXmin = canvasWidth/4;
            startXmax = 2* canvasWidth / 3;
            startYmin = canvasHeight/4;
            startYmax = 3* canvasHeight / 4;
        } else if (canvasWidth > 1200){
            startXmax = (int)(0.75*canvasWidth);
            startXmin = (int)(0.15*canvasWidth);
            startYmax = (int)(0.75*canvasHeight);
            startYmin = (int)(0.15*canvasHeight);
        } else {
            startXmax = (int)(0.8*canvasWidth);
            startXmin = (int)(0.1*canvasWidth);
            startYmax = (int)(0.8*canvasHeight);
            startYmin = (int)(0.1*canvasHeight);
        }

        for(int i=0;i<dificult;i++) {
            // The first star has nothing to keep its distance from, so it is accepted directly.
            if(i == 0) {
                starx = randInt(startXmin, startXmax);
                stary = randInt(startYmin, startYmax);
                stars[stargen[i]].setX(starx);
                stars[stargen[i]].setY(stary);
                numbers[i] = stars[stargen[i]];
            }
            else {
                starx = randInt(startXmin, startXmax);
                stary = randInt(startYmin, startYmax);
                for (int j=0; j<i; j++) {
                    // calculate the distance from nearby stars
                    int diffx = stars[stargen[j]].getX() - starx;
                    int diffy = stars[stargen[j]].getY() - stary;
                    double distance = Math.sqrt((diffx*diffx) + (diffy*diffy));
                    // Minimum centre distance is the star bitmap height plus 10 scaled units. For
                    // example, height 120 and scale 2.5 give 145. It always measures stars[0], so
                    // that entry and its bitmap must exist even when it is not chosen.
                    final int distance_90 = (int) (stars[0].getBitmap().getHeight() + (scale * 10));
                    if( distance < distance_90 ) {
                        // Redraws this star with no attempt limit. If the box is too small for
                        // dificult stars at this spacing, the loop never ends.
                        i--;
                        break;
                    }
                    else if(j == i-1) {
                        stars[stargen[i]].setX(starx);
                        stars[stargen[i]].setY(stary);
                        numbers[i] = stars[stargen[i]];
                    }
                }
            }
        }

        // These grid positions replace the coordinates chosen above. numbers holds the same Stars
        // objects, so it sees the grid coordinates.
        for (int i=0; i<dificult; i++){
            int suggested;
            // Retries until it finds a free cell, so dificult must not exceed the number of cells
            // that randInt(1, 8) can hit.
            do{
                suggested = randInt(1, 8);
            } while (cell_matrix[suggested] != 0);
            cell_matrix[suggested] = 1;
            int suggested_x = coord_matrix[suggested][0];
            int suggested_y = coord_matrix[suggested][1];
            stars[stargen[i]].setX(suggested_x);
            stars[stargen[i]].setY(suggested_y);
        }

        // Marks placement as done for this round.
        numbers_flag = true;

    }

}
