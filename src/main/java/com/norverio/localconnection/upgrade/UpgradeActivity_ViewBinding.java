/*
 * Each view the upgrade screen uses is looked up under a root view and stored in the activity's
 * fields, and two clickable views get debounced listeners that call the activity's onClick with
 * the clicked view. The binding keeps the activity and both clicked views so that unbind can clear
 * the fields and detach those listeners. A second unbind throws instead of running on cleared
 * references.
 */
package com.norverio.localconnection.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Butter Knife binding of the upgrade screen: its views into the activity's fields, the back
 * icon and the upgrade button to onClick. unbind reverses it.
 */
public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivAction1View;

  private View btUpgradeView;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener; the description string is what
    // Butter Knife reports if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvVersionInfo = Utils.findRequiredViewAsType(source, R.id.rv_version_info, "field 'rvVersionInfo'", RecyclerView.class);
    target.tvFirmwareTip = Utils.findRequiredViewAsType(source, R.id.tv_firmware_tip, "field 'tvFirmwareTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upgrade, "field 'btUpgrade' and method 'onClick'");
    target.btUpgrade = Utils.castView(view, R.id.bt_upgrade, "field 'btUpgrade'", Button.class);
    btUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAction1 = null;
    target.swipeRefreshLayout = null;
    target.rvVersionInfo = null;
    target.tvFirmwareTip = null;
    target.btUpgrade = null;
    target.tvModel = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reference it.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    btUpgradeView.setOnClickListener(null);
    btUpgradeView = null;
  }
}
