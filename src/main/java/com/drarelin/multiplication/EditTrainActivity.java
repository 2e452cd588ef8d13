/*
 * A setup screen where the player picks which numbers from 2 to 20 to train, and whether division
 * is included, then starts either a normal or a speed training mode. createViews builds the whole
 * layout in code from the screen metrics. After it, init restores the toggle states from the
 * "EDIT_TRAIN" preferences, and onStop writes them back. Because init uses the toggles,
 * createViews must run first. Each start button turns the checked numbers into a
 * semicolon-separated "levels" extra and sends it with the division flag. Music plays between
 * onResume and onPause, and every click plays a tap.
 */
package com.drarelin.multiplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class EditTrainActivity extends AppCompatActivity {

    /**
     * Index i holds the toggle labelled i + 2, so index 0 is 2 and index 18 is 20.
     */
    ToggleButton[] numButtons = new ToggleButton[SIZE];
    ToggleButton divideButton;
    static final int SIZE = 19;
    /**
     * Each ordinal selects the sound at the same position in sIds, so the two must stay in the
     * same order.
     */
    enum SID { MUSIC, TAP, SLIDE_FORWARD }
    protected SoundHelper sound;
    Integer[] sIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_train);

        createViews();
        init();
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

        DisplayMetricsHelper h = new DisplayMetricsHelper();
        DisplayMetrics disp = h.getMetrics(this);
        int hMargin = getResources().getDimensionPixelSize(R.dimen.activity_learn_horizontal_margin);
        int h1, w1;
        int h1_, w1_;
        int h2, w2;
        int textSize1;
        // The usable area is split into six rows and five columns, and each cell takes the smaller
        // of row height and column width. For example, 1080x1920 with no margin gives w1 = 216 and
        // h2 = 320, so h1 = 216 and the text is 72 px.
        h1_ = disp.heightPixels - 2 * hMargin;
        h2 = h1_ / 6;
        w1_ = disp.widthPixels - 2 * hMargin;
        w1 = w1_ / 5;
        w2 = w1_ / 2;
        h1 = h2 > w1? w1 : h2;
        textSize1 = h1 / 3;

        //корневой лэйаут
        RelativeLayout relativeLayout = findViewById(R.id.edit_train_layout);
        if (relativeLayout == null)
            return;

        //кнопка старта обычного режима
        ImageButton startGameButton = new ImageButton(this);
        startGameButton.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        startGameButton.setImageResource(R.drawable.ic_test_button);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w2, h1);
        param.bottomMargin = 0;
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startGameButton.setOnClickListener(startTrain);
        relativeLayout.addView(startGameButton, param);

        //кнопка старта на скорость
        ImageButton startHurdButton = new ImageButton(this);
        startHurdButton.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        startHurdButton.setImageResource(R.drawable.train_hurd);
        param = new RelativeLayout.LayoutParams(w2, h1);
        // Offsetting by half the width puts the speed-mode button beside the normal one in the
        // bottom row.
        param.leftMargin = w2;
        param.bottomMargin = 0;
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startHurdButton.setOnClickListener(startTrainHurd);
        relativeLayout.addView(startHurdButton, param);

        //кнопка деления
        divideButton = new ToggleButton(this);
        divideButton.setBackgroundResource(R.drawable.btn_toggle_gray);
        divideButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, h1/2f);
        divideButton.setTextColor(ContextCompat.getColor(this, R.color.white_80));
        divideButton.setText("\u00F7"); divideButton.setTextOn("\u00F7"); divideButton.setTextOff("\u00F7");
        divideButton.setOnClickListener(btnClick);
        // The division toggle spans the full usable width in the top row.
        param = new RelativeLayout.LayoutParams(w1_, h1);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.addView(divideButton, param);

        //кнопки цифр
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
                // With SIZE 19, four rows of five would make 20 slots, so the last row stops after
                // four buttons.
                if (i * 5 + j >= SIZE)
                    break;
                numButtons[i * 5 + j] = new ToggleButton(this);
                numButtons[i * 5 + j].setBackgroundResource(R.drawable.btn_toggle_gray);
                numButtons[i * 5 + j].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
                numButtons[i * 5 + j].setTextColor(ContextCompat.getColor(this, R.color.white_80));
                numButtons[i * 5 + j].setText(String.valueOf(i * 5 + j + 2));
                numButtons[i * 5 + j].setTextOn(String.valueOf(i * 5 + j + 2));
                numButtons[i * 5 + j].setTextOff(String.valueOf(i *5 + j + 2));
                numButtons[i*5+j].setOnClickListener(btnClick);
                param = new RelativeLayout.LayoutParams(w1, h1);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // Number rows start one cell below the top, under the division toggle.
                param.topMargin = h1 + i * h1;
                param.leftMargin = j * w1;
                relativeLayout.addView(numButtons[i*5+j], param);
            }
        }

    }

    void init() {
        SharedPreferences sp = getSharedPreferences("EDIT_TRAIN", MODE_PRIVATE);

        divideButton.setChecked(sp.getBoolean("divide", true));

        for (int i = 0; i < SIZE; i++) {
            boolean def = false;
            // With no saved value, the first eight numbers (2 to 9) start checked and the rest
            // start unchecked.
            if (i < 8)
                def = true;
            boolean checked = sp.getBoolean("btn" + i, def);
            numButtons[i].setChecked(checked);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        SharedPreferences sp = getSharedPreferences("EDIT_TRAIN", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("divide", divideButton.isChecked());

        for (int i = 0; i < SIZE; i++) {
            // These keys, "btn0" to "btn18", must match the keys that init reads.
            editor.putBoolean("btn" + i, numButtons[i].isChecked());
        }

        editor.apply();
    }

    View.OnClickListener startTrain = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String levelString = levelString();
            if (levelString != null)
                startTrain(levelString);
        }
    };

    /**
     * Plays a tap and a slide sound, then launches the normal training screen with the chosen
     * numbers and the division flag.
     */
    protected void startTrain(String levels) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());

        Intent intent = new Intent(this, Train2Activity.class);
        intent.putExtra("levels", levels);
        intent.putExtra("divide", divideButton.isChecked());
        startTrain(intent);
    }

    /**
     * Being protected, this lets a subclass change how the prepared intent is launched.
     */
    protected void startTrain(Intent intent) {
        startActivity(intent);
    }

    View.OnClickListener startTrainHurd = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String levelString = levelString();
            if (levelString != null)
                startTrainHurd(levelString);
        }
    };

    protected void startTrainHurd(String levels) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());

        Intent intent = new Intent(this, TrainHurd2Activity.class);
        intent.putExtra("levels", levels);
        intent.putExtra("divide", divideButton.isChecked());
        startTrainHurd(intent);
    }

    /**
     * Being protected, this lets a subclass change how the prepared intent is launched.
     */
    protected void startTrainHurd(Intent intent) {
        startActivity(intent);
    }

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sound.play(SID.TAP.ordinal());
        }
    };

    /**
     * Joins the labels of the checked buttons in array order. For example, with 2, 3 and 7 checked
     * the result is "2;3;7" after the trailing separator is cut. Null means nothing is checked,
     * and the start listeners then do nothing.
     */
    String levelString() {
        String s = "";
        for (ToggleButton tb : numButtons) {
            if (tb.isChecked()) {
                s = s.concat(tb.getText().toString()).concat(";");
            }
        }
        if (!s.equals(""))
            return s.substring(0, s.length() - 1);
        return null;
    }
}
