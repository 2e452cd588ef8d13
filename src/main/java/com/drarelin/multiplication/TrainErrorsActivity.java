/*
 * Re-drills questions the player got wrong before, read as ';'-separated strings from the
 * "errorsSet" preference. onCreate creates the sound helper, then the views, then loads the list,
 * and asks the first question. Each question is errorList's head, parsed as five space-separated
 * tokens "a op b = c". A correct answer on the first try drops the head and advances the progress
 * bar, while a first miss moves the question to the tail so it is asked again. When the list
 * empties the activity finishes, and onStop either writes the remaining questions back or removes
 * the key.
 */
package com.drarelin.multiplication;

import android.animation.ObjectAnimator;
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
import java.util.Random;

public class TrainErrorsActivity extends AppCompatActivity {
    final long DELAY = 1000;
    int answer, rightIndex;
    int number1, number2;
    String sign;
    int green, red, blue;
    /**
     * cleanSet makes onStop delete the stored list instead of saving it. It is set when the layout
     * is missing or a stored string is malformed.
     */
    boolean answered, failed, cleanSet;
    Random random = new Random();
    /**
     * Queue of question strings; index 0 is the question on screen.
     */
    ArrayList<String> errorList;
    ProgressBar progressBar;
    ObjectAnimator animation;
    TextView text;
    Button[] btns = new Button[4];
    String answerString;

    /**
     * Ordinals match the order of the resources in sIds.
     */
    enum SID{
        MUSIC , TRUE, FALSE, SLIDE_BACK
    }
    SoundHelper sound;
    Integer[] sIds = new Integer[]{
            R.raw.theme_1, R.raw.answer_true, R.raw.answer_false, R.raw.slide_back
    };

    Handler handler = new Handler(Looper.getMainLooper());

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (answered) return;
            Button btn = (Button)v;
            if (Integer.parseInt(btn.getText().toString()) == answer){
                // Only a first-try correct answer removes the question, because after a miss it
                // was already moved to the tail.
                if (!failed) {
                    incrementProgressBar();
                    errorList.remove(0);
                }
                answered = true;
                handler.postDelayed(nextQuestion, 0);
                failed = false;
                sound.play(SID.TRUE.ordinal());
            }else {
                btn.setBackgroundResource(R.drawable.rectangle_red);
                if (!failed) {
                    text.setTextColor(red);
                    failed = true;
                    // A first miss requeues the question at the tail under its rebuilt string, so
                    // it returns after the rest. Progress does not move here, so the bar reaches
                    // its maximum only when every question has been answered on the first try.
                    errorList.remove(0);
                    errorList.add(answerString);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_errors);
        // Order matters: nextQuestion needs sound even when the list is empty, and createViews
        // must find progressBar before init sets its maximum from the list size.
        sound = new SoundHelper(this, sIds);
        createViews();
        init();
        nextQuestion();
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
        final int SW = metrics.widthPixels - horizontalMargins * 2;
        final int SH = metrics.heightPixels - horizontalMargins * 2;

        RelativeLayout layout = findViewById(R.id.train_errors_layout);
        // Without the layout there are no buttons, so the activity closes and onStop clears the
        // stored list.
        if (layout == null) {
            finish();
            cleanSet = true;
            return;
        }

        int btsz = SW / 4, tdsz = btsz, txt = btsz / 2;

        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt);
        text.setText("9 × 9 = ??");
        text.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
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
            // Same 2×2 grid on the bottom edge: i/2 picks the row and i%2 picks the half.
            p.bottomMargin = btsz * (1 - i/2);
            p.leftMargin = SW/2 * (i%2);

