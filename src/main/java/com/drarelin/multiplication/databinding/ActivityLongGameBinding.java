/*
 * Holds typed references to the views of the long game screen: a RelativeLayout root with three
 * text views, two image views and a progress bar. inflate builds the view tree and hands its root
 * to bind, which can also take a root inflated elsewhere. bind resolves the children in field
 * order, casting the root when it reaches gameLayout, and throws on the first absent view. Only a
 * complete set reaches the private constructor.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityLongGameBinding implements ViewBinding {
  /**
   * Same object as gameLayout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar longGameProgressBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView textTimer;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ActivityLongGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull RelativeLayout gameLayout, @NonNull ImageView imageTimer,
      @NonNull ImageView imageView, @NonNull ProgressBar longGameProgressBar,
      @NonNull TextView scoreText, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.addText = addText;
    this.gameLayout = gameLayout;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.longGameProgressBar = longGameProgressBar;
    this.scoreText = scoreText;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params during inflation; attaching happens
    // afterwards and only when requested.
    View root = inflater.inflate(R.layout.activity_long_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongGameBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // addText is looked up before the root is cast, so with a root that is not a RelativeLayout
      // a missing addText is reported as a missing view, while if addText exists the cast on the
      // next step throws ClassCastException.
      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // The root is this layout itself and is not searched for by id.
      RelativeLayout gameLayout = (RelativeLayout) rootView;

      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id long_game_progressBar maps to the field longGameProgressBar; if it is absent, the
      // exception names this id and scoreText and textTimer are not checked.
      id = R.id.long_game_progressBar;
      ProgressBar longGameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (longGameProgressBar == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      return new ActivityLongGameBinding((RelativeLayout) rootView, addText, gameLayout,
          imageTimer, imageView, longGameProgressBar, scoreText, textTimer);
    }
    // getResourceName gives package:type/entry form, so the message names the first absent view by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
