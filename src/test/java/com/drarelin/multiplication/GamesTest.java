/*
 * Robolectric tests for the game setup screen, the timed games, the score screen and the question
 * generator. The games run with frames paused, and time is moved forward only by idling for a
 * given span. Scores, best scores and stored misses are then read from the score screen's intent
 * and from preferences. The generator test draws many questions per operation and checks each
 * question's text, answer, value ranges and wrong options.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends Ui {
    final Context app = RuntimeEnvironment.getApplication();

    // Otherwise each idle runs the timer bars' animations to their end, and the game clock with them.
    @Before
    public void framesOnlyWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent assertScore(ActivityController<?> game, int score, int best) {
        // Also checks that the game is finishing, then pauses and stops it so the game saves its
        // preferences before the test reads them.
        Intent sent = started(game.get());
        assertEquals(GameScoreActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(score, sent.getIntExtra("score", -1));
        assertEquals(best, sent.getIntExtra("bestScore", -1));
        assertTrue(game.get().isFinishing());
        game.pause().stop();
        return sent;
    }

    @Test
    public void configKeepsOneOperationOnAndSendsItsChoicesToEachGame() {
        ActivityController<ConfigActivity> c = Robolectric.buildActivity(ConfigActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        ToggleButton mul = root.findViewById(R.id.configGame_btnMultiply), div = root.findViewById(R.id.configGame_btnDivide);
        // Turning multiply off and divide on must leave divide as the one operation checked.
        mul.performClick();
        div.performClick();
        assertFalse(mul.isChecked());
        assertTrue(div.isChecked());
        ((Spinner) root.findViewById(R.id.configGame_spinner_plus)).setSelection(2);
        c.pause().stop().destroy();

        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        int[] buttons = {R.id.configGame_btn_1, R.id.configGame_btn_2, R.id.configGame_btn_3,
                R.id.configGame_btn_4, R.id.configGame_btn_5, R.id.configGame_btn_6};
        Class<?>[] games = {LongGameActivity.class, GameActivity.class, MultiplayerActivity.class,
                ConnectGameActivity.class, PuzzleActivity.class, SortActivity.class};
        // Each of the six buttons must start its own game with the same level and operation
        // extras.
        for (int i = 0; i < 6; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent sent = started(a);
            assertEquals(games[i].getName(), sent.getComponent().getClassName());
            assertEquals(40, sent.getIntExtra("addLevel", 0));
            assertEquals(9, sent.getIntExtra("mulLevel", 0));
            // The default is the opposite of the expected value, so the check fails if an extra is
            // missing: for j = 3 the default is false, and for the others it is true.
            for (int j = 0; j < 4; j++) assertEquals(j == 3, sent.getBooleanExtra("operationChecked" + j, j != 3));
        }
    }

    @Test
    public void longGameScoresByLevelAndWrongAnswerEndsIt() {
        ActivityController<LongGameActivity> c = Robolectric.buildActivity(LongGameActivity.class).setup();
        View root = c.get().findViewById(R.id.game_layout);
        for (int i = 0; i < 10; i++) {
            choose(root, true);
            idleFor(100);
        }
        // Ten right answers in a row give 220, show +40 for the next answer, and leave 8 on the
        // timer.
        assertEquals("220", text(root, R.id.scoreText));
        assertEquals("+40", text(root, R.id.addText));
        assertEquals("8", text(root, R.id.textTimer));
        String q = question(root);
        choose(root, false);
        idleFor(1000);
        // No best score is stored for this game, so the best score equals this score of 220.
        Intent sent = assertScore(c, 220, 220);
        assertEquals(q, sent.getStringExtra("answerString"));
        assertEquals(solve(q), sent.getIntExtra("answer", 0));
        assertTrue(prefs().getString("errorsSet", "").contains(fact(q) + ";"));
    }

    @Test
    public void longGameTimeOutEndsItWithStoredBestScore() {
        // The long game keeps its best score in its own preferences file, separate from the
        // default one.
        app.getSharedPreferences("PREFERENCES_LONG_GAME", Context.MODE_PRIVATE).edit().putInt("bestScore", 500).commit();
        ActivityController<LongGameActivity> c = Robolectric.buildActivity(LongGameActivity.class).setup();
        String q = question(c.get().findViewById(R.id.game_layout));
        // Twelve seconds with no answer end the game with score 0. The unanswered question is
        // saved as a miss.
        idleFor(12_000);
        assertScore(c, 0, 500);
        assertEquals(fact(q) + ";", prefs().getString("errorsSet", null));
    }

    @Test
    public void gameScoresStreaksAndTimerEndOpensScoreWithBestScore() {
        prefs().edit().putInt("bestScore", 50).commit();
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        View root = c.get().findViewById(R.id.game_layout);
        for (int i = 0; i < 4; i++) {
            choose(root, true);
            idleFor(100);
        }
        assertEquals("100", text(root, R.id.scoreText));
        // Four right answers reach 100, with +40 shown next.
        assertEquals("+40", text(root, R.id.addText));
        String missed = fact(question(root));
        choose(root, false);
        // A miss hides the bonus label. The next two right answers then add 20 in total, taking
        // the score from 100 to 120.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.addText).getVisibility());
        for (int i = 0; i < 2; i++) {
            choose(root, true);
            idleFor(100);
        }
        assertEquals("120", text(root, R.id.scoreText));
        // 62 seconds runs past the game clock, which opens the score screen.
        idleFor(62_000);
        assertScore(c, 120, 120);
        // 120 beats the stored 50, so it replaces it.
        assertEquals(120, prefs().getInt("bestScore", 0));
        assertEquals(missed + ";", prefs().getString("errorsSet", null));
    }

    @Test
    public void gameScoreShowsScoresAndTheMissedAnswerOnlyWhenSent() {
        Intent sent = new Intent(app, GameScoreActivity.class).putExtra("score", 220).putExtra("bestScore", 300)
                .putExtra("answerString", "6 × 7 = ?").putExtra("answer", 42).putExtra("inputAnswer", 48);
        GameScoreActivity a = Robolectric.buildActivity(GameScoreActivity.class, sent).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("220", text(root, R.id.game_scoreText));
        assertEquals("300", text(root, R.id.game_bestScoreText));
        assertEquals("6 × 7 = ?", text(root, R.id.game_score_answerString));
        assertEquals("Your answer: 48", text(root, R.id.game_score_your_answer));
        assertEquals("Right answer: 42", text(root, R.id.game_score_right_answer));
        root.findViewById(R.id.activity_current_errors_btn_exit).performClick();
        assertTrue(a.isFinishing());

        sent.removeExtra("answerString");
        // Without "answerString", the score screen hides the right-answer line.
        a = Robolectric.buildActivity(GameScoreActivity.class, sent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.game_score_right_answer).getVisibility());
    }

    @Test
    public void questGenAnswersAndDistractorsFitEachOperation() {
        // The signs are in the same order as the "operationChecked" indices, with a real minus
        // sign for subtraction.
        String[] signs = {"+", "\u2212", "×", "÷"};
        for (int op = 0; op < 4; op++) {
            Intent intent = new Intent().putExtra("addLevel", 30).putExtra("mulLevel", 5);
            for (int j = 0; j < 4; j++) intent.putExtra("operationChecked" + j, j == op);
            QuestGen g = new QuestGen();
            g.init(intent);
            // 300 draws per operation spread the random picks over each range.
            for (int k = 0; k < 300; k++) {
                g.nextQuestion();
                String q = g.getQuestionString();
                assertEquals(g.getNumber1() + " " + signs[op] + " " + g.getNumber2() + " = ?", q);
                assertEquals(q, solve(q), g.getAnswer());
                assertEquals(fact(q), g.getRightQuestion());
                int a = g.getNumber1(), b = g.getNumber2(), r = g.getAnswer();
                // Addition keeps both terms at 1 or more and the sum within addLevel 30.
                // Subtraction keeps the first number within 30 and the result at 1 or more.
                // Multiplication takes a first factor from 2 to mulLevel 5 and a second from 2 to
                // 10. Division takes a divisor from 2 to 5 and a quotient from 2 to 10.
                boolean inRange = op == 0 ? a >= 1 && b >= 1 && r <= 30
                        : op == 1 ? a <= 30 && r >= 1
                        : op == 2 ? a >= 2 && a <= 5 && b >= 2 && b <= 10
                        : b >= 2 && b <= 5 && r >= 2 && r <= 10;
                assertTrue(q, inRange);
                List<Integer> others = g.getOtherNumbers();
                // There must be at least three wrong options, all distinct, all 1 or more, and
                // none equal to the answer.
                assertTrue(q + others, others.size() >= 3 && !others.contains(r)
                        && new HashSet<>(others).size() == others.size() && others.stream().allMatch(n -> n >= 1));
            }
        }
    }
}
