package com.norlarex.clocklearning.view;

import android.view.animation.Interpolator;

// A damped bounce: swings about 1 with the given frequency, dying away at the rate of the amplitude.
public class BounceInterpolator implements Interpolator {
    private double amplitude;
    private double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Time 0 gives 0. With amplitude 0.2 and frequency 20, time 1 gives about 0.997.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
