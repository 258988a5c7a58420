/*
 * Binds the views of a MessageContentActivity layout onto the activity's fields and routes clicks
 * on the back action view to its onViewClicked method. The target-only constructor searches the
 * whole window through its decor view. Every lookup is required, so a missing id or a view of the
 * wrong type throws at bind time. unbind nulls all bound fields and removes the click listener,
 * and it may run only once per binding.
 */
package com.pelvenix.operation.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class MessageContentActivity_ViewBinding implements Unbinder {
  private MessageContentActivity target;

  /**
   * Kept only so unbind can remove the click listener that holds a reference to the target.
   */
  private View ivAction1View;

  public MessageContentActivity_ViewBinding(MessageContentActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MessageContentActivity_ViewBinding(final MessageContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description string names both the field and the click
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onViewClicked'");
    target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'mTvMessageTitle'", TextView.class);
    target.mTvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'mTvMessageDate'", TextView.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
    target.mTvMessageSender = Utils.findRequiredViewAsType(source, R.id.tv_message_sender, "field 'mTvMessageSender'", TextView.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", LinearLayout.class);
    target.mLayoutLocal = Utils.findRequiredViewAsType(source, R.id.view_local, "field 'mLayoutLocal'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MessageContentActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.mTvMessageTitle = null;
    target.mTvMessageDate = null;
    target.mTvMessageContent = null;
    target.mTvMessageSender = null;
    target.mLayoutBg = null;
    target.mLayoutLocal = null;

    // Removing the listener drops the view's reference back to the activity.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
