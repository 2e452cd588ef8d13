/*
 * Robolectric test of the privacy dialog. With a network, its first button starts an ACTION_VIEW
 * intent for a web page; with no active network, it starts nothing and shows a toast; its second
 * button finishes the dialog. The network is removed only after the online check, so the steps
 * must stay in this order.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogActivityTest {
    @Test
    public void privacyButtonOpensThePageOnlineAndOnlyWarnsOffline() {
        Context context = RuntimeEnvironment.getApplication();
        PrivacyDialogActivity dialog = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        dialog.findViewById(R.id.button).performClick();
        Intent page = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://developer.example/", page.getDataString());

        // A null active network stands for being offline; the dialog must then show the
        // connect_to_internet text instead of opening the page.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.button).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertEquals(context.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.button2).performClick();
        assertTrue(dialog.isFinishing());
    }
}
