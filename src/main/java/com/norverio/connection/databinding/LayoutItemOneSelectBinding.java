/*
 * Wraps one inflated row and hands out its root and three text views as final fields. Callers
 * either inflate a new root through inflate, which then calls bind, or pass an existing root
 * straight to bind. Either way, bind finds all three views before the object is built, so no field
 * is left unset.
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
 * Binding for layout_item_one_select: one labelled row whose value is picked from a list.
 */
public final class LayoutItemOneSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvSelect;

    /** A note under the row (a warning about the chosen value); hidden until set. */
    @NonNull
    public final TextView tvDescription;

    /**
     * Private and called only from bind, after every lookup has succeeded; it stores the
     * references without checking them.
     */
    private LayoutItemOneSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TextView tvSelect,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvSelect = tvSelect;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemOneSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemOneSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is not passed on, so inflation itself never attaches the root. addView
        // does that below, and a true attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_item_one_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LayoutItemOneSelectBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it holding the first id not found. With
        // tv_tip present and tv_select missing, the message names tv_select even if tv_description
        // is missing too.
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root given is not a LinearLayout.
            return new LayoutItemOneSelectBinding((LinearLayout) rootView, tvTip, tvSelect, tvDescription);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
