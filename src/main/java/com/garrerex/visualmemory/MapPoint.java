/*
 * Holds random values for a game object, filled differently by each of three constructors. One
 * sets a position with two random times and a reverse value, one spreads twelve circle points over
 * a square, and one stores a position with two given timings in c and d. Every draw uses a fresh
 * Random.
 */
package com.garrerex.visualmemory;

import java.util.Random;

class MapPoint {

	int reverse = 0;
	int circle1x = 0;
	int circle1y = 0;
	int circle2x = 0;
	int circle2y = 0;
	int circle3y = 0;
	int circle3x = 0;
	int circle4y = 0;
	int circle4x = 0;
	int circle5y = 0;
	int circle5x = 0;
	int circle6y = 0;
	int circle6x = 0;
	int circle7y = 0;
	int circle7x = 0;
	int circle8y = 0;
	int circle8x = 0;
	int circle9y = 0;
	int circle9x = 0;
	int circle10y = 0;
	int circle10x = 0;
	int circle11y = 0;
	int circle11x = 0;
	int circle12y = 0;
	int circle12x = 0;
	int Low = 0;
	int High = 0;
	int x;
	int y;
	int time1;
	int time2;	
	int c;
	int d;
	
	MapPoint(int x, int y) {
		this.x = x;
		this.y = y;
		time1 = randomfirst(); 
		time2 = randomsecond(); 
		Random random = new Random();
		// nextInt(3) + 1 gives 1, 2 or 3.
		reverse = random.nextInt(3) + 1;
		

	}

	MapPoint(int x, int y, int larg ) {

		// Circle 1 falls in the top half, circle 2 in the bottom-left quarter and circle 3 in the
		// bottom-right quarter of the square x..x+larg, y..y+larg; the rest can fall anywhere in
		// it. For example, x = 100 and larg = 200 give circle2x in 100..199. A larg below 2 makes
		// a half range empty and randommethod throws.
		circle1x = (int) randommethod(x, x + larg);
		circle1y = (int) randommethod(y, y + (larg/2));
		circle2x = (int) randommethod(x, (larg / 2) + x );
		circle2y = (int) randommethod(y + (larg/2), y + larg);
		circle3y = (int) randommethod(y + (larg/2), y + larg);
		circle3x = (int) randommethod((larg/2) + x, x + larg);
		circle4y = (int) randommethod(y, y + larg);
		circle4x = (int) randommethod(x, x + larg);
		circle5y = (int) randommethod(y, y + larg);
		circle5x = (int) randommethod(x, x + larg); 
		circle6y = (int) randommethod(y, y + larg);
		circle6x = (int) randommethod(x, x + larg); 
		circle7y = (int) randommethod(y, y + larg);
		circle7x = (int) randommethod(x, x + larg);
		circle8y = (int) randommethod(y, y + larg);
		circle8x = (int) randommethod(x, x + larg);
		circle9y = (int) randommethod(y, y + larg);
		circle9x = (int) randommethod(x, x + larg);
		circle10y = (int) randommethod(y, y + larg);
		circle10x = (int) randommethod(x, x + larg);
		circle11y = (int) randommethod(y, y + larg);
		circle11x = (int) randommethod(x, x + larg);
		circle12y = (int) randommethod(y, y + larg);
		circle12x = (int) randommethod(x, x + larg);
	}

	MapPoint(int x, int y, int timecolor, int delaycolor) {
		this.x = x;
		this.y = y;
		this.c = timecolor;
		this.d = delaycolor;
		
		

	}


	int randomfirst() {

		Random random = new Random();
		// 3000 to 3499 inclusive.
		int number = random.nextInt(500) + 3000;
		return number;
	}

	int randomsecond() {

		Random random = new Random();
		// 4000 to 4499 inclusive.
		int number = random.nextInt(500) + 4000;
		return number;
	}

	int randommethod(int Low, int High) {
		int number = 0;

		Random random = new Random();
		// Returns Low up to High - 1; High must exceed Low or nextInt throws
		// IllegalArgumentException.
		number = random.nextInt(High-Low) + Low;
		return number;
	}
	}
