/*
 * Serves as the start menu: each button handler plays a tap sound and opens another screen, and
 * the menu theme plays between onResume and onPause. Each resume also advances a stored counter
 * that opens DialogActivity after enough visits when a connection is present, and shows the
 * mistakes button only when a stored errorsSet string exists. The settings screen is opened
 * through resultLauncher so the music can be refreshed when it returns.
 */
package com.drarelin.multiplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.drarelin.multiplication.notification.NotificationWorkBuilder;

public class MainActivity extends AppCompatActivity {

    /**
     * Each constant lines up by position with a resource in sIds, and its ordinal is what the
     * sound calls receive.
     */
    public enum SID {MUSIC, TAP, SLIDE_FORWARD, TAP_PREF}

    /**
     * The stored count must exceed this value, so the dialog opens on the resume that reads 21.
     */
    static final int MAX_RATE_COUNT = 20;
    int bestScore;
    /**
     * Name of the preferences file that holds the rateCount key.
     */
    public static String RATE_PREF = "RateCaunt";

    protected SoundHelper sound;

    Handler handler = new Handler(Looper.getMainLooper());

    Integer[] sIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward, R.raw.tap_preferences};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationWorkBuilder notificationWorkBuilder = new NotificationWorkBuilder(getApplicationContext());
        notificationWorkBuilder.build();

        setContentView(R.layout.activity_main);

        readPreferences();
        sound = new SoundHelper(this, sIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        countRateDialog();
        // Re-checks after 500 ms so that an errorsSet written in the onStop of a game screen
        // closing behind this one is picked up; readPreferences only ran at creation.
        handler.postDelayed(() -> {
            final String ERRORS_SET_KEY = "errorsSet";
            final String PREF_NAME = "PREFERENCES";
            SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String errorsSetString = prefs.getString(ERRORS_SET_KEY, null);

            Button errorsBtn = findViewById(R.id.btn_errors_list);

            // The button depends only on whether the key exists, not on how many entries it holds.
            if (errorsSetString == null) {
                errorsBtn.setVisibility(View.INVISIBLE);
            } else {
                errorsBtn.setVisibility(View.VISIBLE);
            }
        }, 500);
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

    void readPreferences() {
        SharedPreferences prefs = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        // Read from the PREFERENCES file, with 0 when the key is absent.
        bestScore = prefs.getInt("bestScore", 0);
        String errorsSetString = prefs.getString("errorsSet", null);

        Button errorsBtn = findViewById(R.id.btn_errors_list);

        if (errorsSetString == null) {
            errorsBtn.setVisibility(View.INVISIBLE);
        } else {
            errorsBtn.setVisibility(View.VISIBLE);
        }
    }

    public void startLearn(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, LearnActivity.class);
        startActivity(intent);
    }

    public void startRateDialog(View view) {
        sound.play(SID.TAP.ordinal());
        Intent intent = new Intent(this, DialogActivity.class);
        startActivity(intent);
    }

    private void countRateDialog() {
        SharedPreferences prefs = getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE);

        int countValue = prefs.getInt("rateCount", 0);
        // A negative stored count turns the automatic dialog off: the method returns before
        // writing anything.
        if (countValue < 0) {
            return;
        }

        // показываем диалог
        if(countValue > MAX_RATE_COUNT) {
            NetworkState state = new NetworkState();
            if (state.getConnectionType(this) != 0) {
                Intent intent = new Intent(this, DialogActivity.class);
                startActivity(intent);
                countValue = 0;
            }
        }
        else {
            // сохраняем увеличенное значение
            countValue++;
        }
        // Written on both branches, including the reset to 0.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rateCount", countValue);
        editor.apply();
    }

    public void startErrorsList(View view) {

        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, ErrorsSetActivity.class);
        startActivity(intent);
    }

    public void startTwenty(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, TwentyActivity.class);
        startActivity(intent);
    }

    public void mathGamesClick(View view) {
        sound.play(SID.TAP.ordinal());
        Intent intent = new Intent(this, MoreAppsActivity.class);
        startActivity(intent);
    }

    public void privacyClick(View view) {
        sound.play(SID.TAP.ordinal());
        Intent intent = new Intent(this, PrivacyDialogActivity.class);
        startActivity(intent);
    }

    public void editTrainStart(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, EditTrainActivity.class);
        startActivity(intent);
    }

    public void startSettings(View view) {
        // Opened through resultLauncher rather than startActivity so the callback below runs when
        // the settings screen closes.
        sound.play(SID.TAP_PREF.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, GameSettingsActivity.class);
        resultLauncher.launch(intent);
    }

    public void startGameConfig(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_FORWARD.ordinal());
        Intent intent = new Intent(this, ConfigActivity.class);
        startActivity(intent);
    }

    /**
     * Registered in a field initializer, since AndroidX requires registration before the activity
     * is started; any result, including a cancel, calls sound.update for the music slot.
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            sound.update(SID.MUSIC.ordinal());
                        }});
}
