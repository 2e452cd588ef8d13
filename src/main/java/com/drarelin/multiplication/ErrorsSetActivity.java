/*
 * Lists the questions the player has got wrong, read from the "errorsSet" preference as a
 * semicolon-separated string, with each entry as a centered line sized from the screen width. Two
 * buttons start error training in normal or speed mode and close this screen. Music runs between
 * onResume and onPause.
 */
package com.drarelin.multiplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ErrorsSetActivity extends AppCompatActivity {

    protected SoundHelper sound;
    Integer[] sIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errors_set);
        sound = new SoundHelper(this, sIds);


        DisplayMetricsHelper h = new DisplayMetricsHelper();
        DisplayMetrics disp = h.getMetrics(this);
        int hMargin = getResources().getDimensionPixelSize(R.dimen.activity_train_horizontal_margin);
        int w = (disp.widthPixels - 2 * hMargin);
        // The text size is a tenth of the usable width, so 1000 px wide with no margin gives 100
        // px.
        int textSize = (w / 5) / 2;


        SharedPreferences sp = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        String errorsSet = sp.getString("errorsSet", null);
        // Returning early leaves the list empty. The sound helper was already created, so the
        // lifecycle methods still work.
        if (errorsSet == null)
            return;

        LinearLayout errorsLayout = findViewById(R.id.errors_layout);

        String[] numbers = errorsSet.split(";");

        for (String question : numbers) {
            TextView textView = new TextView(this);
            textView.setText(question);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(Gravity.CENTER);
            // Inserting at index 0 reverses the stored order. GameActivity stores the latest
            // misses last, so they appear at the top.
            errorsLayout.addView(textView, 0);
        }
    }

    /**
     * Each ordinal indexes the matching resource in sIds.
     */
    protected enum SID {MUSIC, TAP, SLIDE_FORWARD}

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

    public void startLearn(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        startActivity(new Intent(this, TrainErrorsActivity.class));
        // Calling finish removes this screen, so leaving training goes back past it.
        finish();
    }

    public void startLearnHurd(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        startActivity(new Intent(this, TrainErrorsHurdActivity.class));
        finish();
    }
}
