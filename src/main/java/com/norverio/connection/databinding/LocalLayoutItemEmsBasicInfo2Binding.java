/*
 * Binds a LinearLayout row with a label text, a value text and a copy icon, all three required.
 * Inflating through either overload or binding an existing root both pass through bind. bind looks
 * up tip, content and icon in that order and stops at the first one that is absent. The binding
 * hands the three views to callers as public final fields.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_item_ems_basic_info_2: one basic-information row, its label and value and a copy icon.
 */
public final class LocalLayoutItemEmsBasicInfo2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivCopy;

    private LocalLayoutItemEmsBasicInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TextView tvContent, @NonNull ImageView ivCopy) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvContent = tvContent;
        this.ivCopy = ivCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemEmsBasicInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemEmsBasicInfo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root.
        View root = inflater.inflate(R.layout.local_layout_item_ems_basic_info_2, parent, false);
        // The manual attach runs only when requested and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutItemEmsBasicInfo2Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id set. A row lacking only iv_copy gets past
        // both texts and fails naming iv_copy.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            // All three children exist. The root must be a LinearLayout or the cast throws.
            return new LocalLayoutItemEmsBasicInfo2Binding((LinearLayout) rootView, tvTip, tvContent, ivCopy);
        }
        // Resolves the failing id to a name such as package:id/iv_copy for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
