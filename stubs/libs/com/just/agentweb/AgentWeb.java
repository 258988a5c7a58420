/*
 * createAgentWeb builds a plain WebView with JavaScript and DOM storage on and adds it to the
 * given parent. Several builder options that AgentWeb acts on are accepted here but have no
 * effect.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AgentWeb (not served): a platform WebView put into the given parent, with the
 * builder chain, URL loading, key handling, lifecycle and JavaScript calls that the app uses.
 */
public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private ViewGroup parent;
    private int errorLayout;
    private View errorView;
    boolean interceptUnknownUrl;
    private IEventHandler eventHandler;

    private AgentWeb(Builder b) {
        activity = b.activity;
        parent = b.parent;
        errorLayout = b.errorLayout;
        interceptUnknownUrl = b.interceptUnknownUrl;
        eventHandler = b.eventHandler;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(b.webChromeClient != null ? b.webChromeClient : new WebChromeClient());
        for (Map.Entry<String, Object> e : b.jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        if (parent != null) {
            parent.addView(webView, b.layoutParams);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    void showErrorView() {
        if (parent == null || errorLayout <= 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(activity).inflate(errorLayout, parent, false);
        webView.setVisibility(View.GONE);
        parent.addView(errorView);
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public UrlLoader getUrlLoader() {
        return url -> {
            if (errorView != null) {
                parent.removeView(errorView);
                errorView = null;
                webView.setVisibility(View.VISIBLE);
            }
            webView.loadUrl(url);
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Back key: the event handler first, then the page history. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (eventHandler != null) {
            return eventHandler.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Calls a JavaScript function of the page with string arguments. */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
            }
            js.append(')');
            webView.evaluateJavascript(js.toString(), null);
        };
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    /** The whole builder chain; ready() and get() end it. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private int errorLayout;
        private boolean interceptUnknownUrl;
        private IEventHandler eventHandler;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        /** The progress indicator is not drawn by this stand-in. */
        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        /**
         * clickViewId is ignored, so the error view has no retry action, whereas in AgentWeb a
         * click on that view reloads the page. Here the error view goes away only when
         * getUrlLoader loads a URL.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        /**
         * Ignored, so links to other apps never open here. AgentWeb would open them directly,
         * after asking, or not at all, according to this choice.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public Builder setEventHanadler(IEventHandler handler) {
            eventHandler = handler;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
