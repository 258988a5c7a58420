/*
 * Gives typed access to six descendants of the fragment_grid_inverter_detail layout, one of which
 * is a SmartRefreshLayout from the scwang refresh library. inflate produces the root and calls
 * bind, which finds each view by id in a fixed order and constructs the binding only when none is
 * missing. A missing view raises a NullPointerException naming its id, and a root that is not a
 * LinearLayout fails the cast.
 */
package com.pelvenix.operation.databinding;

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

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGridInverterDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root to this type only after every lookup has
     * succeeded.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Found by lookup below the root, so it is a descendant; this binding's root is the
     * LinearLayout, not the refresh layout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvDayPower;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTotalEnergy;
    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Private; bind calls it only with non-null views.
     */
    private FragmentGridInverterDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvDayPower, @NonNull TextView tvName,
            @NonNull TextView tvTotalEnergy, @NonNull TextView tvUpdateTime) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvDayPower = tvDayPower;
        this.tvName = tvName;
        this.tvTotalEnergy = tvTotalEnergy;
        this.tvUpdateTime = tvUpdateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach.
     */
    @NonNull
    public static FragmentGridInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation with attach false returns the layout root itself, which bind needs. Passing a null
     * parent with attachToParent true fails at addView.
     */
    @NonNull
    public static FragmentGridInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_grid_inverter_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run from iv_icon to tv_update_time. If smartRefreshLayout and tv_name are both
     * missing, the second lookup breaks out first, so only smartRefreshLayout is named.
     */
    @NonNull
    public static FragmentGridInverterDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_day_power;
            TextView tvDayPower = ViewBindings.findChildViewById(rootView, id);
            if (tvDayPower == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_total_energy;
            TextView tvTotalEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEnergy == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all six
            // views were found.
            return new FragmentGridInverterDetailBinding((LinearLayout) rootView, ivIcon,
                    smartRefreshLayout, tvDayPower, tvName, tvTotalEnergy, tvUpdateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, so a broken layout fails at bind time rather than on a
        // later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
