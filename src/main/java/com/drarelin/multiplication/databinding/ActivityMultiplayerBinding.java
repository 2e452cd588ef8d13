/*
 * Binds the activity_multiplayer layout, whose root is the only view it exposes. inflate builds
 * the tree and passes its root to bind. bind casts that root to RelativeLayout and stores it
 * twice, as the private root and as the public multiplayerLayout field, so both refer to one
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

public final class ActivityMultiplayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout multiplayerLayout;

    private ActivityMultiplayerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout multiplayerLayout) {
        this.rootView = rootView;
        this.multiplayerLayout = multiplayerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiplayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_multiplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiplayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // This binding does no child lookup that would fail first, so a null root is caught
            // here with an exception whose message is rootView.
            throw new NullPointerException("rootView");
        }

        // No id lookup happens: the root itself is this view, and a root of any other type throws
        // ClassCastException at this cast.
        RelativeLayout multiplayerLayout = (RelativeLayout) rootView;

        return new ActivityMultiplayerBinding((RelativeLayout) rootView, multiplayerLayout);
    }
}
