/*
 * Connects BluFiApnSetFragment to its inflated layout in the ButterKnife Unbinder style. The
 * constructor looks up each required view in source by resource id, stores it in the fragment's
 * fields, and attaches debounced click handlers to the two action views; unbind reverses all of
 * that. The constructor needs the layout to exist already, and unbind may be called only once,
 * because a second call finds target already null and throws.
 */
package com.norverio.localconnection.blufi.ui.fragment;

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

public class BluFiApnSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BluFiApnSetFragment target;

  /**
   * Held here as well as in the fragment's field, so unbind can still remove the click listener
   * after the fragment's references are nulled.
   */
  private View ivAction1View;

  private View tvAction2View;

  public BluFiApnSetFragment_ViewBinding(BluFiApnSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is absent, so a
    // layout missing the view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.etApn = Utils.findRequiredViewAsType(source, R.id.et_apn, "field 'etApn'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BluFiApnSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further call fails at the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.etApn = null;
    target.llIpSet = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners means the views no longer hold the anonymous handlers, each of which
    // references target.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
