package com.garrerex.visualmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

class NumbersTime2 extends View {
	
	
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean first = true;
	boolean flag=false;
	boolean flag_time=false;
	private Stars[] stars =new Stars[10];
	private Stars[] numbers;
	long time1=System.currentTimeMillis();
	boolean wrong=false;
	
	
	static int bitmheight;
	static int bitmwidth;
	
	
	boolean ending_flag=false;
	long time3;
	
	/**
	 * Each stage clears its own flag and sets the next one when its time is up.
	 */
	boolean loading1=true;
	boolean loading2=false;
	boolean loading3=false;
	
	
	Rect boundsa;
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

	Bitmap resgreen1;
	Bitmap resgreen2;
	Bitmap resgreen3;
	Bitmap resgreen4;
	Bitmap resgreen5;
	Bitmap resgreen6;
	Bitmap resgreen7;
	Bitmap resgreen8;
	Bitmap resgreen9;
	Bitmap resgreen10;
	Bitmap resgreen11;
	Bitmap resgreen12;
	Bitmap resgreen13;
	Bitmap resgreen14;
	Bitmap resgreen15;
	
	Bitmap resred1;
	Bitmap resred2;
	Bitmap resred3;
	Bitmap resred4;
	Bitmap resred5;
	Bitmap resred6;
	Bitmap resred7;
	Bitmap resred8;
	Bitmap resred9;
	Bitmap resred10;
	Bitmap resred11;
	Bitmap resred12;
	Bitmap resred13;
	Bitmap resred14;
	Bitmap resred15;
	
	int margemx,margemx2,margemx3,margemy;
	
	int dificult=3;
	long wait1,wait2,wait3;
	/**
	 * true means the next call to that stage is its first frame and records its start time.
	 */
	boolean waiting1=true;
	boolean waiting2=true;
	boolean waiting3=true;
	int pontuacao=0;
	int timetoshow =100;//default time to numbers show
	int rotatesound=0;
	int y1=0, y2=0,y3=0,x1=0,x2=0,x3=0;
	/**
	 * Per card, flags is 1 once the card has started turning, vector holds its frame index and
	 * imagevector its current image.
	 */
	int[] flags=new int[3];
	Bitmap[] imagevector=new Bitmap[3];
	int[] vector=new int[3];
	long partialtime=0;
	int partialtimescount=0;
	int index=0;
	int gamescount=0;
	int order=0;
	int lastorder=0;
	boolean loadingimages=true;
	int margempointsx=0,margempointsy=0;

	double diagonal;

	boolean soundmode;
	boolean numbers_flag=false;

	int tentativas=0;

	void time() {
		// Numbers stay visible for timetoshow + dificult*50 ms; with the defaults that is 100 +
		// 3*50 = 250 ms. Clearing flag_time makes the hide happen once per round.
		if ((System.currentTimeMillis() - time1) > (timetoshow + dificult *50)) {
			for (Stars s : numbers) {
				s.setShow(false);
			}
			flag_time=false;
		}
	}

	void allShow() {
		for (Stars s : numbers) {
			s.setShow(true);
		}
	}

	void noneShow() {
		// Walks stars, not numbers, so all ten entries must be set before this runs.
		for (Stars s : stars) {
			s.setShow(true);
		}
	}

	void time_ending() {
		long time4 = System.currentTimeMillis();
		// A wrong answer keeps the ending on screen for 2000 ms; otherwise it ends after 800 ms.
		// Either way loading1 restarts the card sequence.
		if (time4 - time3 > 2000) {
			noneShow();
			ending_flag=false;
			wrong=false;
			loading1=true;

		} else {
			if (time4 - time3 > 800 && wrong==false) {
				noneShow();
				ending_flag=false;
				wrong=false;
				loading1=true;
			}
		}

	}

	/**
	 * Draws the score and the number bitmaps each frame, then checks the display timer and the
	 * ending timer. numbers must be set before the first call.
	 */
	void drawing(Canvas canvas) {

		if (flag) {
			init(canvas);
		}
		boundsa = new Rect();

		String text = (Integer.toString(pontuacao));
		mPaint.getTextBounds(text, 0, text.length(), boundsa);
		int height = boundsa.height();

		canvas.drawText(Integer.toString(pontuacao), margempointsx,
				margempointsy, mPaint);

		for (Stars s : numbers) {
			canvas.drawBitmap(s.getBitmap(), s.getX(), s.getY(), null);

		}
		if (flag_time) {
			time();
		}
		if(ending_flag) {
			time_ending();
		}
	}


