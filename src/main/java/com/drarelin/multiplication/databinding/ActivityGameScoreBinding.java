/*
 * Binds the score screen layout to typed view fields so callers reach each child without repeated
 * lookups. A caller either inflates the layout through inflate, which always hands the new root to
 * bind, or passes an already inflated root straight to bind. bind looks up each required child in
 * a fixed order, stops at the first one that is absent and throws with that view's resource name.
 * Only when every lookup succeeds does it reach the private constructor, so every field of an
 * instance is non-null and refers to a view in the same tree.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityGameScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot and fixed at construction; it is the same object as activityGameScore.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton activityCurrentErrorsBtnExit;

  /**
   * Not found by id: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout activityGameScore;

  @NonNull
  public final RelativeLayout cupLayout;

  @NonNull
  public final ImageView cupView;

  @NonNull
  public final TextView gameBestScoreText;

  @NonNull
  public final TextView gameScoreAnswerString;

  @NonNull
  public final TextView gameScoreRightAnswer;

  @NonNull
  public final TextView gameScoreText;

  @NonNull
  public final TextView gameScoreYourAnswer;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check there.
   */
  private ActivityGameScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activityCurrentErrorsBtnExit, @NonNull LinearLayout activityGameScore,
      @NonNull RelativeLayout cupLayout, @NonNull ImageView cupView,
      @NonNull TextView gameBestScoreText, @NonNull TextView gameScoreAnswerString,
      @NonNull TextView gameScoreRightAnswer, @NonNull TextView gameScoreText,
      @NonNull TextView gameScoreYourAnswer) {
    this.rootView = rootView;
    this.activityCurrentErrorsBtnExit = activityCurrentErrorsBtnExit;
    this.activityGameScore = activityGameScore;
    this.cupLayout = cupLayout;
    this.cupView = cupView;
    this.gameBestScoreText = gameBestScoreText;
    this.gameScoreAnswerString = gameScoreAnswerString;
    this.gameScoreRightAnswer = gameScoreRightAnswer;
    this.gameScoreText = gameScoreText;
    this.gameScoreYourAnswer = gameScoreYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent while
    // leaving attachment to the lines below, so the returned root is the same view whether or not
    // it gets attached.
    View root = inflater.inflate(R.layout.activity_game_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameScoreBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the absent
      // view; e.g. if cupView is missing, the block exits with id equal to R.id.cupView and later
      // views are never checked.
      id = R.id.activity_current_errors_btn_exit;
      ImageButton activityCurrentErrorsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrorsBtnExit == null) {
        break missingId;
      }

      // The root is this layout itself, so it is cast rather than searched for; a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      LinearLayout activityGameScore = (LinearLayout) rootView;

      id = R.id.cup_layout;
      RelativeLayout cupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cupLayout == null) {
        break missingId;
      }

      id = R.id.cupView;
      ImageView cupView = ViewBindings.findChildViewById(rootView, id);
      if (cupView == null) {
        break missingId;
      }

      id = R.id.game_bestScoreText;
      TextView gameBestScoreText = ViewBindings.findChildViewById(rootView, id);
      if (gameBestScoreText == null) {
        break missingId;
      }

      id = R.id.game_score_answerString;
      TextView gameScoreAnswerString = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreAnswerString == null) {
        break missingId;
      }

      id = R.id.game_score_right_answer;
      TextView gameScoreRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreRightAnswer == null) {
        break missingId;
      }

      id = R.id.game_scoreText;
      TextView gameScoreText = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreText == null) {
        break missingId;
      }

      id = R.id.game_score_your_answer;
      TextView gameScoreYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreYourAnswer == null) {
        break missingId;
      }

      return new ActivityGameScoreBinding((LinearLayout) rootView, activityCurrentErrorsBtnExit,
          activityGameScore, cupLayout, cupView, gameBestScoreText, gameScoreAnswerString,
          gameScoreRightAnswer, gameScoreText, gameScoreYourAnswer);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing cupView
    // yields a message ending in id/cupView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
