/*
 * Home screen: three buttons open the learn pages, the tell-time game and the choose-clock game,
 * and a fourth speaks the clock's time aloud. The clock shows the current time rounded down to
 * five minutes. Each opened fragment is added over this one in fragmentHolder and put on the back
 * stack, with the tapped button's centre passed as the cx and cy arguments. clockMover refreshes
 * the clock; onResume starts it and onStop cancels it. The TextToSpeech engine is created in
 * onCreateView and shut down in onDestroy.
 */
package com.norlarex.clocklearning.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlarex.clocklearning.R;
import com.norlarex.clocklearning.view.BDClock;

import java.util.Calendar;

public class MainFragment extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {


    TextToSpeech tts;
    BDClock clock;

    private Handler clockMoverHandler;
    /**
     * 1000 * 60 * 5 = 300000 ms, so the clock is refreshed every five minutes.
     */
    private int mInterval = 1000 * 60 * 5;

    Runnable clockMover = new Runnable() {
        @Override
        public void run() {
            setTime();
            // Reschedules itself; removeCallbacks in stopPollingTask breaks the loop.
            if (clockMoverHandler != null) {
                clockMoverHandler.postDelayed(clockMover, mInterval);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        LinearLayout learnButton = view.findViewById(R.id.learnButton);
        learnButton.setOnClickListener(this);

        LinearLayout findTimeButton = view.findViewById(R.id.findTimeButton);
        findTimeButton.setOnClickListener(this);

        LinearLayout playButton = view.findViewById(R.id.playButton);
        playButton.setOnClickListener(this);

        LinearLayout timeButton = view.findViewById(R.id.timeButton);
        timeButton.setOnClickListener(this);

        // This fragment is the init listener, and onInit ignores the status.
        tts = new TextToSpeech(getActivity(), this);

        //set clock
        clock = view.findViewById(R.id.clock);
        clock.handTint(Color.parseColor("#D32F2F"));
        clock.frameTint(Color.parseColor("#1B5E20"));

        // The handler is created here so it exists before onResume first runs the mover.
        clockMoverHandler = new Handler();

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.learnButton:
                Fragment fragment = new LearnFragment();
                fragment.setArguments(getBundle(v));
                // add, not replace, keeps this fragment underneath, and Back pops the added
                // fragment to return here.
                getFragmentManager().beginTransaction().add(R.id.fragmentHolder, fragment)
                        .addToBackStack(null).commit();
                break;
            case R.id.findTimeButton:
                fragment = new TellTimeFragment();
                fragment.setArguments(getBundle(v));
                getFragmentManager().beginTransaction().add(R.id.fragmentHolder, fragment)
                        .addToBackStack(null).commit();
                break;
            case R.id.playButton:
                fragment = new ChooseClockGameFragment();
                fragment.setArguments(getBundle(v));
                getFragmentManager().beginTransaction().add(R.id.fragmentHolder, fragment)
                        .addToBackStack(null).commit();
                break;
            case R.id.timeButton:
                tellTime();
                break;
        }
    }

    private Bundle getBundle(View v) {
        Bundle args = new Bundle();
        // Centre of the tapped button in its parent's coordinates. width / 2 is integer division,
        // so x 40 and width 101 give 90.
        float centreX = v.getX() + v.getWidth() / 2;
        float centreY = v.getY() + v.getHeight() / 2;

        args.putInt("cx", (int) centreX);
        args.putInt("cy", (int) centreY);
        return args;
    }

    private void tellTime() {
        int hour = clock.getHour();
        int minute = clock.getMinute();

        // For 3:05 this speaks "The Time is 3 Hour 5 Minute". The hour comes from Calendar.HOUR,
        // so noon and midnight are spoken as 0.
        String myTime = "The Time is " + hour + " Hour " + minute + " Minute";

        // Taps made while speech is playing are ignored, so repeated taps do not restart the
        // sentence.
        if (!tts.isSpeaking()) {
            tts.speak(myTime, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onInit(int status) {
        //do a nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Don't forget to shutdown!
        tts.shutdown();
    }

    void startPollingTask() {
        // Runs the mover at once, which sets the time and then schedules itself every mInterval.
        clockMover.run();
    }

    void stopPollingTask() {
        // Removes the pending run, which ends the loop until the next onResume.
        clockMoverHandler.removeCallbacks(clockMover);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPollingTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPollingTask();
    }

    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, running from 0 to 11.
        int hour = calendar.get(Calendar.HOUR);
        // Rounds the minute down to a multiple of five: 17 becomes 15 and 59 becomes 55.
        int minute = (calendar.get(Calendar.MINUTE) / 5) * 5;

        clock.setHour(hour);
        clock.setMinute(minute);
        clock.takePosition();
    }
}
