/*
 * Binds a LinearLayout row with texts, an icon, a RecyclerView and two included sub-layouts, each
 * of those wrapped in its own binding class. bind walks the seven ids in a fixed order. It hands
 * each included view to its nested binding's bind as soon as that view is found, so the nested
 * checks run in the middle of this one. Both inflate overloads end in bind. The finished binding
 * exposes the nested bindings rather than raw views for the two included parts.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_item_charge_pile_power: one charge plan with its title, delete icon,
 * start and end time, mode, power and days of the week.
 */
public final class LocalLayoutItemChargePilePowerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvEndTime;

    /**
     * Holds a nested binding object built from the view found under layout_mode, not a View
     * itself.
     */
    @NonNull
    public final LayoutItemOneSelectBinding layoutMode;

    /**
     * Likewise a nested binding, built from the view found under layout_power.
     */
    @NonNull
    public final LocalLayoutItemEditNumHomeBinding layoutPower;

    @NonNull
    public final RecyclerView rvWeek;

    private LocalLayoutItemChargePilePowerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull ImageView ivDelete, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime,
            @NonNull LayoutItemOneSelectBinding layoutMode, @NonNull LocalLayoutItemEditNumHomeBinding layoutPower,
            @NonNull RecyclerView rvWeek) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivDelete = ivDelete;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.layoutMode = layoutMode;
        this.layoutPower = layoutPower;
        this.rvWeek = rvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemChargePilePowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemChargePilePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout itself and bind searches the right tree.
        View root = inflater.inflate(R.layout.local_layout_item_charge_pile_power, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutItemChargePilePowerBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id set to the failing id. For example, with
        // title, delete icon and both times present but layout_mode absent, the error names
        // layout_mode and rv_week is never checked.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.layout_mode;
            View layoutMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutMode == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children. Any exception it throws
            // leaves this method at once, before layout_power and rv_week are looked up.
            LayoutItemOneSelectBinding binding_layoutMode = LayoutItemOneSelectBinding.bind(layoutMode);

            id = R.id.layout_power;
            View layoutPower = ViewBindings.findChildViewById(rootView, id);
            if (layoutPower == null) {
                break missingId;
            }
            // Same as for the mode part. A failure inside the power sub-layout surfaces from the
            // nested bind, not from the error code below.
            LocalLayoutItemEditNumHomeBinding binding_layoutPower = LocalLayoutItemEditNumHomeBinding.bind(layoutPower);

            id = R.id.rv_week;
            RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvWeek == null) {
                break missingId;
            }

            // Reached only when all seven lookups and both nested binds succeed. The root must be
            // a LinearLayout for the cast.
            return new LocalLayoutItemChargePilePowerBinding((LinearLayout) rootView, tvTitle, ivDelete, tvStartTime,
                    tvEndTime, binding_layoutMode, binding_layoutPower, rvWeek);
        }
        // Resolves the int id kept from the failing lookup into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
