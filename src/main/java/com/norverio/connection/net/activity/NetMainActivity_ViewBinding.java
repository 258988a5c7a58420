/*
 * Binds the views of the NetMainActivity layout into that activity's fields, and later releases
 * them. The constructor finds each required view by id under a source view and casts it to the
 * field's type. The iv_action_2 image also gets a debouncing click listener that calls the
 * activity's onBind1Click. unbind reverses all of this exactly once: it nulls every bound field,
 * detaches that listener, and throws if it is called again. Butter Knife's Utils lookups raise an
 * exception naming the field if a view is missing or has the wrong type.
 */
package com.norverio.connection.net.activity;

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

import com.norverio.connection.R;

public class NetMainActivity_ViewBinding implements Unbinder {
  private NetMainActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own ivAction2 field is
   * cleared separately.
   */
  private View ivAction2ClickView;

  public NetMainActivity_ViewBinding(NetMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NetMainActivity_ViewBinding(final NetMainActivity target, View source) {
    this.target = target;

    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    View view;
    // Looked up once as a plain View because it serves both the ivAction2 field and the click
    // handler; the description names both so a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind1Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    ivAction2ClickView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a double tap does not call
    // onBind1Click twice.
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
  public void unbind() {
    NetMainActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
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

    // Removing the listener drops the anonymous class's reference back to the activity held by the
    // view.
    ivAction2ClickView.setOnClickListener(null);
    ivAction2ClickView = null;
  }
}
