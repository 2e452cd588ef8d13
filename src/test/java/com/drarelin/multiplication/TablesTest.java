/*
 * Robolectric tests of the two table screens. Picking a table toggle must show that table's lines
 * and pass its number to the drill screens that the image buttons start. The second test also
 * builds the drill started for table 14 and checks that the questions it asks cover thirteen
 * distinct lines.
 */
package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest extends Ui {
    @Test
    public void learnShowsPickedTableAndStartsItsDrills() {
        LearnActivity a = Robolectric.buildActivity(LearnActivity.class).setup().get();
        View root = a.findViewById(R.id.learn_layout);
        ToggleButton seven = withText(root, ToggleButton.class, "7");
        seven.performClick();
        // Two taps must leave the toggle checked, so tapping the picked table again does not
        // unpick it.
        seven.performClick();
        assertTrue(seven.isChecked());
        // Exactly one toggle is checked: the one for 7.
        for (ToggleButton t : all(root, ToggleButton.class)) assertEquals(t == seven, t.isChecked());
        // Line t_1 holds multiplier 2 and t_8 multiplier 9.
        assertEquals("7 × 2 = 14", ((TextView) a.findViewById(R.id.t_1)).getText().toString());
        assertEquals("7 × 9 = 63", ((TextView) a.findViewById(R.id.t_8)).getText().toString());

        // screens[i] and extras[i] go with image button i; each started intent must carry 7 under
        // that screen's key.
        Class<?>[] screens = {ConnectActivity.class, TrainActivity.class, TrainHurdActivity.class};
        String[] extras = {"targetNumber", "number", "number"};
        for (int i = 0; i < 3; i++) {
            imageButton(root, i).performClick();
            Intent sent = started(a);
            assertEquals(screens[i].getName(), sent.getComponent().getClassName());
            assertEquals(7, sent.getIntExtra(extras[i], 0));
        }
    }

    @Test
    public void twentyShowsPickedTableAndItsDrillAsksEveryMultiplier() {
        TwentyActivity a = Robolectric.buildActivity(TwentyActivity.class).setup().get();
        View root = a.findViewById(R.id.twenty_layout);
        withText(root, ToggleButton.class, "14").performClick();
        int shown = 0;
        for (TextView t : all(root, TextView.class)) if (t.getVisibility() == View.VISIBLE) shown++;
        // Exactly 13 TextViews must be visible after picking 14, so adding or hiding any text view
        // on this screen changes the count.
        assertEquals(13, shown);
        // The rows here use a plain x, unlike the × of the learn screen and of the drill below.
        withText(root, TextView.class, "14 x 14 = 196");

        imageButton(root, 1).performClick();
        assertEquals(TrainHurdActivity.class.getName(), startedClass(a));
        imageButton(root, 0).performClick();
        Intent sent = started(a);
        assertEquals(TrainActivity.class.getName(), sent.getComponent().getClassName());
        // The drill of a table above 10 asks its multipliers 2..14 once each.
        TrainActivity train = Robolectric.buildActivity(TrainActivity.class, sent).setup().get();
        View layout = train.findViewById(R.id.train_layout);
        // A set counts each repeated question once; 13 distinct lines match multipliers 2 to 14.
        Set<String> asked = new HashSet<>(answerAll(train, train.findViewById(R.id.train_layout), false));
        assertEquals(13, asked.size());
        assertTrue(asked.contains("14 × 14 = 196"));
    }
}
