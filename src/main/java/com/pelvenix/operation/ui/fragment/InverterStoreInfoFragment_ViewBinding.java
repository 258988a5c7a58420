/*
 * Looks up each view of InverterStoreInfoFragment's page by id inside a source view and assigns it
 * straight to the fragment's matching field, then sets those fields back to null on unbind. Every
 * listed id must exist with the stated type, and unbind may run once per binding, since a second
 * call finds target already null and throws.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import com.norverio.connection.widget.DashView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binds the run data page's views by id into its fields through ButterKnife; unbind() clears them.
 */
public class InverterStoreInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; the constructor sets it and unbind clears it, so it also
   * tells whether the bindings are still live.
   */
  private InverterStoreInfoFragment target;

  /**
   * Runs on the UI thread with source as the view holding the page's layout; the fields are
   * assigned directly, so they cannot be private in the fragment.
   */
  @UiThread
  public InverterStoreInfoFragment_ViewBinding(InverterStoreInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text given here, when
    // the id is absent or the view has another class, so every id and type below must stay in the
    // layout.
    target.rl_home_icon = Utils.findRequiredViewAsType(source, R.id.rl_home_icon, "field 'rl_home_icon'", RelativeLayout.class);
    target.rl_battery_icon = Utils.findRequiredViewAsType(source, R.id.rl_battery_icon, "field 'rl_battery_icon'", RelativeLayout.class);
    target.rll_device_running = Utils.findRequiredViewAsType(source, R.id.rll_device_running, "field 'rll_device_running'", RelativeLayout.class);
    // iv_to1 to iv_to5 and then iv_4 are bound as ImageView; changing one of them to another
    // widget class makes its lookup throw.
    target.ivTo1 = Utils.findRequiredViewAsType(source, R.id.iv_to1, "field 'ivTo1'", ImageView.class);
    target.ivTo2 = Utils.findRequiredViewAsType(source, R.id.iv_to2, "field 'ivTo2'", ImageView.class);
    target.ivTo3 = Utils.findRequiredViewAsType(source, R.id.iv_to3, "field 'ivTo3'", ImageView.class);
    target.ivTo4 = Utils.findRequiredViewAsType(source, R.id.iv_to4, "field 'ivTo4'", ImageView.class);
    target.ivTo5 = Utils.findRequiredViewAsType(source, R.id.iv_to5, "field 'ivTo5'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    // dash1 to dash6 must be DashView instances, not plain views.
    target.dash1 = Utils.findRequiredViewAsType(source, R.id.dash1, "field 'dash1'", DashView.class);
    target.dash2 = Utils.findRequiredViewAsType(source, R.id.dash2, "field 'dash2'", DashView.class);
    target.dash3 = Utils.findRequiredViewAsType(source, R.id.dash3, "field 'dash3'", DashView.class);
    target.dash4 = Utils.findRequiredViewAsType(source, R.id.dash4, "field 'dash4'", DashView.class);
    target.dash5 = Utils.findRequiredViewAsType(source, R.id.dash5, "field 'dash5'", DashView.class);
    target.dash6 = Utils.findRequiredViewAsType(source, R.id.dash6, "field 'dash6'", DashView.class);
    // The six brv ids are bound as ImageView, so the layout must declare them as ImageView or a
    // subclass.
    target.brv = Utils.findRequiredViewAsType(source, R.id.brv, "field 'brv'", ImageView.class);
    target.brv2 = Utils.findRequiredViewAsType(source, R.id.brv2, "field 'brv2'", ImageView.class);
    target.brv3 = Utils.findRequiredViewAsType(source, R.id.brv3, "field 'brv3'", ImageView.class);
    target.brv4 = Utils.findRequiredViewAsType(source, R.id.brv4, "field 'brv4'", ImageView.class);
    target.brv5 = Utils.findRequiredViewAsType(source, R.id.brv5, "field 'brv5'", ImageView.class);
    target.brv6 = Utils.findRequiredViewAsType(source, R.id.brv6, "field 'brv6'", ImageView.class);
    // From here on every field is a TextView; each id equals its field name except tvUpdateTime,
    // whose id is tv_update_time.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // Five tv_store_battery_ fields, one id each.
    target.tv_store_battery_type = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_type, "field 'tv_store_battery_type'", TextView.class);
    target.tv_store_battery_capacity = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_capacity, "field 'tv_store_battery_capacity'", TextView.class);
    target.tv_store_battery_v = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_v, "field 'tv_store_battery_v'", TextView.class);
    target.tv_store_battery_ac = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_ac, "field 'tv_store_battery_ac'", TextView.class);
    target.tv_store_battery_pow = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_pow, "field 'tv_store_battery_pow'", TextView.class);
    // The tv_store_ac1_ to tv_store_ac3_ groups each bind four TextViews with the suffixes _v, _a,
    // _w and _hz, differing only in the digit.
    target.tv_store_ac1_v = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_v, "field 'tv_store_ac1_v'", TextView.class);
    target.tv_store_ac1_a = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_a, "field 'tv_store_ac1_a'", TextView.class);
    target.tv_store_ac1_w = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_w, "field 'tv_store_ac1_w'", TextView.class);
    target.tv_store_ac1_hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_hz, "field 'tv_store_ac1_hz'", TextView.class);
    target.tv_store_ac2_v = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_v, "field 'tv_store_ac2_v'", TextView.class);
    target.tv_store_ac2_a = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_a, "field 'tv_store_ac2_a'", TextView.class);
    target.tv_store_ac2_w = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_w, "field 'tv_store_ac2_w'", TextView.class);
    target.tv_store_ac2_hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_hz, "field 'tv_store_ac2_hz'", TextView.class);
    target.tv_store_ac3_v = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_v, "field 'tv_store_ac3_v'", TextView.class);
    target.tv_store_ac3_a = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_a, "field 'tv_store_ac3_a'", TextView.class);
    target.tv_store_ac3_w = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_w, "field 'tv_store_ac3_w'", TextView.class);
    target.tv_store_ac3_hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_hz, "field 'tv_store_ac3_hz'", TextView.class);
    // The tv_store_pv1_ to tv_store_pv3_ groups each bind three TextViews with the suffixes _set,
    // _v and _a.
    target.tv_store_pv1_set = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_set, "field 'tv_store_pv1_set'", TextView.class);
    target.tv_store_pv1_v = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_v, "field 'tv_store_pv1_v'", TextView.class);
    target.tv_store_pv1_a = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_a, "field 'tv_store_pv1_a'", TextView.class);
    target.tv_store_pv2_set = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_set, "field 'tv_store_pv2_set'", TextView.class);
    target.tv_store_pv2_v = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_v, "field 'tv_store_pv2_v'", TextView.class);
    target.tv_store_pv2_a = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_a, "field 'tv_store_pv2_a'", TextView.class);
    target.tv_store_pv3_set = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_set, "field 'tv_store_pv3_set'", TextView.class);
    target.tv_store_pv3_v = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_v, "field 'tv_store_pv3_v'", TextView.class);
    target.tv_store_pv3_a = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_a, "field 'tv_store_pv3_a'", TextView.class);
    // The tv_store_load_ groups put the digit last: _v, _ac, _apw, _curw and _hz for 1, 2 and 3.
    target.tv_store_load_v1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v1, "field 'tv_store_load_v1'", TextView.class);
    target.tv_store_load_ac1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac1, "field 'tv_store_load_ac1'", TextView.class);
    target.tv_store_load_apw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw1, "field 'tv_store_load_apw1'", TextView.class);
    target.tv_store_load_curw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw1, "field 'tv_store_load_curw1'", TextView.class);
    target.tv_store_load_hz1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz1, "field 'tv_store_load_hz1'", TextView.class);
    target.tv_store_load_v2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v2, "field 'tv_store_load_v2'", TextView.class);
    target.tv_store_load_ac2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac2, "field 'tv_store_load_ac2'", TextView.class);
    target.tv_store_load_apw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw2, "field 'tv_store_load_apw2'", TextView.class);
    target.tv_store_load_curw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw2, "field 'tv_store_load_curw2'", TextView.class);
    target.tv_store_load_hz2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz2, "field 'tv_store_load_hz2'", TextView.class);
    // Last group; a new field needs a line here and a matching line in unbind.
    target.tv_store_load_v3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v3, "field 'tv_store_load_v3'", TextView.class);
    target.tv_store_load_ac3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac3, "field 'tv_store_load_ac3'", TextView.class);
    target.tv_store_load_apw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw3, "field 'tv_store_load_apw3'", TextView.class);
    target.tv_store_load_curw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw3, "field 'tv_store_load_curw3'", TextView.class);
    target.tv_store_load_hz3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz3, "field 'tv_store_load_hz3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the views are
    // released.
    InverterStoreInfoFragment target = this.target;
    // A second call throws instead of passing silently, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null in the same order, so the fragment
    // holds no reference to views of the old layout.
    target.rl_home_icon = null;
    target.rl_battery_icon = null;
    target.rll_device_running = null;
    target.ivTo1 = null;
    target.ivTo2 = null;
    target.ivTo3 = null;
    target.ivTo4 = null;
    target.ivTo5 = null;
    target.iv4 = null;
    target.dash1 = null;
    target.dash2 = null;
    target.dash3 = null;
    target.dash4 = null;
    target.dash5 = null;
    target.dash6 = null;
    target.brv = null;
    target.brv2 = null;
    target.brv3 = null;
    target.brv4 = null;
    target.brv5 = null;
    target.brv6 = null;
    // The TextView fields follow, in the order they were bound.
    target.tvUpdateTime = null;
    target.tv_store_battery_type = null;
    target.tv_store_battery_capacity = null;
    target.tv_store_battery_v = null;
    target.tv_store_battery_ac = null;
    target.tv_store_battery_pow = null;
    target.tv_store_ac1_v = null;
    target.tv_store_ac1_a = null;
    target.tv_store_ac1_w = null;
    target.tv_store_ac1_hz = null;
    target.tv_store_ac2_v = null;
    target.tv_store_ac2_a = null;
    target.tv_store_ac2_w = null;
    target.tv_store_ac2_hz = null;
    target.tv_store_ac3_v = null;
    target.tv_store_ac3_a = null;
    target.tv_store_ac3_w = null;
    target.tv_store_ac3_hz = null;
    target.tv_store_pv1_set = null;
    target.tv_store_pv1_v = null;
    target.tv_store_pv1_a = null;
    target.tv_store_pv2_set = null;
    target.tv_store_pv2_v = null;
    target.tv_store_pv2_a = null;
    target.tv_store_pv3_set = null;
    target.tv_store_pv3_v = null;
    target.tv_store_pv3_a = null;
    target.tv_store_load_v1 = null;
    target.tv_store_load_ac1 = null;
    target.tv_store_load_apw1 = null;
    target.tv_store_load_curw1 = null;
    target.tv_store_load_hz1 = null;
    target.tv_store_load_v2 = null;
    target.tv_store_load_ac2 = null;
    target.tv_store_load_apw2 = null;
    target.tv_store_load_curw2 = null;
    target.tv_store_load_hz2 = null;
    // This list and the constructor's must name the same fields, or a view stays referenced after
    // unbind.
    target.tv_store_load_v3 = null;
    target.tv_store_load_ac3 = null;
    target.tv_store_load_apw3 = null;
    target.tv_store_load_curw3 = null;
    target.tv_store_load_hz3 = null;
  }
}
