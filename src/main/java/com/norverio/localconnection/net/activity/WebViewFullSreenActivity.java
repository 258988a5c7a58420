/*
 * Full-screen page that loads the URL passed in the intent's url extra into a ProgressWebView with
 * JavaScript enabled. The page can close the screen through a JavaScript bridge. launch is the
 * entry point. initViews configures and loads the web view only when that extra is non-empty.
 * getResources resets the configuration to defaults every time it is called.
 */
package com.norverio.localconnection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.pelvenix.operation.widget.ProgressWebView;

public class WebViewFullSreenActivity extends BaseActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String CONTENT = "CONTENT";
    @BindView(R2.id.webview)
    ProgressWebView webView;

    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_full_lib;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        url = getIntent().getStringExtra(URL);
        // With a null or empty URL the web view is left unconfigured and loads nothing.
        if (!TextUtils.isEmpty(url)) {

            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }

            });

            webView.getSettings().setJavaScriptEnabled(true);

            // Exposes closeWebJs to page script under the name appfunction, so a page call to
            // appfunction.closeWebJs(...) ends this activity.
            webView.addJavascriptInterface(new JsCloseCurrWeb(), "appfunction");
            webView.loadUrl(url);

        }
    }

    public static void launch(Activity from, String url) {
        Intent intent = new Intent(from, WebViewFullSreenActivity.class);
        intent.putExtra(URL, url);
        from.startActivity(intent);

        // Logs the launched URL under an empty tag.
        Log.d("", "==>>B:" + url);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration replaces the current one on every call, so settings such
        // as font scale revert to their defaults for this screen.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public class JsCloseCurrWeb {
        @JavascriptInterface
        public void closeWebJs(String text) {
            if (text != null && !text.equals("")) {
                text.equals("");
            }
            // Finishes the activity whatever text the page passes.
            WebViewFullSreenActivity.this.finish();
        }
    }
}
