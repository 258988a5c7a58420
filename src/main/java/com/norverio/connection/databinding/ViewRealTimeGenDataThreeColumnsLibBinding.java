/*
 * Gives typed access to nine text views in one inflated layout whose root is a LinearLayout: eight
 * named by a pair of digits and one tvNum. inflate builds the layout and calls bind, which looks
 * up the nine views by id in a fixed order and passes them with the root to the private
 * constructor. bind throws on the first id not found, so every field of an existing instance is
 * non-null and never reassigned.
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

public final class ViewRealTimeGenDataThreeColumnsLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tv32;

    @NonNull
    public final TextView tv41;

    @NonNull
    public final TextView tv42;

    @NonNull
    public final TextView tvNum;

    private ViewRealTimeGenDataThreeColumnsLibBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv21,
            @NonNull TextView tv22, @NonNull TextView tv31, @NonNull TextView tv32,
            @NonNull TextView tv41, @NonNull TextView tv42, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv31 = tv31;
        this.tv32 = tv32;
        this.tv41 = tv41;
        this.tv42 = tv42;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRealTimeGenDataThreeColumnsLibBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Binds with no parent and no attaching, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRealTimeGenDataThreeColumnsLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call so the returned view is the layout's root;
        // with attach set, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.view_real_time_gen_data_three_columns_lib, parent, false);
        // A true attachToParent with a null parent fails at addView, so a parent is required in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these nine ids, not only one built by inflate.
     */
    @NonNull
    public static ViewRealTimeGenDataThreeColumnsLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The search order runs from tv_1_1 through tv_4_2 and then tv_num; with several ids
            // missing, only the earliest in that order is reported.
            id = R.id.tv_1_1;
            // findChildViewById returns null when no descendant has the id, and that null is what
            // triggers the break.
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_1_2;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv_2_1;
            TextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv_2_2;
            TextView tv22 = ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv_3_1;
            TextView tv31 = ViewBindings.findChildViewById(rootView, id);
            if (tv31 == null) {
                break missingId;
            }

            id = R.id.tv_3_2;
            TextView tv32 = ViewBindings.findChildViewById(rootView, id);
            if (tv32 == null) {
                break missingId;
            }

            id = R.id.tv_4_1;
            TextView tv41 = ViewBindings.findChildViewById(rootView, id);
            if (tv41 == null) {
                break missingId;
            }

            id = R.id.tv_4_2;
            TextView tv42 = ViewBindings.findChildViewById(rootView, id);
            if (tv42 == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded; the root cast is the last check that
            // can fail.
            return new ViewRealTimeGenDataThreeColumnsLibBinding((LinearLayout) rootView, tv11,
                    tv12, tv21, tv22, tv31, tv32, tv41, tv42, tvNum);
        }
        // The break leaves id at the failed lookup, and getResourceName gives its
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