	void loading1(Canvas canvas,int w,int h) {

		// Counts rotatesound at most once per round; first is re-armed when loading2 finishes.
		if(soundmode==true && first){
			rotatesound++;
			first=false;
		}
		if (waiting1) {
			wait1 = System.currentTimeMillis();
			waiting1=false;
			tentativas++;
			numbers_flag=false;

			// Cached in static fields, so every instance sees the size of the last stars[0] bitmap
			// read. stars[0] must be set before this runs.
			bitmheight=stars[0].getBitmap().getHeight();
			bitmwidth=stars[0].getBitmap().getWidth();

			// the random values are drawn but not used
			if(diagonal>6.0 && w>1200) {


				randInt((int) (w*0.40),(int)(w*0.20));
				randInt((int) (h*0.40),(int)(h*0.20));

			}else {
				if(w>1400) {
					randInt((int) (w*0.30),(int)(w*0.07));
					randInt((int) (h*0.18),(int)(0));
				}else {
					randInt((int) (w*0.20),(int)(w*0.07));
					randInt((int) (h*0.07),(int)(0));
				}
			}

			// Fixed positions as fractions of the view size, e.g. w=1000 gives x1=100, x2=200,
			// x3=360.
			x1=(int)(w*0.10);
			x2=(int)(w*0.2);
			x3=(int)(w*0.36);
			y1=(int)(h*0.1);
			y2=(int)(h*0.15);
			y3=(int)(h*0.36);
		}

		// Colour cycles with gamescount: 0 is blue, 1 is green, 2 is red.
		if((gamescount%3)==0) canvas.drawBitmap(resblue1,margemx,margemy,null);
		else if ((gamescount%3)==1) canvas.drawBitmap(resgreen1,margemx,margemy,null);
		else if ((gamescount%3)==2) canvas.drawBitmap(resred1,margemx,margemy,null);

		// After 150 ms the single card hands over to loading2. Images load only on the first pass,
		// and waiting1 is re-armed for the next round.
		if(System.currentTimeMillis() - wait1> 150) {
			if(loadingimages) {
				loadingimages();
				loadingimages=false;
			}
			loading1=false;
			loading2=true;
			waiting2=true;
			waiting1=true;
		}



		// Requests another frame so the timed stage keeps advancing without input.
		invalidate();


	} //Loading1

	void loading2(Canvas canvas) {

		if (waiting2) {
			wait2 = System.currentTimeMillis();
			waiting2=false;


		}

		if((gamescount%3)==0) {
			canvas.drawBitmap(resblue1,margemx,margemy,null);
			canvas.drawBitmap(resblue1,margemx2,margemy,null);
		}
		else if ((gamescount%3)==1) {
			canvas.drawBitmap(resgreen1,margemx,margemy,null);
			canvas.drawBitmap(resgreen1,margemx2,margemy,null);
		}
		else if ((gamescount%3)==2) {
			canvas.drawBitmap(resred1,margemx,margemy,null);
			canvas.drawBitmap(resred1,margemx2,margemy,null);
		}

		// After 150 ms showing two cards, hands over to loading3 and re-arms its first-frame
		// setup.
		if(System.currentTimeMillis() - wait2> 150) {
			loading2=false;
			loading3=true;
			waiting2=true;
			waiting3=true;
			first=true;
		}

		invalidate();

	}

