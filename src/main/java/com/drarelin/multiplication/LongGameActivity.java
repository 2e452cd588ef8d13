/*
 * Runs a timed multiplication quiz that lasts until the first wrong answer or until the countdown
 * runs out. onCreate loads the stored mistake list and the question generator, then builds the
 * question text and a 2×2 grid of answer buttons. Each onResume asks nextQuestion for a question
 * whose right answer sits on a random button. A correct tap raises the score and schedules the
 * next question, while a wrong tap or timerRun reaching zero leads to gameOver, which stores the
 * best score and the missed question and hands the result to GameScoreActivity. The answered flag,
 * the shared main-thread handler and the progress animation tie these steps together.
 */
package com.drarelin.multiplication;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;

public class LongGameActivity extends AppCompatActivity {

    Button[] btns = new Button[4];
    TextView text, timerText, scoreText, addText;
    ProgressBar progressBar;
    ObjectAnimator animation;
    Random random = new Random();

    /**
     * Each constant lines up by position with a resource in sIds, and its ordinal is what the
     * sound calls receive, so the two lists must keep the same order.
     */
    enum SID {MUSIC, TRUE, FALSE, TIMER_COUNT, SLIDE_BACK, TIMER_ENDS, TIMER_END}

    Integer[] sIds = new Integer[]{
            R.raw.theme_2,
            R.raw.answer_true,
            R.raw.answer_false,
            R.raw.timer_count,
            R.raw.slide_back,
            R.raw.timer_ends,
            R.raw.timer_end};
    SoundHelper sound;

    QuestGen questGen = new QuestGen();
    /**
     * levelCount counts correct answers in this game and picks the scoring tier in
     * changeLevelCount; score is the running total shown in scoreText.
     */
    int score, levelCount;
    // seconds given for an answer
    int settingTime = 10;
    /**
     * The value on the wrong button that was tapped, passed on to GameScoreActivity; only a wrong
     * tap sets it.
     */
    int inputAnswer;
    final long TIMER_DELAY = 1000;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from a tap until the next question is shown; it blocks further taps and tells onResume
     * not to replace the question while a result is pending.
     */
    boolean answered;

    int green, red, gray, white, blue;

