/*
 * Shows a remote page inside a transparent WebView dialog and lets that page close the dialog or
 * open an app screen through a JavaScript bridge. builder() must run first: it inflates the
 * layout, configures the WebView, starts loading the url and creates the Dialog, which appears
 * only once the page has finished loading. Bridge calls arrive on a WebView background thread.
 * They are obeyed only while the current page's host matches the starting url's host, and they
 * close the dialog by posting to the app handler. Dismissing a showing dialog also destroys its
 * WebView.
 */
package com.pelvenix.operation.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api_json.Response.PartyBean;
import com.pelvenix.operation.event.SwichPageEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.CouponsActivity;
import com.pelvenix.operation.ui.activity.MyNetworkCardActivity;
import com.pelvenix.operation.ui.activity.MyOpreationActivity;
import com.pelvenix.operation.ui.activity.OperationLibActivity;
import com.pelvenix.operation.ui.activity.PartyWebViewActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.activity.SettingActivity;
import com.pelvenix.operation.ui.activity.WarrantyActivity;
import com.pelvenix.operation.ui.activity.WebViewFullSreenActivity;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class PartyAlertDialog implements View.OnClickListener {
    private Activity mContext;
    private Dialog dialog;
    private Display display;
    private ImageView iv_close;//关闭
    private WebView webView;
    private String url;
    /**
     * When true, the listener installed by setPositiveButton closes the dialog after calling the
     * caller's callback.
     */
    private boolean mIsAutoDismiss = true;
    /**
     * Written by the WebViewClient callbacks and read by the bridge on another thread; volatile
     * makes the latest value visible to that reader.
     */
    private volatile String mPageUrl;
    /**
     * Looper of the constructing thread, or null if that thread has none, in which case
     * checkThread always passes.
     */
    private final Looper mWebViewThread = Looper.myLooper();
    public PartyAlertDialog(Activity context, String url) {
        this.mContext = context;
        this.url=url;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public PartyAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_party_alertdialog, null);
        iv_close=(ImageView)view.findViewById(R.id.iv_close);
        webView=(WebView)view.findViewById(R.id.webview);
        iv_close.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        settings.setJavaScriptEnabled(true);
        // Colour 0 is fully transparent, so any area the page leaves unpainted shows whatever lies
        // behind the WebView.
        webView.setBackgroundColor(0);
        // Exposes JsInterface to page scripts as the global object control, so the page reports
        // actions by calling control.helloJs with a JSON string.
        webView.addJavascriptInterface(new JsInterface(), "control");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records every page that starts loading so isLoadedPageHost can compare its host
                // before obeying a bridge call.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPageUrl = url;
                super.onPageFinished(view, url);
                // The dialog appears only after a page finishes loading. show() ignores repeat
                // calls while the dialog is already showing, so later page loads do not show it
                // again.
                show();
            }
        });
        // loadUrl returns at once and the callbacks come later on the WebView's thread, so when
        // builder runs on that thread, dialog is already set before show() can be reached.
        webView.loadUrl(url);
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Only logs a warning with a stack trace when builder runs on a thread other than the
        // constructing one; the returned flag is not used here.
        checkThread();
       return this;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
    /**
     * Needs builder() first, because iv_close is assigned there.
     */
    private PartyAlertDialog setCanCloseIcon(boolean isShow) {
        if (isShow) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }
        return this;
    }
    private void safeDismiss(){
        // Moves the dismiss off the JavaScript bridge thread and onto the app-wide handler's
        // thread.
        AppContext.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }
    /**
     * Needs builder() first; dialog is null until then.
     */
    public PartyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }
    public PartyAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    public PartyAlertDialog setPositiveButton(final View.OnClickListener listener) {
        // Replaces the close listener set in builder(), so the icon then runs the callback and
        // closes the dialog only while auto dismiss is on.
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                if (mIsAutoDismiss)
                    dismiss();
            }
        });
        return this;
    }
    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            // Skipping an already showing dialog makes repeated onPageFinished calls harmless.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If showing fails, the WebView is torn down so it does not keep loading in a dialog
            // that never appeared.
            destoryWeb();
        }
    }
    public void dismiss() {
        // Does nothing when the dialog is not showing, so the WebView is destroyed here only for a
        // dialog that was on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            destoryWeb();
        }
    }
    private void destoryWeb() {
        try {
            if (webView != null) {
                // Loading is stopped and cache and history are cleared before destroy. Setting the
                // field to null makes later calls skip this block.
                webView.stopLoading();
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public Dialog getDialog() {
        return dialog;
    }
    public PartyAlertDialog setAutoDissmiss(boolean isAutoDissmiss) {
        this.mIsAutoDismiss = isAutoDissmiss;
        return this;
    }
    private boolean isLoadedPageHost() {
        // The volatile field is read once so the null check and the parse both see the same value
        // while page callbacks may be updating it.
        String current = mPageUrl;
        if (current == null || url == null) {
            return false;
        }
        // Hosts are compared ignoring case, so a url with host Shop matches a page whose host is
        // shop. A page on any other host, or a url without a host, gives false.
        String expectedHost = Uri.parse(url).getHost();
        String actualHost = Uri.parse(current).getHost();
        return expectedHost != null && expectedHost.equalsIgnoreCase(actualHost);
    }
    private boolean checkThread() {
        // With no captured Looper the check is skipped and true is returned.
        if (mWebViewThread != null &&
                mWebViewThread != Looper.myLooper()) {
            Log.w("PartyAlertDialog", Log.getStackTraceString(new Throwable(
                    "A WebView method was called on thread '" +
                            Thread.currentThread().getName() + "'. " +
                            "All WebView methods must be called on the " +
                            "same thread. (Expected Looper " + mWebViewThread +
                            " called on " + Looper.myLooper() + ", FYI main Looper is " +
                            Looper.getMainLooper() + ")")));
            return false;
        }
        return true;
    }
    private class JsInterface {
        /**
         * 解析页面传来的JSON，关闭弹窗并跳转到对应页面
         */
        @JavascriptInterface
        public void helloJs(final String string) {
                // Ignores every call once the dialog has navigated to a host other than the one in
                // url.
                if (!isLoadedPageHost()) {
                    return;
                }
                try {
                    PartyBean partyBean = null;
                    Gson gson = new Gson();
                    Type type = new TypeToken<PartyBean>() {
                    }.getType();
                    partyBean = gson.fromJson(string, type);
                    // Gson yields a null bean for empty input and a null type when the field is
                    // absent; both cases just close the dialog.
                    if (partyBean == null || partyBean.getType() == null) {
                        safeDismiss();
                        return;
                    }
                    // Type "1" only closes, "2" closes and opens the given url, "3" closes and
                    // opens a named screen, and any other value only closes.
                    switch (partyBean.getType()) {
                        case "1":
                            safeDismiss();
                            return;
                        case "2":
                            safeDismiss();
                            // A missing url throws here. The catch below then posts a second
                            // dismiss, which does nothing once the first has closed the dialog.
                            if (partyBean.getUrl().isEmpty()) {
                                return;
                            }
                            PartyWebViewActivity.launch(mContext, partyBean.getUrl());
                            return;
                        case "3":
                            // The dismiss is only posted, so the screen launch below can start
                            // before the dialog has actually closed.
                            safeDismiss();
                            if (partyBean.getJump() == null || partyBean.getJump().isEmpty()) {
                                return;
                            }
                            // "IOT" is matched in upper case and the other names in lower case, so
                            // every name matches regardless of case; for example, "Order" and
                            // "ORDER" both open the repair orders screen.
                            if ("IOT".equals(partyBean.getJump().toUpperCase())) {
                                MyNetworkCardActivity.launch(mContext);
                            } else if ("order".equals(partyBean.getJump().toLowerCase())) {
                                RepairOrderActivity_toC.launch(mContext, 0);
                            } else if ("operation".equals(partyBean.getJump().toLowerCase())) {
                                mContext.startActivity(new Intent(mContext, MyOpreationActivity.class));
                            } else if ("operationlib".equals(partyBean.getJump().toLowerCase())) {
                                OperationLibActivity.launch(mContext);
                            } else if ("feedback".equals(partyBean.getJump().toLowerCase())) {
                                String token = AuthManager.getInstance().getUser().getToken();
                                String passKey = AuthManager.getInstance().getUser().getUserUid();
                                String appVersion = Utils.getPackageVersionName();
                                String appProjectName = "op4b";
                                String baseUrl = ApiConstants.getBaseUrl();
                                String language = Utils.isChineseEnv() ? "zh" : "en";
                                // Parameters are appended directly after baseUrl with no separator
                                // added. In a Chinese environment, with token t and uid u, this
                                // gives baseUrl +
                                // "suggestion/suggestionForm?token=t&passKey=u&lang=zh&appVersion="
                                // + version + "&appProjectName=op4b".
                                String feed_back_url = baseUrl + "suggestion/suggestionForm?token=" + token + "&passKey=" + passKey + "&lang=" + language + "&appVersion=" + appVersion + "&appProjectName=" + appProjectName;
                                WebViewFullSreenActivity.launch(mContext, feed_back_url);
                            }else if ("setting".equals(partyBean.getJump().toLowerCase())) {
                                SettingActivity.launch(mContext);
                            } else if ("person".equals(partyBean.getJump().toLowerCase())) {
                                SwichPageEvent swichPageEvent = new SwichPageEvent();
                                // Posted to the default EventBus with no target; whichever
                                // subscriber handles SwichPageEvent decides which page to show.
                                EventBus.getDefault().post(swichPageEvent);
                            } else if ("coupon".equals(partyBean.getJump().toLowerCase())) {
                                CouponsActivity.launch(mContext);
                            } else if ("warranty".equals(partyBean.getJump().toLowerCase())) {
                                WarrantyActivity.launch(mContext);
                            }
                            // A jump name matching none of the branches above only closes the
                            // dialog.
                            return;
                        default:
                            safeDismiss();
                            return;
                    }
                } catch (Exception e) {
                    // Any failure, whether malformed JSON or an error while launching a screen,
                    // ends in a posted dismiss.
                    safeDismiss();
                }
        }
    }
}
