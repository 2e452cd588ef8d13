/*
 * Tests for the rating dialog. One test checks when `MainActivity` opens it: only past a stored
 * count, with a network reported, and not again once a star was given. The other checks what each
 * choice does: high stars open the store page, low stars show thanks, and both mark the app as
 * rated with -1, while the thumb-down button only closes.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that `MainActivity` reads the "rateCount" value from.
     */
    private final SharedPreferences ratePrefs =
            context.getSharedPreferences(MainActivity.RATE_PREF, Context.MODE_PRIVATE);

    @Test
    public void mainOpensItOnceTheCountPassesTwentyOnlineAndNeverAfterAStar() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The shadow connectivity manager reports Wi-Fi on the active network, so the app sees a
        // connection.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Starting from 20, the first `setup` opens nothing, but one more pause and resume starts
        // the dialog.
        ratePrefs.edit().putInt("rateCount", 20).apply();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().resume();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());

        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        star(dialog, 1).performClick();
        assertTrue(dialog.isFinishing());
        // After a star, twenty-five more resumes still start nothing.
        for (int i = 0; i < 25; i++) main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void highStarsOpenTheStorePageLowOnesThankAndNotNowOnlyCloses() {
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        star(dialog, 5).performClick();
        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.drarelin.multiplication",
                store.getDataString());
        // A rating stores -1 as the count.
        assertEquals(-1, ratePrefs.getInt("rateCount", 0));

        ratePrefs.edit().clear().apply();
        dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        star(dialog, 2).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertEquals(context.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, ratePrefs.getInt("rateCount", 0));
        assertTrue(dialog.isFinishing());

        ratePrefs.edit().clear().apply();
        dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        dialog.findViewById(R.id.btn_thumb_down).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        // Prefs were cleared just before, so reading 0 shows that thumb-down did not write -1.
        assertEquals(0, ratePrefs.getInt("rateCount", 0));
    }

    private static View star(DialogActivity dialog, int stars) {
        LinearLayout layout = dialog.findViewById(R.id.stars_layout);
        // Star n is child n - 1 of the stars layout.
        return layout.getChildAt(stars - 1);
    }
}
