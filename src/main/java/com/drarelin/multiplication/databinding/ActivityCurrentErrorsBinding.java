/*
 * Binds the activity_current_errors layout: a ScrollView root containing a RelativeLayout, an exit
 * image button, a StarsWidget and a LinearLayout. Both inflate overloads end in bind. bind finds
 * the four child views by id in a fixed order, reports the first one not found, and builds the
 * binding only when all four are present.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;
import com.drarelin.multiplication.StarsWidget;

public final class ActivityCurrentErrorsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout activityCurrentErrors;

  @NonNull
  public final ImageButton activityCurrentErrorsBtnExit;

  @NonNull
  public final StarsWidget activityCurrentErrorsStarsWidget;

  @NonNull
  public final LinearLayout currentErrorsLayout;

  /**
   * Holds the same ScrollView object as rootView, because bind assigns both from one cast; getRoot
   * and this field are interchangeable.
   */
  @NonNull
  public final ScrollView currentErrorsScrollView;

  private ActivityCurrentErrorsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout activityCurrentErrors,
      @NonNull ImageButton activityCurrentErrorsBtnExit,
      @NonNull StarsWidget activityCurrentErrorsStarsWidget,
      @NonNull LinearLayout currentErrorsLayout, @NonNull ScrollView currentErrorsScrollView) {
    this.rootView = rootView;
    this.activityCurrentErrors = activityCurrentErrors;
    this.activityCurrentErrorsBtnExit = activityCurrentErrorsBtnExit;
    this.activityCurrentErrorsStarsWidget = activityCurrentErrorsStarsWidget;
    this.currentErrorsLayout = currentErrorsLayout;
    this.currentErrorsScrollView = currentErrorsScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_current_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentErrorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up among the root's descendants, so the view with id activity_current_errors is an
      // inner RelativeLayout, not the root that getRoot returns.
      id = R.id.activity_current_errors;
      RelativeLayout activityCurrentErrors = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrors == null) {
        break missingId;
      }

      id = R.id.activity_current_errors_btn_exit;
      ImageButton activityCurrentErrorsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrorsBtnExit == null) {
        break missingId;
      }

      id = R.id.activity_current_errors_stars_widget;
      // StarsWidget is the app's own view class. The lookup succeeds only if the layout places
      // that class, or a subclass, at this id.
      StarsWidget activityCurrentErrorsStarsWidget = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrorsStarsWidget == null) {
        break missingId;
      }

      id = R.id.current_errors_layout;
      LinearLayout currentErrorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentErrorsLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast after all lookups, so a root that is not a ScrollView throws
      // a ClassCastException only once every child has been found.
      ScrollView currentErrorsScrollView = (ScrollView) rootView;

      return new ActivityCurrentErrorsBinding((ScrollView) rootView, activityCurrentErrors,
          activityCurrentErrorsBtnExit, activityCurrentErrorsStarsWidget, currentErrorsLayout,
          currentErrorsScrollView);
    }
    // Only the four looked-up ids can reach this message, because the scroll view is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
