/*
 * Robolectric tests that open each menu screen by clicking its button, then check it: the lesson
 * pager, the set-the-clock exercise with its wrapping buttons, and the pick-the-clock game. The
 * helpers click, drain the main looper, and read the fragment now in fragmentHolder. sounds wraps
 * the activity's SoundPool so a test can ask which clip played. Three of the tests end by pressing
 * back and expecting MainFragment again.
 */
package com.norlarex.clocklearning;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norlarex.clocklearning.fragments.MainFragment;
import com.norlarex.clocklearning.view.BDClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private MainActivity activity;
    private ShadowSoundPool sounds;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the package-visible soundPool field; its shadow records which resources were
        // played.
        sounds = shadowOf(activity.soundPool);
    }

    private Fragment open(int menuButton) {
        activity.findViewById(menuButton).performClick();
        // Idling lets the committed fragment transaction run before the holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    private void assertBackReturnsToMenu() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof MainFragment);
    }

    private void click(View screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    private String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // The text of the page that the pager has scrolled to.
    private String pageText(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return text(pager.getChildAt(i), R.id.textView);
            }
        }
        return null;
    }

    @Test
    public void lessonsSwipeFromFirstToSecondPage() {
        ViewPager pager = open(R.id.learnButton).getView().findViewById(R.id.slideViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.lecture1), pageText(pager));

        // Jumps without smooth scrolling; the idle lets the pager settle before its page is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.lecture2), pageText(pager));
        assertBackReturnsToMenu();
    }

    @Test
    public void settingTheClockScoresThenAsksAgain() {
        View screen = open(R.id.findTimeButton).getView();
        BDClock clock = screen.findViewById(R.id.clock);
        int[] buttons = {R.id.hPositive, R.id.hNegative, R.id.mPositive, R.id.mNegative};

        // The dial starts at 00:00. Hour h takes h presses of hPositive, and minute m takes (60 −
        // m) % 60 / 5 presses of mNegative: m 45 gives 3 presses (00 → 55 → 50 → 45), and m 0
        // gives none.
        click(screen, R.id.hPositive, clock.getHour());
        click(screen, R.id.mNegative, (60 - clock.getMinute()) % 60 / 5);
        // A match must play the correct clip and lock all four buttons.
        assertTrue(sounds.wasResourcePlayed(R.raw.correct));
        for (int id : buttons) {
            assertFalse(screen.findViewById(id).isEnabled());
        }

        // After a second the exercise must reset to 00:00 and unlock the buttons.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("00", text(screen, R.id.hour));
        assertEquals("00", text(screen, R.id.minute));
        for (int id : buttons) {
            assertTrue(screen.findViewById(id).isEnabled());
        }
        assertBackReturnsToMenu();
    }

    @Test
    public void hourAndMinuteButtonsWrap() {
        View screen = open(R.id.findTimeButton).getView();
        // From 00, hour minus wraps to 12 and plus from 12 goes to 01; minute minus from 00 wraps
        // to 55 and plus from 55 goes back to 00.
        click(screen, R.id.hNegative, 1);
        assertEquals("12", text(screen, R.id.hour));
        click(screen, R.id.hPositive, 1);
        assertEquals("01", text(screen, R.id.hour));
        click(screen, R.id.mNegative, 1);
        assertEquals("55", text(screen, R.id.minute));
        click(screen, R.id.mPositive, 1);
        assertEquals("00", text(screen, R.id.minute));
    }

    @Test
    public void everyClockShowingTheAskedTimeIsRight() {
        Fragment game = open(R.id.playButton);
        View screen = game.getView();
        // The private field answerPosition is read by reflection; its index, 0 to 3, picks the
        // clock that matches the question.
        int answer = ReflectionHelpers.getField(game, "answerPosition");
        BDClock[] clocks = {screen.findViewById(R.id.clock1), screen.findViewById(R.id.clock2),
                screen.findViewById(R.id.clock3), screen.findViewById(R.id.clock4)};
        BDClock right = clocks[answer];
        // The question reads like "7:05": hour unpadded, minute two digits.
        assertEquals(String.format("%d:%02d", right.getHour(), right.getMinute()), text(screen, R.id.questiontext));

        // A second clock set to the same time is tapped first; it must count as right too, so only
        // the correct clip plays, never the wrong one.
        BDClock twin = clocks[(answer + 1) % 4];
        twin.setHour(right.getHour());
        twin.setMinute(right.getMinute());
        twin.performClick();
        right.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.correct));
        assertFalse(sounds.wasResourcePlayed(R.raw.wrong));

        BDClock other = clocks[(answer + 2) % 4];
        // hour % 12 + 1 always differs from an hour of 1 to 12 (12 becomes 1, 5 becomes 6), so
        // this clock shows a wrong time.
        other.setHour(right.getHour() % 12 + 1);
        other.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.wrong));

        ((TextView) screen.findViewById(R.id.questiontext)).setText("");
        // The question was cleared above, so matching text now proves a new question was written
        // within the second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(text(screen, R.id.questiontext).matches("\\d{1,2}:\\d\\d"));
        assertBackReturnsToMenu();
    }
}
