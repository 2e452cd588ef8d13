/*
 * Builds an intent from the activity and extras system properties, converting each extra to an
 * int, a boolean or a string. It then runs the activity through Robolectric setup and lets one
 * second of main-looper time pass. The resulting decor view tree is printed depth-first and drawn
 * into a bitmap the size of the view. The bitmap is written to target as a PNG.
 */
package com.drarelin.multiplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen of the app under Robolectric, the app's host here (see README):
 * mvn -q test -Dtest=Starter [-Dactivity=LearnActivity] [-Dextras=number=3,divide=true,levels=3;7]
 * The activity goes through create, start and resume; the visible views are printed (id, class,
 * text) and the screen is written to target/NAME.png. Extras that read as integers or booleans are
 * passed as such, the rest as strings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Starter {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // A bare name gets the app package prefixed, so "LearnActivity" becomes
        // "com.drarelin.multiplication.LearnActivity"; names starting with "com." are used as
        // given.
        if (!name.startsWith("com.")) name = "com.drarelin.multiplication." + name;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        String extras = System.getProperty("extras", "");
        // An empty property gives no pairs. Pairs are split on commas, so a value cannot hold a
        // comma, but "levels=3;7" stays one pair.
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            // The limit of 2 lets a value contain "=". Each pair must contain "=", or kv[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] kv = pair.split("=", 2);
            // "number=3" becomes int 3 and "divide=true" a boolean, while "3;7" matches neither
            // pattern and stays a string. A digit run too large for an int makes parseInt throw
            // NumberFormatException.
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Work posted or delayed by up to one second runs before the views are printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target", cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // The early return skips a hidden view together with its whole subtree.
        if (!view.isShown()) return;
        // App resource ids carry the package byte 0x7f, so only views with ids from the app's own
        // resources are printed by entry name.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName() + text);
        } else if (view instanceof TextView) {
            System.out.println("- " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (!(view instanceof ViewGroup)) {
            System.out.println("- " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
