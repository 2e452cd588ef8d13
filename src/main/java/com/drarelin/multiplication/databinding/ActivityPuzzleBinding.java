/*
 * Binds the activity_puzzle layout, whose root is the only view it exposes. inflate builds the
 * tree and passes the root to bind. bind casts it to RelativeLayout and stores it both as the
 * private root and as the public puzzleLayout field, so getRoot and puzzleLayout return the same
 * object.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarelin.multiplication.R;

public final class ActivityPuzzleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout puzzleLayout;

    private ActivityPuzzleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout puzzleLayout) {
        this.rootView = rootView;
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // No child lookup runs here, so this is the only check on the argument; a null root
            // throws with the message rootView.
            throw new NullPointerException("rootView");
        }

        // The root is the view itself, not one found by id; a root of another type throws
        // ClassCastException here.
        RelativeLayout puzzleLayout = (RelativeLayout) rootView;

        return new ActivityPuzzleBinding((RelativeLayout) rootView, puzzleLayout);
    }
}
