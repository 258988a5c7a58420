/*
 * Looks up the views of a WifiAcMainActivity layout, stores them in the activity's fields and
 * attaches debounced click handlers to iv_action_2 and rl_config_wifi; unbind reverses all of it.
 * The one-argument constructor searches from the window's decor view, and the two-argument
 * constructor accepts any root view. Every lookup is required, so a missing id or a view of the
 * wrong type fails at bind time with the quoted field description instead of leaving a null field.
 * The two clickable views are also kept in view24f1 and viewc591, so their listeners can still be
 * detached after the activity's fields are cleared.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which marks the bindings as cleared.
   */
  private WifiAcMainActivity target;

  /**
   * Holds the iv_action_2 view so unbind can remove its click listener without going through the
   * activity field, which is nulled first.
   */
  private View view24f1;

  /**
   * Holds the rl_config_wifi view for the same reason as view24f1.
   */
  private View viewc591;

  public WifiAcMainActivity_ViewBinding(WifiAcMainActivity target) {
    // The decor view must already contain the inflated layout; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public WifiAcMainActivity_ViewBinding(final WifiAcMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    // The lookup and the cast are split so the raw view can be kept in view24f1 for the listener;
    // the description names both the field and the handler, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind1Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    view24f1 = view;
    // A debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap reaches onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
    target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
    target.configWifiStatus = Utils.findRequiredViewAsType(source, R.id.config_wifi_status, "field 'configWifiStatus'", TextView.class);
    target.tvJumpConfig = Utils.findRequiredViewAsType(source, R.id.tv_jump_config, "field 'tvJumpConfig'", TextView.class);
    // Same pattern as iv_action_2: the view is kept in viewc591 and its clicks go to onBind2Click.
    view = Utils.findRequiredView(source, R.id.rl_config_wifi, "field 'rl_config_wifi' and method 'onBind2Click'");
    target.rl_config_wifi = Utils.castView(view, R.id.rl_config_wifi, "field 'rl_config_wifi'", RelativeLayout.class);
    viewc591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind2Click(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiAcMainActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBar = null;
    target.tvConnectType = null;
    target.ivSn = null;
    target.tvSnCode = null;
    target.ivPowerStatus = null;
    target.llStatus = null;
    target.ivJump = null;
    target.rlNext = null;
    target.llTopInfo = null;
    target.recyclerViewList = null;
    target.configWifiStatus = null;
    target.tvJumpConfig = null;
    target.rl_config_wifi = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // nulled just above.
    view24f1.setOnClickListener(null);
    view24f1 = null;
    viewc591.setOnClickListener(null);
    viewc591 = null;
  }
}
