/*
 * Full-screen page that loads the URL passed in the "url" extra into a ProgressWebView with
 * JavaScript enabled. It exposes an object named "appfunction" that the page can call to close the
 * activity. When the extra is missing or empty, nothing is configured or loaded. getResources is
 * overridden to reset the resource configuration on every call.
 */
package com.norverio.localconnection.activity;

import android.annotation.SuppressLint;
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
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.widget.ProgressWebView;

public class WebViewFullSreenActivity extends BaseActivity {

    /**
     * Intent extra key, written by launch and read by initViews. TITLE and CONTENT are not read in
     * this class.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String CONTENT = "CONTENT";

    @BindView(R.id.webview)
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
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        // With no URL, the web view stays blank and no JavaScript bridge is added.
        if (!TextUtils.isEmpty(url)) {
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach a JsCloseCurrWeb instance as window.appfunction, so the loaded
            // page can call closeWebJs.
            webView.addJavascriptInterface(new JsCloseCurrWeb(), "appfunction");
            webView.loadUrl(url);
        }
    }

    public static void launch(Activity context, String url) {
        Intent intent = new Intent(context, WebViewFullSreenActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
        Log.d("", "==>>B:"+url);
    }

    /**
     * Applies the default configuration to the resources before returning them.
     */
    @Override
    public Resources getResources() {
        // Runs on every call, so each resource lookup reapplies the reset. Because setToDefaults
        // sets fontScale to 1, text is sized without the user's system font scale.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public class JsCloseCurrWeb {
        @JavascriptInterface
        public void closeWebJs(String message){
            if(message == null || message.equals("")){

            }else if(message.equals("")){

            }
            // The activity finishes whatever message the page passes, including null.
            finish();
        }

    }
}
