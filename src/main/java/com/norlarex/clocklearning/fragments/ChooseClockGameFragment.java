/*
 * Runs a multiple-choice game: four clocks get random tints and random times, and the question
 * text shows the time of one of them. onCreateView wires the clocks, loads the shake and bounce
 * animations and builds the confetti emitter before prepareQuestion, which needs all four clocks
 * and the question text to exist. A tap compares the tapped clock's time with the answer's time. A
 * match plays the correct sound, bounces the clock, bursts confetti and deals a new question after
 * one second. A miss plays the wrong sound and shakes the clock. soundListener comes from
 * BaseFragment and may be null.
 */
package com.norlarex.clocklearning.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.norlarex.clocklearning.Colors;
import com.norlarex.clocklearning.R;
import com.norlarex.clocklearning.Utils;
import com.norlarex.clocklearning.view.BDClock;
import com.norlarex.clocklearning.view.BounceInterpolator;

import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ChooseClockGameFragment extends BaseFragment implements View.OnClickListener {

    private TextView questiontext;

    private BDClock[] bdClock;

    private Animation shake;
    private Animation bounce;

    private int answerPosition;

    private KonfettiView konfettiView;
    private ParticleSystem particleSystem;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it.
     */
    public ChooseClockGameFragment() {
        // The array is made here so that onCreateView can fill its four slots. Its size must match
        // the loop bound in prepareQuestion and the four clock views.
        bdClock = new BDClock[4];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_choose_clock, container, false);
        addLayoutChangeListener(view);

        bdClock[0] = view.findViewById(R.id.clock1);
        bdClock[0].setOnClickListener(this);
        tintClock(bdClock[0]);
        bdClock[1] = view.findViewById(R.id.clock2);
        bdClock[1].setOnClickListener(this);
        tintClock(bdClock[1]);
        bdClock[2] = view.findViewById(R.id.clock3);
        bdClock[2].setOnClickListener(this);
        tintClock(bdClock[2]);
        bdClock[3] = view.findViewById(R.id.clock4);
        bdClock[3].setOnClickListener(this);
        tintClock(bdClock[3]);

        questiontext = view.findViewById(R.id.questiontext);

        shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        bounce = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        bounce.setInterpolator(new BounceInterpolator(0.2, 20));

        konfettiView = view.findViewById(R.id.viewKonfetti);
        // The emitter is configured once here and reused by every burst; only its position is set
        // on each burst.
        particleSystem = konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(1000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(7, 6f));

        prepareQuestion();
        return view;
    }

    private void tintClock(BDClock clock) {
        // Frame and hands each draw their own colour from Colors.HANDS, so the two can come out
        // the same.
        clock.frameTint(Color.parseColor(Colors.HANDS[Utils.getRandomNumber(Colors.HANDS.length - 1, 0)]));
        clock.handTint(Color.parseColor(Colors.HANDS[Utils.getRandomNumber(Colors.HANDS.length - 1, 0)]));
    }

    private void prepareQuestion() {
        // Picks which of the four clocks the question text describes.
        answerPosition = Utils.getRandomNumber(3, 0);

        for (int i = 0; i < 4; i++) {
            // Hours run 0 to 11 and minutes step by 5 from 0 to 55; clocks may repeat the same
            // time, in which case each clock showing it counts as correct.
            bdClock[i].setHour(Utils.getRandomNumber(11, 0));
            bdClock[i].setMinute(Utils.getRandomNumber(11, 0) * 5);
            bdClock[i].takePosition();
        }
        // The hour is printed unpadded and the minute as two digits. For hour 3 and minute 5 the
        // text reads 3:05, and an hour of 0 prints as 0.
        questiontext.setText(String.format(Locale.getDefault(), "%d",
                bdClock[answerPosition].getHour()) + ":" + String.format(Locale.getDefault(), "%02d", bdClock[answerPosition].getMinute()));

    }

    private void burst() {
        // getX and getY are relative to the parent, so the burst is placed at the horizontal
        // centre of the confetti view and a third of the way down it. The halving and thirding use
        // integer division.
        particleSystem.setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3)
                .burst(200);
    }

    @Override
    public void onClick(View v) {
        // The time the clicked clock shows, not which clock it is, decides correctness.
        BDClock clock = (BDClock) v;
        if (clock.getHour() == bdClock[answerPosition].getHour() && clock.getMinute() == bdClock[answerPosition].getMinute()) {
            if (soundListener != null) {
                soundListener.correct();
            }
            v.startAnimation(bounce);
            burst();
            // Clocks stay disabled for the one-second pause so the answer cannot be rescored.
            for (BDClock c : bdClock) {
                c.setEnabled(false);
            }
            // The new question waits one second, so the bounce and confetti play on the old clocks
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been removed during the pause; isAdded stops
                    // prepareQuestion from touching a detached fragment's views.
                    if (isAdded()) {
                        prepareQuestion();
                        for (BDClock c : bdClock) {
                            c.setEnabled(true);
                        }
                    }
                }
            }, 1000);
        } else {
            if (soundListener != null) {
                soundListener.wrong();
            }
            // A wrong tap leaves the clocks enabled, so the player can keep trying on the same
            // question.
            v.startAnimation(shake);
        }
    }

}
