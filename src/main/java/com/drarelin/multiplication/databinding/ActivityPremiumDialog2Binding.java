/*
 * Binds the activity_premium_dialog2 layout. inflate builds the tree from that resource, and bind
 * takes the root itself plus four child views found by id, then passes them to the private
 * constructor. The root doubles as the public activityPremiumDialog field, so that field and
 * getRoot return one object. If a child is absent, bind throws a NullPointerException naming the
 * first absent id, checked in the order premim_dialog_button2, premim_dialog_button3,
 * premim_dialog_imageView2, premim_dialog_textView3.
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

public final class ActivityPremiumDialog2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it from a cast of the root, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout activityPremiumDialog;

    @NonNull
    public final Button premimDialogButton2;

    @NonNull
    public final Button premimDialogButton3;

    @NonNull
    public final ImageView premimDialogImageView2;

    @NonNull
    public final TextView premimDialogTextView3;

    private ActivityPremiumDialog2Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityPremiumDialog, @NonNull Button premimDialogButton2,
            @NonNull Button premimDialogButton3, @NonNull ImageView premimDialogImageView2,
            @NonNull TextView premimDialogTextView3) {
        // Stores the references bind found and checks nothing itself.
        this.rootView = rootView;
        this.activityPremiumDialog = activityPremiumDialog;
        this.premimDialogButton2 = premimDialogButton2;
        this.premimDialogButton3 = premimDialogButton3;
        this.premimDialogImageView2 = premimDialogImageView2;
        this.premimDialogTextView3 = premimDialogTextView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can give the root suitable layout params;
        // attaching stays false here and is done by hand below.
        View root = inflater.inflate(R.layout.activity_premium_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumDialog2Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException even if all four children exist.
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

            id = R.id.premim_dialog_textView3;
            TextView premimDialogTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (premimDialogTextView3 == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null views.
            return new ActivityPremiumDialog2Binding((RelativeLayout) rootView,
                    activityPremiumDialog, premimDialogButton2, premimDialogButton3,
                    premimDialogImageView2, premimDialogTextView3);
        }
        // Converts the id saved before the failed lookup into its resource name; if
        // premim_dialog_button2 exists but premim_dialog_button3 does not, the message ends in
        // id/premim_dialog_button3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
