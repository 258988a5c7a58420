/*
 * Modal dialog that shows a refund agreement web page with a close icon on top. The caller creates
 * the dialog, shows it, and may size it with setDialogHeigh and load a page with setWebviewUrl. It
 * can be closed only by the close icon or by the back key.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class RefundAgreementDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.refund_webview)
    WebView refund_webview;

    /**
     * Uses the AppTheme_Dialog style for the window look.
     */
    public RefundAgreementDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_agreement);
        ButterKnife.bind(this);

        // Touching outside and the default cancel do not close the dialog; onKeyDown handles the
        // back key itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Keeps the close icon drawn above the WebView so that it stays visible and tappable.
        img_close.bringToFront();
    }

    /**
     * Width is used as given, and height becomes two thirds of the given value with integer
     * division, for example 1920 gives 640 * 2 = 1280 and 1000 gives 333 * 2 = 666. The dialog is
     * centered.
     */
    public void setDialogHeigh(int width,int height){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = (height / 3) * 2;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * refund_webview is bound in onCreate, which Android runs on the first show() or create(), so
     * calling this earlier hits a null field.
     */
    public void setWebviewUrl(String url){
        refund_webview.loadUrl(url);
    }


    @OnClick(R.id.img_close)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Back closes the dialog and consumes the key; other keys fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
