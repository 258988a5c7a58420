/*
 * Binds the views and click handling of a LoginRemindeDialog to its layout. The one-argument
 * constructor uses the dialog window's decor view as the source. The two-argument constructor
 * fills the three TextView fields and routes taps on done and cancel to the dialog's onClick
 * through debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class LoginRemindeDialog_ViewBinding implements Unbinder {
  private LoginRemindeDialog target;

  private View view7f0904d6;

  private View view7f0901fc;

  public LoginRemindeDialog_ViewBinding(LoginRemindeDialog target) {
    // The window's content must already be set, as it is after setContentView, or the required
    // views are not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRemindeDialog_ViewBinding(final LoginRemindeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_remind_title = Utils.findRequiredViewAsType(source, R.id.tv_remind_title, "field 'tv_remind_title'", TextView.class);
    target.tv_remind_content = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tv_remind_content'", TextView.class);
    // tv_done is both a field and a click target, so the view is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'onClick'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field on the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog reachable, so its fields can still be cleared after
    // this.target is set to null.
    LoginRemindeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remind_title = null;
    target.tv_remind_content = null;
    target.tv_done = null;

    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
