/*
 * Shows the multiplication table for one factor from 2 to 9, chosen with eight toggle buttons
 * built in code, and launches three practice screens for that factor. createButtons() sizes the
 * eight table rows and all the buttons from the screen size, then selects factor 2. Each toggle
 * click unchecks the others and calls changeTable(), which fills the rows and records the factor
 * in currentNumber. The three bottom buttons pass currentNumber to ConnectActivity, TrainActivity
 * or TrainHurdActivity, and music follows the resume and pause of the activity.
 */
package com.drarelin.multiplication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class LearnActivity extends AppCompatActivity {
    /**
     * Number of factors, 2 through 9; it is also the number of toggle buttons and of text rows in
     * each table.
     */
    static final int TABLE_SIZE = 8;
    /**
     * Ordinals index sIds, so MUSIC, TAP and SLIDE_FORWARD must stay in the same order as the
     * resources there.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_FORWARD
    }
    protected SoundHelper sound;
    /**
     * Factor currently shown, from 2 to 9, not the 0-based index that changeTable() receives.
     */
    protected int currentNumber;
    ImageButton btnConnect;
    /**
     * When true, changeTable() shows tableStrings with a color per line instead of standartStrings
     * in blue.
     */
    boolean extendedMode;
    ToggleButton[] tableButtons = new ToggleButton[TABLE_SIZE];

    /**
     * Row views, one per multiplier from 2 to 9; index i holds the line for multiplier i + 2.
     */
    int[] textViewId = new int[] {
            R.id.t_1,
            R.id.t_2,
            R.id.t_3,
            R.id.t_4,
            R.id.t_5,
            R.id.t_6,
            R.id.t_7,
            R.id.t_8
    };
    /**
     * Text color per line, indexed [factor - 2][multiplier - 2] like tableStrings. Row 0 is all
     * blue. In each row r from 1 on, the first r lines are green, the last is blue and the rest
     * are red, so green falls on lines that restate an earlier product with the factors swapped
     * and blue on the ×9 line.
     */
    int[][] colorsId = new int[][] {
            {R.color.blue, R.color.blue, R.color.blue,
                    R.color.blue, R.color.blue, R.color.blue,
                    R.color.blue, R.color.blue},
            {R.color.green, R.color.red, R.color.red,
                    R.color.red, R.color.red, R.color.red,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.red,
                    R.color.red, R.color.red, R.color.red,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.green,
                    R.color.red, R.color.red, R.color.red,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.green,
                    R.color.green, R.color.red, R.color.red,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.green,
                    R.color.green, R.color.green, R.color.red,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.green,
                    R.color.green, R.color.green, R.color.green,
                    R.color.red, R.color.blue},
            {R.color.green, R.color.green, R.color.green,
                    R.color.green, R.color.green, R.color.green,
                    R.color.green, R.color.blue},
    };
    /**
     * Lines with a hint: doubling for 2, the swapped product already met for smaller multipliers,
     * and for 9 the product by ten minus the factor, as in 4 × 9 = 40 - 4 = 36.
     */
    String[][] tableStrings = new String[][] {
            {"2 × 2 = 2 + 2 = 4",
                    "2 × 3 = 3 + 3 = 6",
                    "2 × 4 = 4 + 4 = 8",
                    "2 × 5 = 5 + 5 = 10",
                    "2 × 6 = 6 + 6 = 12",
                    "2 × 7 = 7 + 7 = 14",
                    "2 × 8 = 8 + 8 = 16",
                    "2 × 9 = 9 + 9 = 18"},
            {"3 × 2 = 2 × 3 = 6",
                    "3 × 3 = 9",
                    "3 × 4 = 12",
                    "3 × 5 = 15",
                    "3 × 6 = 18",
                    "3 × 7 = 21",
                    "3 × 8 = 24",
                    "3 × 9 = 30 - 3 = 27"},
            {"4 × 2 = 2 × 4 = 8",
                    "4 × 3 = 3 × 4 = 12",
                    "4 × 4 = 16",
                    "4 × 5 = 20",
                    "4 × 6 = 24",
                    "4 × 7 = 28",
                    "4 × 8 = 32",
                    "4 × 9 = 40 - 4 = 36"},
            {"5 × 2 = 2 × 5 = 10",
                    "5 × 3 = 3 × 5 = 15",
                    "5 × 4 = 4 × 5 = 20",
                    "5 × 5 = 25",
                    "5 × 6 = 30",
                    "5 × 7 = 35",
                    "5 × 8 = 40",
                    "5 × 9 = 50 - 5 = 45"},
            {"6 × 2 = 2 × 6 = 12",
                    "6 × 3 = 3 × 6 = 18",
                    "6 × 4 = 4 × 6 = 24",
                    "6 × 5 = 5 × 6 = 30",
                    "6 × 6 = 36",
                    "6 × 7 = 42",
                    "6 × 8 = 48",
                    "6 × 9 = 60 - 6 = 54"},
            {"7 × 2 = 2 × 7 = 14",
                    "7 × 3 = 3 × 7 = 21",
                    "7 × 4 = 4 × 7 = 28",
                    "7 × 5 = 5 × 7 = 35",
                    "7 × 6 = 6 × 7 = 42",
                    "7 × 7 = 49",
                    "7 × 8 = 56",
                    "7 × 9 = 70 - 7 = 63"},
            {"8 × 2 = 2 × 8 = 16",
                    "8 × 3 = 3 × 8 = 24",
                    "8 × 4 = 4 × 8 = 32",
                    "8 × 5 = 5 × 8 = 40",
                    "8 × 6 = 6 × 8 = 48",
                    "8 × 7 = 7 × 8 = 56",
                    "8 × 8 = 64",
                    "8 × 9 = 80 - 8 = 72"},
            {"9 × 2 = 2 × 9 = 18",
                    "9 × 3 = 3 × 9 = 27",
                    "9 × 4 = 4 × 9 = 36",
                    "9 × 5 = 5 × 9 = 45",
                    "9 × 6 = 6 × 9 = 54",
                    "9 × 7 = 7 × 9 = 63",
                    "9 × 8 = 8 × 9 = 72",
                    "9 × 9 = 90 - 9 = 81"}
    };
    /**
     * Plain lines with the same [factor - 2][multiplier - 2] indexing.
     */
    String[][] standartStrings = new String[][] {
            {"2 × 2 = 4",
                    "2 × 3 = 6",
                    "2 × 4 = 8",
                    "2 × 5 = 10",
                    "2 × 6 = 12",
                    "2 × 7 = 14",
                    "2 × 8 = 16",
                    "2 × 9 = 18"},
            {"3 × 2 = 6",
                    "3 × 3 = 9",
                    "3 × 4 = 12",
                    "3 × 5 = 15",
                    "3 × 6 = 18",
                    "3 × 7 = 21",
                    "3 × 8 = 24",
                    "3 × 9 = 27"},
            {"4 × 2 = 8",
                    "4 × 3 = 12",
                    "4 × 4 = 16",
                    "4 × 5 = 20",
                    "4 × 6 = 24",
                    "4 × 7 = 28",
                    "4 × 8 = 32",
                    "4 × 9 = 36"},
            {"5 × 2 = 10",
                    "5 × 3 = 15",
                    "5 × 4 = 20",
                    "5 × 5 = 25",
                    "5 × 6 = 30",
                    "5 × 7 = 35",
                    "5 × 8 = 40",
                    "5 × 9 = 45"},
            {"6 × 2 = 12",
                    "6 × 3 = 18",
                    "6 × 4 = 24",
                    "6 × 5 = 30",
                    "6 × 6 = 36",
                    "6 × 7 = 42",
                    "6 × 8 = 48",
                    "6 × 9 = 54"},
            {"7 × 2 = 14",
                    "7 × 3 = 21",
                    "7 × 4 = 28",
                    "7 × 5 = 35",
                    "7 × 6 = 42",
                    "7 × 7 = 49",
                    "7 × 8 = 56",
                    "7 × 9 = 63"},
            {"8 × 2 = 16",
                    "8 × 3 = 24",
                    "8 × 4 = 32",
                    "8 × 5 = 40",
                    "8 × 6 = 48",
                    "8 × 7 = 56",
                    "8 × 8 = 64",
                    "8 × 9 = 72"},
            {"9 × 2 = 18",
                    "9 × 3 = 27",
                    "9 × 4 = 36",
                    "9 × 5 = 45",
                    "9 × 6 = 54",
                    "9 × 7 = 63",
                    "9 × 8 = 72",
                    "9 × 9 = 81"}
    };
    Integer[] sIds = new Integer[] {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        createButtons();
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

    /**
     * Shared by all eight toggles; the factor is read back from the label of the clicked button.
     */
    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sound.play(SID.TAP.ordinal());
            ToggleButton togBtn = (ToggleButton) view;
            // A click on an already checked toggle unchecks it first, so it is checked again to
            // keep one factor always selected.
            if (!togBtn.isChecked()) togBtn.setChecked(true);
            // The label is the factor, so label 5 gives index 3.
            int nextNumber = Integer.parseInt(togBtn.getText().toString()) - 2;
            // Unchecks every other toggle, so the eight work like a radio group.
            for (int i = 0; i < TABLE_SIZE; ++i) if (nextNumber != i)  tableButtons[i].setChecked(false);
            changeTable(nextNumber);
        }
    };
    View.OnClickListener extendClick =  new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startConnect();
        }
    };

    void createButtons() {
        DisplayMetricsHelper screenManager = new DisplayMetricsHelper();
        DisplayMetrics dMetrics = screenManager.getMetrics(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_learn_horizontal_margin);

        int height = dMetrics.heightPixels;
        int width = dMetrics.widthPixels;

        // Worked sizes: a width of 1080 and padding of 32 give wlim 1016, so a button row height
        // of 203, a table button width of 254 (four per row) and a control button width of 338
        // (three per row).
        int wlim = (width - (2 * padding));
        int dwListButton = wlim / 5;
        int dwTableButton = (wlim) / 4;
        int dwControlButton = (wlim) / 3;
        // Height left after the padding and three button rows, split into nine slots: with a
        // height of 1920, (1920 - 64 - 609) / 9 = 138 px per text row, and the text size is 138 *
        // 2 / 3 = 92 px.
        int dh = (height - padding * 2 - dwListButton * 3) / 9;
        int textSize = dh * 2 / 3;

        //textViews
        TextView textView;
        for (int t = 0; t < TABLE_SIZE; ++t) {
            textView = findViewById(textViewId[t]);
            // A missing row view is skipped, so a layout without some of the t_ ids still works.
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = dh;
            }
        }

        int k;
        RelativeLayout learnlayout = findViewById(R.id.learn_layout);
        // Without the container no buttons are made and no table is shown, since changeTable(0) at
        // the end is never reached.
        if (learnlayout == null) return;
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 4; j++) {
                // Index k runs from 0 to 7 across two rows of four, and each toggle is labelled k
                // + 2, so the upper row reads 2 to 5 and the lower one 6 to 9.
                k = (4 * i + j);
                tableButtons[k] = new ToggleButton(this);
                tableButtons[k].setOnClickListener(btnClick);
                tableButtons[k].setBackgroundResource(R.drawable.btn_toggle_blue);
                tableButtons[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tableButtons[k].setTypeface(Typeface.SANS_SERIF);
                tableButtons[k].setTextColor(ContextCompat.getColor(this, R.color.white_80));
                // The same text is set for the on and off labels because ToggleButton otherwise
                // replaces its text with its on/off labels when checked, which would break the
                // parse in btnClick.
                tableButtons[k].setText(String.valueOf(k + 2));
                tableButtons[k].setTextOn(String.valueOf(k + 2));
                tableButtons[k].setTextOff(String.valueOf(k + 2));
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(dwTableButton, dwListButton);
                llp.leftMargin = dwTableButton * j;
                // Row i = 0 sits two button heights above the bottom and row i = 1 one height
                // above, which leaves the bottom row for the control buttons.
                llp.bottomMargin = dwListButton * (2 - i);
                llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                learnlayout.addView(tableButtons[k], llp);
            }

        //control buttons in the bottom row
        btnConnect = new ImageButton(this);
        btnConnect.setOnClickListener(extendClick);
        btnConnect.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        btnConnect.setImageResource(R.drawable.connect);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(dwControlButton, dwListButton);
        llp.leftMargin = 0;
        llp.bottomMargin = 0;
        llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        learnlayout.addView(btnConnect, llp);

        ImageButton btnTrain = new ImageButton(this);
        btnTrain.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        btnTrain.setImageResource(R.drawable.ic_test_button);
        llp = new RelativeLayout.LayoutParams(dwControlButton, dwListButton);
        llp.leftMargin = dwControlButton;
        llp.bottomMargin = 0;
        llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTrain();
            }
        });
        learnlayout.addView(btnTrain, llp);

        ImageButton btnTrainHurd = new ImageButton(this);
        btnTrainHurd.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        btnTrainHurd.setImageResource(R.drawable.train_hurd);
        llp = new RelativeLayout.LayoutParams(dwControlButton, dwListButton);
        llp.leftMargin = dwControlButton * 2;
        llp.bottomMargin = 0;
        llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnTrainHurd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTrainHurd();
            }
        });
        learnlayout.addView(btnTrainHurd, llp);
        // Starts with factor 2 selected and shown, so currentNumber is 2 before any click.
        tableButtons[0].setChecked(true);
        changeTable(0);
    }

    public void startTrain() {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, TrainActivity.class);
        // Sends the factor itself (2 to 9), not the index.
        intent.putExtra("number", currentNumber);
        startActivity(intent);
    }

    public void startTrainHurd() {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, TrainHurdActivity.class);
        intent.putExtra("number", currentNumber);
        startActivity(intent);
    }

    void changeTable(int number) {
        TextView b;
        // Turns the index back into the factor, so index 0 shows the table for 2.
        currentNumber = number + 2;
        for (int i = 0; i < TABLE_SIZE; i++){
            b = findViewById(textViewId[i]);
            if (b != null) {
                if (extendedMode) {
                    // Row i of the table holds multiplier i + 2, so number 3 with i 7 shows "5 × 9
                    // = 50 - 5 = 45".
                    b.setText(tableStrings[number][i]);
                    b.setTextColor(ContextCompat.getColor(this, colorsId[number][i]));
                }
                else {
                    b.setText(standartStrings[number][i]);
                    b.setTextColor(ContextCompat.getColor(this, R.color.blue));
                }
            }
        }
    }

    protected void startConnect() {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, ConnectActivity.class);
        // The same value as in startTrain(), but under the key targetNumber instead of number.
        intent.putExtra("targetNumber", currentNumber);
        startActivity(intent);
    }

}
