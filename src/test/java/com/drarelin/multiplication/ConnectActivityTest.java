/*
 * Robolectric tests for the connect puzzle and its game variant. Activities are run through their
 * whole lifecycle, cells are found by their text among the layout's direct children, and a line is
 * drawn by dispatching down, move and up touches between two cell centres. A pair counts as
 * matched when both cell backgrounds become the green colour. The tests cover a right and a wrong
 * line, finishing both rounds of table 3, the help hint, and a game with only multiplication
 * checked.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setup` runs create, start, resume and visible. Idling the main looper then runs any
        // work posted to it before the test reads views or touches them.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ConnectActivity connect() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectActivity.class);
        // Table 3 is the target, so every example reads "3 × k".
        return start(ConnectActivity.class, intent.putExtra("targetNumber", 3));
    }

    private static ViewGroup layout(Activity a) {
        return a.findViewById(R.id.activity_connect);
    }

    /** The cells of the layout: examples hold " × " or another sign, results only digits. */
    private static List<TextView> cells(Activity a, boolean examples) {
        // Button extends TextView, so it is excluded explicitly. `examples` true keeps cells whose
        // text is not all digits, and false keeps the all-digit result cells.
        List<TextView> list = new ArrayList<>();
        ViewGroup layout = layout(a);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView && !(v instanceof Button)
                    && ((TextView) v).getText().toString().matches("\\d+") != examples)
                list.add((TextView) v);
        }
        return list;
    }

    private static TextView cell(Activity a, String text) {
        // The text picks which list to search: "15" is looked for among the results, "3 × 4" among
        // the examples.
        for (TextView v : cells(a, !text.matches("\\d+")))
            if (v.getText().toString().equals(text)) return v;
        throw new AssertionError("no cell " + text);
    }

    /** Touches down on from, moves half way and lifts on to, as a finger does. */
    private static void draw(Activity a, View from, View to) {
        // Centres come from `getLeft`/`getTop`, which are relative to the parent. They are in the
        // layout's own coordinates because `cells` only returns direct children of it.
        float x1 = from.getLeft() + from.getWidth() / 2f, y1 = from.getTop() + from.getHeight() / 2f;
        float x2 = to.getLeft() + to.getWidth() / 2f, y2 = to.getTop() + to.getHeight() / 2f;
        ViewGroup layout = layout(a);
        // The three events are stamped 0, 10 and 20 ms, with the same down time, so they form one
        // gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static boolean done(View v) {
        Drawable d = v.getBackground();
        // Any background other than a ColorDrawable of exactly the green colour counts as not
        // done.
        return d instanceof ColorDrawable && ((ColorDrawable) d).getColor()
                == ContextCompat.getColor(v.getContext(), R.color.green);
    }

    @Test
    public void lineToEqualResultMarksBothDoneAnyOtherDoesNot() {
        ConnectActivity activity = connect();
        TextView example = cell(activity, "3 × 4");
        draw(activity, example, cell(activity, "15"));
        // 3 × 4 is 12, so the line to 15 must leave the example and both results unmarked.
        assertTrue(!done(example) && !done(cell(activity, "15")) && !done(cell(activity, "12")));
        draw(activity, example, cell(activity, "12"));
        assertTrue(done(example) && done(cell(activity, "12")) && !done(cell(activity, "15")));
    }

    @Test
    public void bothRoundsOpenExerciseComplete() {
        ConnectActivity activity = connect();
        for (int round = 0; round < 2; round++) {
            List<TextView> examples = cells(activity, true);
            // `round * 4 + 2` gives "3 × 2" as the first example of round 0 and "3 × 6" as the
            // first of round 1.
            assertEquals("3 × " + (round * 4 + 2), examples.get(0).getText().toString());
            // Nothing may be started before the last pair of the final round is connected.
            assertNull(shadowOf(activity).getNextStartedActivity());
            for (TextView e : examples) {
                // `substring(4)` drops the four characters "3 × ", so "3 × 7" yields 7, and the
                // line goes to the cell showing 21.
                int k = Integer.parseInt(e.getText().toString().substring(4));
                draw(activity, e, cell(activity, String.valueOf(3 * k)));
            }
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), started.getComponent().getClassName());
        // Finishing both rounds must set RESULT_OK and close the screen, besides starting the
        // completion screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpHintNamesAnUnconnectedFact() {
        ConnectActivity activity = connect();
        draw(activity, cell(activity, "3 × 2"), cell(activity, "6"));
        activity.findViewById(R.id.connect_help_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleHelpActivity.class.getName(), started.getComponent().getClassName());
        String hint = started.getStringExtra("hint");
        // With 3 × 2 already connected, the hint must name one of the facts for 3, 4 or 5.
        assertTrue(hint, hint.matches("3 × [345] = \\d+"));
        // The character at index 4 is the second factor's digit. For "3 × 4 = 12", k is 4, and the
        // next check confirms the product.
        int k = hint.charAt(4) - '0';
        assertEquals("3 × " + k + " = " + 3 * k, hint);
    }

    @Test
    public void connectGameWithOnlyMultiplyAsksMultiplyExamples() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectGameActivity.class)
                .putExtra("addLevel", 20).putExtra("mulLevel", 9);
        // Only `operationChecked2` is true, which selects multiplication.
        for (int i = 0; i < 4; i++) intent.putExtra("operationChecked" + i, i == 2);
        ConnectGameActivity activity = start(ConnectGameActivity.class, intent);
        List<TextView> examples = cells(activity, true);
        assertEquals(4, examples.size());
        for (TextView e : examples) assertTrue(e.getText().toString().matches("\\d+ × \\d+"));
        // Splitting on " × " gives both factors, so the matching result cell can be found by their
        // product.
        String[] n = examples.get(0).getText().toString().split(" × ");
        TextView result = cell(activity, String.valueOf(Integer.parseInt(n[0]) * Integer.parseInt(n[1])));
        draw(activity, examples.get(0), result);
        assertTrue(done(examples.get(0)) && done(result));
    }
}
