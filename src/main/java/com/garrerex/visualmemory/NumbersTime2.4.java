package com.garrerex.visualmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.util.ArrayList;

class NumbersTime2 extends View {
    /**
     * the x and y coordinates of the possible star positions
     * in the iq game
     */
    static int[][] coord_matrix;
    /**
     * marks which of the positions in coord_matrix are already taken
     */
    static int[] cell_matrix;

    /**
     * digit bitmaps for the tens place of two-digit answers
     */
    Bitmap onedec, twodec, threedec, fourdec, fivedec, sixdec, sevendec, eightdec, ninedec;
    /**
     * digit bitmaps for the units place of two-digit answers
     */
    Bitmap zeroint, oneint, twoint, threeint, fourint, fiveint, sixint, sevenint, eightint, nineint;
    /**
     * digit bitmaps for one-digit answers
     */
    Bitmap solo1, solo2, solo3, solo4, solo5, solo6, solo7, solo8, solo9;

    /**
     * Set on all four sombras at each game start.
     */
    Bitmap sombra;
    boolean flag=false;
    int height, width;
    /** represents the vector containing the stars
     *
     */
    private Stars[] stars = new Stars[10];
    /**
     * tells whether we are in the loading state
     */
    boolean loading1 = true;

    /**
     * shortens the time after which each star
     * of the iq game is shown
     */
    int iqincrease = 0;

    /**
     * the first Y
     */
    int y1 = 0; //top line
    /**
     * the second Y
     */
    int y2 = 0; //the up bound for the center chosen stars
    /**
     * the third Y
     *
     */
    int y3 = 0; //the bottom line
    /** first x */
    int x1 = 0;
    /** second x */
    int x2 = 0;
    /** third x */
    int x3 = 0;
    Bitmap pressdark, placa;
    /**
     * IDs picked this game; their sum is the solution.
     */
    ArrayList<Integer> chosen;
    /**
     * Cloned at every game start and never modified here, so each game starts from the full list.
     */
    ArrayList<Integer> possible_original;
    ArrayList<Integer> possible;
    /**
     * Same order as chosen. Entry k is revealed in the k-th timeline window.
     */
    ArrayList<Stars> chosenstars;

    /**
     * iqgame difficulty: the number of stars
     * shown in a game, raised up to a maximum of 5
     */
    int difficultiq;
    /**
     * iqgame integer representing the sum of the stars
     * in that game
     */
    int solution;
    /**
     * represents where out of the 4 blue balls
     * position has the correct solution
     */
    int solutionposition;
    /**
     * integer which contains all the solutions
     */
    int[] answers;

    /**
     * value of the temporary placa position
     * on the x axis
     */
    int placax;
    /**
     * value of the temporary placa position
     * on the y axis
     */
    int placay;

