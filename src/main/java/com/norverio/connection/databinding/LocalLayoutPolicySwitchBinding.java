/*
 * Wraps an inflated local_layout_policy_switch tree in a ViewBinding that exposes its root
 * LinearLayout, a TextView and a SwitchCompat. The inflate methods create the tree and pass it to
 * bind. bind checks tv_tip first and the switch id second, so when both are absent the message
 * names tv_tip.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_policy_switch: a function of a policy template with its switch.
 */
public final class LocalLayoutPolicySwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final SwitchCompat sw;

    private LocalLayoutPolicySwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull SwitchCompat sw) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.sw = sw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutPolicySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutPolicySwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root LayoutParams of the parent's type, while
        // false leaves attaching to the addView call. That call needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.local_layout_policy_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutPolicySwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.sw;
            // A view found under this id must be a SwitchCompat or a subclass of it, or the
            // assignment throws ClassCastException.
            SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
            if (sw == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the bound view must itself be a LinearLayout
            // or the cast throws.
            return new LocalLayoutPolicySwitchBinding((LinearLayout) rootView, tvTip, sw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
