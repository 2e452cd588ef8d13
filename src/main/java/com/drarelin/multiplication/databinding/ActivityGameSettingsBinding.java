/*
 * Connects the settings screen layout to typed fields for its buttons, switches and text view.
 * inflate creates the layout and passes its root to bind, and bind also accepts a root inflated
 * elsewhere. bind first casts the root to the layout field, then resolves the remaining seven
 * children in declaration order and throws on the first one it cannot find. A constructed instance
 * therefore never holds a null field.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityGameSettingsBinding implements ViewBinding {
  /**
   * Same object as activityGameSettings; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityGameSettings;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final Button imageButton2;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final ImageButton settingsBtnExit;

  @NonNull
  public final SwitchCompat switchMusic;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final SwitchCompat switchSound;

  /**
   * Private, so instances come only from bind, after all seven child lookups have succeeded.
   */
  private ActivityGameSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGameSettings, @NonNull Button btnRemoveAds,
      @NonNull Button imageButton2, @NonNull TextView notificationTime,
      @NonNull ImageButton settingsBtnExit, @NonNull SwitchCompat switchMusic,
      @NonNull SwitchCompat switchNotification, @NonNull SwitchCompat switchSound) {
    this.rootView = rootView;
    this.activityGameSettings = activityGameSettings;
    this.btnRemoveAds = btnRemoveAds;
    this.imageButton2 = imageButton2;
    this.notificationTime = notificationTime;
    this.settingsBtnExit = settingsBtnExit;
    this.switchMusic = switchMusic;
    this.switchNotification = switchNotification;
    this.switchSound = switchSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind runs on the same root in both cases; attaching, when
    // requested, is a separate addView call.
    View root = inflater.inflate(R.layout.activity_game_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSettingsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child is present.
      LinearLayout activityGameSettings = (LinearLayout) rootView;

      id = R.id.btn_remove_ads;
      // findChildViewById is generic and the cast to Button happens at this assignment, so a view
      // with this id but an unrelated type fails with ClassCastException rather than the
      // missing-view exception.
      Button btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      Button imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.settingsBtnExit;
      ImageButton settingsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnExit == null) {
        break missingId;
      }

      // If switchMusic is absent, the four lookups before it have succeeded and the block exits
      // with id holding R.id.switchMusic; switchNotification and switchSound are never looked up.
      id = R.id.switchMusic;
      SwitchCompat switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      return new ActivityGameSettingsBinding((LinearLayout) rootView, activityGameSettings,
          btnRemoveAds, imageButton2, notificationTime, settingsBtnExit, switchMusic,
          switchNotification, switchSound);
    }
    // The id left over from the failed step is converted to its resource name, so the message
    // names exactly the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
