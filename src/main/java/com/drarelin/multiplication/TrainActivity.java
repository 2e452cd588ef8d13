/*
 * Runs a multiple-choice drill on one times table, whose number comes from the "number" intent
 * extra. onCreate builds the pool of factors, then the views, then the first question.
 * nextQuestion draws a random factor from list, shows it either as a product or as a missing
 * factor, and fills four buttons with the answer and three distractors. btnClick scores each tap,
 * records the first wrong answer in errorList, errorSet and currentErrorsSet, and schedules the
 * next question; any factor missed in a round is asked again once the pool runs out. When nothing
 * is left, exit opens CurrentErrorsActivity with this session's mistakes, and onStop stores the
 * accumulated errorSet in shared preferences.
 */
package com.drarelin.multiplication;

import android.animation.ObjectAnimator;
import android.content.Context;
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
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;

public class TrainActivity extends AppCompatActivity {
    final long DELAY = 1000;
    int multiplier, answer, number, rightIndex;
    int green, red, blue;
    /**
     * answered blocks taps between a correct answer and the next question. failed marks that the
     * current question was already missed, so only the first miss is recorded and a later correct
     * tap earns no progress. saveErrors is set on any miss and gates saveErrorSet.
     */
    boolean answered, failed, saveErrors;
    boolean smallText = false;
    Random random = new Random();
    ArrayList<Integer> list, errorList;
    /**
     * errorSet holds missed question strings loaded from and saved back to preferences, in
     * insertion order; currentErrorsSet holds only this session's misses, for exit.
     */
    LinkedHashSet<String> errorSet, currentErrorsSet;
    ProgressBar progressBar;
    ObjectAnimator animation;
    TextView text;
    Button[] btns = new Button[4];
    String answerString;

    /**
     * Each constant's ordinal equals the index of its resource in sIds, and those ordinals are
     * what play and pauseMusic receive.
     */
    enum SID{
        MUSIC , TRUE, FALSE
    }
    SoundHelper sound;
    Integer[] sIds = new Integer[]{
            R.raw.theme_1, R.raw.answer_true, R.raw.answer_false
    };

