/*
 * Connects the add-device activity's toolbar views to its fields and sends back-icon clicks to
 * onViewClicked with the clicked view; unbind clears all of them again.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class AddOperationDeviceActivity_ViewBinding implements Unbinder {
  private AddOperationDeviceActivity target;

  private View ivAction1View;

  public AddOperationDeviceActivity_ViewBinding(AddOperationDeviceActivity target) {
    // With only the activity given, lookups run over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddOperationDeviceActivity_ViewBinding(final AddOperationDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // Required binding: a layout without this id throws with this description.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so onViewClicked can match it by id.
        target.onViewClicked(p0);
      }
    });
    // These views are bound to fields only, with no click listener.
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOperationDeviceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction3 = null;
    target.ivAction2 = null;
    target.rightMenu = null;
    target.tvTitle = null;

    // Only the back icon had a listener, so it is the only one removed.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
