/*
 * Binds a LinearLayout holding a single required text view for an empty-state message, either by
 * inflating the layout or by binding a given root.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_empty: the note shown where a list has nothing.
 */
public final class LocalLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmpty;

    private LocalLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps root as the layout's own view. The parent is used only for
        // layout params until the optional attach below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.local_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root. If the root is not a ViewGroup it
            // finds nothing, so the error then names tv_empty.
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LocalLayoutEmptyBinding((LinearLayout) rootView, tvEmpty);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
