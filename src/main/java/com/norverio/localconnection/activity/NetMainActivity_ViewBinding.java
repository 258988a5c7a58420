/*
 * Binds the views of a NetMainActivity layout into the activity's fields and sends clicks on
 * iv_action_2 to its onBind1Click method. The constructor looks up every view at once from a root
 * view, either one passed in or the window's decor view, so a missing id fails when binding rather
 * than on first use. unbind reverses this: it nulls each field, removes the one click listener and
 * clears the target, after which the instance cannot be used again.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private NetMainActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed, because the activity's own
   * ivAction2 field is nulled first.
   */
  private View ivAction2ClickView;

  @UiThread
  public NetMainActivity_ViewBinding(NetMainActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetMainActivity_ViewBinding(final NetMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    // This view is both stored in a field and given a click listener, so it is looked up untyped
    // first and cast separately on the next line.
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind1Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    ivAction2ClickView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a rapid
    // double tap calls onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetMainActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its references to the view hierarchy.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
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
    target.swipeRefreshLayout = null;

    // Removing the listener ends the reference to the activity that the anonymous listener class
    // holds.
    ivAction2ClickView.setOnClickListener(null);
    ivAction2ClickView = null;
  }
}
