/*
 * Robolectric tests of a started MainActivity. They cover the menu clock showing and following the
 * current time, the time button speaking the clock's reading, and the interstitial ad's timing,
 * read from the stub's log. Each test builds a fresh activity and drains the main looper so that
 * posts made at start-up have run.
 */
package com.norlarex.clocklearning;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.norlarex.clocklearning.fragments.MainFragment;
import com.norlarex.clocklearning.view.BDClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BDClock clock() {
        return (BDClock) activity.findViewById(R.id.clock);
    }

    /**
     * Calendar.HOUR runs 0–11, so 0 is expected as 12, and minutes are floored to a multiple of
     * five: at 12:38 the clock must read hour 12, minute 35.
     */
    private void assertCurrentTime(BDClock clock) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR);
        assertEquals(hour == 0 ? 12 : hour, clock.getHour());
        assertEquals(now.get(Calendar.MINUTE) / 5 * 5, clock.getMinute());
    }

    @Test
    public void menuClockShowsTheTimeAndMovesEveryFiveMinutes() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof MainFragment);
        assertCurrentTime(clock());

        // A wrong hour is set first, so the check after five minutes passes only if the clock was
        // moved back to the current time.
        clock().setHour(13);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES);
        assertCurrentTime(clock());
    }

    @Test
    public void timeButtonSpeaksTheClock() {
        activity.findViewById(R.id.timeButton).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The expected sentence is built from the clock's own reading, not from the current time.
        assertEquals("The Time is " + clock().getHour() + " Hour " + clock().getMinute() + " Minute",
                shadowOf(tts).getLastSpokenText());
    }

    /**
     * Collects the messages logged under the tag that the InterstitialAd stub writes with.
     */
    private List<String> adLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void adIsShownSevenMinutesAfterStartAndAfterItCloses() {
        // the start's animations took a second already
        shadowOf(Looper.getMainLooper()).idleFor(418, TimeUnit.SECONDS);
        // 418 s plus the 2 s below makes 420 s, seven minutes: nothing may be logged before that
        // point, and a load followed by a show must be logged at it.
        assertTrue(adLogs().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        String id = activity.getString(R.string.interstitial_ad_unit_id);
        assertEquals(2, adLogs().size());
        assertEquals("loaded " + id, adLogs().get(0));
        assertEquals("shown " + id, adLogs().get(1));
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.MINUTES);
        // Seven more minutes must bring another load and show, making four entries.
        assertEquals(4, adLogs().size());
    }
}
