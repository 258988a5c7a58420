/*
 * Connects BleAcWattVarFragment's annotated view fields to the inflated layout and later undoes
 * that link. The constructor looks each id up in source, casts it to the field's type and assigns
 * it to target, and gives the back icon a click listener that calls onBind1Click. unbind clears
 * every field, that listener and the target, so the fragment keeps no views once its layout is
 * gone. Each binding object can be unbound once; a second call throws IllegalStateException.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcWattVarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also makes it the guard against a second unbind.
   */
  private BleAcWattVarFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivAction1View;

  public BleAcWattVarFragment_ViewBinding(final BleAcWattVarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so the layout and the annotated fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener forwards a click to doClick but drops further clicks that arrive
    // before the pending one is handled, so a burst of taps runs onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind1Click(clickedView);
      }
    });
    // Each remaining id is found and cast in one step; a view of the wrong type throws instead of
    // being assigned.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.switchWatt = Utils.findRequiredViewAsType(source, R.id.switch_watt, "field 'switchWatt'", Switch.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    target.tvV3 = Utils.findRequiredViewAsType(source, R.id.tv_v3, "field 'tvV3'", TextView.class);
    target.tvV4 = Utils.findRequiredViewAsType(source, R.id.tv_v4, "field 'tvV4'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.tvP3 = Utils.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
    target.tvP4 = Utils.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
    target.switchVar = Utils.findRequiredViewAsType(source, R.id.switch_var, "field 'switchVar'", Switch.class);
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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the nulling below use it, while any repeat call sees
    // null and throws.
    BleAcWattVarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.switchWatt = null;
    target.tvV1 = null;
    target.tvV2 = null;
    target.tvV3 = null;
    target.tvV4 = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.tvP3 = null;
    target.tvP4 = null;
    target.switchVar = null;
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
    target.swipeRefreshLayout = null;

    // Removing the listener also drops its reference to target.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
