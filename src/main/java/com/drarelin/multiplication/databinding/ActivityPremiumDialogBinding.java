/*
 * Binds the activity_premium_dialog layout. inflate builds the tree and hands its root to bind.
 * bind casts the root to RelativeLayout and also exposes it as activityPremiumDialog, then looks
 * up seven child views by id in a fixed order: two buttons, one image and four text views. All of
 * these go to the private constructor, and the binding is created only if every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityPremiumDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, taken from the cast in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout activityPremiumDialog;

    @NonNull
    public final Button premimDialogButton2;

    @NonNull
    public final Button premimDialogButton3;

    @NonNull
    public final ImageView premimDialogImageView2;

    /**
     * The four text view fields differ only by suffix and map to premim_dialog_textView through
     * premim_dialog_textView3; each is filled from its own id, so a layout holding only some of
     * them still fails bind.
     */
    @NonNull
    public final TextView premimDialogTextView;

    @NonNull
    public final TextView premimDialogTextView1;

    @NonNull
    public final TextView premimDialogTextView2;

    @NonNull
    public final TextView premimDialogTextView3;

    private ActivityPremiumDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityPremiumDialog, @NonNull Button premimDialogButton2,
            @NonNull Button premimDialogButton3, @NonNull ImageView premimDialogImageView2,
            @NonNull TextView premimDialogTextView, @NonNull TextView premimDialogTextView1,
            @NonNull TextView premimDialogTextView2, @NonNull TextView premimDialogTextView3) {
        // Stores references only; the guarantee that none is null comes from bind.
        this.rootView = rootView;
        this.activityPremiumDialog = activityPremiumDialog;
        this.premimDialogButton2 = premimDialogButton2;
        this.premimDialogButton3 = premimDialogButton3;
        this.premimDialogImageView2 = premimDialogImageView2;
        this.premimDialogTextView = premimDialogTextView;
        this.premimDialogTextView1 = premimDialogTextView1;
        this.premimDialogTextView2 = premimDialogTextView2;
        this.premimDialogTextView3 = premimDialogTextView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here, because attaching is
        // always false at this call.
        View root = inflater.inflate(R.layout.activity_premium_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // This cast runs first, so a root of another type fails with ClassCastException before
            // any child is searched for.
            RelativeLayout activityPremiumDialog = (RelativeLayout) rootView;

            id = R.id.premim_dialog_button2;
            Button premimDialogButton2 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogButton2 == null) {
                break missingId;
            }

            id = R.id.premim_dialog_button3;
            Button premimDialogButton3 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogButton3 == null) {
                break missingId;
            }

            id = R.id.premim_dialog_imageView2;
            ImageView premimDialogImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogImageView2 == null) {
                break missingId;
            }

            // Text views are checked in suffix order (none, 1, 2, 3); with both
            // premim_dialog_textView1 and premim_dialog_textView3 absent, the message names
            // textView1, the earlier one.
            id = R.id.premim_dialog_textView;
            TextView premimDialogTextView = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogTextView == null) {
                break missingId;
            }

            id = R.id.premim_dialog_textView1;
            TextView premimDialogTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogTextView1 == null) {
                break missingId;
            }

            id = R.id.premim_dialog_textView2;
            TextView premimDialogTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogTextView2 == null) {
                break missingId;
            }

            id = R.id.premim_dialog_textView3;
            TextView premimDialogTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogTextView3 == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new ActivityPremiumDialogBinding((RelativeLayout) rootView, activityPremiumDialog,
                    premimDialogButton2, premimDialogButton3, premimDialogImageView2,
                    premimDialogTextView, premimDialogTextView1, premimDialogTextView2,
                    premimDialogTextView3);
        }
        // Turns the int id of the first missing view into its full resource name, so the message
        // shows an entry such as id/premim_dialog_imageView2 instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
