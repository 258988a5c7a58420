/*
 * Binds the header, list, empty view and refresh layout of OpDeviceHistoryAlarmActivity to its
 * fields and wires the back icon, implementing ButterKnife's Unbinder. Every lookup is required
 * and throws if the id is missing or the view has the wrong type. The back icon's debounced
 * listener calls the activity's no-argument onViewClicked. That icon's view is kept so unbind can
 * detach the listener after nulling the fields.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OpDeviceHistoryAlarmActivity_ViewBinding implements Unbinder {
  private OpDeviceHistoryAlarmActivity target;

  private View ivAction1View;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public OpDeviceHistoryAlarmActivity_ViewBinding(OpDeviceHistoryAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpDeviceHistoryAlarmActivity_ViewBinding(final OpDeviceHistoryAlarmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The bound method takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type cast, matching the View field it fills.
    target.viewOpDeviceEmpty = Utils.findRequiredView(source, R.id.view_op_device_empty, "field 'viewOpDeviceEmpty'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpDeviceHistoryAlarmActivity target = this.target;
    // Unbinding twice throws, because the target is nulled first to mark the binding spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction3 = null;
    target.ivAction2 = null;
    target.rightMenu = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.viewOpDeviceEmpty = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener drops the listener's captured reference to the activity.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
