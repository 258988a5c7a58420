/*
 * Binds the single ProgressWebView with id webview into WebViewFullSreenActivity.webView,
 * searching the window's decor view by default. unbind clears that field and the target, and
 * throws if called again.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.ProgressWebView;

public class WebViewFullSreenActivity_ViewBinding implements Unbinder {
  private WebViewFullSreenActivity target;

  @UiThread
  public WebViewFullSreenActivity_ViewBinding(WebViewFullSreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewFullSreenActivity_ViewBinding(WebViewFullSreenActivity target, View source) {
    this.target = target;

    // Throws if the layout has no webview id or that view is not a ProgressWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFullSreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
