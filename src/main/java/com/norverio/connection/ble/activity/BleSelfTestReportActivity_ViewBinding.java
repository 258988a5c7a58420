/*
 * Binds BleSelfTestReportActivity's back icon, title and container fields by id, and routes back
 * icon clicks through a debouncing listener to onBind1Click. unbind() nulls the fields and
 * detaches the listener; calling it twice throws.
 */
package com.norverio.connection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleSelfTestReportActivity_ViewBinding implements Unbinder {
  private BleSelfTestReportActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View backView;

  public BleSelfTestReportActivity_ViewBinding(BleSelfTestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleSelfTestReportActivity_ViewBinding(final BleSelfTestReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back view; the string only labels that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BleSelfTestReportActivity target = this.target;
    // Nulling target first makes repeated unbinding fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.fragment = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
