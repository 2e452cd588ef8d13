/*
 * Binds the activity_edit_train layout, whose only bound view is its RelativeLayout root, exposed
 * both through getRoot and as editTrainLayout.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarelin.multiplication.R;

public final class ActivityEditTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editTrainLayout;

  private ActivityEditTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editTrainLayout) {
    this.rootView = rootView;
    this.editTrainLayout = editTrainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTrainBinding bind(@NonNull View rootView) {
    // No id lookup dereferences rootView here, and casting null succeeds. This explicit check is
    // what stops a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing this one object; a root of another class throws a
    // ClassCastException here.
    RelativeLayout editTrainLayout = (RelativeLayout) rootView;

    return new ActivityEditTrainBinding((RelativeLayout) rootView, editTrainLayout);
  }
}
