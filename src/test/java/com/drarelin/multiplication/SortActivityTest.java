/*
 * Robolectric tests of the sorting screen, where the player taps example buttons from the smallest
 * result up. The activity is started with addition alone. Helpers read each button's sum from its
 * text and order the buttons by sum, breaking ties by layout position in either direction. One
 * test checks that a larger first tap is ignored and that the smallest is accepted and shows its
 * result. The other sorts three rounds, taking ties in reverse order in the middle round, and
 * expects the completion screen.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {
    // Addition up to 5 only: five examples share four results (2..5), so every round has equal ones.
    private SortActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class);
        intent.putExtra("addLevel", 5);
        intent.putExtra("mulLevel", 9);
        // Only operationChecked0 is set, and value() assumes every example is a sum.
        for (int i = 0; i < 4; i++) intent.putExtra("operationChecked" + i, i == 0);
        return Robolectric.buildActivity(SortActivity.class, intent).setup().get();
    }

    /**
     * Parses "2 + 3" as 2 and 3 and returns 5; an answered button reads "2 + 3 = 5", and its first
     * and third words give the same sum.
     */
    private static int value(Button b) {
        String[] p = b.getText().toString().split(" ");
        return Integer.parseInt(p[0]) + Integer.parseInt(p[2]);
    }

    // The buttons from the smallest result up; ties by position, reversed when tiesReversed.
    private static List<Button> sorted(Activity a, boolean tiesReversed) {
        ViewGroup layout = a.findViewById(R.id.sort_layout);
        List<Button> btns = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof Button) btns.add((Button) layout.getChildAt(i));
        // indexOf searches btns, the unsorted list, so tie order follows the layout; sorting the
        // copy s keeps btns unchanged for these lookups.
        Comparator<Button> byPos = Comparator.comparingInt(btns::indexOf);
        List<Button> s = new ArrayList<>(btns);
        s.sort(Comparator.comparingInt(SortActivityTest::value)
                .thenComparing(tiesReversed ? byPos.reversed() : byPos));
        return s;
    }

    @Test
    public void smallestFirstIsAcceptedLargerIsNot() {
        List<Button> btns = sorted(start(), false);
        // With five buttons, index 4 holds the largest sum; the ends must differ for the check
        // that follows.
        Button smallest = btns.get(0), largest = btns.get(4);
        assertTrue(value(largest) > value(smallest));
        String example = largest.getText().toString();
        largest.performClick();
        // A wrong tap leaves the button enabled and its text unchanged.
        assertTrue(largest.isEnabled());
        assertEquals(example, largest.getText().toString());

        example = smallest.getText().toString();
        smallest.performClick();
        assertFalse(smallest.isEnabled());
        // A right tap disables the button and appends " = " and its sum.
        assertEquals(example + " = " + value(smallest), smallest.getText().toString());
    }

    @Test
    public void threeSortedRoundsWithEqualResultsInEitherOrderComplete() {
        SortActivity activity = start();
        for (int round = 0; round < 3; round++) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The middle round taps equal results in reverse position order, so the screen must
            // accept ties in any order.
            for (Button b : sorted(activity, round == 1)) {
                b.performClick();
                assertFalse(b.isEnabled());
            }
            // Advancing the clock one second lets the delayed switch to the next round run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the third round the screen must start ExerciseCompleteActivity, report RESULT_OK
        // and finish.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
