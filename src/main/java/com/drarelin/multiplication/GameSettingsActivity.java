/*
 * Lets the user toggle sound effects, music and a daily reminder and pick the reminder time,
 * writing each change at once to two SharedPreferences files. init() restores the switch states
 * and the stored hour and minute (default 18:00) before any listener is attached. Each later
 * switch change or time choice writes its whole group back. Saving reminder settings with the
 * switch on hands scheduling to NotificationWorkBuilder, and the privacy link opens in a browser
 * only when a connection is reported.
 */
package com.drarelin.multiplication;

import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.drarelin.multiplication.notification.NotificationWorkBuilder;

public class GameSettingsActivity extends AppCompatActivity {

    /**
     * Order must match sIds: MUSIC has ordinal 0, SLIDE_BACK 1 and TAP 2.
     */
    enum SID {
        MUSIC,
        SLIDE_BACK,
        TAP,
    }
    SoundHelper sound;
    Integer[] sIds = new Integer[] {R.raw.main_theme, R.raw.slide_back, R.raw.tap_standart};
    SwitchCompat notificationSwitch;
    SwitchCompat soundSwitch;
    SwitchCompat musicSwitch;
    TextView tvTime;
    /**
     * The same 18:00 default that init() uses when no time is stored; init() overwrites both
     * fields.
     */
    int mHour = 18;
    int mMinute = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_settings);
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

    /**
     * Called by the picker dialog; both fields change before the label update and the save, so
     * both read the new time.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = (view, hourOfDay, minute) -> {
        mHour = hourOfDay;
        mMinute = minute;
        updateTime();
        saveNotificationPreferences();
    };

    protected void init() {
        //Sounds
        SharedPreferences prefs =
                getSharedPreferences("soundPreferences", Context.MODE_PRIVATE);
        boolean soundPref = prefs.getBoolean("sound",
                true);
        boolean musicPref = prefs.getBoolean("music",
                true);
        this.soundSwitch = findViewById(R.id.switchSound);
        this.musicSwitch = findViewById(R.id.switchMusic);
        // setChecked runs before the listener is attached, so restoring state neither writes the
        // preferences back nor calls sound, which onCreate only creates after init() returns.
        this.soundSwitch.setChecked(soundPref);
        this.soundSwitch.setOnCheckedChangeListener((compoundButton, b) -> saveSoundPreferences());
        this.musicSwitch.setChecked(musicPref);
        this.musicSwitch.setOnCheckedChangeListener((compoundButton, b) -> saveSoundPreferences());
        //Notification
        tvTime = findViewById(R.id.notificationTime);
        notificationSwitch = findViewById(R.id.switchNotification);
        SharedPreferences notificationPrefs =
                this.getApplicationContext().getSharedPreferences("notificationPref", Context.MODE_PRIVATE);
        boolean isNotificationChecked = notificationPrefs.getBoolean("notification", true);
        notificationSwitch.setChecked(isNotificationChecked);
        notificationSwitch.setOnCheckedChangeListener((compoundButton, b) -> saveNotificationPreferences());
        mHour = notificationPrefs.getInt("hour", 18);
        mMinute = notificationPrefs.getInt("minute", 0);
        updateTime();
    }

    protected void saveSoundPreferences() {
        sound.play(SID.TAP.ordinal());
        SharedPreferences.Editor editor = getSharedPreferences("soundPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sound", soundSwitch.isChecked());
        editor.putBoolean("music", musicSwitch.isChecked());
        editor.apply();
        // Runs after apply(), whose in-memory update is immediate, so the helper is told about the
        // music change once the new switch state is already stored.
        sound.update(SID.MUSIC.ordinal());
    }

    public void privacyClick(View view) {
        int connectionType = (new NetworkState()).getConnectionType(this);
        // A connection type of 0 counts as offline and shows a toast instead of opening the
        // browser.
        if (connectionType != 0) {
            Uri uri = Uri.parse("https://developer.example/");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(it);
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }


    public void timeClick(View view) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                mHour,
                mMinute,
                true);
        timePickerDialog.show();
    }

    protected void saveNotificationPreferences() {
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(
                "notificationPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("hour", mHour);
        editor.putInt("minute", mMinute);
        editor.putBoolean("notification", notificationSwitch.isChecked());
        editor.apply();
        // build() is called on every save while the switch is on, including each new time; with
        // the switch off, only the stored flag changes.
        if (notificationSwitch.isChecked()) new NotificationWorkBuilder(context).build();
    }

    private void updateTime() {
        // Pads minutes to two digits but not hours, so 7 and 5 give 7:05 and 18 and 30 give 18:30.
        String minutes = (mMinute >= 10) ? String.valueOf(mMinute) : "0" + mMinute;
        tvTime.setText(mHour + ":" + minutes);
    }

    /**
     * Overloads finish() with a View parameter so it can serve as a click handler; it plays the
     * tap and slide sounds before closing.
     */
    public void finish(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_BACK.ordinal());
        finish();
    }
}