    /**
     * Questions missed across games, in the order they were last missed, stored as one
     * semicolon-joined string under the errorsSet key.
     */
    LinkedHashSet<String> errorSet;
    /**
     * bestScoreSaved stops onStop from saving the best score a second time; saveErrors is set only
     * by gameOver, so leaving mid-game does not rewrite the list.
     */
    boolean bestScoreSaved, saveErrors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_game);
        // init must run before onResume calls nextQuestion, because questGen is configured here
        // from the launching intent.
        init();
        createViews();
        sound = new SoundHelper(this, sIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a wrong answer the pending gameOver ends the game on the question that was missed.
        if (!answered) nextQuestion();
        sound.playMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume calls nextQuestion unless an answer is pending, so coming back shows a fresh
        // question with full time instead of continuing the old countdown.
        handler.removeCallbacks(timerRun);
        animation.cancel();
        sound.pauseMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onDestroy() {
        sound.release();
        super.onDestroy();
    }

    void init() {
        String errorsSetString = getSharedPreferences("PREFERENCES", MODE_PRIVATE)
                .getString("errorsSet", null);
        if (errorsSetString == null) {
            errorSet = new LinkedHashSet<>();
        } else {
            // split drops the trailing empty piece that saveErrorSet leaves, so "a;b;" becomes
            // exactly the two entries a and b.
            errorSet = new LinkedHashSet<>(Arrays.asList(errorsSetString.split(";")));
        }

        questGen.init(getIntent());
    }

    void createViews() {
        green = ContextCompat.getColor(this, R.color.green);
        red = ContextCompat.getColor(this, R.color.red);
        gray = ContextCompat.getColor(this, R.color.gray_dark);
        white = ContextCompat.getColor(this, R.color.white_80);
        blue = ContextCompat.getColor(this, R.color.blue);

        DisplayMetricsHelper metricsHelper = new DisplayMetricsHelper();
        DisplayMetrics dm = metricsHelper.getMetrics(this);

        int horMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int commonWidth = dm.widthPixels - 2 * horMargin;
        int commonHeight = dm.heightPixels - 2 * horMargin;

        RelativeLayout layout = findViewById(R.id.game_layout);
        if (layout == null) return;

        // Every size is derived from commonWidth: for a 1000-px commonWidth the buttons are
        // 500×250, the button text is 125 px and the question text is 125 px.
        int btnWidth = commonWidth / 2;
        int btnHeight = commonWidth / 4;
        int btnTextSize = btnHeight / 2;
        int textTaskSize = commonWidth / 8;

        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTaskSize);
        text.setText("9 × 9 = ??");
        text.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams TextParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the question one button height above the vertical middle of the area inside the
        // margins.
        TextParam.topMargin = commonHeight / 2 - btnHeight;
        layout.addView(text, TextParam);

        for(int i = 0; i < 4; i++) {
            btns[i] = new Button(this);
            btns[i].setSoundEffectsEnabled(false);
            btns[i].setOnClickListener(btnClick);
            // Placeholder digits only; nextQuestion overwrites all four labels before any tap can
            // count.
            btns[i].setText(String.valueOf(i));
            btns[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(
                    btnWidth, btnHeight);
            btnParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Lays the buttons out as a 2×2 grid from the bottom: i / 2 picks the row (0 and 1 sit
            // one button height up, 2 and 3 on the bottom edge) and i % 2 picks the column (odd
            // indices shift right by one button width).
            btnParam.bottomMargin = (1 - i / 2) * btnHeight;
            btnParam.leftMargin = (i % 2) * btnWidth;

            layout.addView(btns[i], btnParam);

        }

        timerText = findViewById(R.id.textTimer);
        scoreText = findViewById(R.id.scoreText);
        addText = findViewById(R.id.addText);
        addText.setVisibility(View.INVISIBLE);

        progressBar = findViewById(R.id.long_game_progressBar);
        if (progressBar != null) {
            // The bar counts in thousandths so the animation in resetTimer moves smoothly; the
            // post defers filling it until the view is attached.
            progressBar.setMax(1000);
            progressBar.post(() -> progressBar.setProgress(1000));
        }else {
            // resetTimer drives this bar, so without it the activity closes.
            finish();
        }
    }

    void nextQuestion() {
        text.setTextColor(blue);
        timerText.setTextColor(blue);

        for (Button btn:
             btns) {
            btn.setBackgroundResource(R.drawable.btn_rectangle_blue);
        }
        questGen.nextQuestion();
        text.setText(questGen.getQuestionString());

        // r is the slot for the right answer; each of the other three slots removes a random entry
        // from the list getOtherNumbers returns, which must be non-empty at each draw because
        // nextInt(0) throws.
        int r = random.nextInt(4);
        btns[r].setText(String.valueOf(questGen.getAnswer()));
        for(int i = 0; i < 4; i++) {
            if(i != r) {
                btns[i].setText(String.valueOf(questGen.getOtherNumbers()
                        .remove(random.nextInt(questGen.getOtherNumbers().size()))));
            }
        }

        resetTimer();

        answered = false;

    }

    void resetTimer() {
        progressBar.setProgress(1000);
        timerText.setText(String.valueOf(settingTime));

        // Animates progress linearly from 1000 down to 0 over settingTime seconds; the field keeps
        // only the newest animator, which btnClick and onPause cancel.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0);
        animation.setDuration(settingTime * 1000L);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        // Removing before posting keeps a single tick chain running even if an earlier tick was
        // still queued.
        handler.removeCallbacks(timerRun);
        handler.postDelayed(timerRun, TIMER_DELAY);
    }

    View.OnClickListener btnClick = view -> {
        if (answered) return;

        Button answerBtn = (Button) view;
        int answer = Integer.parseInt(answerBtn.getText().toString());
        // Freezes the progress bar at its current level on either outcome.
        animation.cancel();

        if (answer == questGen.getAnswer()) {
            changeLevelCount();
            handler.removeCallbacks(this.timerRun);
            // Posting with no delay runs nextQuestion after this click returns, so answered = true
            // below is set first and nextQuestion then clears it; a direct call would be followed
            // by that line and block every later tap.
            handler.postDelayed(this.nextQuestion,0);
            sound.play(SID.TRUE.ordinal());
        } else {
            // Shows the question with the tapped value as its result, in red, for the one-second
            // wait before gameOver.
            text.setText(questGen.getShortQuestion() + " = " + answer);
            answerBtn.setBackgroundResource(R.drawable.rectangle_red);
            text.setTextColor(red);
            inputAnswer = answer;
            handler.removeCallbacks(this.timerRun);
            handler.postDelayed(this.gameOver, 1000);
            sound.play(SID.FALSE.ordinal());
        }
        answered = true;
    };

    Runnable nextQuestion = this::nextQuestion;


    void changeLevelCount() {
        levelCount++;
        int add;
        // Tiers by correct answers in this game: 1–9 give 20 points and 10 s, 10–19 give 40 and 8
        // s, 20–29 give 60 and 6 s, 30 and up give 80 and 4 s; the new time applies from the next
        // resetTimer. After ten correct answers the score is 9 × 20 + 40 = 220.
        if (levelCount >= 30) {
            add = 80;
            settingTime = 4;
        }
        else if (levelCount >= 20) {
            add = 60;
            settingTime = 6;
        }
        else if (levelCount >= 10) {
            add = 40;
            settingTime = 8;
        }
        else {
            add = 20;
            settingTime = 10;
        }
        score += add;
        scoreText.setText(String.valueOf(score));
        // Only bonus tiers are announced; levelCount never falls during a game, so once shown
        // addText stays visible and just shows the current bonus.
        if (add > 20) {
            addText.setVisibility(View.VISIBLE);
            addText.setText("+".concat(String.valueOf(add)));
        }
    }

    Runnable timerRun = new Runnable() {
        @Override
        public void run() {
            // The countdown state lives in timerText itself: each tick reads the shown number,
            // lowers it and reschedules. With settingTime 10 the text shows 9 after one second and
            // 0 after ten, and the tick at eleven seconds, reading 0, ends the game.
            int count = Integer.parseInt(timerText.getText().toString());
            if(count > 0){
                count--;
                // The last three shown values, 2, 1 and 0, turn red and use the ending sound.
                if(count < 3){
                    timerText.setTextColor(red);
                    sound.play(SID.TIMER_ENDS.ordinal());
                }else {
                    sound.play(SID.TIMER_COUNT.ordinal());
                }
                timerText.setText(String.valueOf(count));
                handler.postDelayed(timerRun, TIMER_DELAY);
            }
            else{
                gameOver();
                sound.play(SID.TIMER_END.ordinal());
            }
        }
    };

    Runnable gameOver = this::gameOver;

    void gameOver() {
        // Reached from the delayed gameOver runnable after a wrong tap or straight from timerRun;
        // both callbacks are dropped so neither can run it again.
        sound.play(SID.SLIDE_BACK.ordinal());
        handler.removeCallbacks(timerRun);
        handler.removeCallbacks(gameOver);
        int bestScore = saveBestScore();

        // Removing before adding moves an already known question to the end of the
        // insertion-ordered set, so the latest mistake is stored last and none appears twice.
        errorSet.remove(questGen.getRightQuestion());
        errorSet.add(questGen.getRightQuestion());
        // Lets saveErrorSet, called from onStop, write the updated list.
        saveErrors = true;

        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        intent.putExtra("answerString", questGen.getQuestionString());
        intent.putExtra("answer", questGen.getAnswer());
        intent.putExtra("inputAnswer", inputAnswer);
        startActivity(intent);
        // RESULT_OK reaches whichever activity started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps the larger of the stored and current score in its own preferences file and returns it
     * for the score screen.
     */
    int saveBestScore() {
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_LONG_GAME",
                Context.MODE_PRIVATE);
        int bestScore = prefs.getInt("bestScore", 0);
        if (score > bestScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            bestScore = score;
        }
        bestScoreSaved = true;
        return bestScore;
    }

    @Override
    protected void onStop() {
        // Covers leaving the game before gameOver, so the score earned so far still counts toward
        // the best score.
        if (!bestScoreSaved) {
            saveBestScore();
        }
        saveErrorSet();
        super.onStop();
    }

    void saveErrorSet() {
        // Writes only after a game has reached gameOver and never writes an empty list. Each entry
        // is followed by a semicolon, so entries a and b are stored as "a;b;", which init splits
        // back into the same two entries.
        if (!errorSet.isEmpty() && saveErrors) {
            SharedPreferences prefs = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String string = "";
            for (String str : errorSet) {
                string = string.concat(str.concat(";"));
            }
            editor.putString("errorsSet", string);
            editor.apply();
        }
    }
}
