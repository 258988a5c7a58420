package com.norverio.connection.widget.webview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.norverio.connection.R;

import java.util.Map;

/**
 * A web page in a dialog, such as the cloud's disclaimer before a device is opened remotely. The
 * user agrees with the button or from the page ("control.confirm()"); closing it agrees to
 * nothing.
 */
public class WebViewDialog extends Dialog {

    private final Activity activity;
    private final CommWebView webView;
    private OnDialogListener onDialogListener;

    public WebViewDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = View.inflate(activity, R.layout.local_dialog_webview, null);
        webView = view.findViewById(R.id.cwv_view);
        webView.addJavascriptInterface(new JsInterface(), "control");
        view.findViewById(R.id.iv_close).setOnClickListener(v -> close());
        view.findViewById(R.id.bt_agree).setOnClickListener(v -> confirm());
        setContentView(view);
        setOnCancelListener(dialog -> {
            if (onDialogListener != null) {
                onDialogListener.onClose();
            }
        });
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void loadUrl(String url) {
        webView.setCurWebUrl(url);
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.setCurWebUrl(url);
        webView.loadUrl(url, headers);
    }

    /**
     * Shows the dialog unless its activity is going away.
     */
    public void showDialog() {
        if (!activity.isFinishing()) {
            show();
        }
    }

    private void close() {
        dismiss();
        if (onDialogListener != null) {
            onDialogListener.onClose();
        }
    }

    private void confirm() {
        dismiss();
        if (onDialogListener != null) {
            onDialogListener.confirm();
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void confirm() {
            activity.runOnUiThread(WebViewDialog.this::confirm);
        }

        @JavascriptInterface
        public void close() {
            activity.runOnUiThread(WebViewDialog.this::close);
        }
    }
}