            layout.addView(btns[i], p);
        }

        progressBar = findViewById(R.id.errors_progress_bar);
        if (progressBar != null) progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
            }
        });
    }

    void init(){
        SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        String str = sp.getString("errorsSet", null);

        if (str == null) {
            // With nothing stored, errorList stays null. finish() does not stop onCreate, so
            // nextQuestion still runs and takes its empty-list branch.
            finish();
            return;
        }else {
            errorList = new ArrayList<>(Arrays.asList(str.split(";")));
        }

        // One step of 100 per stored question; 6 stored questions give a maximum of 600.
        if (progressBar != null) progressBar.setMax(errorList.size() * 100);

    }

    void nextQuestion(){
        // Reached at start when nothing was stored, or once every question has been answered on
        // the first try.
        if (errorList == null || errorList.isEmpty()){
            sound.play(SID.SLIDE_BACK.ordinal());
            handler.postDelayed(this::finish, 500);
            return;
        }

        answered = false;

        text.setTextColor(blue);
        for (int i = 0; i < 4; i++) btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue);

        String[] strings = errorList.get(0).split(" ");
        // Any entry not of the form "a op b = c" stops the drill and marks the store to be
        // cleared.
        if (strings.length != 5) {
            finish();
            cleanSet = true;
            return;
        }
        number1 = Integer.parseInt(strings[0]);
        number2 = Integer.parseInt(strings[2]);
        sign = strings[1];

        ArrayList<Integer> array = new ArrayList<>();

        // Multiplication entries get the same two forms as TrainActivity. Other signs are asked as
        // they are, with the stored result as the answer.
        if (sign.equals("×")) {
            int rnd = random.nextInt(2);
            if (rnd > 0) {
                text.setText(number1 + " × " + number2 + " = ?");
                answer = number1 * number2;
                answerString = number1 + " × " + number2 + " = " + answer;
                // With a second factor of 1 these three are all 0, so only the last one is kept.
                if (number2 > 1) array.add((number1 - 1) * (number2 - 1));
                if (number2 > 1) array.add(number1 * (number2 - 1));
                // Skipped when number2 is number1 + 1, because this value then equals the answer:
                // for 6 × 7, 7 × 6 = 42.
                if (number2 - number1 != 1) array.add((number1 + 1) * (number2 - 1));
                array.add((number1 + 1) * number2);
                array.add((number1 + 1) * (number2 + 1));

            } else {
                answer = number2;
                int result = number1 * answer;

                text.setText(number1 + " × ? = " + result);
                answerString = number1 + " × " + number2 + " = " + result;

                // Yields at least three distractors for any number2 of 1 or more; 1 gives 0, 2, 3.
                array.add(number2 - 1);
                array.add(number2 + 1);
                if (number2 > 2) array.add(number2 - 2);
                if (number2 < 8) array.add(number2 + 2);
            }
        }else {
            // The fifth token is used as the answer as stored; the operands are not recomputed.
            answer = Integer.parseInt(strings[4]);

            text.setText(number1 + " " + sign + " " + number2 + " = ?");
            answerString = number1 + " " + sign + " " + number2 + " = " + answer;
            // The guards keep the lower distractors at 1 or more, and at least three are always
            // added: answer 1 gives 2, 3, 4.
            if (answer > 1) array.add(answer - 1);
            array.add(answer + 1);
            if (answer > 2) array.add(answer - 2);
            array.add(answer + 2);
            array.add(answer + 3);
        }

        // Each button other than rightIndex gets an entry removed at random, and every branch
        // above adds at least three.
        rightIndex = random.nextInt(4);
        btns[rightIndex].setText(String.valueOf(answer));
        for (int i = 0; i<4; i++){
            if (i==rightIndex) continue;
            int j = random.nextInt(array.size());
            btns[i].setText(String.valueOf(array.remove(j)));
        }
    }

    void incrementProgressBar(){
        animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress() + 100);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Saves what is left of the queue, including requeued misses, in the same ';'-terminated
        // format. An emptied list or cleanSet removes the key instead, so a finished drill leaves
        // nothing stored.
        if (errorList != null && !errorList.isEmpty() && !cleanSet) {
            String s = "";
            for (String str:errorList){
                s = s.concat(str.concat(";"));
            }
            editor.putString("errorsSet", s);
        }else editor.remove("errorsSet");

        editor.apply();
    }
}
