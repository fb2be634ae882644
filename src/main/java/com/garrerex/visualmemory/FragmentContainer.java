/*
 * Shows one of four game panels, chosen by the "index" argument, and reports taps to the hosting
 * activity. onCreateView inflates the panel and registers this fragment as click listener for both
 * the panel's play button and its root view. The onAttach methods bind the host as the
 * OnItemSelectedListener, and onClick turns the tapped view into a call on that listener.
 * Arguments must be set before the view is created, and attaching must come before any click,
 * because onClick calls the listener without a null check.
 */
package com.garrerex.visualmemory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class FragmentContainer extends Fragment implements View.OnClickListener {

    View view;
    int index = 0;

    public interface OnItemSelectedListener {

        /**
         * Called with memory true and an index when a panel's play button is pressed, or with
         * false and 0 for a tap elsewhere on the panel.
         */
        public void onRssItemSelected(boolean memory, int index);
    }

    private OnItemSelectedListener listener;

    /**
     * Holds the play button of whichever panel was inflated; onClick repaints it as pressed.
     */
    Button button,button2, button3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A missing "index" key yields 0, which, like any value outside 1 to 4, falls to the
        // default colors panel; getArguments() itself must not be null here.
        index =  getArguments().getInt("index", 0);

        switch (index) {
            case 1:
                view = inflater.inflate(R.layout.fragmentmemory, container, false);
                button = view.findViewById(R.id.memorybfrag);
                button.setOnClickListener(this);
                view.setOnClickListener(this);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragmentcolors, container, false);
                button = view.findViewById(R.id.colorsbfrag);
                button.setOnClickListener(this);
                view.setOnClickListener(this);
                break;
            case 3:
                view = inflater.inflate(R.layout.fragmenttraining, container, false);
                button = view.findViewById(R.id.frageasy);
                button.setOnClickListener(this);
                view.setOnClickListener(this);
                break;
            case 4:
                view = inflater.inflate(R.layout.fragmentpatterns, container, false);
                button = view.findViewById(R.id.patternsbfrag);
                button.setOnClickListener(this);
                view.setOnClickListener(this);
                break;
            // Same panel and button as case 2, so index 2, 0 and unknown values look and behave
            // alike.
            default:
                view = inflater.inflate(R.layout.fragmentcolors, container, false);
                button = view.findViewById(R.id.colorsbfrag);
                button.setOnClickListener(this);
                view.setOnClickListener(this);
                break;
        }



        return view;
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Older platforms call only this overload, so they bind here; from API 23
        // onAttach(Context) binds instead, and this check stops a second bind.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    public void onAttachToContext(Context context) {

        // Fails at attach time if the host cannot receive selections, rather than later on the
        // first tap.
        if (!(context instanceof OnItemSelectedListener)) {

            throw new ClassCastException(context.toString()
                    + " must implement FragmentContainer.OnItemSelectedListener");
        }

        listener = (OnItemSelectedListener) context;
    }

    @Override
    public void onClick(View v) {
        System.out.println ("Fragmentsgame - fragmentcontainer-onclick-inicio");
        // Each play button sends (true, 0) except the training one, which sends (true, 1). A tap
        // on the root view matches no button id and sends (false, 0).
        switch (v.getId()) {
            case R.id.memorybfrag:
                button.setBackgroundResource(0);
                button.setBackgroundResource(R.drawable.botaoplaypressed);
                System.out.println ("Fragmentsgame - fragmentcontainer-onclick-switch-memory");
                listener.onRssItemSelected(true,0);
                break;
            case R.id.colorsbfrag:
                button.setBackgroundResource(0);
                button.setBackgroundResource(R.drawable.botaoplaypressed);
                System.out.println ("Fragmentsgame - fragmentcontainer-onclick-colorsbfrag");
                listener.onRssItemSelected(true,0);
                break;
            case R.id.patternsbfrag:
                button.setBackgroundResource(0);
                button.setBackgroundResource(R.drawable.botaoplaypressed);
                System.out.println ("Fragmentsgame - fragmentcontainer-onclick-switch-memory");
                listener.onRssItemSelected(true,0);
                break;
            case R.id.frageasy:
                button.setBackgroundResource(0);
                button.setBackgroundResource(R.drawable.botaoplaypressed);
                System.out.println ("Fragmentsgame - fragmentcontainer-onclick-switch-memory");
                listener.onRssItemSelected(true,1);
                break;
            default:
                System.out.println ("Fragmentsgame - fragmentcontainer-onclick-switch-default");
                listener.onRssItemSelected(false,0);
                break;
        }

    }
}
