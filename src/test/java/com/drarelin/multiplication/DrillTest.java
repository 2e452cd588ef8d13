/*
 * Robolectric tests for the four-choice and typed drills and for the screen that picks their
 * tables. Each drill test misses a question, answers the rest, and checks three things: which
 * facts were asked, that the miss is sent to `CurrentErrorsActivity` as a semicolon-ended list,
 * and that after pause and stop the miss is saved in "errorsSet".
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrillTest extends Ui {
    final Context app = RuntimeEnvironment.getApplication();

    static void assertSentErrors(Activity a, String errors) {
        Intent sent = started(a);
        assertEquals(CurrentErrorsActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(errors, sent.getStringExtra("current_errors"));
    }

    @Test
    public void trainAsksMissAgainNextRoundSavesItAndSendsIt() {
        // `commit` writes synchronously, so the seeded older fact is in place before the activity
        // reads it. The new miss must then be appended after it.
        prefs().edit().putString("errorsSet", "2 × 2 = 4;").commit();
        ActivityController<TrainActivity> c = Robolectric.buildActivity(TrainActivity.class,
                new Intent(app, TrainActivity.class).putExtra("number", 3)).setup();
        View root = c.get().findViewById(R.id.train_layout);
        String missed = fact(question(root));
        choose(root, false);
        choose(root, false);
        List<String> asked = answerAll(c.get(), root, false);
        // Nine questions but eight distinct facts. The missed question is still shown when
        // answering starts and is asked once more as the last question, even after two wrong
        // picks.
        assertEquals(9, asked.size());
        assertEquals(8, new HashSet<>(asked).size());
        assertEquals(missed, asked.get(0));
        assertEquals(missed, asked.get(8));
        assertSentErrors(c.get(), missed + ";");
        // Stopping the activity is what saves the errors set.
        c.pause().stop();
        assertEquals("2 × 2 = 4;" + missed + ";", prefs().getString("errorsSet", null));
    }

    @Test
    public void trainHurdKeepsMissedQuestionUntilRightSavesItAndSendsIt() {
        ActivityController<TrainHurdActivity> c = Robolectric.buildActivity(TrainHurdActivity.class,
                new Intent(app, TrainHurdActivity.class).putExtra("number", 4)).setup();
        View root = c.get().findViewById(R.id.activity_train_hurd);
        String q = question(root);
        typeWrong(root);
        // A wrong typed answer keeps the same question on screen.
        assertEquals(q, question(root));
        List<String> asked = answerAll(c.get(), root, true);
        assertEquals(8, new HashSet<>(asked).size());
        assertEquals(fact(q), asked.get(0));
        assertSentErrors(c.get(), fact(q) + ";");
        c.pause().stop();
        assertEquals(fact(q) + ";", prefs().getString("errorsSet", null));
    }

    @Test
    public void trainHurd2AsksTwentyDistinctFactsOfTheLevels() {
        ActivityController<TrainHurd2Activity> c = Robolectric.buildActivity(TrainHurd2Activity.class,
                new Intent(app, TrainHurd2Activity.class).putExtra("levels", "3;7").putExtra("divide", true)).setup();
        View root = c.get().findViewById(R.id.activity_train_hurd);
        String missed = fact(question(root));
        typeWrong(root);
        List<String> asked = answerAll(c.get(), root, true);
        assertEquals(20, new HashSet<>(asked).size());
        // Multiplications are 3 or 7 times a single digit. Divisions have divisor 3 or 7 and a
        // single-digit quotient.
        for (String f : asked) assertTrue(f, f.matches("[37] × \\d = \\d+|\\d+ ÷ [37] = \\d"));
        assertTrue(asked.stream().anyMatch(f -> f.contains("÷")));
        assertSentErrors(c.get(), missed + ";");
        c.pause().stop();
        assertEquals(missed + ";", prefs().getString("errorsSet", null));
    }

    @Test
    public void editTrainKeepsChoicesAndStartsDrillsOnThem() {
        ActivityController<EditTrainActivity> c = Robolectric.buildActivity(EditTrainActivity.class).setup();
        View root = c.get().findViewById(R.id.edit_train_layout);
        for (String t : new String[] {"2", "12", "÷"}) withText(root, ToggleButton.class, t).performClick();
        // The activity is destroyed before a new one is built, so the choices checked below must
        // come from storage.
        c.pause().stop().destroy();

        EditTrainActivity a = Robolectric.buildActivity(EditTrainActivity.class).setup().get();
        root = a.findViewById(R.id.edit_train_layout);
        Class<?>[] screens = {Train2Activity.class, TrainHurd2Activity.class};
        for (int i = 0; i < 2; i++) {
            imageButton(root, i).performClick();
            Intent sent = started(a);
            assertEquals(screens[i].getName(), sent.getComponent().getClassName());
            // The clicks on "2", "12" and "÷" lead to these levels with division off. Each of the
            // two start buttons sends the same choices.
            assertEquals("3;4;5;6;7;8;9;12", sent.getStringExtra("levels"));
            assertFalse(sent.getBooleanExtra("divide", true));
        }
        // With every toggle unchecked, neither start button may start a drill.
        for (ToggleButton t : all(root, ToggleButton.class)) if (t.isChecked()) t.performClick();
        imageButton(root, 0).performClick();
        imageButton(root, 1).performClick();
        assertNull(started(a));
    }
}