	void loading3(Canvas canvas) {
		if (waiting3) {
			partialtime=System.currentTimeMillis();
			wait3 = System.currentTimeMillis();
			waiting3=false;
			// Fresh arrays for every round. A flags entry of 0 means that card has not started,
			// and vector holds each card's frame index.
			flags=new int[3];
			partialtimescount=0;
			vector=new int[3];
			imagevector=new Bitmap[3];
			if((gamescount%3)==0) {
				imagevector[0]=resblue1;
				imagevector[1]=resblue1;
				imagevector[2]=resblue1;
			}
			else if ((gamescount%3)==1) {
				imagevector[0]=resgreen1;
				imagevector[1]=resgreen1;
				imagevector[2]=resgreen1;
			}
			else if ((gamescount%3)==2) {
				imagevector[0]=resred1;
				imagevector[1]=resred1;
				imagevector[2]=resred1;
			}
			// order decides in which sequence the three cards start turning
			if((gamescount%3)==0) {
				order=randomnum(1,4);
			}
			else {
				order=randomnum(4,8);
			}
			// Redraws from the full 1 to 8 call until the order differs from the previous round,
			// so two rounds in a row never share an order.
			if (order==lastorder) {
				do {
					order=randomnum(1,8);
				}while(order==lastorder);

			}
			lastorder=order;
			System.out.println("randomorder " + "****** " + order );

		}
		long now=System.currentTimeMillis();
		long i=now - wait3;
		// After 900 ms the round starts. time1 restarts the display timer used by time(), flag
		// makes drawing() call init(), and gamescount moves to the next colour.
		if(i > 900 ) {
			loading3=false;
			flag_time=true;
			time1=System.currentTimeMillis();
			flag=true;
			gamescount++;
			waiting3=true;
		}
		i=now - partialtime;
		// One animation step runs per pass once more than 35 ms have passed. With steps 36 ms
		// apart, a card started at step 8 reaches index 15 after step 22, about 828 ms, inside the
		// 900 ms window above.
		if(i > 35 ) {

			partialtime=System.currentTimeMillis();

			if((gamescount%3)==0) { // blue cards
				// order only fixes which card starts at step 0, which at step 4 or 5, and which at
				// step 7 or 8. Flags are never cleared within a round.
				switch(order) {
				case 1:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;
					}
					break;
				case 2:
					if (partialtimescount==0) {
						flags[2]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[0]=1;
					}
					break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
				case 4:
					if (partialtimescount==0) {
						flags[1]=1;
					}
					else if (partialtimescount==4) {
						flags[0]=1;
					}
					else if (partialtimescount==7) {
						flags[2]=1;

					}
					break;
				case 5:
					if (partialtimescount==0) {
						flags[2]=1;
					}
					else if (partialtimescount==4) {
						flags[0]=1;
					}
					else if (partialtimescount==8) {
						flags[1]=1;

					}
					break;
				case 6:
					if (partialtimescount==0) {
						flags[1]=1;
					}
					else if (partialtimescount==4) {
						flags[2]=1;
					}
					else if (partialtimescount==8) {
						flags[0]=1;

					}
					break;
				case 7:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[2]=1;
					}
					else if (partialtimescount==8) {
						flags[1]=1;

					}
					break;
				default:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
				}

				for (index=0;index<3;index++)	{


					// Picks the image for the card's current frame index before advancing it.
					// Indexes 0 to 14 map to images 1 to 15, and anything higher keeps the last
					// image.
					switch(vector[index]) {
					case 0:
						imagevector[index]=resblue1;
						break;
					case 1:
						imagevector[index]=resblue2;
						break;
					case 2:
						imagevector[index]=resblue3;
						break;
					case 3:
						imagevector[index]=resblue4;
						break;
					case 4:
						imagevector[index]=resblue5;
						break;
					case 5:
						imagevector[index]=resblue6;
						break;
					case 6:
						imagevector[index]=resblue7;
						break;
					case 7:
						imagevector[index]=resblue8;
						break;
					case 8:
						imagevector[index]=resblue9;
						break;
					case 9:
						imagevector[index]=resblue10;
						break;
					case 10:
						imagevector[index]=resblue11;
						break;
					case 11:
						imagevector[index]=resblue12;
						break;
					case 12:
						imagevector[index]=resblue13;
						break;
					case 13:
						imagevector[index]=resblue14;
						break;
					case 14:
						imagevector[index]=resblue15;
						break;
					default :
						imagevector[index]=resblue15;
						break;

					}

					// Once a card's flag is set it stays set, so its frame index rises by one on
					// every step until the card is no longer drawn.
					if (flags[index]==1) vector[index]++;
				}//for

			}