    Handler handler = new Handler(Looper.getMainLooper());

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps after a correct answer until nextQuestion clears the flag.
            if (answered) return;
            Button btn = (Button)v;
            // Button labels are plain integers set by nextQuestion, so parsing the label gives the
            // chosen value.
            if (Integer.parseInt(btn.getText().toString()) == answer){
                sound.play(SID.TRUE.ordinal());
                if (!failed) incrementProgressBar();
                answered = true;
                // A zero-delay post runs nextQuestion on the main looper after this handler
                // returns; failed is reset below so the new question starts unmarked.
                handler.postDelayed(nextQuestion, 0);
                failed = false;
            }else {
                sound.play(SID.FALSE.ordinal());
                btn.setBackgroundResource(R.drawable.rectangle_red);
                // Only the first wrong tap on a question counts: the factor is queued for repeat
                // once and the text turns red. Further wrong taps only mark their own buttons.
                if (!failed) {
                    addError();
                    text.setTextColor(red);
                    failed = true;
                    saveErrors = true;
                }

            }
        }
    };

    Runnable nextQuestion = this::nextQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);
        // Order matters: createViews needs number from init for the text size and progress
        // maximum, and nextQuestion needs the text and buttons that createViews creates.
        init();
        createViews();
        nextQuestion();
        sound = new SoundHelper(this, sIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sound.playMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onPause() {
        super.onPause();
        sound.pauseMusic(SID.MUSIC.ordinal());
    }

    @Override
    protected void onDestroy() {

        sound.release();
        super.onDestroy();
    }

    void createViews(){
        green = ContextCompat.getColor(this, R.color.green);
        red = ContextCompat.getColor(this, R.color.red);
        blue = ContextCompat.getColor(this, R.color.blue);
        DisplayMetrics metrics = new DisplayMetricsHelper().getMetrics(this);
        int horizontalMargins = getResources().getDimensionPixelSize(R.dimen.activity_train_horizontal_margin);
        // Usable width and height after removing the margin on both sides; every size below is a
        // fraction of SW.
        final int SW = metrics.widthPixels - horizontalMargins * 2;
        final int SH = metrics.heightPixels - horizontalMargins * 2;

        RelativeLayout layout = findViewById(R.id.train_layout);
        if (layout == null) return;

        int tdsz = SW / 4, btsz = SW / 4, txt = SW / 8;

        if (number > 10 || smallText) txt = btsz / 2;

        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt);
        text.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the question text one button height above the vertical middle.
        tp.topMargin = SH/2 - tdsz;

        layout.addView(text, tp);


        for (int i =0; i<4; i++){
            btns[i] = new Button(this);
            btns[i].setOnClickListener(btnClick);
            btns[i].setText(String.valueOf(i));
            btns[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float)btsz/2));
            btns[i].setTypeface(Typeface.SANS_SERIF);

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(SW/2, btsz);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Buttons form a 2×2 grid on the bottom edge. i/2 picks the row (buttons 0 and 1 sit
            // one button height up, 2 and 3 on the edge), and i%2 picks the left or right half.
            p.bottomMargin = btsz * (1 - i/2);
            p.leftMargin = SW/2 * (i%2);

            layout.addView(btns[i], p);
        }

        // Each first-try answer adds 100, so the max is the question count times 100. For example,
        // tables up to 10 ask 2..9, which is 8 questions, so the max is 800.
        int value = (number <= 10) ? 8 : number - 1;
        progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setMax(value * 100);
            // Deferred with post so the reset runs on a later pass of the main loop, after
            // onCreate returns.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(0);
                }
            });
        }
    }

    void init(){
        list = new ArrayList<>();
        errorList = new ArrayList<>();

        number = getIntent().getIntExtra("number", 0);
        // finish() only schedules the close, so the code below still runs.
        if (number < 2) finish();

        // Tables up to 10 ask factors 2..9, larger tables ask 2..number; number 12 gives 11
        // factors, matching the progress maximum of 1100 set in createViews.
        int value = (number <= 10) ? 9 : number;
        for (int i = 2; i<=value; i++) list.add(i);

        SharedPreferences sp = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        String str = sp.getString("errorsSet", null);

        if (str == null) {
            errorSet = new LinkedHashSet<>();
        }else {
            // Stored strings end with ';', and String.split drops the trailing empty piece, so
            // "a;b;" gives two entries.
            errorSet = new LinkedHashSet<>(Arrays.asList(str.split(";")));
        }

        currentErrorsSet = new LinkedHashSet<>();
    }

    void nextQuestion(){
        answered = false;

        // When the pool is empty, the factors missed in that round become the next pool; exit runs
        // only after a round with no misses.
        if (list.size() == 0){
            if (errorList.size() > 0) {
                list = errorList;
                errorList = new ArrayList<>();
            }else {
                // answered stays true, so no tap is scored during the 500 ms before exit.
                handler.postDelayed(this::exit, 500);
                answered = true;
                return;
            }
        }

        text.setTextColor(blue);
        for (int i = 0; i < 4; i++) btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue);

        // rnd picks the form: 1 asks for the product, 0 asks for the missing factor.
        int rnd = random.nextInt(2);
        int fi = random.nextInt(list.size());

        // Removing the factor means each factor is asked once per round.
        multiplier = list.remove(fi);

        ArrayList<Integer> array = new ArrayList<>();

        if (rnd > 0){
            text.setText(number + " × " + multiplier + " = ?");
            answer = number * multiplier;
            // answerString always has the form "a × b = c", five space-separated tokens, which is
            // the format TrainErrorsActivity parses from the stored set.
            answerString = number + " × " + multiplier + " = " + answer;
            array.add((number -1) * (multiplier-1));
            array.add(number * (multiplier-1));
            // When multiplier is number + 1, (number+1)*(multiplier-1) equals the answer. For 7 ×
            // 8, 8 × 7 = 56, so that value is skipped.
            if (multiplier-number != 1) array.add((number+1) * (multiplier-1));
            array.add((number+1) * multiplier);
            array.add((number +1) * (multiplier +1));

        }else {
            // In this form the correct button holds the factor itself, e.g. 7 × ? = 56 with answer
            // 8.
            answer = multiplier;
            int result = number * answer;

            text.setText(number + " × ? = " + result);
            answerString = number + " × " + multiplier + " = " + result;

            // Any factor of 2 or more yields at least three distractors: factor 2 gives 1, 3, 4
            // and factor 8 gives 7, 9, 6.
            array.add(multiplier - 1);
            array.add(multiplier + 1);
            if (multiplier > 2) array.add(multiplier - 2);
            if (multiplier < 8) array.add(multiplier + 2);
        }
        // The answer goes to a random button. Each other button takes an entry removed at random
        // from array, so array needs at least three values.
        rightIndex = random.nextInt(4);
        btns[rightIndex].setText(String.valueOf(answer));
        for (int i = 0; i<4; i++){
            if (i==rightIndex) continue;
            int j = random.nextInt(array.size());
            btns[i].setText(String.valueOf(array.remove(j)));
        }
    }
    protected void exit(){
        Intent intent = new Intent(this, CurrentErrorsActivity.class);
        // Question strings are joined with ';' after each one, the same format init parses; the
        // extra is omitted when there were no misses.
        if (!currentErrorsSet.isEmpty()) {
            String s = "";
            for (String str:currentErrorsSet){
                s = s.concat(str.concat(";"));
            }
            intent.putExtra("current_errors", s);
        }
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }
    void incrementProgressBar(){
        // Animates from the current progress to 100 more over 500 ms; each first-try correct
        // answer adds one such step.
        animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress() + 100);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }
    void addError(){
        errorList.add(multiplier);
        // Removing before adding moves an existing entry to the end of the insertion order, so the
        // latest misses are stored last.
        errorSet.remove(answerString);
        errorSet.add(answerString);
        currentErrorsSet.add(answerString);
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveErrorSet();
    }
    void saveErrorSet(){
        // Preferences are written only if this session had a miss; otherwise the stored value is
        // left as it was.
        if (!errorSet.isEmpty() && saveErrors) {
            SharedPreferences sp = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            String s = "";
            for (String str:errorSet){
                s = s.concat(str.concat(";"));
            }
            editor.putString("errorsSet", s);
            editor.apply();
        }
    }
}
