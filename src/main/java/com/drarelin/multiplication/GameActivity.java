/*
 * A timed multiple-choice multiplication game. nextQuestion gets a question from QuestGen and puts
 * the right answer on one of four buttons at random, filling the rest with QuestGen's other
 * numbers. btnClick scores the first correct pick, colors wrong picks red and records the missed
 * question in errorSet. A countdown in timerText drops once per second on the main-thread handler
 * while the screen is resumed. At zero, gameOver stores the best score and opens the score screen.
 * errorSet is loaded from the "errorsSet" preference and written back after new misses.
 */
package com.drarelin.multiplication;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;

public class GameActivity extends AppCompatActivity {

    /**
     * Each ordinal selects the sound at the same position in sIds.
     */
    enum SID { MUSIC, TRUE, FALSE, TIMER, SLIDE_BACK, TIMER_ENDS, TIMER_END }
    int green, red, gray, white, blue;
    Button[] btns = new Button[4];
    TextView[] circles = new TextView[3];
    TextView text;
    TextView scoreText;
    TextView addText;
    TextView timerText;
    Random random = new Random();
    /**
     * Insertion order with no duplicates, so the error list stays ordered by miss and has no
     * repeats.
     */
    LinkedHashSet<String> errorSet;
    /**
     * Number of questions answered correctly on the first try in a row; a wrong pick sets it back
     * to zero.
     */
    int levelCount;
    int score;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While set, clicks are ignored until the next question is shown.
     */
    boolean answered;
    /**
     * Marks that a wrong pick was already made on this question, so the streak loss and the error
     * recording happen only once per question.
     */
    boolean failed;
    boolean saveErrors;
    QuestGen questGen = new QuestGen();
    SoundHelper sound;
    Integer[] sIds = {R.raw.theme_2, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count, R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        createViews();
        init();

        nextQuestion();
        sound = new SoundHelper(this, sIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick comes after one second. onPause removes the callback, so the countdown
        // stops while the screen is hidden and resumes from the value in timerText.
        handler.postDelayed(timerRun, 1000);
        sound.playMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(timerRun);
        sound.pauseMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Errors are saved on every stop, not only when the game ends.
        saveErrorSet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sound.release();
    }

    void init() {
        SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        String errorsSet = sp.getString("errorsSet", null);

        if (errorsSet == null)
            errorSet = new LinkedHashSet<>();
        else {
            String[] numbers = errorsSet.split(";");
            errorSet = new LinkedHashSet<>(Arrays.asList(numbers));
        }

        questGen.init(getIntent());
    }

    void createViews() {
        green = ContextCompat.getColor(this, R.color.green);
        red = ContextCompat.getColor(this, R.color.red);
        gray = ContextCompat.getColor(this, R.color.gray_dark);
        white = ContextCompat.getColor(this, R.color.white_80);
        blue = ContextCompat.getColor(this, R.color.blue);

        DisplayMetricsHelper h = new DisplayMetricsHelper();
        DisplayMetrics disp = h.getMetrics(this);
        int hMargin = getResources().getDimensionPixelSize(R.dimen.activity_train_horizontal_margin);
        int h1, w1;
        int h2, w2;
        int circleSize;
        h1 = disp.heightPixels - 2 * hMargin;
        w1 = disp.widthPixels - 2 * hMargin;
        // Four answer buttons form a 2x2 grid of half-width cells, each a quarter of the width
        // tall. For example, w1 = 1000 gives 500x250 buttons, 125 px text and 90 px circles.
        h2 = w1 / 4;
        w2 = w1 / 2;
        int textSize1, textSize2;
        textSize1 = h2 / 2;
        textSize2 = w1 / 8;
        circleSize = w1 / 11;

        RelativeLayout relativeLayout = findViewById(R.id.game_layout);
        if (relativeLayout == null)
            return;

        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
        text.setText("9 × 9 = ??");
        text.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.topMargin = h1 / 2 - h2;
        relativeLayout.addView(text, param);


        for (int i = 0; i < 4; i++) {
            btns[i] = new Button(this);
            btns[i].setSoundEffectsEnabled(false);
            btns[i].setOnClickListener(btnClick);
            btns[i].setText(String.valueOf(i));
            btns[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            btns[i].setTypeface(Typeface.SANS_SERIF);
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
            param = new RelativeLayout.LayoutParams(w2, h2);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // i / 2 picks the row and i % 2 the column, so buttons 0 and 1 sit one row above
            // buttons 2 and 3.
            param.bottomMargin = (1 - i / 2) * h2;
            param.leftMargin = (i % 2) * w2;
            relativeLayout.addView(btns[i], param);
        }

        for (int i = 0; i < 3; i++) {
            circles[i] = new TextView(this);
            circles[i].setText("\u2713");
            circles[i].setGravity(Gravity.CENTER);
            circles[i].setTextColor(white);
            circles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, circleSize / 2f);
            circles[i].setBackgroundResource(R.drawable.circle_blue);
            param = new RelativeLayout.LayoutParams(circleSize, circleSize);
            param.topMargin = w1 / 3;
            // The circles sit at 3, 5 and 7 circle widths from the left, with a one-circle gap
            // between them.
            param.leftMargin = (i * 2 + 3) * circleSize;
            relativeLayout.addView(circles[i], param);
        }

        timerText = findViewById(R.id.textTimer);
        scoreText = findViewById(R.id.scoreText);
        addText = findViewById(R.id.addText);
        addText.setVisibility(View.INVISIBLE);
    }

    void nextQuestion() {
        answered = false;
        text.setTextColor(blue);
        for (int i = 0; i < 4; i++) {
            btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue);
        }
        questGen.nextQuestion();

        text.setText(questGen.getQuestionString());

        int rn = random.nextInt(4);
        btns[rn].setText(String.valueOf(questGen.getAnswer()));

        for (int i = 0; i < 4; i++) {
            if (i != rn)
                btns[i].setText(String.valueOf(questGen.getOtherNumbers().remove(random.nextInt(questGen.getOtherNumbers().size()))));
        }
    }

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (answered)
                return;

