/*
 * Binds BluFiUpgradeDeviceListActivity's views by id from a root view and assigns them to the
 * activity's fields. It attaches debounced click listeners to the back icon and the title, and
 * both send the click to the activity's onClick. It keeps its own references to those two views
 * because unbind clears the activity's fields first and still has to detach their listeners
 * afterwards. Binding must happen after the layout is set, since every lookup requires the view to
 * exist. unbind releases all references, and calling it a second time throws.
 */
package com.norverio.localconnection.upgrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BluFiUpgradeDeviceListActivity_ViewBinding implements Unbinder {
  private BluFiUpgradeDeviceListActivity target;

  private View ivAction1View;

  private View tvTitleView;

  public BluFiUpgradeDeviceListActivity_ViewBinding(BluFiUpgradeDeviceListActivity target) {
    // With no root view given, it searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BluFiUpgradeDeviceListActivity_ViewBinding(final BluFiUpgradeDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, if the id is absent. The view
    // is cast to the field's type separately below.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops clicks that follow in quick succession, so one tap does not
    // fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BluFiUpgradeDeviceListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // The kept view references are used here because the target fields above are already null.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
