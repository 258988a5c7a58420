/*
 * Connects BluFiExportLimitFragment to its layout in the ButterKnife Unbinder style. The
 * constructor finds each required view in source by id and assigns it to the fragment's field. For
 * the back icon, status text, type text and save button it also attaches a debounced click
 * handler, which calls onBind1Click, onBind2Click, onBind3Click and onBind5Click respectively.
 * unbind nulls the fragment's fields and then detaches those four listeners; it may run only once
 * per binding.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BluFiExportLimitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private BluFiExportLimitFragment target;

  /**
   * The four clickable views are held here as well as in the fragment, so unbind can detach their
   * listeners after the fragment's fields are cleared.
   */
  private View ivAction1View;

  private View tvStatusView;

  private View tvTypeView;

  private View bntSaveView;

  public BluFiExportLimitFragment_ViewBinding(BluFiExportLimitFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method bound to that view.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // findRequiredViewAsType also checks that the view is of the given class and throws with the
    // description if it is not.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    // tv_status is both a displayed field and the trigger for the status picker, so it gets a
    // field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onBind2Click'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // tv_type likewise shows the selected type and opens the type picker through onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onBind3Click'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.etPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_power_number, "field 'etPowerNumber'", EditText.class);
    target.tvDataOverage = Utils.findRequiredViewAsType(source, R.id.tv_data_overage, "field 'tvDataOverage'", TextView.class);
    target.llPowerContent = Utils.findRequiredViewAsType(source, R.id.ll_power_content, "field 'llPowerContent'", LinearLayout.class);
    target.etCurrentNumber = Utils.findRequiredViewAsType(source, R.id.et_current_number, "field 'etCurrentNumber'", EditText.class);
    target.tvPowerOverage = Utils.findRequiredViewAsType(source, R.id.tv_power_overage, "field 'tvPowerOverage'", TextView.class);
    target.llCurrentContent = Utils.findRequiredViewAsType(source, R.id.ll_current_content, "field 'llCurrentContent'", LinearLayout.class);
    // A double tap on Save is debounced, so it leads to one round of validation and one send.
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind5Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // The fragment's setListener attaches its refresh handler to this field, so the field must be
    // bound before that happens.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BluFiExportLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.tvStatus = null;
    target.tvType = null;
    target.llType = null;
    target.etPowerNumber = null;
    target.tvDataOverage = null;
    target.llPowerContent = null;
    target.etCurrentNumber = null;
    target.tvPowerOverage = null;
    target.llCurrentContent = null;
    target.bntSave = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous handlers, so the views no longer reference the
    // fragment through them.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
  }
}
