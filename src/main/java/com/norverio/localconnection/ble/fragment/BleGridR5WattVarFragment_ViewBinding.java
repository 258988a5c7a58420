/*
 * Connects BleGridR5WattVarFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the matching fragment field. For four of the views it also installs
 * a click listener that calls the fragment's onBind1Click to onBind4Click methods. unbind reverses
 * this by nulling every field and detaching the four listeners, and a second call throws.
 */
package com.norverio.localconnection.ble.fragment;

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

public class BleGridR5WattVarFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; unbind sets it to null, and a second unbind detects
   * that.
   */
  private BleGridR5WattVarFragment target;

  /**
   * This and the next three fields hold the clickable views, so unbind can remove their listeners
   * after the fragment's fields are cleared.
   */
  private View ivAction1View;

  private View tvMajorDnspSView;

  private View bntSaveView;

  private View bntSeeDetailView;

  public BleGridR5WattVarFragment_ViewBinding(final BleGridR5WattVarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method, so the failure message points to the binding that broke.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onBind1Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    // Views without click handlers are looked up and cast to the field's type in one step; a wrong
    // type or a missing id throws with this description.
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
    // The save button's handler is onBind3Click, which sends the write frame only when dataType is
    // non-zero.
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind3Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind3Click(clicked);
      }
    });
    // The handler for this button, onBind4Click, opens the detail container.
    view = Utils.findRequiredView(source, R.id.bnt_see_detail, "field 'bntSeeDetail' and method 'onBind4Click'");
    target.bntSeeDetail = Utils.castView(view, R.id.bnt_see_detail, "field 'bntSeeDetail'", Button.class);
    bntSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind4Click(clicked);
      }
    });
    // The main and detail containers bound here are the two views that showDetail swaps and goBack
    // checks.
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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleGridR5WattVarFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call made during the clearing would also be
    // caught by the check above.
    this.target = null;

    // Every view field set in the constructor is nulled, so the fragment holds no view references
    // after unbind.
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

    // Listeners are removed from the stored views rather than through the fragment fields, because
    // those fields are already null at this point.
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
