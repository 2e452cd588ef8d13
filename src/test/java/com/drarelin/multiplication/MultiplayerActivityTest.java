/*
 * Robolectric tests of the two-player screen, where each half of the layout has its own score,
 * question and answer buttons. The @Before method starts the activity with only multiplication
 * enabled and keeps both halves. Helpers read a half's views by child index and find a right or
 * wrong answer button by computing the product from the question text. The tests tap answers, then
 * idle the main Looper so posted steps such as the next question run, and check scores, blocking
 * and the end of the match.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerActivityTest {
    /**
     * Filled by start() before each test: index 0 and 1 are the layout's first two children, one
     * per player.
     */
    private ViewGroup[] halves = new ViewGroup[2];

    // Multiplication only, so the question "a × b = ?" gives the right answer.
    @Before
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiplayerActivity.class);
        intent.putExtra("addLevel", 20);
        intent.putExtra("mulLevel", 9);
        for (int i = 0; i < 4; i++) intent.putExtra("operationChecked" + i, i == 2);
        MultiplayerActivity a = Robolectric.buildActivity(MultiplayerActivity.class, intent).setup().get();
        ViewGroup layout = a.findViewById(R.id.multiplayer_layout);
        for (int p = 0; p < 2; p++) halves[p] = (ViewGroup) layout.getChildAt(p);
    }

    // Each half holds the score, the question, four answers and the restart button, in that order.
    private String score(int p) { return ((TextView) halves[p].getChildAt(0)).getText().toString(); }
    private String question(int p) { return ((TextView) halves[p].getChildAt(1)).getText().toString(); }
    private Button restartButton(int p) { return (Button) halves[p].getChildAt(6); }

    /**
     * Returns the first of the four answer buttons whose text equals the product (right) or
     * differs from it (wrong); for "3 × 4 = ?" split on spaces, q[0] is 3 and q[2] is 4, so
     * product is "12".
     */
    private Button answer(int p, boolean right) {
        String[] q = question(p).split(" ");
        String product = String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[2]));
        for (int i = 2; i < 6; i++) {
            Button b = (Button) halves[p].getChildAt(i);
            if (product.equals(b.getText().toString()) == right) return b;
        }
        // Reached only if all four buttons show the product, or none does.
        throw new AssertionError("no such answer");
    }

    /**
     * Runs the tasks already due on the main Looper, such as the switch to the next question.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void firstRightTapScoresForThatPlayerOnly() {
        // Player 1 taps first, so only that tap scores; each half lists its own points first, so
        // the same standing reads "1 : 0" on half 1 and "0 : 1" on half 0.
        answer(1, true).performClick();
        answer(0, true).performClick();
        assertEquals("1 : 0", score(1));
        assertEquals("0 : 1", score(0));
        String old = question(0);
        // The new question appears only after the posted step runs, and both halves then share it.
        idle();
        assertNotEquals(old, question(0));
        assertEquals(question(0), question(1));
    }

    @Test
    public void wrongTapBlocksThatPlayerUntilBothMissed() {
        // After a miss, the same player's right tap scores nothing, while the other player can
        // still take the point.
        answer(0, false).performClick();
        answer(0, true).performClick();
        assertEquals("0 : 0", score(0));
        answer(1, true).performClick();
        assertEquals("1 : 0", score(1));
        idle();

        // Once both players have missed, the question changes although nobody scored, and both may
        // answer the new one.
        String old = question(0);
        answer(0, false).performClick();
        answer(1, false).performClick();
        idle();
        assertNotEquals(old, question(0));
        answer(0, true).performClick();
        assertEquals("1 : 1", score(0));
    }

    @Test
    public void tenPointsEndTheMatchAndRestartStartsFromZero() {
        // Player 0 answers right ten times, idling after each tap so the next question is shown;
        // the tenth point ends the match.
        for (int i = 0; i < 10; i++) {
            answer(0, true).performClick();
            idle();
        }
        assertEquals("10 : 0", score(0));
        assertEquals("You win!", question(0));
        assertEquals("You lose", question(1));
        assertEquals(View.VISIBLE, restartButton(0).getVisibility());

        // Tapping half 1's restart button resets both scores and hides half 0's button too.
        restartButton(1).performClick();
        assertEquals("0 : 0", score(0));
        assertEquals("0 : 0", score(1));
        assertEquals(View.GONE, restartButton(0).getVisibility());
        answer(1, true).performClick();
        assertEquals("1 : 0", score(1));
    }
}