			else if ((gamescount%3)==1) { // green cards
				switch(order) {
					case 1:
						if (partialtimescount==0) {
							flags[0]=1;
						}
						else if (partialtimescount==4) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[2]=1;
						}
						break;
					case 2:
						if (partialtimescount==0) {
							flags[2]=1;
						}
						else if (partialtimescount==4) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[0]=1;
						}
						break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==4) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
						case 4:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[0]=1;
							}
							else if (partialtimescount==7) {
								flags[2]=1;

							}
							break;
						case 5:
							if (partialtimescount==0) {
								flags[2]=1;
							}
							else if (partialtimescount==5) {
								flags[0]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						case 6:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[0]=1;

							}
							break;
						case 7:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						default:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[1]=1;
							}
							else if (partialtimescount==8) {
								flags[2]=1;

							}
					}

					for (index=0;index<3;index++)	{


						switch(vector[index]) {
							case 0:
								imagevector[index]=resgreen1;
								break;
							case 1:
								imagevector[index]=resgreen2;
								break;
							case 2:
								imagevector[index]=resgreen3;
								break;
							case 3:
								imagevector[index]=resgreen4;
								break;
							case 4:
								imagevector[index]=resgreen5;
								break;
							case 5:
								imagevector[index]=resgreen6;
								break;
							case 6:
								imagevector[index]=resgreen7;
								break;
							case 7:
								imagevector[index]=resgreen8;
								break;
							case 8:
								imagevector[index]=resgreen9;
								break;
							case 9:
								imagevector[index]=resgreen10;
								break;
							case 10:
								imagevector[index]=resgreen11;
								break;
							case 11:
								imagevector[index]=resgreen12;
								break;
							case 12:
								imagevector[index]=resgreen13;
								break;
							case 13:
								imagevector[index]=resgreen14;
								break;
							case 14:
								imagevector[index]=resgreen15;
								break;
							default :
								imagevector[index]=resgreen15;
								break;
						}

						if (flags[index]==1) vector[index]++;
					}//for

				}

			else if ((gamescount%3)==2) { // red cards
				switch(order) {
					case 1:
						if (partialtimescount==0) {
							flags[0]=1;
						}
						else if (partialtimescount==5) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[2]=1;
						}
						break;
					case 2:
						if (partialtimescount==0) {
							flags[2]=1;
						}
						else if (partialtimescount==5) {
							flags[1]=1;
						}
						else if (partialtimescount==8) {
							flags[0]=1;
						}
						break;
				case 3:
					if (partialtimescount==0) {
						flags[0]=1;
					}
					else if (partialtimescount==5) {
						flags[1]=1;
					}
					else if (partialtimescount==8) {
						flags[2]=1;

					}
					break;
						case 4:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[0]=1;
							}
							else if (partialtimescount==7) {
								flags[2]=1;

							}
							break;
						case 5:
							if (partialtimescount==0) {
								flags[2]=1;
							}
							else if (partialtimescount==5) {
								flags[0]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						case 6:
							if (partialtimescount==0) {
								flags[1]=1;
							}
							else if (partialtimescount==4) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[0]=1;

							}
							break;
						case 7:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[2]=1;
							}
							else if (partialtimescount==8) {
								flags[1]=1;

							}
							break;
						default:
							if (partialtimescount==0) {
								flags[0]=1;
							}
							else if (partialtimescount==5) {
								flags[1]=1;
							}
							else if (partialtimescount==8) {
								flags[2]=1;

							}
					}

					for (index=0;index<3;index++)	{


						switch(vector[index]) {
							case 0:
								imagevector[index]=resred1;
								break;
							case 1:
								imagevector[index]=resred2;
								break;
							case 2:
								imagevector[index]=resred3;
								break;
							case 3:
								imagevector[index]=resred4;
								break;
							case 4:
								imagevector[index]=resred5;
								break;
							case 5:
								imagevector[index]=resred6;
								break;
							case 6:
								imagevector[index]=resred7;
								break;
							case 7:
								imagevector[index]=resred8;
								break;
							case 8:
								imagevector[index]=resred9;
								break;
							case 9:
								imagevector[index]=resred10;
								break;
							case 10:
								imagevector[index]=resred11;
								break;
							case 11:
								imagevector[index]=resred12;
								break;
							case 12:
								imagevector[index]=resred13;
								break;
							case 13:
								imagevector[index]=resred14;
								break;
							case 14:
								imagevector[index]=resred15;
								break;
							default :
								imagevector[index]=resred15;
								break;
						}

						if (flags[index]==1) vector[index]++;
					}//for

				}
				partialtimescount++;
			}

		// A card is drawn only while its frame index is below 15, so it vanishes once it has
		// passed through all fifteen images. Cards that have not started stay on frame 0.
		if (vector[0]<15) canvas.drawBitmap(imagevector[0],margemx,margemy,null);
		if (vector[1]<15) canvas.drawBitmap(imagevector[1],margemx2,margemy,null);
		if (vector[2]<15) canvas.drawBitmap(imagevector[2],margemx3,margemy,null);

		invalidate();
	}

	void sound() {
		// Plays only when sound is on and the shared pool and sound id are ready, at 0.7 volume on
		// both channels, with no loop and at normal rate.
		if(soundmode && NumbersTime.soundPool != null && NumbersTime.explosionId != -1) {
			NumbersTime.soundPool.play(NumbersTime.explosionId, 0.7f, 0.7f, 0, 0, 1.0f);
		}
	}

}
