/*
 * Runs a drill for one multiplication table chosen by the "number" extra, asking each multiplier
 * from the list built in init in random order with either the product or the multiplier hidden.
 * Digits typed on the on-screen keypad build inputNumber, which the return button checks against
 * answer. A wrong answer keeps the same question, turns it red and logs it; a right one advances
 * the progress bar and posts nextQuestion. The answered flag blocks input between a correct answer
 * and the next question, and after the list runs out. This run's mistakes go to
 * CurrentErrorsActivity on exit, and the cumulative error set is written to SharedPreferences on
 * stop.
 */
package com.drarelin.multiplication;

import android.animation.ObjectAnimator;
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
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;

public class TrainHurdActivity extends AppCompatActivity {

    /**
     * Order mirrors sIds; these ordinals are what the code passes to SoundHelper.
     */
    static enum SID {
        MUSIC, TAP_NUMBER, TAP_DELETE, TRUE, FALSE;
    }
    final long DELAY = 1000;
    /**
     * inputNumber is -1 while nothing is typed; result is -1 when the product is asked and holds
     * the product when the multiplier is asked, which inputText and cleanInput use to pick the
     * layout.
     */
    int number, multiplier, inputNumber, result, answer, green, red, blue;
    String answerString;
    Button[] btns;
    TextView text;
    ImageButton btnBackSpace, btnReturn;
    /**
     * list holds the multipliers still to ask; errorList is swapped in for it when list empties.
     */
    ArrayList<Integer> list, errorList;
    Random random;
    Handler handler = new Handler(Looper.getMainLooper());
    boolean answered, saveErrors, smallText = false;
    Runnable nextQuestion;
    /**
     * errorSet spans sessions (loaded in init, written in saveErrorSet), while currentErrorsSet
     * holds only this run's mistakes for exit.
     */
    LinkedHashSet<String> errorSet, currentErrorsSet;
    ObjectAnimator animation;
    ProgressBar progressBar;
    Integer[] sIds;
    SoundHelper sound;

    public TrainHurdActivity() {
        btns = new Button[10];
        random = new Random();
        sIds = new Integer[]{R.raw.theme_1, R.raw.digit_enter, R.raw.tap_delete, R.raw.answer_true, R.raw.answer_false};
        // Kept in a field so the same Runnable instance is what gets posted to handler.
        nextQuestion = this::nextQuestion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_hurd);
        init();
        createViews();
        // nextQuestion needs text from createViews and list from init, so this order matters;
        // sound is only used by click handlers and later lifecycle callbacks.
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

    void createViews() {
        int textSize;
        green = ContextCompat.getColor(this, R.color.green);
        red = ContextCompat.getColor(this, R.color.red);
        blue = ContextCompat.getColor(this, R.color.blue);
        DisplayMetricsHelper helper = new DisplayMetricsHelper();
        DisplayMetrics metrics = helper.getMetrics(this);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.activity_train_horizontal_margin);
        int buttonContainerWidth = metrics.widthPixels - 2 * horizontalMargin;
        int buttonContainerHeight = metrics.heightPixels - horizontalMargin * 2;

        RelativeLayout root = findViewById(R.id.activity_train_hurd);
        if (root == null) {
            return;
        }

        // The keypad is three buttons wide, and each button's height is a fifth of the container
        // width.
        int btnWidth = buttonContainerWidth / 3;
        int btnHeight = buttonContainerWidth / 5;
        int backToText = buttonContainerHeight / 5;

        // Two-digit tables get a smaller font so the longer equations fit.
        if (number > 10 || smallText) {
            textSize = btnHeight / 2;
        } else {
            textSize = buttonContainerWidth / 8;
        }

        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = backToText;
        root.addView(text, layoutParams);

