/*
 * Wraps an inflated local_layout_one_select_home tree in a ViewBinding that exposes its root
 * LinearLayout and one TextView. Both inflate methods create the tree and hand it to bind. bind
 * looks up tv_tip and throws a NullPointerException naming that id if it is absent.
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
 * Binding for local_layout_one_select_home: a row that opens a choice, showing the name of the value chosen.
 */
public final class LocalLayoutOneSelectHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    private LocalLayoutOneSelectHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes give it no LayoutParams until the
        // view is later added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams of the parent's type
        // without attaching, so the view is attached only once, below. A true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.local_layout_one_select_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutOneSelectHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new LocalLayoutOneSelectHomeBinding((LinearLayout) rootView, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
