/*
 * Shows the multiplication table for one number from 11 to 20 as up to 19 text rows and lets the
 * user pick that number with ten toggle buttons that behave as a single choice. createViews builds
 * the rows, the toggles and two launch buttons, then shows 11 as the starting table. Each toggle
 * click calls changeText, which rewrites the rows and records currentNumber. The launch buttons
 * pass currentNumber as the "number" extra to TrainActivity or TrainHurdActivity, each through a
 * protected overload that a subclass can override. Music follows onResume and onPause, and the
 * sound helper is released in onDestroy.
 */
package com.drarelin.multiplication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class TwentyActivity extends AppCompatActivity {

    final static int TABLE_SIZE = 10;
    /**
     * Order mirrors sIds; these ordinals are what the code passes to SoundHelper.
     */
    static enum SID {
        MUSIC, TAP, SLIDE_FORWARD;
    }
    /**
     * One row per multiplier 2..20, enough for the largest table offered.
     */
    final int COUNT = 19;
    protected int currentNumber;
    ToggleButton[] tableButtons = new ToggleButton[10];
    TextView[] text = new TextView[COUNT];
    protected SoundHelper sound;
    Integer[] sIds;

    public TwentyActivity() {
        sIds = new Integer[]{R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty);
        createViews();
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
        DisplayMetricsHelper helper = new DisplayMetricsHelper();
        DisplayMetrics metrics = helper.getMetrics(this);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.activity_learn_horizontal_margin);
        int buttonContainerHeight = metrics.heightPixels - horizontalMargin * 2;
        int buttonContainerWidth = metrics.widthPixels  - horizontalMargin * 2;

        int btnWidth = buttonContainerWidth / 5;
        int btnHeight = btnWidth;
        int textWidth = buttonContainerWidth / 2;
        // Rows share the height left above three button rows, split into 11 slots of which the
        // left column uses 10.
        int textHeight = (buttonContainerHeight - btnHeight * 3) / 11;

        RelativeLayout root = findViewById(R.id.twenty_layout);
        if (root == null) {
            return;
        }

        int textSize = textHeight / 2;

        for (int i = 0; i < COUNT; i++) {
            text[i] = new TextView(this);
            text[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            text[i].setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(textWidth, textHeight);
            // Rows 0–9 (multipliers 2–11) fill the left column and rows 10–18 (12–20) fill the
            // right one, starting again at the top.
            if (i < COUNT / 2 + 1) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.topMargin = textHeight * i;
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.topMargin = (i - COUNT / 2 - 1) * textHeight;
            }
            root.addView(text[i], layoutParams);
        }

        // Matches tableButtons[0], labelled 11, being checked at the end of this method.
        changeText(11);

        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < 5; k++) {
                // Toggles 11–15 sit two rows above the bottom and 16–20 one row above, leaving the
                // bottom row for the two launch buttons.
                int btnId = i * 5 + k;
                tableButtons[btnId] = new ToggleButton(this);
                tableButtons[btnId].setOnClickListener(btnClick);
                tableButtons[btnId].setBackgroundResource(R.drawable.btn_toggle_blue);
                tableButtons[btnId].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tableButtons[btnId].setTypeface(Typeface.SANS_SERIF);
                tableButtons[btnId].setTextColor(ContextCompat.getColor(this,R.color.white_80));
                tableButtons[btnId].setText(String.valueOf(11 + btnId));
                tableButtons[btnId].setTextOn(String.valueOf(11 + btnId));
                tableButtons[btnId].setTextOff(String.valueOf(11 + btnId));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
                layoutParams.leftMargin =  k * btnWidth;
                layoutParams.bottomMargin = (2 - i) * btnHeight;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                root.addView(tableButtons[btnId], layoutParams);
            }
        }

        // The two launch buttons each take half the width, side by side in the bottom row.
        btnWidth = textWidth;
        ImageButton imageButton = new ImageButton(this);
        imageButton.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        imageButton.setImageResource(R.drawable.ic_test_button);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        layoutParams.bottomMargin = 0;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTrain();
            }
        });
        root.addView(imageButton, layoutParams);

        imageButton = new ImageButton(this);
        imageButton.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        imageButton.setImageResource(R.drawable.train_hurd);
        layoutParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        layoutParams.leftMargin = textWidth;
        layoutParams.bottomMargin = 0;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTrainHurd();
            }
        });
        root.addView(imageButton, layoutParams);

        tableButtons[0].setChecked(true);
    }

    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sound.play(SID.TAP.ordinal());
            ToggleButton button = (ToggleButton) v;
            // The toggle has already flipped its own state when this runs, so clicking the checked
            // button would uncheck it; re-checking it, then unchecking the rest, leaves exactly
            // one table selected.
            if (!button.isChecked()) {
                button.setChecked(true);
            }
            int number = Integer.parseInt(button.getText().toString());
            // Maps the label back to its array index: 14 - 10 - 1 = 3.
            int currentButtonId = number - TABLE_SIZE - 1;
            for (int i = 0; i < 10; i++) {
                if (currentButtonId != i ) {
                    tableButtons[i].setChecked(false);
                }
            }
            changeText(number);
        }
    };

    void changeText(int number) {
        int k;
        for (int i = 0; i < COUNT; i++) {
            k = 2 + i;
            int result = number * (k);
            // Shows multipliers 2 through number: 11 fills rows 0–9 and 20 fills all 19; the
            // remaining rows are hidden rather than removed, so the layout stays fixed.
            if (i < number - 1) {
                text[i].setText(number + " x " + k + " = " + result);
                text[i].setVisibility(View.VISIBLE);
            } else {
                text[i].setVisibility(View.INVISIBLE);
            }
        }
        currentNumber = number;
    }

    protected void startTrain() {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(TwentyActivity.this, TrainActivity.class);
        // The selected table is passed to the drill as the "number" extra.
        intent.putExtra("number", currentNumber);
        startTrain(intent);
    }

    /**
     * A subclass can override this to change how the drill is launched.
     */
    protected void startTrain(Intent intent) {
        startActivity(intent);
    }

    protected void startTrainHurd() {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(TwentyActivity.this, TrainHurdActivity.class);
        intent.putExtra("number", currentNumber);
        startTrainHurd(intent);
    }

    /**
     * A subclass can override this to change how the harder drill is launched.
     */
    protected void startTrainHurd(Intent intent) {
        startActivity(intent);
    }
}
