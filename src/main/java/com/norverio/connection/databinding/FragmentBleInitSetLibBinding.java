/*
 * Wraps one inflated fragment_ble_init_set_lib layout and exposes its views as final fields, so
 * callers skip repeated lookups. Callers either call inflate, which builds the view tree and may
 * attach it, or hand an existing tree to bind, and both paths end in bind. bind resolves every
 * required child by id in a fixed sequence and wraps the title bar in its own binding. Only then
 * does it call the private constructor, so an instance never exists with a missing view. A missing
 * child stops the sequence at once and raises an exception naming that child's id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleInitSetLibBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind passes the same object as layoutParent, so
     * both fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bntAutoTime;

    @NonNull
    public final Button bntComplete;

    @NonNull
    public final ImageView ivDownIcon;

    @NonNull
    public final ImageView ivDownIcon2;

    @NonNull
    public final RelativeLayout layoutCountry;

    @NonNull
    public final ConstraintLayout layoutNpe;

    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutStandardCode;

    /**
     * Holds a nested binding rather than a view; the title bar's own views are reached through it,
     * and its root is the view found under R.id.layout_title.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final Switch swNpe;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvCertifiedVersion;

    @NonNull
    public final TextView tvCertifiedVersionTip;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvInverterSn;

    @NonNull
    public final TextView tvInverterSnTip;

    @NonNull
    public final AppCompatTextView tvNpeStatus;

    @NonNull
    public final TextView tvStandardCode;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Only bind calls this, after every lookup has succeeded. Its parameter order must match the
     * argument list in bind, because many parameters share a type such as TextView and a swapped
     * pair would still compile.
     */
    private FragmentBleInitSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntAutoTime,
            @NonNull Button bntComplete, @NonNull ImageView ivDownIcon, @NonNull ImageView ivDownIcon2,
            @NonNull RelativeLayout layoutCountry, @NonNull ConstraintLayout layoutNpe,
            @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutStandardCode,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull Switch swNpe,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCertifiedVersion,
            @NonNull TextView tvCertifiedVersionTip, @NonNull TextView tvCountry, @NonNull TextView tvInverterSn,
            @NonNull TextView tvInverterSnTip, @NonNull AppCompatTextView tvNpeStatus,
            @NonNull TextView tvStandardCode, @NonNull TextView tvTime, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.bntAutoTime = bntAutoTime;
        this.bntComplete = bntComplete;
        this.ivDownIcon = ivDownIcon;
        this.ivDownIcon2 = ivDownIcon2;
        this.layoutCountry = layoutCountry;
        this.layoutNpe = layoutNpe;
        this.layoutParent = layoutParent;
        this.layoutStandardCode = layoutStandardCode;
        this.layoutTitle = layoutTitle;
        this.swNpe = swNpe;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCertifiedVersion = tvCertifiedVersion;
        this.tvCertifiedVersionTip = tvCertifiedVersionTip;
        this.tvCountry = tvCountry;
        this.tvInverterSn = tvInverterSn;
        this.tvInverterSnTip = tvInverterSnTip;
        this.tvNpeStatus = tvNpeStatus;
        this.tvStandardCode = tvStandardCode;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBleInitSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // layout_ attributes on the XML root are not applied; use the three-argument form when a
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBleInitSetLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent but always with attach set to false, so layout parameters still
        // come from parent while adding the view is left to the next step; this way bind always
        // receives the inflated root, not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.fragment_ble_init_set_lib, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since it is cast to one without a check, and must contain
     * every id listed below; on success each field is non-null.
     */
    @NonNull
    public static FragmentBleInitSetLibBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id for the error message.
        int id;
        // Each break leaves this block and falls through to the throw below, skipping the return,
        // and the first missing view ends the search, so only one id is ever reported. For
        // example, if tv_country is absent, the twelve lookups before it succeed, id holds
        // R.id.tv_country at the break, and the later lookups never run.
        missingId: {
            id = R.id.bnt_auto_time;
            // The generic result is assigned to a typed local, so a view with this id but of
            // another class raises ClassCastException here rather than the missing-view error.
            Button bntAutoTime = ViewBindings.findChildViewById(rootView, id);
            if (bntAutoTime == null) {
                break missingId;
            }

            id = R.id.bnt_complete;
            Button bntComplete = ViewBindings.findChildViewById(rootView, id);
            if (bntComplete == null) {
                break missingId;
            }

            id = R.id.iv_down_icon;
            ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_down_icon2;
            ImageView ivDownIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDownIcon2 == null) {
                break missingId;
            }

            id = R.id.layout_country;
            RelativeLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layout_npe;
            ConstraintLayout layoutNpe = ViewBindings.findChildViewById(rootView, id);
            if (layoutNpe == null) {
                break missingId;
            }

            // layoutParent is the root itself, so no lookup or id update happens; a root of
            // another class fails here with ClassCastException.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.layout_standard_code;
            RelativeLayout layoutStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandardCode == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Found as a plain View because the title bar is an included layout with its own
            // binding; the lookup still counts as required.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding, not the raw view, is what the instance stores.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.sw_npe;
            Switch swNpe = ViewBindings.findChildViewById(rootView, id);
            if (swNpe == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_certified_version;
            TextView tvCertifiedVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCertifiedVersion == null) {
                break missingId;
            }

            id = R.id.tv_certified_version_tip;
            TextView tvCertifiedVersionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCertifiedVersionTip == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_inverter_sn;
            TextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
            if (tvInverterSn == null) {
                break missingId;
            }

            id = R.id.tv_inverter_sn_tip;
            TextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
            if (tvInverterSnTip == null) {
                break missingId;
            }

            id = R.id.tv_npe_status;
            AppCompatTextView tvNpeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNpeStatus == null) {
                break missingId;
            }

            id = R.id.tv_standard_code;
            TextView tvStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardCode == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // rootView is cast again for the root field; past this point no lookup can fail.
            return new FragmentBleInitSetLibBinding((LinearLayout) rootView, bntAutoTime, bntComplete, ivDownIcon,
                    ivDownIcon2, layoutCountry, layoutNpe, layoutParent, layoutStandardCode, binding_layoutTitle, swNpe,
                    swipeRefreshLayout, tvCertifiedVersion, tvCertifiedVersionTip, tvCountry, tvInverterSn,
                    tvInverterSnTip, tvNpeStatus, tvStandardCode, tvTime, tvTip);
        }
        // id still holds the value set just before the failing lookup, so getResourceName yields
        // that view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a handler for that type also catches a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
