/*
 * Shows the result of a finished game from values passed in the launching Intent: the score, the
 * best score and, when present, the question text with the player's answer and the right answer.
 * Background music plays only while the screen is in the foreground, and the sound resources are
 * released on destroy. The exit handler plays two effects before closing.
 */
package com.drarelin.multiplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GameScoreActivity extends AppCompatActivity {
    /**
     * Ordinals index the sound list below, so the constant order must match the order of sIds.
     */
    enum SID {
        TAP,
        MUSIC,
        SLIDE_BACK
    }
    protected SoundHelper sound;
    Integer[] sIds = new Integer[] {R.raw.tap_standart, R.raw.main_theme, R.raw.slide_back};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_score);
        setScore();
        sound = new SoundHelper(this, sIds);
    }

    protected void setScore() {
        Intent intent = getIntent();
        int bestScore = intent.getIntExtra("bestScore", 0);
        int score = intent.getIntExtra("score", 0);
        // Null when the extra is absent, and this alone decides whether the three answer views
        // below are shown.
        String answerString = intent.getStringExtra("answerString");
        int answer = intent.getIntExtra("answer", 0);
        int inputAnswer = intent.getIntExtra("inputAnswer", 0);

        TextView answerStringView = findViewById(R.id.game_score_answerString);
        TextView inputAnswerView = findViewById(R.id.game_score_your_answer);
        TextView correctAnswerView = findViewById(R.id.game_score_right_answer);
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        if (answerString == null) {
            answerStringView.setVisibility(View.GONE);
            inputAnswerView.setVisibility(View.GONE);
            correctAnswerView.setVisibility(View.GONE);
        } else {
            answerStringView.setText(answerString);
            inputAnswerView.setText(getString(R.string.your_answer, inputAnswer));
            correctAnswerView.setText(getString(R.string.right_answer, answer));
        }

        ((TextView) findViewById(R.id.game_scoreText)).setText(String.valueOf(score));
        ((TextView) findViewById(R.id.game_bestScoreText)).setText(String.valueOf(bestScore));
        // Keeps a touch outside the window from closing the screen when it is shown as a dialog.
        setFinishOnTouchOutside(false);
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

    public void exit(View view) {
        sound.play(SID.TAP.ordinal());
        sound.play(SID.SLIDE_BACK.ordinal());
        finish();
    }
}
