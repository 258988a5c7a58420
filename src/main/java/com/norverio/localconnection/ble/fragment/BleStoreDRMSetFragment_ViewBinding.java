/*
 * Connects the DRM settings fragment's fields to views found in a given layout, and routes clicks
 * on four of them to its onBind click methods. The constructor fills each field of target in turn;
 * unbind nulls those fields, removes the click listeners and throws if it is called a second time.
 * The four view fields keep the clicked views so their listeners can still be removed after
 * target's fields are cleared.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreDRMSetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private BleStoreDRMSetFragment target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View viewAction1;

    private View viewDrmStatus;

    private View viewDrmCertification;

    private View viewSave;

    /**
     * findRequiredView throws if an id is absent from source; the description string names the
     * field and method in that error.
     */
    public BleStoreDRMSetFragment_ViewBinding(final BleStoreDRMSetFragment target, View source) {
        this.target = target;

        View view;
        // This view serves as both a field and a click target, so it is found once and then cast
        // with a type check.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        viewAction1 = view;
        // A debouncing listener is used, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call.
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        // Clicking the DRM status label opens the on/off popup through onBind2Click.
        view = Utils.findRequiredView(source, R.id.tv_drm_status, "field 'tvDrmStatus' and method 'onBind2Click'");
        target.tvDrmStatus = Utils.castView(view, R.id.tv_drm_status, "field 'tvDrmStatus'", TextView.class);
        viewDrmStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drm_certification, "field 'tvDrmCertification' and method 'onBind3Click'");
        target.tvDrmCertification = Utils.castView(view, R.id.tv_drm_certification, "field 'tvDrmCertification'", TextView.class);
        viewDrmCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        target.llDrmCertification = Utils.findRequiredViewAsType(source, R.id.ll_drm_certification, "field 'llDrmCertification'", LinearLayout.class);
        // The save button's handler starts the two-step write in the fragment.
        view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind5Click'");
        target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind5Click(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's views are released.
        BleStoreDRMSetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind call fail with the exception above.
        this.target = null;

        target.ivAction1 = null;
        target.ivAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivAction3 = null;
        target.rightMenu = null;
        target.viewTitleBar = null;
        target.tvDrmStatus = null;
        target.tvDrmCertification = null;
        target.llDrmCertification = null;
        target.bntSave = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        viewAction1.setOnClickListener(null);
        viewAction1 = null;
        viewDrmStatus.setOnClickListener(null);
        viewDrmStatus = null;
        viewDrmCertification.setOnClickListener(null);
        viewDrmCertification = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
