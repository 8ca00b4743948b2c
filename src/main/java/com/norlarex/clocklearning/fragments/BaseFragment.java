/*
 * Base class for the app's fragments. onAttach keeps the host as a SoundListener when the host
 * implements it; otherwise the field stays null. addLayoutChangeListener plays a one-time circular
 * reveal from the point given by the "cx" and "cy" arguments.
 */
package com.norlarex.clocklearning.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.norlarex.clocklearning.SoundListener;

public class BaseFragment extends Fragment {

    SoundListener soundListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SoundListener) {
            soundListener = (SoundListener) context;
        }
    }

    // On the first layout, reveals the view in a circle growing from "cx", "cy" of the arguments.
    void addLayoutChangeListener(View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first, so later layouts do not replay the reveal.
                v.removeOnLayoutChangeListener(this);
                // Arguments must be set before the first layout, or getArguments returns null and
                // this throws; a missing key reads as 0.
                int cx = getArguments().getInt("cx");
                int cy = getArguments().getInt("cy");
                // The radius reaches the farthest corner: in a 1080x1920 view with cx 200 and cy
                // 300, it is hypot(880, 1620), about 1844.
                float radius = (float) Math.hypot(Math.max(cx, v.getWidth() - cx), Math.max(cy, v.getHeight() - cy));
                ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, radius).start();
            }
        });
    }
}
