/*
 * Connects NetGridPowerParamFragment's view fields to views looked up by id in the given root
 * view. It wires the back and save views to onBind1Click and onBind2Click. The constructor assigns
 * all of the fragment's bound fields and registers both click listeners. unbind reverses this: it
 * nulls the fields and detaches the listeners. A second unbind call throws.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class NetGridPowerParamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private NetGridPowerParamFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivAction1ClickView;

  private View tvAction2ClickView;

  public NetGridPowerParamFragment_ViewBinding(final NetGridPowerParamFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // Casts the view found above to ImageView and fails if the view has another type. The same
    // view is reused for the click listener.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. This keeps a
    // fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Same lookup, cast and click wiring as the back button, but this one routes taps to the save
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // These fields have no click handlers, so one call both finds and casts each of them. A
    // missing id or a wrong view type fails the whole binding.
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
  public void unbind() {
    NetGridPowerParamFragment target = this.target;
    // Guards against a second unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding stops referencing the fragment even
    // though the rest of the method still runs.
    this.target = null;

    // Nulling each view field stops the fragment from holding the old view tree after unbind.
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

    // Detaching the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the fragment reachable.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    tvAction2ClickView.setOnClickListener(null);
    tvAction2ClickView = null;
  }
}
