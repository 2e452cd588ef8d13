/*
 * Binds the activity_exercise_complete layout: a LinearLayout root with one image button and one
 * text view. Both inflate overloads pass through bind, which looks up the button and then the
 * text, and returns a binding only if both are found.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityExerciseCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exerciseCompleteBtn;

  @NonNull
  public final TextView exerciseCompleteText;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither public field is null.
   */
  private ActivityExerciseCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton exerciseCompleteBtn, @NonNull TextView exerciseCompleteText) {
    this.rootView = rootView;
    this.exerciseCompleteBtn = exerciseCompleteBtn;
    this.exerciseCompleteText = exerciseCompleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attaching happens
    // afterwards through addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exercise_complete_btn;
      ImageButton exerciseCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteBtn == null) {
        break missingId;
      }

      id = R.id.exercise_complete_text;
      TextView exerciseCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children were found. A root of another
      // class therefore throws a ClassCastException rather than the named NullPointerException
      // below.
      return new ActivityExerciseCompleteBinding((LinearLayout) rootView, exerciseCompleteBtn,
          exerciseCompleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
