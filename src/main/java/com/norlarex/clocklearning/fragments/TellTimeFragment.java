/*
 * Runs the reverse game: one clock shows a random time, and the player sets hour and minute
 * counters with four buttons until they match it. Each button reads its counter's text, steps it
 * with wrap-around, writes it back as two digits and calls checkResult, so the TextViews
 * themselves hold the answer state. A match plays the correct sound and bursts confetti. The
 * buttons are then disabled for one second, after which a new question resets both counters to 00.
 */
package com.norlarex.clocklearning.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norlarex.clocklearning.Colors;
import com.norlarex.clocklearning.R;
import com.norlarex.clocklearning.Utils;
import com.norlarex.clocklearning.view.BDClock;

import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class TellTimeFragment extends BaseFragment {
    private Button hPositive;
    private Button mPositive;
    private Button hNegative;
    private Button mNegative;
    private TextView hour;
    private TextView minute;
    private BDClock clock;

    private KonfettiView konfettiView;
    private ParticleSystem particleSystem;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it.
     */
    public TellTimeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tell_time, container, false);
        addLayoutChangeListener(view);

        clock = view.findViewById(R.id.clock);

        hPositive = view.findViewById(R.id.hPositive);
        mPositive = view.findViewById(R.id.mPositive);

        hNegative = view.findViewById(R.id.hNegative);
        mNegative = view.findViewById(R.id.mNegative);

        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.minute);

        clock.frameTint(Color.parseColor(Colors.HANDS[Utils.getRandomNumber(Colors.HANDS.length - 1, 0)]));
        // Frame and hands draw their colours independently, so the two can match.
        clock.handTint(Color.parseColor(Colors.HANDS[Utils.getRandomNumber(Colors.HANDS.length - 1, 0)]));

        konfettiView = view.findViewById(R.id.viewKonfetti);
        // The emitter is built once and reused by every burst; only its position changes.
        particleSystem = konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(1000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(7, 6f));

        hPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter's value is kept only in its text, which is read back on each click.
                int h = Integer.parseInt(hour.getText().toString());
                h++;

                // Steps forward through 1 to 12: from 12 it wraps to 1, and from the initial 00 it
                // goes to 01.
                hour.setText(String.format(Locale.getDefault(), "%02d", h > 12 ? 1 : h));
                checkResult();
            }
        });

        hNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int h = Integer.parseInt(hour.getText().toString());
                h--;

                // Steps back: from 01 it wraps to 12, and from the initial 00 h becomes -1, which
                // also wraps to 12.
                hour.setText(String.format(Locale.getDefault(), "%02d", h < 1 ? 12 : h));
                checkResult();
            }
        });

        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int m = Integer.parseInt(minute.getText().toString());
                m += 5;

                // Minutes move in fives from 00 to 55, and 55 + 5 = 60 wraps to 00.
                minute.setText(String.format(Locale.getDefault(), "%02d", m > 55 ? 0 : m));
                checkResult();
            }
        });

        mNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int m = Integer.parseInt(minute.getText().toString());
                m -= 5;

                // 00 - 5 = -5 wraps to 55.
                minute.setText(String.format(Locale.getDefault(), "%02d", m < 0 ? 55 : m));
                checkResult();
            }
        });


        prepareQuestion();
        return view;
    }

    private void prepareQuestion() {
        // The same ranges as the choose-clock game: hours 0 to 11, and the minute a multiple of 5
        // up to 55.
        clock.setHour(Utils.getRandomNumber(11, 0));
        clock.setMinute(Utils.getRandomNumber(11, 0) * 5);
        clock.takePosition();

        // Both counters restart at 00 for each question, so the first click on either one steps
        // from 0.
        hour.setText("00");
        minute.setText("00");
    }

    private void burst() {
        // Centres the burst horizontally on the confetti view and a third of the way down, in the
        // parent's coordinates.
        particleSystem.setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3)
                .burst(200);
    }

    /**
     * Runs after every button click, so a match is caught on the click that makes it. Both
     * counters must match the clock at the same time.
     */
    private void checkResult() {
        int m = Integer.parseInt(minute.getText().toString());
        int h = Integer.parseInt(hour.getText().toString());

        if (clock.getMinute() == m && clock.getHour() == h) {
            if (soundListener != null) {
                soundListener.correct();
            }
            burst();
            // All four buttons are disabled so clicks during the pause cannot change the answer or
            // set off another burst.
            hPositive.setEnabled(false);
            mPositive.setEnabled(false);
            mNegative.setEnabled(false);
            hNegative.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been removed during the pause; isAdded keeps
                    // prepareQuestion and the buttons from being touched after detachment.
                    if (isAdded()) {
                        prepareQuestion();
                        hPositive.setEnabled(true);
                        mPositive.setEnabled(true);
                        mNegative.setEnabled(true);
                        hNegative.setEnabled(true);
                    }
                }

            }, 1000);

        }

    }

}
