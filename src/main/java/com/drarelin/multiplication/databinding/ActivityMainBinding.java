/*
 * Binds the main screen's ConstraintLayout root to typed fields for its buttons, image buttons,
 * image view and two linear layouts. inflate builds the tree and always finishes through bind,
 * which also accepts a root inflated elsewhere. bind checks ten children in alphabetical field
 * order, with the root cast to mainLayout placed among them, and throws on the first absent one.
 * Only after all ten are found does the private constructor run, so no field of a returned
 * instance is null.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, unlike the ImageButton fields; ImageButton derives from ImageView, so the
   * layout must use a view of the matching kind for each id.
   */
  @NonNull
  public final Button btnErrorsList;

  @NonNull
  public final ImageButton btnGames;

  @NonNull
  public final ImageButton btnLearn;

  @NonNull
  public final ImageButton btnRate;

  @NonNull
  public final Button btnTwenty;

  @NonNull
  public final ImageView editTraining;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout mainLine1;

  @NonNull
  public final LinearLayout mainLine4;

  @NonNull
  public final ImageButton moreGames;

  /**
   * Private, so bind is the only caller and each of the twelve arguments has already been checked
   * or cast.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrorsList,
      @NonNull ImageButton btnGames, @NonNull ImageButton btnLearn, @NonNull ImageButton btnRate,
      @NonNull Button btnTwenty, @NonNull ImageView editTraining, @NonNull ImageButton imageButton,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout mainLine1,
      @NonNull LinearLayout mainLine4, @NonNull ImageButton moreGames) {
    this.rootView = rootView;
    this.btnErrorsList = btnErrorsList;
    this.btnGames = btnGames;
    this.btnLearn = btnLearn;
    this.btnRate = btnRate;
    this.btnTwenty = btnTwenty;
    this.editTraining = editTraining;
    this.imageButton = imageButton;
    this.mainLayout = mainLayout;
    this.mainLine1 = mainLine1;
    this.mainLine4 = mainLine4;
    this.moreGames = moreGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives this layout's root; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each id is set before its lookup; e.g. if btn_rate is missing, btnErrorsList, btnGames and
      // btnLearn have been resolved, the block breaks with id equal to R.id.btn_rate, and nothing
      // after it, including the root cast, runs.
      id = R.id.btn_errors_list;
      Button btnErrorsList = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorsList == null) {
        break missingId;
      }

      id = R.id.btn_games;
      ImageButton btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btn_learn;
      ImageButton btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ImageButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_twenty;
      Button btnTwenty = ViewBindings.findChildViewById(rootView, id);
      if (btnTwenty == null) {
        break missingId;
      }

      id = R.id.editTraining;
      ImageView editTraining = ViewBindings.findChildViewById(rootView, id);
      if (editTraining == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The cast sits after seven successful lookups, so a wrong root type shows up only when
      // those seven views exist; otherwise the missing-view exception comes first.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.main_line1;
      LinearLayout mainLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLine1 == null) {
        break missingId;
      }

      id = R.id.main_line4;
      LinearLayout mainLine4 = ViewBindings.findChildViewById(rootView, id);
      if (mainLine4 == null) {
        break missingId;
      }

      id = R.id.moreGames;
      ImageButton moreGames = ViewBindings.findChildViewById(rootView, id);
      if (moreGames == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnErrorsList, btnGames,
          btnLearn, btnRate, btnTwenty, editTraining, imageButton, mainLayout, mainLine1, mainLine4,
          moreGames);
    }
    // Converts the id left by the failed step into its resource name, so the message names the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
