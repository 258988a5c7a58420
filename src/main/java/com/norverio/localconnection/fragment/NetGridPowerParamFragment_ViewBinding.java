/*
 * Connects NetGridPowerParamFragment to its layout. The constructor finds each required view under
 * the source view by id, casts it and stores it in the fragment's matching field. It also attaches
 * debounced click listeners that forward clicks on the back and save views to onBind1Click and
 * onBind2Click. unbind reverses this by nulling each field and detaching both listeners, and it
 * may be called only once per binding.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

public class NetGridPowerParamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private NetGridPowerParamFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivAction1View;

  private View tvAction2View;

  @UiThread
  public NetGridPowerParamFragment_ViewBinding(final NetGridPowerParamFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a lookup failure for this id
    // reports what needed it; the view is required, so a missing id fails here instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back or save runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // These views have no click handlers; each is only looked up and cast to its field type, and a
    // view of a different type fails at binding time.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvPowerAdjcoff1 = Utils.findRequiredViewAsType(source, R.id.tv_power_adjcoff1, "field 'tvPowerAdjcoff1'", TextView.class);
    target.etPowerAdjcoff1 = Utils.findRequiredViewAsType(source, R.id.et_power_adjcoff1, "field 'etPowerAdjcoff1'", MyLimitEditText.class);
    target.tvPowerAdjcoff1Range = Utils.findRequiredViewAsType(source, R.id.tv_power_adjcoff1_range, "field 'tvPowerAdjcoff1Range'", TextView.class);
    target.llPowerAdjcoff1 = Utils.findRequiredViewAsType(source, R.id.ll_power_adjcoff1, "field 'llPowerAdjcoff1'", LinearLayout.class);
    target.tvPowerAdjcoff2 = Utils.findRequiredViewAsType(source, R.id.tv_power_adjcoff2, "field 'tvPowerAdjcoff2'", TextView.class);
    target.etPowerAdjcoff2 = Utils.findRequiredViewAsType(source, R.id.et_power_adjcoff2, "field 'etPowerAdjcoff2'", MyLimitEditText.class);
    target.tvPowerAdjcoff2Range = Utils.findRequiredViewAsType(source, R.id.tv_power_adjcoff2_range, "field 'tvPowerAdjcoff2Range'", TextView.class);
    target.llPowerAdjcoff2 = Utils.findRequiredViewAsType(source, R.id.ll_power_adjcoff2, "field 'llPowerAdjcoff2'", LinearLayout.class);
    target.llGridParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_grid_param_group, "field 'llGridParamGroup'", ParentLinearLayout.class);
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetGridPowerParamFragment target = this.target;
    // A second call fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views after unbinding; any later use of them
    // in the fragment sees null.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvPowerAdjcoff1 = null;
    target.etPowerAdjcoff1 = null;
    target.tvPowerAdjcoff1Range = null;
    target.llPowerAdjcoff1 = null;
    target.tvPowerAdjcoff2 = null;
    target.etPowerAdjcoff2 = null;
    target.tvPowerAdjcoff2Range = null;
    target.llPowerAdjcoff2 = null;
    target.llGridParamGroup = null;
    target.exportRefresh = null;

    // The listeners are removed from the stored views, and the views are then released.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
