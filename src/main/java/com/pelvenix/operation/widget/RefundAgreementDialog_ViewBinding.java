/*
 * Binds the refund dialog's close icon and WebView by id and sends taps on the icon to the
 * dialog's onClick(View). The single-argument constructor looks up the views in the dialog
 * window's decor view. unbind() clears both fields and the icon's listener, and it may run only
 * once.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class RefundAgreementDialog_ViewBinding implements Unbinder {
  private RefundAgreementDialog target;

  private View view2131297132;

  /**
   * Uses the window's decor view as root, so the dialog's content must already be set or the
   * required lookups throw.
   */
  public RefundAgreementDialog_ViewBinding(RefundAgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The icon is stored separately so unbind() can remove its listener; the WebView gets no
   * listener.
   */
  public RefundAgreementDialog_ViewBinding(final RefundAgreementDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131297132 = view;
    // The debouncing listener drops repeated taps that arrive close together before calling the
    // dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refund_webview = Utils.findRequiredViewAsType(source, R.id.refund_webview, "field 'refund_webview'", WebView.class);
  }

  /**
   * Nulls target first, so a second call fails the check, and then clears the dialog fields and
   * detaches the icon listener.
   */
  @Override
  public void unbind() {
    RefundAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.refund_webview = null;

    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