    /**
     * the x and y coordinates where the digits of
     * each of the 4 answers are drawn
     */
    int[][] positionsiqgame;
    /**
     * a 2-D bitmap array which holds all the permutations
     * of two-digit and one-digit numbers in iqgames
     */
    Bitmap[][] bitmaparray;
    /**
     * array containing all the shadows of the balls in the iqmode
     */
    Sombra[] sombras;
    void drawing_iqgame(Canvas h){
        // flag requests a new game. initiqgame clears it, so setup runs once per game.
        if (flag)
            initiqgame(h);

        if (iqshow){

            iqcurrent = System.currentTimeMillis();

            // Reveal timeline measured from iqstart. Stars are hidden for the first 600 ms, then
            // revealed one per window. The first window ends at 1000 - iqincrease and is 400 -
            // iqincrease ms long; later windows are 400 ms. For example, with iqincrease 100, star
            // 0 shows at 600 ms, star 1 at 900 ms and star 2 at 1300 ms.
            if ((iqcurrent - iqstart) < 600)
                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            else if ((iqcurrent - iqstart) < 1000 - iqincrease)
            {
                // The one-shot flag makes the fade start and reveal happen once per game, not on
                // every frame. initiqgame re-arms it.
                if (iqflag1){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(0).showshadow = false;
                    chosenstars.get(0).iqfade = true;
                    chosenstars.get(0).setShow(true);
                    iqflag1 = false;
                }

                iqfadestop = System.currentTimeMillis();

                // The newly revealed star fades for 70 ms after its reveal.
                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(0).iqfade = false;

                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 1400  - iqincrease){

                if (iqflag2){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(1).showshadow = false;
                    chosenstars.get(1).iqfade = true;
                    chosenstars.get(1).setShow(true);
                    iqflag2 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(1).iqfade = false;

                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 1800 - iqincrease)
            {
                if (iqflag3){
                    iqfadestart = System.currentTimeMillis();
                    // chosenstars must hold at least three entries here, or get(2) throws.
                    chosenstars.get(2).showshadow = false;
                    chosenstars.get(2).iqfade = true;
                    chosenstars.get(2).setShow(true);
                    // Play opens only once the last star for this difficulty has been revealed.
                    if (difficultiq == 3)
                        acessibleiqgame = true;
                    iqflag3 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(2).iqfade = false;

                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 2200 - iqincrease && difficultiq >= 4)
            {
                if (iqflag4){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(3).showshadow = false;
                    chosenstars.get(3).iqfade = true;
                    chosenstars.get(3).setShow(true);
                    if (difficultiq == 4)
                        acessibleiqgame = true;
                    iqflag4 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(3).iqfade = false;

                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else if ((iqcurrent - iqstart) < 2600 - iqincrease && difficultiq == 5){

                if (iqflag5){
                    iqfadestart = System.currentTimeMillis();
                    chosenstars.get(4).showshadow = false;
                    chosenstars.get(4).iqfade = true;
                    chosenstars.get(4).setShow(true);
                    if (difficultiq == 5)
                        acessibleiqgame = true;
                    iqflag5 = false;
                }

                iqfadestop = System.currentTimeMillis();

                if ((iqfadestop - iqfadestart) > 70)
                    chosenstars.get(4).iqfade = false;

                for (Stars star : chosenstars)
                    h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
            else{
                // Ends the timeline: every star is left shown without fade, and the reveal block
                // stops running.
                for (Stars star : chosenstars){
                    star.iqfade = false;
                    star.setShow(true);
                }
                iqshow = false;
            }
        }

        if (iqgamechosen && !iqanswertrue){

            for (Stars star : chosenstars)
            {
                h.drawBitmap(pressdark, star.getX(), star.getY(), null);
                h.drawBitmap(star.getnumber(), star.getX(), star.getY(), null);
            }
            iqpausecurrent = System.currentTimeMillis();

            // After a wrong answer, the star numbers stay visible for difficultiq*600 ms measured
            // from iqpausestart, so 3000 ms at five stars. Then loading resumes.
            if (iqpausecurrent - iqpausestart > difficultiq*600)
                loading1 = true;
        }
        else if (iqgamechosen && iqanswertrue){

            for (Stars star : chosenstars)
            {
                h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }

            iqpausecurrent = System.currentTimeMillis();

            // A correct answer only pauses for 100 ms.
            if (iqpausecurrent - iqpausestart > 100)
                loading1 = true;
        }
        else{
            for (Stars star : chosenstars)
            {
                h.drawBitmap(star.getBitmap(), star.getX(), star.getY(), null);
            }
        }

        h.drawBitmap(placa, placax, placay, null);

        for (int i=0; i<4; i++)
        {
            h.drawBitmap(sombras[i].getbitmap(), sombras[i].getx(), sombras[i].gety(), null);

            // Two-digit answers draw both the tens and units bitmaps at the same point. One-digit
            // answers draw only [i][1], so a tens bitmap left from an earlier game is never drawn.
            if (answers[i] > 9){
                h.drawBitmap(bitmaparray[i][0], positionsiqgame[i][0], positionsiqgame[i][1], null);
                h.drawBitmap(bitmaparray[i][1], positionsiqgame[i][0], positionsiqgame[i][1], null);
            }
            else{
                h.drawBitmap(bitmaparray[i][1], positionsiqgame[i][0], positionsiqgame[i][1], null);
            }
        }
    }

    /**
     * indicates whether an answer was chosen
     * in the current iq game
     *
     */
    boolean iqgamechosen;
    /**
     * indicates whether the correct answer is chosen
     * from the 4 boxes in the placa
     *
     */
    boolean iqanswertrue;
    /**
     * indicates whether we are allowed to play
     * the iq game at this moment. It is set once the
     * last star of the iq game has been shown
     */
    boolean acessibleiqgame;
    /**
     * start and current time of the fade of the
     * star just shown; the fade ends after 70 milliseconds
     */
    long iqfadestart, iqfadestop;

    /**
     * parameter that shows if the
     * stars appear on the screen
     */
    boolean iqshow;
    /**
     * One-shot triggers, one per star reveal window. All are reset to true in initiqgame.
     */
    boolean iqflag1, iqflag2,iqflag3, iqflag4, iqflag5;


    /**
     * start and current time of the
     * showing of the stars in the iq game
     */
    long iqstart, iqcurrent;

    /**
     * accompanying iqgame parameters for 2 digit numbers
     */
    int firstnumber, secondnumber;

    /**
     * counts how many times we have played the iqgame
     * since calling the game
     */
    int iqgames;

    /**
     * this is for the pause between every 2 iq games
     */
    long iqpausecurrent, iqpausestart;

    /**
     * method which initiates the code for the iqgame
     */
    void initiqgame(Canvas h){

        // Counted before selection, so the first game sees iqgames == 1.
        iqshow = true;
        //the first time the iqgame is boot, it chooses
        //a row of stars that it never chose before;
        //then it chooses base on a rule
        iqgames ++;

        /*
         * if the last answer was correct, the iq game
         * goes on at a higher difficulty
         */
        if (iqanswertrue)
            if (difficultiq < 5) {
                // Capped at 5 because there are only five cells. A higher value would leave the
                // cell search loop without a free cell.
                difficultiq += 1;
                iqanswertrue = false; //this puts the initial canvas game as loose
            }

        // Cell bounds as fractions of the view. For example, with width 1000 the left column spans
        // 100 to 200 and the middle column 360 to 460.
        x1 = (int)(width*0.1);
        x2 = (int)(width*0.2);
        x3 = (int)(width*0.36);

        int x4 = (int)(width*0.46);
        int x5 = (int)(width*0.62);
        int x6 = (int)(width*0.72);

        y1 = (int)(height *0.10);
        y2 = (int)(height *0.17);
        y3 = (int)(height *0.37);

        int y4 = (int)(height *0.45);

        //the matrix storing the x and y coordinates of all the
        //possible positions where the stars can be located
        //in the hidden game
        coord_matrix[1][0] = randomnum(x1, x2);
        // Index 0 of coord_matrix is never set. Cells 1 to 5 form two rows (top at 10-17% height,
        // bottom at 37-45%), and the right column has only a bottom cell.
        coord_matrix[1][1] = randomnum(y1, y2);

        coord_matrix[2][0] = randomnum(x1, x2);
        coord_matrix[2][1] = randomnum(y3, y4);

        coord_matrix[3][0] = randomnum(x3, x4);
        coord_matrix[3][1] = randomnum(y1, y2);

        coord_matrix[4][0] = randomnum(x3, x4);
        coord_matrix[4][1] = randomnum(y3, y4);

        coord_matrix[5][0] = randomnum(x5, x6);
        coord_matrix[5][1] = randomnum(y3, y4);

        //1. first we pick the stars that are going to be used in the game
        chosen.clear();
        chosenstars.clear();

        //possible holds the IDs of the stars still available for this game
        possible = (ArrayList<Integer>) possible_original.clone();

        // Reset before summing, since solution accumulates over chosen.
        solution = 0;
        //now we pick "difficultiq" stars in possible, with unique ID's, and store them in chosen
        int cell, listitem;
        // A fresh array each game marks every cell free (0). A cell is marked 1 once taken.
        cell_matrix = new int[6];

        for (int i=0;i<difficultiq;i++) {
            // Once three or fewer IDs remain, the pick is skipped, and chosenstars can end up
            // shorter than difficultiq.
            if (possible.size() > 3) {

                if (iqgames == 1)
                    //if this is the first game ever, then
                    //we leave out the last 4 items of the list
                    //otherwise we choose from any position of the vector
                    listitem = randommethod(0, (possible.size() - 4));
                else {
                    //we are in subsequent games, so we should choose
                    //from larger numbers first so we can hopefully
                    //get rid of such unused items faster
                    if (i==0) //index is 0
                        listitem = randommethod(possible.size()-6, possible.size());
                    else //index is not 0 so we can pick from any number available
                        listitem = randommethod(0, possible.size());
                }

                chosen.add(possible.get(listitem));
                do {
                    // This relies on randommethod returning values below its upper bound, since
                    // cell_matrix has only indices 0 to 5. The loop ends only while a free cell
                    // remains, so at most five stars can be placed.
                    cell = randommethod(1, 6);
                    //a loop to make sure the cell which
                    //is filled with a star isn't one already
                    //chosen before
                } while (cell_matrix[cell] != 0);

                cell_matrix[cell] = 1;

                System.out.println("iqgame stars size " + stars.length + " " + possible.get(listitem) + " " + i);
                stars[possible.get(listitem)].setX(coord_matrix[cell][0]);
                stars[possible.get(listitem)].setY(coord_matrix[cell][1]);
                chosenstars.add(stars[possible.get(listitem)]);

                // ArrayList<Integer>.remove(int) removes by index, not by value, so this drops
                // exactly the star just picked. Calling it with an Integer would remove by value
                // instead.
                possible.remove(listitem);
            }
        }

        for (int o:chosen)
        {
            System.out.println("chosen iqgame " + o);
            // Star IDs are summed directly. For example, IDs 2, 5 and 7 give a solution of 14.
            solution += o;
        }

        // Values 0 to 3 select one of the four answer boxes below.
        solutionposition = randommethod(0,4);

        // The four answers are consecutive, with the solution at solutionposition. For example,
        // solution 14 at position 2 gives 12, 13, 14, 15.
        if (solutionposition == 0)
        {
            answers[0] = solution;
            answers[1] = solution+1;
            answers[2] = solution+2;
            answers[3] = solution+3;
        }
        else if (solutionposition == 1)
        {
            answers[0] = solution-1;
            answers[1] = solution;
            answers[2] = solution+1;
            answers[3] = solution+2;
        }
        else if (solutionposition == 2)
        {
            answers[0] = solution-2;
            answers[1] = solution-1;
            answers[2] = solution;
            answers[3] = solution+1;
        }
        else if (solutionposition == 3)
        {
            answers[0] = solution-3;
            answers[1] = solution-2;
            answers[2] = solution-1;
            answers[3] = solution;
        }

        System.out.println("chosen iqgame stars ******************* ");
        for (Stars f: chosenstars)
            System.out.println("stars iqgame " + f.getID() + "  x: " + f.getX() + " y: " + f.getY());

        System.out.println("chosen iqgame ******************* " + solution + " solution position: " + solutionposition);
        System.out.println("chosen iqgame ******************* " + answers[0] + " " + answers[1] + " " + answers[2] + " " + answers[3]);

        for (int i=0; i<4; i++)
        {
            //if answers are 2 digit numbers, need to know which to associate with the digits
            if (answers[i] > 9){
                // Splits a two-digit answer, so 27 gives tens 2 and units 7. The tens switch
                // covers 1 to 9, so answers up to 99 are handled.
                firstnumber = answers[i]/10;
                secondnumber = answers[i]%10;

                switch (firstnumber)
                {
                    case 1:
                        bitmaparray[i][0] = onedec;
                        break;
                    case 2:
                        bitmaparray[i][0] = twodec;
                        break;
                    case 3:
                        bitmaparray[i][0] = threedec;
                        break;
                    case 4:
                        bitmaparray[i][0] = fourdec;
                        break;
                    case 5:
                        bitmaparray[i][0] = fivedec;
                        break;
                    case 6:
                        bitmaparray[i][0] = sixdec;
                        break;
                    case 7:
                        bitmaparray[i][0] = sevendec;
                        break;
                    case 8:
                        bitmaparray[i][0] = eightdec;
                        break;
                    case 9:
                        bitmaparray[i][0] = ninedec;
                        break;
                }
                switch (secondnumber)
                {
                    case 0:
                        bitmaparray[i][1] = zeroint;
                        break;
                    case 1:
                        bitmaparray[i][1] = oneint;
                        break;
                    case 2:
                        bitmaparray[i][1] = twoint;
                        break;
                    case 3:
                        bitmaparray[i][1] = threeint;
                        break;
                    case 4:
                        bitmaparray[i][1] = fourint;
                        break;
                    case 5:
                        bitmaparray[i][1] = fiveint;
                        break;
                    case 6:
                        bitmaparray[i][1] = sixint;
                        break;
                    case 7:
                        bitmaparray[i][1] = sevenint;
                        break;
                    case 8:
                        bitmaparray[i][1] = eightint;
                        break;
                    case 9:
                        bitmaparray[i][1] = nineint;
                        break;
                }
            }
            else{
                switch (answers[i])
                {
                    case 1:
                        bitmaparray[i][1] = solo1;
                        break;
                    case 2:
                        bitmaparray[i][1] = solo2;
                        break;
                    case 3:
                        bitmaparray[i][1] = solo3;
                        break;
                    case 4:
                        bitmaparray[i][1] = solo4;
                        break;
                    case 5:
                        bitmaparray[i][1] = solo5;
                        break;
                    case 6:
                        bitmaparray[i][1] = solo6;
                        break;
                    case 7:
                        bitmaparray[i][1] = solo7;
                        break;
                    case 8:
                        bitmaparray[i][1] = solo8;
                        break;
                    case 9:
                        bitmaparray[i][1] = solo9;
                        break;
                }
            }
        }

        for (int i=0; i<4; i++)
        {
            // All four answer shadows are restored to the plain shadow bitmap for the new game.
            sombras[i].setbitmap(sombra);
        }

        flag=false;
        iqflag1 = true;
        iqflag2 = true;
        iqflag3 = true;
        iqflag4 = true;
        iqflag5 = true;

        // Timestamped after all setup, so the reveal timeline starts from the end of
        // initialisation.
        iqstart = System.currentTimeMillis();
        iqgamechosen = false;
        iqanswertrue = false;

        for (Stars s:chosenstars)
        {
            // Stars stay hidden until their reveal window in drawing_iqgame.
            s.setShow(false);
            s.showshadow = true;
            s.isiqgame = true;
        }
    }

}
