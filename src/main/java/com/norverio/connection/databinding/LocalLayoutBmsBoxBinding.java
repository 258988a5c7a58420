/*
 * Gives typed access to the seventeen required child views of the local_layout_bms_box layout: one
 * ImageView, four containers, one RecyclerView and eleven TextViews. Five of the text views have a
 * matching ...Name partner. Both inflate overloads lead into bind, which checks ids in field order
 * and throws at the first absent one. The private constructor is called only from bind, so every
 * field of a returned binding is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutBmsBoxBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout, so binding a view of
     * another class throws ClassCastException, but only after all seventeen lookups pass.
     */
    private final LinearLayout rootView;

    public final ImageView ivJump;

    /**
     * Required by bind separately from the tvDcdc text views. bind checks only that each id
     * exists, not its visibility, so a GONE container still satisfies it.
     */
    public final LinearLayout layoutDcdcHardware;

    public final LinearLayout layoutDcdcSoftware;

    public final LinearLayout llBmsContent;

    /**
     * A RelativeLayout, while the other containers here are LinearLayouts. The found view is cast
     * by its assignment, so changing this view's class in the layout makes this lookup throw
     * ClassCastException.
     */
    public final RelativeLayout rlBmsTitle;

    /**
     * The only list in this layout. bind only finds it and sets no adapter or layout manager.
     */
    public final RecyclerView rvBatInfo;

    public final TextView tvBatteryName;

    public final TextView tvBmsHardware;

    public final TextView tvBmsHardwareName;

    public final TextView tvBmsSn;

    public final TextView tvBmsSnName;

    public final TextView tvBmsSoftVersion;

    public final TextView tvBmsSoftVersionName;

    public final TextView tvDcdcHardware;

    public final TextView tvDcdcHardwareName;

    public final TextView tvDcdcSoftware;

    public final TextView tvDcdcSoftwareName;

    /**
     * Takes seventeen views plus the root, in the same order bind passes them. Adding a view to
     * the layout means adding a field, a parameter here and a lookup in bind.
     */
    private LocalLayoutBmsBoxBinding(final LinearLayout rootView, final ImageView ivJump,
            final LinearLayout layoutDcdcHardware,
            final LinearLayout layoutDcdcSoftware,
            final LinearLayout llBmsContent,
            final RelativeLayout rlBmsTitle,
            final RecyclerView rvBatInfo,
            final TextView tvBatteryName,
            final TextView tvBmsHardware,
            final TextView tvBmsHardwareName,
            final TextView tvBmsSn,
            final TextView tvBmsSnName,
            final TextView tvBmsSoftVersion,
            final TextView tvBmsSoftVersionName,
            final TextView tvDcdcHardware,
            final TextView tvDcdcHardwareName,
            final TextView tvDcdcSoftware,
            final TextView tvDcdcSoftwareName) {
        this.rootView = rootView;
        this.ivJump = ivJump;
        this.layoutDcdcHardware = layoutDcdcHardware;
        this.layoutDcdcSoftware = layoutDcdcSoftware;
        this.llBmsContent = llBmsContent;
        this.rlBmsTitle = rlBmsTitle;
        this.rvBatInfo = rvBatInfo;
        this.tvBatteryName = tvBatteryName;
        this.tvBmsHardware = tvBmsHardware;
        this.tvBmsHardwareName = tvBmsHardwareName;
        this.tvBmsSn = tvBmsSn;
        this.tvBmsSnName = tvBmsSnName;
        this.tvBmsSoftVersion = tvBmsSoftVersion;
        this.tvBmsSoftVersionName = tvBmsSoftVersionName;
        this.tvDcdcHardware = tvDcdcHardware;
        this.tvDcdcHardwareName = tvDcdcHardwareName;
        this.tvDcdcSoftware = tvDcdcSoftware;
        this.tvDcdcSoftwareName = tvDcdcSoftwareName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalLayoutBmsBoxBinding inflate(final LayoutInflater inflater) {
        // The returned root has no parent until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    public static LocalLayoutBmsBoxBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind casts. A
        // given parent only shapes the root's layout parameters before addView.
        final View root = inflater.inflate(R.layout.local_layout_bms_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalLayoutBmsBoxBinding bind(@NonNull final View rootView) {
        int viewId;

        missingViewId: {
            // Lookups run in field order, starting at iv_jump. If iv_jump and
            // tv_dcdc_software_name are both missing, viewId is iv_jump at the break. Once iv_jump
            // is present, the next call reports tv_dcdc_software_name.
            viewId = R.id.iv_jump;
            final ImageView ivJump = ViewBindings.findChildViewById(rootView, viewId);
            if (ivJump == null) {
                break missingViewId;
            }

            viewId = R.id.layout_dcdc_hardware;
            final LinearLayout layoutDcdcHardware = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutDcdcHardware == null) {
                break missingViewId;
            }

            viewId = R.id.layout_dcdc_software;
            final LinearLayout layoutDcdcSoftware = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutDcdcSoftware == null) {
                break missingViewId;
            }

            viewId = R.id.ll_bms_content;
            final LinearLayout llBmsContent = ViewBindings.findChildViewById(rootView, viewId);
            if (llBmsContent == null) {
                break missingViewId;
            }

            viewId = R.id.rl_bms_title;
            final RelativeLayout rlBmsTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (rlBmsTitle == null) {
                break missingViewId;
            }

            viewId = R.id.rv_bat_info;
            final RecyclerView rvBatInfo = ViewBindings.findChildViewById(rootView, viewId);
            if (rvBatInfo == null) {
                break missingViewId;
            }

            // Eleven TextView lookups follow, each a separate find, so binding this layout runs
            // seventeen searches under the root.
            viewId = R.id.tv_battery_name;
            final TextView tvBatteryName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBatteryName == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_hardware;
            final TextView tvBmsHardware = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsHardware == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_hardware_name;
            final TextView tvBmsHardwareName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsHardwareName == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_sn;
            final TextView tvBmsSn = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsSn == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_sn_name;
            final TextView tvBmsSnName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsSnName == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_soft_version;
            final TextView tvBmsSoftVersion = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsSoftVersion == null) {
                break missingViewId;
            }

            viewId = R.id.tv_bms_soft_version_name;
            final TextView tvBmsSoftVersionName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBmsSoftVersionName == null) {
                break missingViewId;
            }

            viewId = R.id.tv_dcdc_hardware;
            final TextView tvDcdcHardware = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDcdcHardware == null) {
                break missingViewId;
            }

            viewId = R.id.tv_dcdc_hardware_name;
            final TextView tvDcdcHardwareName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDcdcHardwareName == null) {
                break missingViewId;
            }

            viewId = R.id.tv_dcdc_software;
            final TextView tvDcdcSoftware = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDcdcSoftware == null) {
                break missingViewId;
            }

            viewId = R.id.tv_dcdc_software_name;
            final TextView tvDcdcSoftwareName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDcdcSoftwareName == null) {
                break missingViewId;
            }

            // Argument order must match the constructor's parameter order. Eleven of the arguments
            // are TextViews, so swapping two would still compile but wire the wrong view to a
            // field.
            return new LocalLayoutBmsBoxBinding((LinearLayout) rootView,
                    ivJump,
                    layoutDcdcHardware,
                    layoutDcdcSoftware,
                    llBmsContent,
                    rlBmsTitle,
                    rvBatInfo,
                    tvBatteryName,
                    tvBmsHardware,
                    tvBmsHardwareName,
                    tvBmsSn,
                    tvBmsSnName,
                    tvBmsSoftVersion,
                    tvBmsSoftVersionName,
                    tvDcdcHardware,
                    tvDcdcHardwareName,
                    tvDcdcSoftware,
                    tvDcdcSoftwareName
            );
        }

        // Reached only by a break. viewId then names the lookup that returned null, and
        // getResourceName renders it as its full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
