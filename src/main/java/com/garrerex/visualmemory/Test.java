/*
 * Landscape menu activity with four buttons. Each button opens a FragmentContainer in
 * Menucontainer through launchfragment(), which records the chosen index. The fragment reports
 * back through onRssItemSelected: true starts the game activity for the recorded index, and false
 * removes the fragment. An intent extra "forwardgame" from 1 to 4 opens the matching fragment at
 * startup.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

public class Test extends Activity implements FragmentContainer.OnItemSelectedListener,View.OnClickListener{
    FragmentTransaction transaction;
    Bundle args;
    public static final String PREFS_NAME = "MyPrefsFile";
    private static InterstitialAd interstitial;

    Button  imageButton1,imageButton2,imageButton3,imageButton4;

    boolean one;
    int games=0;
    /**
     * Last index passed to launchfragment(); onRssItemSelected reads it to decide which game to
     * start.
     */
    int index=0;
    int forwardgame=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.test);
        // On recreation the system restores the old fragment; pending transactions are run first
        // so findFragmentById can see it, and it is then removed so the menu starts without an
        // overlay.
        if (savedInstanceState != null) {
            getFragmentManager().executePendingTransactions();
            Fragment frag =  getFragmentManager().findFragmentById(R.id.Menucontainer);
            if (frag != null) {
                getFragmentManager().beginTransaction().remove(frag).commit();
            }
        }

        //get games to launch
        //
        args = getIntent().getExtras();
        if (args != null) {
            forwardgame=args.getInt("forwardgame");
        }

        // A missing extra leaves forwardgame at 0, so nothing opens; only 1 to 4 have a game.
        if(forwardgame > 0 && forwardgame < 5){
        launchfragment(forwardgame);
        }

        imageButton1=findViewById(R.id.button1);
        imageButton2=findViewById(R.id.button2);
        imageButton3=findViewById(R.id.button3);
        imageButton4=findViewById(R.id.button4);

        imageButton1.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        imageButton3.setOnClickListener(this);
        imageButton4.setOnClickListener(this);
        // Restore preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Sets "initial" to 1 in the shared prefs; apply() writes it asynchronously.
        SharedPreferences.Editor editor = settings.edit();
        games=settings.getInt("gamestotal", 0);
        editor.putInt("initial", 1);
        editor.apply();
        one=true;
    }//oncreate

    @Override
    protected void onPause() {
        one=true;
        System.out.println("testtime - pause");

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * index 1 starts NumbersTime with mode 4 and index 0; 2 starts ThirdGame; 3 starts NumbersTime
     * with mode set to the games parameter, which shadows the field, and index 1; 4 starts
     * Pattern. Any other index starts nothing.
     */
    public void onRssItemSelected(boolean bool , int games) {
        System.out.println("Fragmentsgame - test - onRssItemSelected -1");
        if (bool){
            switch (index){
                case 1: {
                    Intent intent = new Intent(Test.this, NumbersTime.class);
                    intent.putExtra("mode", 4);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    System.out.println("Fragmentsgame - test - onRssItemSelected -case1");
                    break;
                }
                case 2:
                    startActivity(new Intent(Test.this, ThirdGame.class));
                    System.out.println("Fragmentsgame - test - onRssItemSelected -case2");
                    break;
                case 3: {
                    Intent intent = new Intent(Test.this, NumbersTime.class);
                        intent.putExtra("mode", games);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        System.out.println("Fragmentsgame - test - onRssItemSelected -case4");
                    break;
                }
                case 4:
                    startActivity(new Intent(Test.this, Pattern.class));
                    System.out.println("Fragmentsgame - test - onRssItemSelected -case3");
                    break;
                default:
                    break;
            }
        }
        else {
            System.out.println("Fragmentsgame - test - onRssItemSelected -false");
            // Runs pending transactions so a fragment committed just before is found and can be
            // removed with a fade.
            getFragmentManager().executePendingTransactions();
            Fragment frag = getFragmentManager().findFragmentById(R.id.Menucontainer);
            if (frag != null) {
                transaction = getFragmentManager().beginTransaction();
                transaction.remove(frag);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
            }
        }
    }

    public void onClick(View view) {
        System.out.println("Fragmentsgame - test -onclick-inicio");
                // The mapping is not in order: button3 opens index 4 (Pattern) and button4 opens
                // index 3 (NumbersTime with a mode from the fragment).
                switch (view.getId()) {
                    case R.id.button1:
                        launchfragment(1);
                        break;
                    case R.id.button2:
                        launchfragment(2);
                        break;
                    case R.id.button3:

                        launchfragment(4);
                        break;
                    case R.id.button4:

                        launchfragment(3);
                        break;
                    default:
                        break;
                }
    }

    /**
     * Each call replaces whatever is in Menucontainer and adds the change to the back stack, so
     * Back removes the fragment before leaving the activity.
     */
    void launchfragment(int whichfragment){
        index = whichfragment;
        Fragment frag = new FragmentContainer();
        args=new Bundle();
        args.putInt("index", index);
        frag.setArguments(args);

        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.Menucontainer, frag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();

    }

}
