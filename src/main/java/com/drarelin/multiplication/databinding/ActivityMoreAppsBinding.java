/*
 * Binds the activity_more_apps layout to typed fields so callers reach its child views without
 * repeated lookups. Both inflate methods build the view tree from R.layout.activity_more_apps and
 * pass its root to bind. bind finds twenty-one child views by id, one after another, and hands
 * them with the root to the private constructor. If it cannot find an id, bind throws a
 * NullPointerException naming the first one missing, so a binding object exists only when every
 * listed view is present. The root must be a RelativeLayout, since bind casts it to that type.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot satisfies the ViewBinding contract.
 */
public final class ActivityMoreAppsBinding implements ViewBinding {
    /**
     * Top of the inflated tree, read through getRoot; it is the very object passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and each public view field after it hold the child that bind found under the
     * matching id, for example adText under R.id.ad_text and buttonBlockPuzzle under
     * R.id.button_block_puzzle; the fields are final and are set only once every lookup has
     * succeeded.
     */
    @NonNull
    public final TextView adText;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button buttonBlockPuzzle;

    @NonNull
    public final Button buttonPremium;

    @NonNull
    public final ImageView imagePremium;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageViewBlockPuzzle;

    @NonNull
    public final TextView mathPuzzleTextView;

    @NonNull
    public final TextView moreApps;

    @NonNull
    public final TextView textBlockPuzzle;

    @NonNull
    public final TextView textPremium;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Stores the references and checks nothing itself, so the non-null promise of the fields rests
     * on bind having rejected any missing view first.
     */
    private ActivityMoreAppsBinding(@NonNull RelativeLayout rootView, @NonNull TextView adText,
            @NonNull Button button, @NonNull Button button2, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button button5, @NonNull Button buttonBlockPuzzle,
            @NonNull Button buttonPremium, @NonNull ImageView imagePremium,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageViewBlockPuzzle,
            @NonNull TextView mathPuzzleTextView, @NonNull TextView moreApps,
            @NonNull TextView textBlockPuzzle, @NonNull TextView textPremium,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.rootView = rootView;
        this.adText = adText;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.buttonBlockPuzzle = buttonBlockPuzzle;
        this.buttonPremium = buttonPremium;
        this.imagePremium = imagePremium;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageViewBlockPuzzle = imageViewBlockPuzzle;
        this.mathPuzzleTextView = mathPuzzleTextView;
        this.moreApps = moreApps;
        this.textBlockPuzzle = textBlockPuzzle;
        this.textPremium = textPremium;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only so it can build layout params suited to that
        // parent; attaching stays false here, so the returned View is the layout's own root and
        // not the parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing view the
            // root stays in the parent.
            parent.addView(root);
        }
        // bind sees the same tree whether or not it was attached, so a missing child fails the
        // same way in both cases.
        return bind(root);
    }

    @NonNull
    public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookups run in a fixed order, so the reported id is the earliest missing one in this
            // list: if both ad_text and button were absent, the error would name ad_text.
            id = R.id.ad_text;
            TextView adText = ViewBindings.findChildViewById(rootView, id);
            if (adText == null) {
                break missingId;
            }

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

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            // Resource names here mix snake_case and camelCase, as with button_block_puzzle here
            // and buttonPremium next; each lookup needs the exact name in R.id, not the field's
            // spelling.
            id = R.id.button_block_puzzle;
            Button buttonBlockPuzzle = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlockPuzzle == null) {
                break missingId;
            }

            id = R.id.buttonPremium;
            Button buttonPremium = ViewBindings.findChildViewById(rootView, id);
            if (buttonPremium == null) {
                break missingId;
            }

            id = R.id.imagePremium;
            ImageView imagePremium = ViewBindings.findChildViewById(rootView, id);
            if (imagePremium == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView_block_puzzle;
            ImageView imageViewBlockPuzzle = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBlockPuzzle == null) {
                break missingId;
            }

            id = R.id.mathPuzzleTextView;
            TextView mathPuzzleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mathPuzzleTextView == null) {
                break missingId;
            }

            id = R.id.more_apps;
            TextView moreApps = ViewBindings.findChildViewById(rootView, id);
            if (moreApps == null) {
                break missingId;
            }

            id = R.id.text_block_puzzle;
            TextView textBlockPuzzle = ViewBindings.findChildViewById(rootView, id);
            if (textBlockPuzzle == null) {
                break missingId;
            }

            id = R.id.textPremium;
            TextView textPremium = ViewBindings.findChildViewById(rootView, id);
            if (textPremium == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups returned views; the cast can still throw
            // ClassCastException if the root is some other ViewGroup type, even when every child
            // was found.
            return new ActivityMoreAppsBinding((RelativeLayout) rootView, adText, button, button2,
                    button3, button4, button5, buttonBlockPuzzle, buttonPremium, imagePremium,
                    imageView2, imageView3, imageView4, imageViewBlockPuzzle, mathPuzzleTextView,
                    moreApps, textBlockPuzzle, textPremium, textView, textView2, textView3,
                    textView4);
        }
        // getResourceName turns the int saved in id into a full resource name of the form
        // package:id/entry, so the message shows, say, an entry ending in id/ad_text rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name; as an unchecked
        // exception it needs no declaration on bind or the inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
