/*
 * Checks two rules without starting the activity. getRandomNumber must reach both ends of its
 * range and go no further, and BDClock's hour hand must move with the minutes and read hour 0 as
 * 12.
 */
package com.norlarex.clocklearning;

import com.norlarex.clocklearning.view.BDClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void randomNumbersReachBothEndsAndNoFurther() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            // The argument order is (max, min). With 1000 draws from four values, missing one of
            // them has negligible odds.
            seen.add(Utils.getRandomNumber(3, 0));
        }
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), seen);
    }

    @Test
    public void clockTurnsTheHourHandWithTheMinutesAndReadsHourZeroAsTwelve() {
        BDClock clock = new BDClock(RuntimeEnvironment.getApplication());
        clock.setHour(3);
        clock.setMinute(30);
        // 105 degrees is 3 hours × 30 plus 30 minutes × 0.5.
        assertEquals(105f, clock.getHourHandPos(), 0.001f);

        clock.setHour(0);
        clock.setMinute(0);
        assertEquals(12, clock.getHour());
        assertEquals(0f, clock.getHourHandPos(), 0.001f);
    }
}