        for (int i = 0; i < 10; i++) {
            btns[i] = new Button(this);
            btns[i].setOnClickListener(btnClick);
            btns[i].setText(String.valueOf(i));
            btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue_small);
            btns[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, btnHeight / 2f);
            btns[i].setTypeface(Typeface.SANS_SERIF);
            layoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 0 sits in the middle of the bottom row, between backspace and return.
            if (i == 0) {
                layoutParams.leftMargin = btnWidth;
                layoutParams.bottomMargin = 0;
            } else {
                // Phone keypad order: (12 - i) / 3 gives row 3 for 1–3, row 2 for 4–6 and row 1
                // for 7–9 (e.g. i = 5: 7 / 3 = 2), and (i - 1) % 3 gives the column.
                layoutParams.bottomMargin = ((12 - i) / 3) * btnHeight;
                layoutParams.leftMargin = ((i - 1) % 3) * btnWidth;
            }
            root.addView(btns[i], layoutParams);
        }

        btnBackSpace = new ImageButton(this);
        btnBackSpace.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        btnBackSpace.setImageResource(R.drawable.ic_backspace);
        layoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        layoutParams.leftMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnBackSpace.setOnClickListener(backspaceListener);
        root.addView(btnBackSpace, layoutParams);

        btnReturn = new ImageButton(this);
        btnReturn.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        btnReturn.setImageResource(R.drawable.ic_return);
        layoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        layoutParams.leftMargin = btnWidth * 2;
        layoutParams.bottomMargin = 0;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnReturn.setOnClickListener(btnReturnListener);
        root.addView(btnReturn, layoutParams);

        // One step per multiplier: the list holds 2..9 (8 items) for tables up to 10 and 2..number
        // (number - 1 items) above that, and each step is 100 units so incrementProgressBar can
        // animate it.
        int maxValue = 8;
        if (number > 10) {
            maxValue = number - 1;
        }
        progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setMax(maxValue * 100);
            progressBar.post(() -> progressBar.setProgress(0));
        }
    }

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tap sound plays even when input is blocked.
            sound.play(SID.TAP_NUMBER.ordinal());

            if (answered) {
                return;
            }

            Button btn = (Button) v;
            int tappedNumber = Integer.parseInt(btn.getText().toString());

            // A leading zero is ignored while the input is empty, so inputNumber never becomes 0.
            if (tappedNumber == 0 && inputNumber < 0) {
                return;
            }

            if (inputNumber < 0) {
                inputNumber = tappedNumber;
            } else {
                // Digits are appended only while the value is below 100, capping input at three
                // digits: 4, 2, 0 gives 420 and a fourth digit is dropped.
                if (inputNumber < 10) {
                    inputNumber = inputNumber * 10 + tappedNumber;
                } else {
                    if (inputNumber < 100) {
                        inputNumber = inputNumber * 10 + tappedNumber;
                    } else {
                        return;
                    }
                }
            }
            inputText();
        }
    };

    View.OnClickListener backspaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Integer division drops the last digit (42 becomes 4); a single digit clears the
            // input back to -1 and restores the "?" prompt.
            if (inputNumber > 0 && !answered) {
                if (inputNumber >= 10) {
                    inputNumber /= 10;
                    inputText();
                } else {
                    inputNumber = -1;
                    cleanInput();
                }
            }
            sound.play(SID.TAP_DELETE.ordinal());
        }
    };

    View.OnClickListener btnReturnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (answered) {
                return;
            }
            // An empty input (-1) never equals the answer for tables of 2 and up, so pressing
            // return with nothing typed is handled as a wrong answer.
            if (inputNumber == answer) {
                incrementProgressBar();
                // With zero delay, nextQuestion runs on the main looper after this handler
                // returns; answered, set just below, blocks taps until then.
                handler.postDelayed(nextQuestion, 0);
                answered = true;
                sound.play(SID.TRUE.ordinal());
            } else {
                addError();
                text.setTextColor(red);
                // Tells onStop that errorSet must be written.
                saveErrors = true;
                sound.play(SID.FALSE.ordinal());
            }
        }
    };

    void init() {
        list = new ArrayList<>();
        errorList = new ArrayList<>();
        number = getIntent().getIntExtra("number", 0);
        if (number < 2) {
            finish();
        }
        // Tables up to 10 use multipliers 2..9; larger tables use 2..number, e.g. 15 gives 2..15.
        int max = number <= 10 ? 9 : number;
        for (int i = 2; i <= max; i++) {
            list.add(i);
        }
        String arrayString = getSharedPreferences("PREFERENCES", MODE_PRIVATE).getString("errorsSet", null);
        if (arrayString == null) {
            errorSet = new LinkedHashSet<>();
        } else {
            // Entries are stored each followed by ';' (see saveErrorSet); split discards the
            // trailing empty piece.
            errorSet = new LinkedHashSet<>(Arrays.asList(arrayString.split(";")));
        }
        currentErrorsSet = new LinkedHashSet<>();
    }

    void nextQuestion() {
        answered = false;
        inputNumber = -1;
        // When the list runs out, a nonempty errorList becomes the new list; otherwise exit runs
        // after 500 ms and answered stays true so no input is taken meanwhile.
        if (list.size() == 0) {
            if (errorList.size() > 0) {
                list = errorList;
                errorList = new ArrayList<>();
            } else {
                handler.postDelayed(this::exit, 500);
                answered = true;
                return;
            }
        }
        text.setTextColor(blue);
        // c picks the hidden side: 1 asks for the product, 0 for the multiplier.
        int c = random.nextInt(2);
        int k = random.nextInt(list.size());
        // Removed when asked; a wrong answer keeps the same question on screen, so the drill moves
        // past a multiplier only after a correct answer.
        multiplier = list.remove(k);
        if (c > 0) {
            text.setText(number + " × " + multiplier + " = ?");
            answer = number * multiplier;
            answerString = number + " × " + multiplier + " = " + answer;
            result = -1;
        } else {
            answer = multiplier;
            result = number * multiplier;
            text.setText(number + " × ? = " + result);
            answerString = number + " × " + multiplier + " = " + result;
        }
    }

    private void exit() {
        Intent intent = new Intent(this, CurrentErrorsActivity.class);
        // The extra is set only when mistakes were made; entries get ';' terminators, as in
        // saveErrorSet.
        if (!currentErrorsSet.isEmpty()) {
            String stringArray = "";
            for (String string : currentErrorsSet) {
                stringArray = stringArray.concat(string.concat(";"));
            }
            intent.putExtra("current_errors", stringArray);
        }
        startActivity(intent);
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    void inputText() {
        text.setTextColor(blue);
        // result > 0 means the multiplier is being typed, so the input goes in the middle operand.
        if (result > 0) {
            text.setText(number + " × " + inputNumber + " = " + result);
        } else {
            text.setText(number + " × " + multiplier + " = " + inputNumber);
        }
    }

    void cleanInput() {
        text.setTextColor(blue);
        if (result > 0) {
            text.setText(number + " × ? = " + result);
        } else {
            text.setText(number + " × " + multiplier + " = ?");
        }
    }

    void incrementProgressBar() {
        // Animates from the current value up one 100-unit step over 500 ms.
        animation = ObjectAnimator.ofInt(progressBar, "progress",
                progressBar.getProgress() + 100);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    void addError() {
        // Removing first moves a repeated entry to the end of the insertion order, so the newest
        // mistakes come last.
        errorSet.remove(answerString);
        errorSet.add(answerString);
        currentErrorsSet.add(answerString);
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveErrorSet();
    }

    void saveErrorSet() {
        // Writes only after a wrong answer in this session; the string includes entries loaded in
        // init, so earlier errors are kept.
        if (!errorSet.isEmpty() && saveErrors) {
            SharedPreferences.Editor editor = getSharedPreferences("PREFERENCES", MODE_PRIVATE).edit();
            String string = "";
            for (String s : errorSet) {
                string = string.concat(s.concat(";"));
            }
            editor.putString("errorsSet", string);
            editor.apply();
        }
    }
}