            Button b = (Button) view;
            // Every label is numeric: 0 to 3 at first, then numbers set by nextQuestion.
            int n = Integer.parseInt(b.getText().toString());
            if (n == questGen.getAnswer()) {
                if (!failed)
                    changeLevelCount(true);

                answered = true;
                // Posting the next question runs it after this click handler has returned.
                handler.postDelayed(nextQuestion, 0);
                failed = false;
                sound.play(SID.TRUE.ordinal());
            } else {
                b.setBackgroundResource(R.drawable.rectangle_red);
                if (!failed) {
                    text.setTextColor(red);
                    changeLevelCount(false);
                    failed = true;

                    // Removing and then adding moves a question that was already listed to the
                    // end, so the set stays ordered by most recent miss.
                    errorSet.remove(questGen.getRightQuestion());
                    errorSet.add(questGen.getRightQuestion());
                    saveErrors = true;
                }
                sound.play(SID.FALSE.ordinal());
            }
        }
    };

    Runnable nextQuestion = new Runnable() {
        @Override
        public void run() {
            nextQuestion();
        }
    };
    
    void changeLevelCount(boolean add) {
        if (add)
            levelCount++;
        else
            levelCount = 0;

        // Points per correct answer go up by 20 for every three in a row. A streak of 1 to 3 gives
        // 20, 4 to 6 gives 40, and 7 gives 60.
        int s = (levelCount + 2) / 3;
        int add_ = s * 20;
        // add_ is zero only after a miss has set levelCount to 0.
        if (add_ > 0) {
            score += add_;
            scoreText.setText(String.valueOf(score));

            // The circles show the position within the current group of three. A remainder of 1
            // lights the first circle and clears the others, 2 lights the second, and 0 lights the
            // third.
            switch (levelCount % 3) {
                case 2:
                    circles[1].setBackgroundResource(R.drawable.circle_green);
                    break;
                case 1:
                    circles[0].setBackgroundResource(R.drawable.circle_green);
                    circles[1].setBackgroundResource(R.drawable.circle_blue);
                    circles[2].setBackgroundResource(R.drawable.circle_blue);
                    break;
                case 0:
                    circles[2].setBackgroundResource(R.drawable.circle_green);
                    break;
            }
        } else {
            addText.setVisibility(View.INVISIBLE);
            circles[0].setBackgroundResource(R.drawable.circle_blue);
            circles[1].setBackgroundResource(R.drawable.circle_blue);
            circles[2].setBackgroundResource(R.drawable.circle_blue);
        }
        // The bonus label appears from the fourth answer in a row, when a pick is worth more than
        // the base 20. A miss hides it.
        if (add_ > 20) {
            addText.setVisibility(View.VISIBLE);
            addText.setText("+" + add_);
        }
    }

    Runnable timerRun = new Runnable() {
        @Override
        public void run() {
            // The text in timerText, which starts from the layout, must always parse as an
            // integer.
            int time = Integer.parseInt(timerText.getText().toString());
            if (time > 0) {
                time--;
                timerText.setText(String.valueOf(time));
                handler.postDelayed(timerRun, 1000);
                // In the last five seconds the timer turns red and plays a different tick sound.
                if (time <= 5) {
                    timerText.setTextColor(red);
                    sound.play(SID.TIMER_ENDS.ordinal());
                } else {
                    sound.play(SID.TIMER.ordinal());
                }
            }
            else {
                // No new tick is posted here, so the countdown stops at zero.
                sound.play(SID.TIMER_END.ordinal());

                gameOver();
            }
        }
    };

    void gameOver() {
        sound.play(SID.SLIDE_BACK.ordinal());
        SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        int bestScore = sp.getInt("bestScore", 0);
        if (score > bestScore) {
            SharedPreferences.Editor ed = sp.edit();
            ed.putInt("bestScore", score);
            bestScore = score;
            ed.apply();
        }

        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        startActivity(intent);
        // The result is set before finish, so RESULT_OK reaches a caller that is waiting for one.
        setResult(Activity.RESULT_OK);
        finish();
    }

    void saveErrorSet() {
        // The preference is rewritten only after a new miss in this session; otherwise the stored
        // value is left as it is.
        if (!errorSet.isEmpty()) {
            if (saveErrors) {
                SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                String s = "";
                for (String item : errorSet) {
                    // Each entry ends with ";". String.split drops trailing empty strings, so
                    // reading the value back gives no empty entry.
                    s = s.concat(item.concat(";"));
                }
                ed.putString("errorsSet", s);
                ed.apply();
            }
        }
    }
}
