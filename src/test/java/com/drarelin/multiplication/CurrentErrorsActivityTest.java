/*
 * Starts the current-errors screen with a semicolon-joined list of missed facts, or with none. It
 * checks that the star widget shows 3, 2 or 1 stars for zero, two or three mistakes, that each
 * fact appears in its own row in the given order, and that the exit button finishes the screen.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentErrorsActivityTest {
    @Test
    public void starsFollowTheMistakeCountAndEachMistakeIsListed() {
        // Passing null leaves the extra out entirely, which is a different case from an empty
        // string.
        check(null, 3);
        check("3 × 4 = 12;21 ÷ 7 = 3;", 2, "3 × 4 = 12", "21 ÷ 7 = 3");
        check("3 × 4 = 12;21 ÷ 7 = 3;7 × 9 = 63;", 1, "3 × 4 = 12", "21 ÷ 7 = 3", "7 × 9 = 63");
    }

    private static void check(String errors, int stars, String... lines) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentErrorsActivity.class);
        if (errors != null) intent.putExtra("current_errors", errors);
        CurrentErrorsActivity activity =
                Robolectric.buildActivity(CurrentErrorsActivity.class, intent).setup().get();
        StarsWidget widget = activity.findViewById(R.id.activity_current_errors_stars_widget);
        assertEquals(stars, widget.getStars());
        LinearLayout layout = activity.findViewById(R.id.current_errors_layout);
        // The trailing ";" must not produce an extra empty row.
        assertEquals(lines.length, layout.getChildCount());
        for (int i = 0; i < lines.length; i++)
            assertEquals(lines[i], ((TextView) layout.getChildAt(i)).getText().toString());

        activity.findViewById(R.id.activity_current_errors_btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
