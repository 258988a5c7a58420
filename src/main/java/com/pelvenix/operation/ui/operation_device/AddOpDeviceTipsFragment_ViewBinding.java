/*
 * Connects the tips fragment's add button to its field and click handler, and unbind releases both
 * again.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class AddOpDeviceTipsFragment_ViewBinding implements Unbinder {
  private AddOpDeviceTipsFragment target;

  private View tvAddNowView;

  public AddOpDeviceTipsFragment_ViewBinding(final AddOpDeviceTipsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_add_now, "field 'tvAddNow' and method 'onViewClicked'");
    target.tvAddNow = Utils.castView(view, R.id.tv_add_now, "field 'tvAddNow'", TextView.class);
    tvAddNowView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddOpDeviceTipsFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNow = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    tvAddNowView.setOnClickListener(null);
    tvAddNowView = null;
  }
}
