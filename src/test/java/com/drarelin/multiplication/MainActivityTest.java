/*
 * Robolectric tests of the main menu. One test clicks each menu button in turn and checks the
 * screen it starts, pairing a button id with an expected activity class by array index. The other
 * checks that the errors button is hidden at first and becomes visible once an errors string has
 * been stored in the shared preferences and the menu has paused and resumed.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons[i] goes with screens[i], so both arrays must keep the same length and order; a
        // mismatch fails at the first differing index.
        int[] buttons = {R.id.btn_learn, R.id.btn_rate, R.id.btn_errors_list, R.id.btn_twenty,
                R.id.moreGames, R.id.btn_privacy, R.id.editTraining, R.id.imageButton, R.id.btn_games};
        Class<?>[] screens = {LearnActivity.class, DialogActivity.class, ErrorsSetActivity.class,
                TwentyActivity.class, MoreAppsActivity.class, PrivacyDialogActivity.class,
                EditTrainActivity.class, GameSettingsActivity.class, ConfigActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // what its own click started; a click that starts nothing gives null and fails at
            // getComponent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void errorsButtonShowsOnceErrorsAreStored() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View errors = c.get().findViewById(R.id.btn_errors_list);
        assertEquals(View.INVISIBLE, errors.getVisibility());
        c.get().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("errorsSet", "2 × 3 = 6;").commit();
        // The test expects the menu to pick up the stored errors on resume, once posted
        // main-Looper work due within half a second has run.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, errors.getVisibility());
    }
}
