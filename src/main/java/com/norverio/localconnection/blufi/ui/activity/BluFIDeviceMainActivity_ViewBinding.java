/*
 * Binds the activity's title-bar views, list and refresh layout by resource id and sends taps on
 * the back icon and the title to onBind1Click and onTitleClick. The constructor fills the target's
 * fields, and unbind later nulls them and detaches both listeners so the views stop referring to
 * the activity.
 */
package com.norverio.localconnection.blufi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BluFIDeviceMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets unbind detect a second call.
   */
  private BluFIDeviceMainActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivAction1View;

  private View tvTitleView;

  /**
   * Uses the window's decor view as the root, so every id must be found anywhere in the activity's
   * layout.
   */
  public BluFIDeviceMainActivity_ViewBinding(BluFIDeviceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluFIDeviceMainActivity_ViewBinding(final BluFIDeviceMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on back calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind1Click(clickedView);
      }
    });
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClick(clickedView);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Calling it twice throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    BluFIDeviceMainActivity target = this.target;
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
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
