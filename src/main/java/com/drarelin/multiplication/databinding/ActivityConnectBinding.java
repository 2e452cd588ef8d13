/*
 * Binds the activity_connect layout: its RelativeLayout root, also exposed as activityConnect, and
 * its help button. Both inflate overloads end in bind, which throws if the button is not found.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConnect;

  @NonNull
  public final Button connectHelpButton;

  private ActivityConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConnect, @NonNull Button connectHelpButton) {
    this.rootView = rootView;
    this.activityConnect = activityConnect;
    this.connectHelpButton = connectHelpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because the lookup searches only below rootView.
      // rootView and activityConnect therefore reference the same object, and a root of another
      // class throws a ClassCastException before the button is searched.
      RelativeLayout activityConnect = (RelativeLayout) rootView;

      id = R.id.connect_help_button;
      Button connectHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHelpButton == null) {
        break missingId;
      }

      return new ActivityConnectBinding((RelativeLayout) rootView, activityConnect,
          connectHelpButton);
    }
    // Only the help button can fail the lookup, so this message always names connect_help_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
