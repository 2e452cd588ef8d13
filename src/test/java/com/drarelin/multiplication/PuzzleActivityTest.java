/*
 * Robolectric tests of the puzzle screen, where a question shows two numbers and a result with the
 * sign hidden, and the player taps the sign that makes it true. Both tests start the activity with
 * all four operations enabled and use the activity's QuestGen to know the right sign. A wrong tap
 * turns that button red and keeps the question; a right tap moves on. The first test answers ten
 * questions and expects the completion screen. The second writes its own numbers into QuestGen to
 * check that a question true for two signs accepts either.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    private PuzzleActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("addLevel", 20).putExtra("mulLevel", 9);
        for (int i = 0; i < 4; i++) intent.putExtra("operationChecked" + i, true);
        return Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
    }

    /**
     * Searches only the layout's direct children by label, so the sign strings from QuestGen must
     * match the button texts exactly.
     */
    private static Button button(Activity a, String sign) {
        ViewGroup layout = a.findViewById(R.id.puzzle_layout);
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof Button && ((Button) layout.getChildAt(i)).getText().toString().equals(sign))
                return (Button) layout.getChildAt(i);
        throw new AssertionError("no button " + sign);
    }

    private static TextView question(Activity a) {
        return (TextView) ((ViewGroup) a.findViewById(R.id.puzzle_layout)).getChildAt(0);
    }

    /**
     * Returns the drawable resource the background was created from, so a colour change shows up
     * as a different resource id.
     */
    private static int background(Button b) {
        return shadowOf(b.getBackground()).getCreatedFromResId();
    }

    @Test
    public void wrongSignStaysRightSignMovesOnTenOpenExerciseComplete() {
        PuzzleActivity activity = start();
        QuestGen q = activity.getQuestGen();
        for (int i = 0; i < 10; i++) {
            String shown = question(activity).getText().toString();
            assertEquals(q.getNumber1() + " ? " + q.getNumber2() + " = " + q.getAnswer(), shown);
            // For positive numbers, a + b never equals a − b, a × b or a ÷ b, and a − b never a + b.
            Button wrong = button(activity, q.getSign().equals(q.getSignPlus()) ? q.getSignMinus() : q.getSignPlus());
            // Picks plus unless plus is the right sign, in which case it picks minus; by the note
            // above, the picked sign is never also right.
            wrong.performClick();
            assertEquals(R.drawable.rectangle_red, background(wrong));
            assertEquals(shown, question(activity).getText().toString());
            // Nothing may start before the tenth right answer.
            assertNull(shadowOf(activity).getNextStartedActivity());
            button(activity, q.getSign()).performClick();
        }
        // After the tenth right tap the screen must start ExerciseCompleteActivity, report
        // RESULT_OK and finish.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fourQTwoEqualsTwoTakesMinusAndDivide() {
        PuzzleActivity activity = start();
        QuestGen q = activity.getQuestGen();
        // 4 ? 2 = 2 holds for both minus and divide. Each pass writes the numbers again, because
        // the previous right tap moved on to a new question.
        for (String sign : new String[] {q.getSignMinus(), q.getSignDivide()}) {
            q.setNumber1(4);
            q.setNumber2(2);
            q.setAnswer(2);
            Button plus = button(activity, q.getSignPlus());
            Button multiply = button(activity, q.getSignMultiply());
            // Plus gives 6 and multiply gives 8, so both taps must be wrong and leave their
            // buttons red.
            plus.performClick();
            multiply.performClick();
            assertEquals(R.drawable.rectangle_red, background(plus));
            assertEquals(R.drawable.rectangle_red, background(multiply));
            button(activity, sign).performClick();
            // The next question resets the buttons.
            assertEquals(R.drawable.btn_rectangle_blue, background(plus));
        }
    }
}
