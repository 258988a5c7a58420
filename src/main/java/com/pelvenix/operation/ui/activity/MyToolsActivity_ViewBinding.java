/*
 * Connects MyToolsActivity's annotated fields to the views under a root view and sends back-icon
 * clicks to onViewClicked, which receives no view argument. unbind clears the fields and detaches
 * the listener, and it may run only once.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class MyToolsActivity_ViewBinding implements Unbinder {
  private MyToolsActivity target;

  private View ivAction1View;

  public MyToolsActivity_ViewBinding(MyToolsActivity target) {
    // Searches the whole activity layout by rooting lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyToolsActivity_ViewBinding(final MyToolsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: an absent id fails with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    // Held so unbind can remove the click listener later.
    ivAction1View = view;
    // Debounced, so rapid repeated taps finish the activity through a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewOpDeviceEmpty = Utils.findRequiredViewAsType(source, R.id.view_op_device_empty, "field 'viewOpDeviceEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyToolsActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.viewOpDeviceEmpty = null;
    target.swipeRefreshLayout = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
