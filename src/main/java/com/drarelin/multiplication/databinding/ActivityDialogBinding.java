/*
 * Binds the activity_dialog layout: a RelativeLayout root with a thumb-down button, a text view
 * and a LinearLayout. A caller inflates through either overload or passes an existing root to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnThumbDown;

  @NonNull
  public final TextView rateDialogText;

  @NonNull
  public final LinearLayout starsLayout;

  /**
   * Reached only from bind after all three lookups returned views, so none of these fields is
   * null.
   */
  private ActivityDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnThumbDown,
      @NonNull TextView rateDialogText, @NonNull LinearLayout starsLayout) {
    this.rootView = rootView;
    this.btnThumbDown = btnThumbDown;
    this.rateDialogText = rateDialogText;
    this.starsLayout = starsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children are checked in the order thumb-down button, dialog text, stars layout. If
      // both the text and the stars layout were absent, the message would name only
      // rateDialogText.
      id = R.id.btn_thumb_down;
      Button btnThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbDown == null) {
        break missingId;
      }

      id = R.id.rateDialogText;
      TextView rateDialogText = ViewBindings.findChildViewById(rootView, id);
      if (rateDialogText == null) {
        break missingId;
      }

      id = R.id.stars_layout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other class fails this cast with a
      // ClassCastException, after the children were already found.
      return new ActivityDialogBinding((RelativeLayout) rootView, btnThumbDown, rateDialogText,
          starsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
