package com.norverio.connection.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on that keeps its current URL: setCurWebUrl stores it, refresh loads it.
 */
public class CommWebView extends WebView {
    private String curWebUrl;

    public CommWebView(Context context) {
        this(context, null);
    }

    public CommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** A transparent background lets the dialog behind show through. */
    public void setTransparent(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setCurWebUrl(String url) {
        curWebUrl = url;
    }

    public void refresh() {
        if (curWebUrl != null) {
            loadUrl(curWebUrl);
        }
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
