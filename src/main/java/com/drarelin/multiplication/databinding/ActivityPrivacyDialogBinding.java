/*
 * Binds the activity_privacy_dialog layout to two buttons and one text view. inflate builds the
 * tree and passes the root to bind. bind finds the three children by id in the order button,
 * button2, textView, and only then casts the root and builds the binding. A missing child ends
 * bind with a NullPointerException naming it.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityPrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView textView;

    /**
     * Only bind calls this, after all three views were found, so the fields are set only with
     * found views.
     */
    private ActivityPrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull Button button2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in this call; parent serves only to give the root suitable
        // layout params.
        View root = inflater.inflate(R.layout.activity_privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookups are in list order: with neither button nor textView present, the error names
            // button, because the first break leaves id at R.id.button.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Here the root is cast only after the children are found, so a wrong root type with
            // missing children reports the missing id, not a ClassCastException.
            return new ActivityPrivacyDialogBinding((RelativeLayout) rootView, button, button2,
                    textView);
        }
        // Resolves the saved int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
