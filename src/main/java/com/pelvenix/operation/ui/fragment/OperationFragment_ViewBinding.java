/*
 * Butter Knife binding that finds tabLayout and viewPager by id in the fragment's view, assigns
 * them to its fields, and clears them again in unbind.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  @UiThread
  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationFragment target = this.target;
    // A second unbind fails because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
