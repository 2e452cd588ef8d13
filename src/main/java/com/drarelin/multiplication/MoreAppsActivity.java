/*
 * Shows a page of other apps, playing the menu theme while visible and a tap sound on each button.
 * Each install handler opens a fixed store web address with an ACTION_VIEW intent, which the
 * system routes to an app able to open it, and cancelClick closes the screen.
 */
package com.drarelin.multiplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MoreAppsActivity extends AppCompatActivity {

    /**
     * Each constant lines up by position with a resource in sIds, and its ordinal is what the
     * sound calls receive.
     */
    public enum SID {MUSIC, TAP}

    protected SoundHelper sound;

    Integer[] sIds = {R.raw.main_theme, R.raw.tap_standart};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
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

    public void cancelClick(View view) {
        sound.play(SID.TAP.ordinal());
        finish();
    }

    public void installClick(View view) {
        sound.play(SID.TAP.ordinal());
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.mathgames.free");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // ActivityNotFoundException is caught so a device with no app for the address keeps this
        // screen open instead of crashing; the tap sound has already played.
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){

        }
    }
    /**
     * Same steps as installClick, with a different store page.
     */
    public void installMultiplicationClick(View view){
        sound.play(SID.TAP.ordinal());
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.otherstudio.addition.free");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){

        }
    }

    public void installFractionsClick(View view) {
        sound.play(SID.TAP.ordinal());
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.otherstudio.fractions.free");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){

        }
    }

    public void installMathPuzzlesClick(View view) {
        sound.play(SID.TAP.ordinal());
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.otherstudio.mathpuzzles");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){

        }
    }

    public void installBlockPuzzle(View view) {
        sound.play(SID.TAP.ordinal());
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.MathBlocks");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){

        }
    }
}
