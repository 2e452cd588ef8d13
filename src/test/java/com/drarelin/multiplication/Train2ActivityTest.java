/*
 * Checks under Robolectric that the drill over the tables of 3 and 7, with division on, asks a
 * missed fact again and reports it. The test misses the first question and then answers 21 in a
 * row correctly. It expects 20 distinct facts, with the missed one first and again at the 21st. A
 * second later the screen must hand that fact to CurrentErrorsActivity and finish, and after pause
 * and stop the fact must be in preferences.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Train2ActivityTest {
    @Test
    public void missedFactIsAskedAgainNextRoundAndListedAtTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, Train2Activity.class)
                .putExtra("levels", "3;7").putExtra("divide", true);
        ActivityController<Train2Activity> controller =
                Robolectric.buildActivity(Train2Activity.class, intent).setup();
        Train2Activity activity = controller.get();
        // The fact is read before any tap, so it names the question that is about to be missed.
        String missed = activity.answerString;
        tap(activity, false);

        List<String> asked = new ArrayList<>();
        // Twenty distinct facts are one round, and the 21st shows where the next round starts.
        for (int i = 0; i < 21; i++) {
            asked.add(activity.answerString);
            tap(activity, true);
            // Running the queued main-looper work lets the next question appear before
            // answerString is read again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, new HashSet<>(asked.subList(0, 20)).size());
        assertEquals(missed, asked.get(0));
        // The missed fact opens both rounds, at index 0 and again at index 20.
        assertEquals(missed, asked.get(20));
        for (String fact : asked) assertTrue(fact, fact.matches("(3|7) × \\d+ = \\d+|\\d+ ÷ (3|7) = \\d+"));

        // One second of looper time lets the delayed end of the drill run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentErrorsActivity.class.getName(), started.getComponent().getClassName());
        // The errors are passed as facts each followed by ";", so one miss gives "fact;".
        assertEquals(missed + ";", started.getStringExtra("current_errors"));
        assertTrue(activity.isFinishing());

        // Preferences are checked only after pause and stop, the point at which the errors set is
        // expected to be written.
        controller.pause().stop();
        assertEquals(missed + ";", context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                .getString("errorsSet", null));
    }

    /**
     * Clicks the first button whose text equals the answer when right is true, or the first that
     * differs when it is false; if no button qualifies, nothing is clicked.
     */
    private static void tap(Train2Activity activity, boolean right) {
        for (Button btn : activity.btns) {
            if (btn.getText().toString().equals(String.valueOf(activity.answer)) == right) {
                btn.performClick();
                return;
            }
        }
    }
}
