/*
 * Gives typed, non-null access to the views of the activity_config layout: a ScrollView root with
 * six image buttons, an exit image button, four toggle buttons, two spinners and three text views.
 * A caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated root to bind. Both routes end in bind, which looks up every view by id and only then
 * calls the private constructor. The binding keeps the references in public final fields, so
 * callers reach the widgets without repeated findViewById calls.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

/**
 * Instances exist only after every lookup in bind has succeeded, so no field of a constructed
 * binding is null.
 */
public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton configGameBtn1;

  @NonNull
  public final ImageButton configGameBtn2;

  @NonNull
  public final ImageButton configGameBtn3;

  @NonNull
  public final ImageButton configGameBtn4;

  @NonNull
  public final ImageButton configGameBtn5;

  @NonNull
  public final ImageButton configGameBtn6;

  /**
   * Four controls are declared as ToggleButton rather than ImageButton. bind enforces the declared
   * type when it assigns the looked-up view, so if the layout changes one of these widget classes,
   * bind throws a ClassCastException instead of a not-found error.
   */
  @NonNull
  public final ToggleButton configGameBtnDivide;

  @NonNull
  public final ImageButton configGameBtnExit;

  @NonNull
  public final ToggleButton configGameBtnMinus;

  @NonNull
  public final ToggleButton configGameBtnMultiply;

  @NonNull
  public final ToggleButton configGameBtnPlus;

  @NonNull
  public final Spinner configGameSpinnerMul;

  @NonNull
  public final Spinner configGameSpinnerPlus;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private ActivityConfigBinding(@NonNull ScrollView rootView, @NonNull ImageButton configGameBtn1,
      @NonNull ImageButton configGameBtn2, @NonNull ImageButton configGameBtn3,
      @NonNull ImageButton configGameBtn4, @NonNull ImageButton configGameBtn5,
      @NonNull ImageButton configGameBtn6, @NonNull ToggleButton configGameBtnDivide,
      @NonNull ImageButton configGameBtnExit, @NonNull ToggleButton configGameBtnMinus,
      @NonNull ToggleButton configGameBtnMultiply, @NonNull ToggleButton configGameBtnPlus,
      @NonNull Spinner configGameSpinnerMul, @NonNull Spinner configGameSpinnerPlus,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.configGameBtn1 = configGameBtn1;
    this.configGameBtn2 = configGameBtn2;
    this.configGameBtn3 = configGameBtn3;
    this.configGameBtn4 = configGameBtn4;
    this.configGameBtn5 = configGameBtn5;
    this.configGameBtn6 = configGameBtn6;
    this.configGameBtnDivide = configGameBtnDivide;
    this.configGameBtnExit = configGameBtnExit;
    this.configGameBtnMinus = configGameBtnMinus;
    this.configGameBtnMultiply = configGameBtnMultiply;
    this.configGameBtnPlus = configGameBtnPlus;
    this.configGameSpinnerMul = configGameSpinnerMul;
    this.configGameSpinnerPlus = configGameSpinnerPlus;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place getRoot in the view hierarchy itself.
   */
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. attachToRoot is false
    // so that the call returns the layout's own ScrollView rather than the parent, and bind
    // depends on receiving that root. Attaching is then done by hand, so attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree came from activity_config, not only a freshly inflated one. The
   * root itself must be a ScrollView, or the final cast throws a ClassCastException.
   */
  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a failed lookup breaks out of this
    // labelled block. The code after the block therefore sees the id of the first view that was
    // not found. Views are checked in this fixed order, and those after a failure are never
    // searched.
    missingId: {
      // findChildViewById searches below rootView and returns the match cast to the variable's
      // type. A view with the right id but another class therefore fails here with a
      // ClassCastException.
      id = R.id.configGame_btn_1;
      ImageButton configGameBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn1 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_2;
      ImageButton configGameBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn2 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_3;
      ImageButton configGameBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn3 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_4;
      ImageButton configGameBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn4 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_5;
      ImageButton configGameBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn5 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_6;
      ImageButton configGameBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn6 == null) {
        break missingId;
      }

      id = R.id.configGame_btnDivide;
      ToggleButton configGameBtnDivide = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnDivide == null) {
        break missingId;
      }

      id = R.id.configGame_btnExit;
      ImageButton configGameBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnExit == null) {
        break missingId;
      }

      id = R.id.configGame_btnMinus;
      ToggleButton configGameBtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnMinus == null) {
        break missingId;
      }

      id = R.id.configGame_btnMultiply;
      ToggleButton configGameBtnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnMultiply == null) {
        break missingId;
      }

      id = R.id.configGame_btnPlus;
      ToggleButton configGameBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnPlus == null) {
        break missingId;
      }

      id = R.id.configGame_spinner_mul;
      Spinner configGameSpinnerMul = ViewBindings.findChildViewById(rootView, id);
      if (configGameSpinnerMul == null) {
        break missingId;
      }

      id = R.id.configGame_spinner_plus;
      Spinner configGameSpinnerPlus = ViewBindings.findChildViewById(rootView, id);
      if (configGameSpinnerPlus == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityConfigBinding((ScrollView) rootView, configGameBtn1, configGameBtn2,
          configGameBtn3, configGameBtn4, configGameBtn5, configGameBtn6, configGameBtnDivide,
          configGameBtnExit, configGameBtnMinus, configGameBtnMultiply, configGameBtnPlus,
          configGameSpinnerMul, configGameSpinnerPlus, textView4, textView5, textView6);
    }
    // Reached only through a break. For example, if configGame_btn_1 and configGame_btn_2 are
    // found but configGame_btn_3 is not, id still holds R.id.configGame_btn_3, and the message
    // ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
