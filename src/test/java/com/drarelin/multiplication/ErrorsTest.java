/*
 * Tests for the stored errors set, seeded before each test with one multiplication and one
 * division fact. They check that the list shows the newest fact first and that its buttons start
 * both drills. They also check that the four-choice errors drill asks a miss again at the end, and
 * that answering right removes a fact from the set, so only unanswered facts are stored after
 * stop.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest extends Ui {
    @Before
    public void storeErrors() {
        // Runs before every test, with a synchronous commit so each activity reads these two facts
        // in `onCreate`.
        prefs().edit().putString("errorsSet", "2 × 3 = 6;12 ÷ 4 = 3;").commit();
    }

    @Test
    public void errorsSetListsNewestFirstAndStartsItsDrills() {
        ErrorsSetActivity a = Robolectric.buildActivity(ErrorsSetActivity.class).setup().get();
        LinearLayout list = a.findViewById(R.id.errors_layout);
        // Stored order is reversed on screen, so the fact saved last comes first.
        assertEquals("12 ÷ 4 = 3", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("2 × 3 = 6", ((TextView) list.getChildAt(1)).getText().toString());
        a.findViewById(R.id.btn_errors_learn).performClick();
        assertEquals(TrainErrorsActivity.class.getName(), startedClass(a));
        a.findViewById(R.id.btn_errors_learn_hard).performClick();
        assertEquals(TrainErrorsHurdActivity.class.getName(), startedClass(a));
        // The screen finishes after starting the hard drill.
        assertTrue(a.isFinishing());
    }

    @Test
    public void trainErrorsAsksMissLastAndRightAnswersDrainTheSet() {
        ActivityController<TrainErrorsActivity> c = Robolectric.buildActivity(TrainErrorsActivity.class).setup();
        View root = c.get().findViewById(R.id.train_errors_layout);
        choose(root, false);
        // Missing "2 × 3 = 6" once puts it after "12 ÷ 4 = 3". After every question is answered
        // right, stop leaves no stored set at all.
        assertEquals(Arrays.asList("2 × 3 = 6", "12 ÷ 4 = 3", "2 × 3 = 6"), answerAll(c.get(), root, false));
        c.pause().stop();
        assertNull(prefs().getString("errorsSet", null));
    }

    @Test
    public void trainErrorsHurdKeepsMissUntilRightAndDrainsIt() {
        ActivityController<TrainErrorsHurdActivity> c = Robolectric.buildActivity(TrainErrorsHurdActivity.class).setup();
        View root = c.get().findViewById(R.id.activity_train_hurd);
        String q = question(root);
        typeWrong(root);
        assertEquals(q, question(root));
        // The right answer after the miss moves on to the division fact.
        type(root, solve(q));
        idle();
        assertEquals("12 ÷ 4 = ?", question(root));
        c.pause().stop();
        // Only the unanswered division fact stays stored. The multiplication fact is dropped even
        // though it was missed first.
        assertEquals("12 ÷ 4 = 3;", prefs().getString("errorsSet", null));
    }
}
