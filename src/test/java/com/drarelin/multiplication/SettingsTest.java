/*
 * Robolectric tests of the settings and more-apps screens. The first test records every
 * MediaPlayer created and follows the menu music through a settings visit. The menu opens settings
 * for a result, the switches turn music and sound off, and the result comes back. After that, the
 * menu's own player must not be playing, and a fresh settings screen must show both switches off.
 * The second test taps each store button, checks the page it opens, and then checks that the close
 * button finishes the screen.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Keeps only players created from the main theme, in creation order, so index 0 is the menu's
     * and index 1 the settings screen's.
     */
    static List<MediaPlayer> themes(List<MediaPlayer> players) {
        return players.stream().filter(p -> shadowOf(p).getSourceResId() == R.raw.main_theme).collect(Collectors.toList());
    }

    @Test
    public void settingsSavesSwitchesAndMenuMusicFollows() {
        // Gives every sound a length, so that SoundHelper's players exist and can be watched.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Robolectric calls the create listener for each new MediaPlayer, so this list fills as
        // the activities set up their sounds.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MediaPlayer menuMusic = themes(players).get(0);
        assertTrue(menuMusic.isPlaying());
        menu.get().findViewById(R.id.imageButton).performClick();
        // Keeping the intent that started settings lets the result be delivered back to the menu
        // as the answer to that request.
        Intent toSettings = shadowOf(menu.get()).getNextStartedActivityForResult().intent;
        // The menu is paused, as a real screen change would do, before settings is created.
        menu.pause();

        ActivityController<GameSettingsActivity> settings =
                Robolectric.buildActivity(GameSettingsActivity.class, toSettings).setup();
        MediaPlayer settingsMusic = themes(players).get(1);
        assertTrue(settingsMusic.isPlaying());
        settings.get().findViewById(R.id.switchMusic).performClick();
        assertFalse(settingsMusic.isPlaying());
        settings.get().findViewById(R.id.switchSound).performClick();
        // Reading the file through the menu shows what settings saved; the default of true makes a
        // missing key fail the check.
        SharedPreferences saved = menu.get().getSharedPreferences("soundPreferences", Context.MODE_PRIVATE);
        assertFalse(saved.getBoolean("music", true));
        assertFalse(saved.getBoolean("sound", true));
        settings.get().findViewById(R.id.settingsBtnExit).performClick();
        assertTrue(settings.get().isFinishing());

        // The result is RESULT_CANCELED with no data, so the check below relies on the menu
        // picking up the saved music flag when it resumes.
        shadowOf(menu.get()).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        menu.resume();
        assertFalse(menuMusic.isPlaying());
        // Built with no intent, so the switch states checked below come from what was saved.
        GameSettingsActivity again = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switchMusic)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchSound)).isChecked());
    }

    @Test
    public void moreAppsOpensEachStorePageAndCloses() {
        MoreAppsActivity a = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The premium button exists in the layout but must not be shown.
        assertFalse(a.findViewById(R.id.buttonPremium).isShown());
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button_block_puzzle};
        // apps[i] is the package id expected in the store URL for buttons[i]; both arrays must
        // keep the same order.
        String[] apps = {"com.sampledev.mathgames.free", "com.otherstudio.addition.free",
                "com.otherstudio.fractions.free", "com.otherstudio.mathpuzzles", "com.sampledev.MathBlocks"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i], sent.getDataString());
        }
        // button5 must close the screen.
        a.findViewById(R.id.button5).performClick();
        assertTrue(a.isFinishing());
    }
}
