/*
 * Hosts the app's fragments and plays the two answer sounds. onCreate loads both clips into one
 * SoundPool, starts a CustomInterstitialAd for this activity, and adds MainFragment only on a
 * fresh start, so a restored fragment is not added a second time. Fragments reach correct and
 * wrong through SoundListener.
 */
package com.norlarex.clocklearning;

import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.norlarex.clocklearning.fragments.MainFragment;

public class MainActivity extends FragmentActivity implements SoundListener {

    SoundPool soundPool;
    private int correctSound, wrongSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        soundPool = new SoundPool.Builder().build();
        // load returns a sound ID at once while decoding goes on in the background, so a play that
        // comes too early may be silent.
        correctSound = soundPool.load(this, R.raw.correct, 1);
        wrongSound = soundPool.load(this, R.raw.wrong, 1);

        new CustomInterstitialAd(this);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentHolder, new MainFragment()).commit();
        }
    }

    @Override
    public void correct() {
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(correctSound, 1, 1, 1, 0, 1);
    }

    @Override
    public void wrong() {
        soundPool.play(wrongSound, 1, 1, 1, 0, 1);
    }
}
