/*
 * Connects OpDeviceHomeFragment's annotated view fields to the inflated layout, wires the alarm
 * row's click to onViewClicked, and reverses both in unbind. The constructor looks up each
 * required id in the source view and casts it to the field's type. A missing id or a wrong type
 * throws an exception that names the field, so the layout and the fields must stay in step. unbind
 * may run only once per binding; a second call throws.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OpDeviceHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; set to null by unbind, which also marks
   * the binding as finished.
   */
  private OpDeviceHomeFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view7f090921;

  public OpDeviceHomeFragment_ViewBinding(final OpDeviceHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the layout lacks this id or
    // the view has another class.
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv10, "field 'iv10'", ImageView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv12, "field 'iv12'", ImageView.class);
    target.tvPointA = Utils.findRequiredViewAsType(source, R.id.tv_point_a, "field 'tvPointA'", TextView.class);
    target.tvPointB = Utils.findRequiredViewAsType(source, R.id.tv_point_b, "field 'tvPointB'", TextView.class);
    target.tvPointC = Utils.findRequiredViewAsType(source, R.id.tv_point_c, "field 'tvPointC'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAName = Utils.findRequiredViewAsType(source, R.id.tv_a_name, "field 'tvAName'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", TextView.class);
    target.tvBName = Utils.findRequiredViewAsType(source, R.id.tv_b_name, "field 'tvBName'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tvCName'", TextView.class);
    target.tvV3 = Utils.findRequiredViewAsType(source, R.id.tv_v3, "field 'tvV3'", TextView.class);
    target.tvV4 = Utils.findRequiredViewAsType(source, R.id.tv_v4, "field 'tvV4'", TextView.class);
    // rl_alarm_info needs both a field and a click handler, so it is found once as a plain View,
    // cast for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_alarm_info, "field 'rlAlarmInfo' and method 'onViewClicked'");
    target.rlAlarmInfo = Utils.castView(view, R.id.rl_alarm_info, "field 'rlAlarmInfo'", RelativeLayout.class);
    view7f090921 = view;
    // The debouncing listener filters out rapid repeat taps, so one burst of taps opens the
    // history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAlarmNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.tvAlarmInfo = Utils.findRequiredViewAsType(source, R.id.tv_alarm_info, "field 'tvAlarmInfo'", TextView.class);
    target.tvOpSn = Utils.findRequiredViewAsType(source, R.id.tv_op_sn, "field 'tvOpSn'", TextView.class);
    target.rlAlarmStatus = Utils.findRequiredViewAsType(source, R.id.rl_alarm_status, "field 'rlAlarmStatus'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpDeviceHomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the destroyed views; fragment code
    // that touches these fields afterwards gets a NullPointerException.
    target.iv10 = null;
    target.iv11 = null;
    target.iv12 = null;
    target.tvPointA = null;
    target.tvPointB = null;
    target.tvPointC = null;
    target.tvTime = null;
    target.tvAName = null;
    target.tvV1 = null;
    target.tvBName = null;
    target.tvV2 = null;
    target.tvCName = null;
    target.tvV3 = null;
    target.tvV4 = null;
    target.rlAlarmInfo = null;
    target.tvAlarmNum = null;
    target.ivRedPoint = null;
    target.tvAlarmInfo = null;
    target.tvOpSn = null;
    target.rlAlarmStatus = null;
    target.swipeRefreshLayout = null;

    // Removing the listener releases the anonymous class, which captures the fragment.
    view7f090921.setOnClickListener(null);
    view7f090921 = null;
  }
}
