/*
 * A clock face built by inflating a layout with hour hand, minute hand and frame images, whose
 * hands animate to a stored time. Callers set hour and minute, then call takePosition, which
 * computes the target angles and rotates each hand from its last recorded angle over one second.
 */
package com.norlarex.clocklearning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norlarex.clocklearning.R;

public class BDClock extends RelativeLayout {

    private int hour, minute;
    private ImageView hourHand, minuteHand, frame;
    /**
     * The angles in degrees that the hands were last animated to. Each new rotation starts from
     * these.
     */
    private float currentMinutePosition, currentHourPosition;

    public void handTint(int color) {
        hourHand.setColorFilter(color);
        minuteHand.setColorFilter(color);
    }

    public void frameTint(int color) {
        frame.setColorFilter(color);
    }


    public BDClock(Context context) {
        super(context);
        init(context);
    }

    public BDClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {

        View v = LayoutInflater.from(context).inflate(R.layout.view_clock, this);
        hourHand = v.findViewById(R.id.hour_hand);
        minuteHand = v.findViewById(R.id.minute_hand);
        frame = v.findViewById(R.id.frame);

        currentMinutePosition = 0;
        currentHourPosition = 0;

    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getHour() {
        // A stored hour of 0 is reported as 12.
        return hour == 0 ? 12 : hour;
    }

    public int getMinute() {
        return minute;
    }

    public void takePosition() {

        float tempHour = getHourHandPos();
        // The minute hand moves 6 degrees per minute, so 15 minutes gives 90.
        float tempMinute = minute * 6;

        rotateHand(hourHand, currentHourPosition, tempHour);
        rotateHand(minuteHand, currentMinutePosition, tempMinute);

        // The targets are saved so that the next takePosition starts from where this animation
        // ends.
        currentHourPosition = tempHour;
        currentMinutePosition = tempMinute;

    }

    // 30 degrees per hour, plus the share of the current hour already passed
    public float getHourHandPos() {
        int pos = hour * 30;
        int m = minute;

        // With a minute of 60 the hour hand gets no offset and stays on the whole hour.
        if (m == 60) {
            m = 0;
        }

        // For example, hour 3 and minute 30 give 90 + 15 = 105 degrees.
        float minuteOffset = (((float) m / 60) * 30);

        return pos + minuteOffset;
    }

    public void rotateHand(ImageView v, float start, float end) {

        RotateAnimation rotateAnimation = new RotateAnimation(start, end,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);

        // A RotateAnimation does not change the view's own rotation. Without this, the hand would
        // snap back to its start when the animation ends.
        rotateAnimation.setFillAfter(true);

        v.startAnimation(rotateAnimation);
    }
}
