/*
 * Binds the full-screen web screen's single ProgressWebView into the activity's webView field and
 * nulls it again on unbind; no click listeners are set. Without a source view, lookup starts from
 * the window's decor view, and a second unbind throws.
 */
package com.norverio.localconnection.net.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.ProgressWebView;

public class WebViewFullSreenActivity_ViewBinding implements Unbinder {
  private WebViewFullSreenActivity target;

  public WebViewFullSreenActivity_ViewBinding(WebViewFullSreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewFullSreenActivity_ViewBinding(WebViewFullSreenActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    WebViewFullSreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
