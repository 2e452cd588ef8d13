/*
 * Binds the activity_errors_set layout: the RelativeLayout root (also exposed as
 * activityErrorsLayout), a LinearLayout of buttons, two image buttons and a second LinearLayout.
 * Both inflate overloads end in bind. bind casts the root, then finds the four children by id in a
 * fixed order.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityErrorsSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityErrorsLayout;

  @NonNull
  public final LinearLayout activityErrorsSetBtns;

  @NonNull
  public final ImageButton btnErrorsLearn;

  @NonNull
  public final ImageButton btnErrorsLearnHard;

  @NonNull
  public final LinearLayout errorsLayout;

  private ActivityErrorsSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityErrorsLayout,
      @NonNull LinearLayout activityErrorsSetBtns, @NonNull ImageButton btnErrorsLearn,
      @NonNull ImageButton btnErrorsLearnHard, @NonNull LinearLayout errorsLayout) {
    this.rootView = rootView;
    this.activityErrorsLayout = activityErrorsLayout;
    this.activityErrorsSetBtns = activityErrorsSetBtns;
    this.btnErrorsLearn = btnErrorsLearn;
    this.btnErrorsLearnHard = btnErrorsLearnHard;
    this.errorsLayout = errorsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root, which bind casts.
    // Adding it to the parent afterwards requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_errors_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorsSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a RelativeLayout throws a
      // ClassCastException before any child is searched for.
      RelativeLayout activityErrorsLayout = (RelativeLayout) rootView;
      id = R.id.activity_errors_set_btns;
      LinearLayout activityErrorsSetBtns = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorsSetBtns == null) {
        break missingId;
      }

      // Both image buttons are searched for anywhere below the root, not only inside
      // activity_errors_set_btns.
      id = R.id.btn_errors_learn;
      ImageButton btnErrorsLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorsLearn == null) {
        break missingId;
      }

      id = R.id.btn_errors_learn_hard;
      ImageButton btnErrorsLearnHard = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorsLearnHard == null) {
        break missingId;
      }

      id = R.id.errors_layout;
      LinearLayout errorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorsLayout == null) {
        break missingId;
      }

      return new ActivityErrorsSetBinding((RelativeLayout) rootView, activityErrorsLayout,
          activityErrorsSetBtns, btnErrorsLearn, btnErrorsLearnHard, errorsLayout);
    }
    // For example, if activity_errors_set_btns and btn_errors_learn are found but
    // btn_errors_learn_hard is not, id still holds R.id.btn_errors_learn_hard, and the exception
    // names that resource; errors_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
