package com.drarelin.multiplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Drives screens as a user does: finds views by walking the layout, reads and answers questions. */
abstract class Ui {
    /** Views of exactly this class under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getClass() == type) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    static <T extends TextView> T withText(View root, Class<T> type, String text) {
        for (T v : all(root, type)) if (v.getText().toString().equals(text)) return v;
        throw new AssertionError("no " + type.getSimpleName() + " \"" + text + "\"");
    }

    static ImageButton imageButton(View root, int index) {
        return all(root, ImageButton.class).get(index);
    }

    /** The text of the question ("a op b = c" with one "?"). */
    static String question(View root) {
        for (TextView v : all(root, TextView.class))
            if (v.getText().toString().contains("?")) return v.getText().toString();
        throw new AssertionError("no question");
    }

    /** The number that replaces "?" in "a op b = c". */
    static int solve(String q) {
        String[] t = q.split(" ");
        if (t[4].equals("?")) {
            int a = Integer.parseInt(t[0]), b = Integer.parseInt(t[2]);
            switch (t[1]) {
                case "+": return a + b;
                case "\u2212": return a - b;
                case "×": return a * b;
                default: return a / b;
            }
        }
        return Integer.parseInt(t[4]) / Integer.parseInt(t[0]);
    }

    /** The question with its answer filled in, as the drills store it. */
    static String fact(String q) {
        return q.replace("?", String.valueOf(solve(q)));
    }

    /** Answers a four-choice question; right or wrong. */
    static void choose(View root, boolean right) {
        int answer = solve(question(root));
        for (Button b : all(root, Button.class))
            if ((Integer.parseInt(b.getText().toString()) == answer) == right) {
                b.performClick();
                return;
            }
    }

    /** Types a number on the keypad and presses return. */
    static void type(View root, int number) {
        for (char c : String.valueOf(number).toCharArray())
            withText(root, Button.class, String.valueOf(c)).performClick();
        imageButton(root, 1).performClick();
    }

    /** Enters a wrong answer on the keypad, then clears it with backspace. */
    static void typeWrong(View root) {
        int wrong = solve(question(root)) + 1;
        type(root, wrong);
        for (char c : String.valueOf(wrong).toCharArray()) imageButton(root, 0).performClick();
    }

    /** Answers every question right until the drill ends; returns the facts asked. */
    static List<String> answerAll(Activity a, View root, boolean keypad) {
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 30 && !a.isFinishing(); i++) {
            String q = question(root);
            asked.add(fact(q));
            if (keypad) type(root, solve(q));
            else choose(root, true);
            idleFor(1000);
        }
        return asked;
    }

    /** The preferences the drills and games keep their state in. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass in 100 ms steps. Each idleFor moves the clock first and then runs what is due,
     * so a runnable that reposts itself (a timer) would run once per call.
     */
    static void idleFor(long millis) {
        for (long t = 0; t < millis; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String startedClass(Activity a) {
        Intent i = started(a);
        return i == null ? null : i.getComponent().getClassName();
    }
}
