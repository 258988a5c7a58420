/*
 * Binds the MessageListActivity layout onto its back action, title, RecyclerView and
 * SmartRefreshLayout fields, and sends debounced clicks on the back action to onViewClicked. Every
 * lookup is required, so a missing or mistyped view throws at bind time. unbind may be called only
 * once; it nulls the fields and removes the listener.
 */
package com.pelvenix.operation.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivAction1View;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Without an explicit root, the binding searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onViewClicked'");
    target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.rvMessage = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
