package com.drarelin.multiplication.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FreeEditionTest {
    /**
     * Reflection reaches the private field; if it is renamed, getDeclaredField throws
     * NoSuchFieldException and fails every test that calls this.
     */
    private static boolean adLoaded(ConfigActivityFree activity) throws Exception {
        Field f = ConfigActivityFree.class.getDeclaredField("mAdmobInterstitial");
        f.setAccessible(true);
        return ((AdmobInterstitial) f.get(activity)).isLoaded();
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how these tests put the screens offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void configThirdGameIsFreeMultiplayerAndAdShowsOnlyAfterOk() throws Exception {
        ConfigActivityFree activity = Robolectric.buildActivity(ConfigActivityFree.class).setup().get();
        activity.findViewById(R.id.configGame_btn_3).performClick();
        // The game is started for a result, so receiveResult below can deliver one to the config
        // screen.
        Intent game = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiplayerActivityFree.class.getName(), game.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adLoaded(activity));

        // A cancelled game leaves the ad loaded and unshown; only RESULT_OK uses it up, which is
        // why isLoaded turns false there.
        shadowOf(activity).receiveResult(game, Activity.RESULT_CANCELED, null);
        assertTrue(adLoaded(activity));
        shadowOf(activity).receiveResult(game, Activity.RESULT_OK, null);
        assertFalse(adLoaded(activity));
    }

    @Test
    public void errorsDrillButtonsOpenPremiumDialogOnly() {
        // Each button gets a fresh activity, because the first click finishes the screen.
        for (int id : new int[]{R.id.btn_errors_learn, R.id.btn_errors_learn_hard}) {
            ErrorsSetActivityFree activity = Robolectric.buildActivity(ErrorsSetActivityFree.class).setup().get();
            activity.findViewById(id).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PremiumDialogActivity.class.getName(), started.getComponent().getClassName());
            // The default of 0 makes a missing "mode" extra fail the check rather than pass.
            assertEquals(1, started.getIntExtra("mode", 0));
            // The dialog must be the only screen started, so neither drill opens.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void moreAppsPremiumOfflineShowsToast() {
        goOffline();
        MoreAppsActivityFree activity = Robolectric.buildActivity(MoreAppsActivityFree.class).setup().get();
        // The premium button is expected on screen even with no network.
        assertTrue(activity.findViewById(R.id.buttonPremium).isShown());
        activity.findViewById(R.id.buttonPremium).performClick();
        assertEquals(activity.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        // Offline, the click only shows a toast: nothing is started and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void premiumDialogOpensStoreOnlineTellsOfflineAndCloses() {
        PremiumDialogActivity activity = Robolectric.buildActivity(PremiumDialogActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        activity.findViewById(R.id.premim_dialog_button2).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Online, the button opens the store's app details page through an ACTION_VIEW intent and
        // closes the dialog.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertTrue(activity.isFinishing());

        goOffline();
        // The second dialog is built without the "mode" extra.
        activity = Robolectric.buildActivity(PremiumDialogActivity.class).setup().get();
        activity.findViewById(R.id.premim_dialog_button2).performClick();
        assertEquals(activity.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The third button closes the dialog even while offline.
        activity.findViewById(R.id.premim_dialog_button3).performClick();
        assertTrue(activity.isFinishing());
    }
}
