/*
 * Connects BleAcDRMSetFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners that call the fragment's onBind
 * click methods, and unbind undoes all of that. Views with listeners are also kept in this class's
 * own fields, so unbind can detach them after the fragment's references are cleared. The
 * constructor must run before the fragment uses any bound view, and unbind works only once.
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

public class BleAcDRMSetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BleAcDRMSetFragment target;

    /**
     * Kept only so unbind can remove the click listeners; views without a click handler are not
     * stored here.
     */
    private View ivAction1View;
    private View tvDrmStatusView;
    private View tvDrmCertificationView;
    private View ivDrmView;
    private View rlDrmListView;
    private View bntSaveView;

    /**
     * Each lookup throws if the id is missing from source, and the description string names the
     * field and method in the message.
     */
    public BleAcDRMSetFragment_ViewBinding(BleAcDRMSetFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap runs the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_drm_status, "field 'tvDrmStatus' and method 'onBind2Click'");
        target.tvDrmStatus = Utils.castView(view, R.id.tv_drm_status, "field 'tvDrmStatus'", TextView.class);
        tvDrmStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drm_certification, "field 'tvDrmCertification' and method 'onBind3Click'");
        target.tvDrmCertification = Utils.castView(view, R.id.tv_drm_certification, "field 'tvDrmCertification'", TextView.class);
        tvDrmCertificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        // iv_drm and rl_drm_list both call onBind4Click, so tapping either one opens the DRM list
        // dialog.
        view = Utils.findRequiredView(source, R.id.iv_drm, "field 'ivDrm' and method 'onBind4Click'");
        target.ivDrm = Utils.castView(view, R.id.iv_drm, "field 'ivDrm'", ImageView.class);
        ivDrmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_drm_list, "field 'rlDrmList' and method 'onBind4Click'");
        target.rlDrmList = Utils.castView(view, R.id.rl_drm_list, "field 'rlDrmList'", RelativeLayout.class);
        rlDrmListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind5Click'");
        target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
        bntSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind5Click(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llDrmCertification = Utils.findRequiredViewAsType(source, R.id.ll_drm_certification, "field 'llDrmCertification'", LinearLayout.class);
        target.llDrmList = Utils.findRequiredViewAsType(source, R.id.ll_drm_list, "field 'llDrmList'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call.
     */
    @Override
    public void unbind() {
        BleAcDRMSetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so any later call fails the check above.
        this.target = null;

        // Nulls every bound field so the fragment stops referencing views of the destroyed layout.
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
        target.ivDrm = null;
        target.rlDrmList = null;
        target.bntSave = null;
        target.swipeRefreshLayout = null;
        target.llDrmCertification = null;
        target.llDrmList = null;

        // Removes each listener so the view no longer calls into the fragment, then drops the
        // stored reference.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvDrmStatusView.setOnClickListener(null);
        tvDrmStatusView = null;
        tvDrmCertificationView.setOnClickListener(null);
        tvDrmCertificationView = null;
        ivDrmView.setOnClickListener(null);
        ivDrmView = null;
        rlDrmListView.setOnClickListener(null);
        rlDrmListView = null;
        bntSaveView.setOnClickListener(null);
        bntSaveView = null;
    }
}
