/*
 * Binds the activity_puzzle_help layout to four child views: an exit image button, a hint text, a
 * hint button and an instruction text. inflate builds the tree and hands its root to bind. bind
 * finds the four children by id in that order and passes them with the root, cast to
 * RelativeLayout, to the private constructor. The first id it cannot find is named in a
 * NullPointerException, and no binding is created.
 */
package com.drarelin.multiplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarelin.multiplication.R;

public final class ActivityPuzzleHelpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ImageButton, unlike the Button fields; a view under this id of another class would
     * not fit the type the lookup result is assigned to.
     */
    @NonNull
    public final ImageButton puzzleHelpExit;

    @NonNull
    public final TextView puzzleHelpHint;

    @NonNull
    public final Button puzzleHelpHintBtn;

    @NonNull
    public final TextView segmentHelpInstruction;

    private ActivityPuzzleHelpBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton puzzleHelpExit, @NonNull TextView puzzleHelpHint,
            @NonNull Button puzzleHelpHintBtn, @NonNull TextView segmentHelpInstruction) {
        this.rootView = rootView;
        this.puzzleHelpExit = puzzleHelpExit;
        this.puzzleHelpHint = puzzleHelpHint;
        this.puzzleHelpHintBtn = puzzleHelpHintBtn;
        this.segmentHelpInstruction = segmentHelpInstruction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params, since attaching is always false in this
        // call.
        View root = inflater.inflate(R.layout.activity_puzzle_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleHelpBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookups run in a fixed order, so if puzzleHelpHint and segment_help_instruction were
            // both absent, the message would name puzzleHelpHint.
            id = R.id.puzzleHelpExit;
            ImageButton puzzleHelpExit = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpExit == null) {
                break missingId;
            }

            id = R.id.puzzleHelpHint;
            TextView puzzleHelpHint = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpHint == null) {
                break missingId;
            }

            id = R.id.puzzleHelpHintBtn;
            Button puzzleHelpHintBtn = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpHintBtn == null) {
                break missingId;
            }

            id = R.id.segment_help_instruction;
            TextView segmentHelpInstruction = ViewBindings.findChildViewById(rootView, id);
            if (segmentHelpInstruction == null) {
                break missingId;
            }

            // Reached only after all four children were found; the cast runs after those lookups,
            // so a root that is not a RelativeLayout throws ClassCastException only when no child
            // is missing.
            return new ActivityPuzzleHelpBinding((RelativeLayout) rootView, puzzleHelpExit,
                    puzzleHelpHint, puzzleHelpHintBtn, segmentHelpInstruction);
        }
        // Turns the int id that failed into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
