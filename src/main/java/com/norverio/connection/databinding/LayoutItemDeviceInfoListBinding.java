/*
 * Gives typed access to a card layout's views: each inflate overload builds the tree and passes
 * its root to bind, which finds the background container, title and list by id and returns the
 * binding or throws. The fields are final and set once, so a binding always refers to the views of
 * the one tree it was built from.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for layout_item_device_info_list: a titled card with a list of readings.
 */
public final class LayoutItemDeviceInfoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child found by id, distinct from the root LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvContent;

    private LayoutItemDeviceInfoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBg, @NonNull TextView tvTitle, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.tvTitle = tvTitle;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach the root has no layout params from a container; the
        // caller adds it where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_device_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LayoutItemDeviceInfoListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it still holds the id that failed.
        missingId: {
            id = R.id.layout_bg;
            LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // Requires the root of the layout to be a LinearLayout, else ClassCastException.
            return new LayoutItemDeviceInfoListBinding((LinearLayout) rootView, layoutBg, tvTitle, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
