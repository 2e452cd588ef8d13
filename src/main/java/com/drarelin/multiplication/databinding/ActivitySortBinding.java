/*
 * Binds the activity_sort layout, whose root is the only view it exposes. inflate builds the tree
 * and passes the root to bind. bind casts it to RelativeLayout and stores it both as the private
 * root and as the public sortLayout field, so the two always refer to the same object.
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

public final class ActivitySortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout sortLayout;

    private ActivitySortBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout sortLayout) {
        this.rootView = rootView;
        this.sortLayout = sortLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySortBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // With no child lookup to fail first, this check alone rejects a null root, using the
            // message rootView.
            throw new NullPointerException("rootView");
        }

        // The root is the view itself; no id is searched, and a root of another type throws
        // ClassCastException at this cast.
        RelativeLayout sortLayout = (RelativeLayout) rootView;

        return new ActivitySortBinding((RelativeLayout) rootView, sortLayout);
    }
}
