/*
 * Connects the fragment's @BindView fields and @OnClick methods to the inflated layout, and
 * disconnects them again. The constructor looks up every view by id under the given root, and
 * Utils reports a missing view or a wrong type using the description string. The four clickable
 * views also get a DebouncingOnClickListener that forwards to onBind1Click through onBind4Click.
 * These views are kept in fields so that unbind can remove their listeners. unbind nulls every
 * bound field on the fragment and may run only once per binding.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridWattVarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private WifiGridWattVarFragment target;

  /**
   * Kept so unbind can clear the click listeners without looking the views up again.
   */
  private View ivAction1View;
  private View tvMajorDnspSView;
  private View bntSaveView;
  private View bntSeeDetailView;

  /**
   * source is the root view that all ids are searched under; each field the fragment uses is set
   * here before any click can reach it.
   */
  public WifiGridWattVarFragment_ViewBinding(final WifiGridWattVarFragment target, View source) {
    this.target = target;

    View view;
    // The text names the field and method for the error message raised if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks that the found view has the given type before storing it in the fragment
    // field.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // ButterKnife's debouncing listener ignores a click that comes during the same frame as an
    // earlier click on any debounced view, so quick double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for fields that have
    // no click handler.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_major_dnsp_s, "field 'tvMajorDnspS' and method 'onBind2Click'");
    target.tvMajorDnspS = Utils.castView(view, R.id.tv_major_dnsp_s, "field 'tvMajorDnspS'", TextView.class);
    tvMajorDnspSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind2Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind3Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind3Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_see_detail, "field 'bntSeeDetail' and method 'onBind4Click'");
    target.bntSeeDetail = Utils.castView(view, R.id.bnt_see_detail, "field 'bntSeeDetail'", Button.class);
    bntSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind4Click(clicked);
      }
    });
    // Both panels are bound, so the fragment can toggle their visibility in showDetail and goBack.
    target.viewVWattVWarMain = Utils.findRequiredViewAsType(source, R.id.view_v_watt_v_war_main, "field 'viewVWattVWarMain'", LinearLayout.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    target.tvV3 = Utils.findRequiredViewAsType(source, R.id.tv_v3, "field 'tvV3'", TextView.class);
    target.tvV4 = Utils.findRequiredViewAsType(source, R.id.tv_v4, "field 'tvV4'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.tvP3 = Utils.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
    target.tvP4 = Utils.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
    target.tvV1Var = Utils.findRequiredViewAsType(source, R.id.tv_v1_var, "field 'tvV1Var'", TextView.class);
    target.tvV2Var = Utils.findRequiredViewAsType(source, R.id.tv_v2_var, "field 'tvV2Var'", TextView.class);
    target.tvV3Var = Utils.findRequiredViewAsType(source, R.id.tv_v3_var, "field 'tvV3Var'", TextView.class);
    target.tvV4Var = Utils.findRequiredViewAsType(source, R.id.tv_v4_var, "field 'tvV4Var'", TextView.class);
    target.tvVar1 = Utils.findRequiredViewAsType(source, R.id.tv_var1, "field 'tvVar1'", TextView.class);
    target.tvVar2 = Utils.findRequiredViewAsType(source, R.id.tv_var2, "field 'tvVar2'", TextView.class);
    target.tvVar3 = Utils.findRequiredViewAsType(source, R.id.tv_var3, "field 'tvVar3'", TextView.class);
    target.tvVar4 = Utils.findRequiredViewAsType(source, R.id.tv_var4, "field 'tvVar4'", TextView.class);
    target.tvPf1 = Utils.findRequiredViewAsType(source, R.id.tv_pf1, "field 'tvPf1'", TextView.class);
    target.tvPf2 = Utils.findRequiredViewAsType(source, R.id.tv_pf2, "field 'tvPf2'", TextView.class);
    target.tvPf3 = Utils.findRequiredViewAsType(source, R.id.tv_pf3, "field 'tvPf3'", TextView.class);
    target.tvPf4 = Utils.findRequiredViewAsType(source, R.id.tv_pf4, "field 'tvPf4'", TextView.class);
    target.tvVWattEnable = Utils.findRequiredViewAsType(source, R.id.tv_v_watt_enable, "field 'tvVWattEnable'", TextView.class);
    target.tvVVarEnable = Utils.findRequiredViewAsType(source, R.id.tv_v_var_enable, "field 'tvVVarEnable'", TextView.class);
    target.viewVWattVWarDetail = Utils.findRequiredViewAsType(source, R.id.view_v_watt_v_war_detail, "field 'viewVWattVWarDetail'", NestedScrollView.class);
    // Needed by setListener in the fragment, which sets its refresh listener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiGridWattVarFragment target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard holds even if a later step fails.
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that touches them
    // would throw NullPointerException.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.tvMajorDnspS = null;
    target.bntSave = null;
    target.bntSeeDetail = null;
    target.viewVWattVWarMain = null;
    target.tvV1 = null;
    target.tvV2 = null;
    target.tvV3 = null;
    target.tvV4 = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.tvP3 = null;
    target.tvP4 = null;
    target.tvV1Var = null;
    target.tvV2Var = null;
    target.tvV3Var = null;
    target.tvV4Var = null;
    target.tvVar1 = null;
    target.tvVar2 = null;
    target.tvVar3 = null;
    target.tvVar4 = null;
    target.tvPf1 = null;
    target.tvPf2 = null;
    target.tvPf3 = null;
    target.tvPf4 = null;
    target.tvVWattEnable = null;
    target.tvVVarEnable = null;
    target.viewVWattVWarDetail = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners hold a reference to target, so removing them stops the views from
    // keeping the fragment reachable or calling it after unbind.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvMajorDnspSView.setOnClickListener(null);
    tvMajorDnspSView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
    bntSeeDetailView.setOnClickListener(null);
    bntSeeDetailView = null;
  }
}
