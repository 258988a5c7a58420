/*
 * Binds the local_item_bottom_multi_choice_list layout, whose ConstraintLayout root holds an image
 * view, a text view and a plain View. inflate hands the new tree to bind. bind looks the three ids
 * up in order and returns the binding, or throws NullPointerException naming the first missing
 * one.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemBottomMultiChoiceListBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so
     * bind's cast fails on a root view of any other class.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivSelect;

    public final AppCompatTextView tvName;

    /**
     * Typed as plain View, so the layout can use any view class for v_divider_line without
     * breaking the lookup.
     */
    public final View vDividerLine;

    private LocalItemBottomMultiChoiceListBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivSelect,
            final AppCompatTextView tvName,
            final View vDividerLine) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.vDividerLine = vDividerLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LocalItemBottomMultiChoiceListBinding inflate(
            final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    public static LocalItemBottomMultiChoiceListBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.local_item_bottom_multi_choice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalItemBottomMultiChoiceListBinding bind(
            @NonNull final View rootView) {
        int viewId;

        missingViewId: {
            viewId = R.id.iv_select;
            final AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, viewId);
            if (ivSelect == null) {
                break missingViewId;
            }

            viewId = R.id.tv_name;
            final AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvName == null) {
                break missingViewId;
            }

            // Last lookup. For example, if only v_divider_line is missing, the two earlier finds
            // succeed and the message names v_divider_line.
            viewId = R.id.v_divider_line;
            final View vDividerLine = ViewBindings.findChildViewById(rootView, viewId);
            if (vDividerLine == null) {
                break missingViewId;
            }

            return new LocalItemBottomMultiChoiceListBinding((ConstraintLayout) rootView,
                    ivSelect,
                    tvName,
                    vDividerLine
            );
        }

        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
