/*
 * Binds a WifiGridPowerParamFragment's fields to views found under a given root view and later
 * releases them. The constructor looks up each view by resource id, casts it to the field's widget
 * type and stores it on the fragment. Two of the views also get click listeners that forward to
 * onBind1Click and onBind2Click. After one unbind call, the fragment's view fields are null and
 * both listeners are removed.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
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

public class WifiGridPowerParamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WifiGridPowerParamFragment target;

  /**
   * Kept so unbind can still reach this view to remove its listener after the fragment's field is
   * cleared.
   */
  private View ivAction1View;

  private View tvAction2View;

  public WifiGridPowerParamFragment_ViewBinding(WifiGridPowerParamFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description names the field and method so the
    // error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been re-enabled, so rapid taps forward fewer calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // These views need no listener, so lookup and cast happen in one call that throws on a missing
    // id or wrong widget type.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    // Field names differ from the layout ids; dropStartInput, for example, is bound to et_1_1.
    target.dropStartInput = Utils.findRequiredViewAsType(source, R.id.et_1_1, "field 'dropStartInput'", EditText.class);
    target.dropStartLabel = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'dropStartLabel'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.recoveryPointInput = Utils.findRequiredViewAsType(source, R.id.et_1_2, "field 'recoveryPointInput'", EditText.class);
    target.recoveryPointLabel = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'recoveryPointLabel'", TextView.class);
    target.viewGridParameter = Utils.findRequiredViewAsType(source, R.id.view_grid_parameter, "field 'viewGridParameter'", LinearLayout.class);
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiGridPowerParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.dropStartInput = null;
    target.dropStartLabel = null;
    target.textView12 = null;
    target.recoveryPointInput = null;
    target.recoveryPointLabel = null;
    target.viewGridParameter = null;
    target.exportRefresh = null;

    // The anonymous listeners hold the fragment, so removing them stops views that outlive the
    // unbind from keeping it reachable.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
