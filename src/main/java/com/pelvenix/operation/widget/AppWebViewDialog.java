/*
 * Shows a web page inside a centred Activity dialog and lets that page close the dialog or drive
 * the app through three JavaScript bridges. The constructors measure the screen first, then
 * inflate the layout, register the bridges and size the window from the dp margins, so any margin
 * setter resizes the window right away. Pages call closeDialog on JsCallNative, helloJs on control
 * or set_app on android. Each of these hops to the UI thread and goes through dismiss, which tears
 * down the web view and reports onClose before the window closes. helloJs can then open another
 * screen chosen from the JSON it receives.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.PartyBean;
import com.pelvenix.operation.event.SwitchPageEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.CouponsActivity;
import com.pelvenix.operation.ui.activity.MyNetworkCardActivity;
import com.pelvenix.operation.ui.activity.SettingActivity;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.warranty.WarrantyQueryActivity;
import com.pelvenix.operation.webview.WebViewActivity;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.widget.webview.CommWebView;
import com.norverio.connection.widget.webview.OnDialogListener;

import org.greenrobot.eventbus.EventBus;

public class AppWebViewDialog extends Dialog implements View.OnClickListener {

    private CommWebView webView;
    private Activity mContext;

    /**
     * Gap in dp kept on each of the left and right sides of the window; 30 dp on a density-3
     * screen becomes 90 px per side.
     */
    private int margin_left_right_dp = 30;

    /**
     * Gap in dp kept above and below the window, applied to both edges like the side margin.
     */
    private int margin_top_bottom_dp = 65;

    /**
     * Pixel size of the Activity's display, read by initPix, which the constructor calls before
     * init so setMargin has real sizes to subtract from.
     */
    private int screenWidth;
    private int screenHeight;

    private ImageView ivClose;
    private RelativeLayout rlBg;

    /**
     * Starts true, so init paints the translucent shape before the boolean constructor applies the
     * caller's choice.
     */
    private boolean transparentBg = true;//是否透明背景

    private boolean isPlayAnimate = true;//是否执行动画

    /**
     * Receives onClose from every dismiss, and confirm from set_app when the page sends "1"; it
     * may stay null.
     */
    private OnDialogListener onDialogListener;


    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Applies Web_Dialog as the theme, then re-applies the background because init already set it
     * from the default of true.
     */
    public AppWebViewDialog(Activity context, boolean transparentBg) {
        this(context, R.style.Web_Dialog);
        setBg(transparentBg);
    }

    /**
     * initPix must run before init, because init ends with setMargin, which would otherwise
     * subtract the margins from 0 and give negative sizes.
     */
    public AppWebViewDialog(Activity context, int dialogStyle) {
        super(context, dialogStyle);
        this.mContext = context;
        initPix();
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.app_dialog_webview, null);
        webView = view.findViewById(R.id.cwv_view);

        rlBg = view.findViewById(R.id.rl_bg);

        ivClose = view.findViewById(R.id.iv_close);

        setBg(transparentBg);

        // Bridge objects become visible to pages only from the next page load, so they are
        // registered here, before any loadUrl.
        webView.setTransparent(true);
        webView.addJavascriptInterface(new JSCallNative(), "JsCallNative");
        webView.addJavascriptInterface(new JsInterface2(), "android");
        webView.addJavascriptInterface(new JsInterface(), "control");
        ivClose.setOnClickListener(this);
        setContentView(view);
        setMargin();
    }

    public boolean isPlayAnimate() {
        return isPlayAnimate;
    }

    /**
     * Shows the close icon or removes it; GONE also frees its layout space.
     */
    public void showClose(Boolean visibility) {
        if (visibility) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
    }

    public void setPlayAnimate(boolean playAnimate) {
        isPlayAnimate = playAnimate;
    }

    /**
     * Lets callers add their own bridge and returns this for chaining; like the built-in bridges,
     * it only reaches pages loaded afterwards.
     */
    public AppWebViewDialog addJavascriptInterface(Object object, String interfaceName) {
        webView.addJavascriptInterface(object, interfaceName);
        return this;
    }

    /**
     * Each margin setter stores the new value and immediately re-runs the sizing.
     */
    public void setMargin_left_right_dp(int margin_left_right_dp) {
        this.margin_left_right_dp = margin_left_right_dp;
        setMargin();
    }

    public CommWebView getWebView() {
        return webView;
    }

    public void setMargin(int margin_left_right_dp, int margin_top_bottom_dp) {
        this.margin_left_right_dp = margin_left_right_dp;
        this.margin_top_bottom_dp = margin_top_bottom_dp;
        setMargin();
    }

    public void setMargin_top_bottom_dp(int margin_top_bottom_dp) {
        this.margin_top_bottom_dp = margin_top_bottom_dp;
        setMargin();
    }


    /**
     * Width is the screen width minus the side margin twice, and height works the same way. On a
     * 1080 x 2340 px screen at density 3 the defaults give 1080 - 2*90 = 900 by 2340 - 2*195 =
     * 1950. lp is the window's own attribute object, changed in place, and errors are only printed
     * so sizing never stops construction.
     */
    private void setMargin() {
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = screenWidth - dip2px(margin_left_right_dp) * 2;
            lp.height = screenHeight - dip2px(margin_top_bottom_dp) * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * startAnimate runs only after the window is shown and only when isPlayAnimate is true, so
     * setPlayAnimate must come before show.
     */
    @Override
    public void show() {
        super.show();
        if (isPlayAnimate) {
            startAnimate();
        }
    }

    /**
     * Skips show when the dialog is already visible, so a second call neither re-shows it nor
     * re-runs startAnimate.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    //动画
    private void startAnimate() {
        // Uses the same Web_Dialog style as the dialog theme for the window's animation set.
        getWindow().setWindowAnimations(R.style.Web_Dialog);
    }

    /**
     * Stores the address on the web view with setCurWebUrl and then calls refresh; the bridges are
     * already registered by the constructor.
     */
    public void loadUrl(String url) {
        webView.setCurWebUrl(url);
        webView.refresh();
    }

    /**
     * Converts dp to px with the system display density and adds 0.5 before the int cast to round
     * to the nearest value: 30 dp at density 2.75 gives 82.5 + 0.5 = 83.
     */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * Reads the pixel size from the Activity's resources, not from the system resources that
     * dip2px uses.
     */
    public void initPix() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Every close path, both the bridges and the close icon, lands here. A repeated call runs the
     * web view teardown and onClose again.
     */
    @Override
    public void dismiss() {
        if (webView != null) webView.onDestroy();
        if (onDialogListener != null) onDialogListener.onClose();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        //点击关闭按钮
        dismiss();
    }

    /**
     * Needs rlBg, so it only works after init has run; true picks the translucent shape and false
     * picks the white rounded one.
     */
    public void setBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
        rlBg.setBackground(transparentBg ? ContextCompat.getDrawable(mContext, R.drawable.shape_translucent_bg) : ContextCompat.getDrawable(mContext, R.drawable.shape_bg_corner_white_lib));
    }

    /**
     * Bridge exposed to pages under the name JsCallNative.
     */
    public class JSCallNative {

        @JavascriptInterface
        public void closeDialog() {
            if (mContext != null) {
                // Bridge methods are called off the UI thread, so closing is posted to the
                // Activity's UI thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        }

    }

    /**
     * Bridge exposed under the name control; helloJs always closes the dialog and may then open a
     * screen.
     */
    private class JsInterface {
        @JavascriptInterface
        //与页面JS交互调用的方法
        public void helloJs(String DataBean) {
            // Set once a dismiss has been posted, so the catch block does not post a second one.
            boolean dismissed = false;
            try {
                // Gson returns null for null or empty input, which takes the first branch and just
                // closes the dialog.
                PartyBean dataBean = new Gson().fromJson(DataBean, new TypeToken<PartyBean>() {
                }.getType());
                if (dataBean == null || dataBean.getType() == null) {
                    mContext.runOnUiThread(AppWebViewDialog.this::dismiss);
                    dismissed = true;
                } else {
                    // The dismiss is only posted here, so it runs on the UI thread while routing
                    // goes on in the bridge thread.
                    mContext.runOnUiThread(AppWebViewDialog.this::dismiss);
                    dismissed = true;
                    // Type "2" opens url in WebViewActivity and "3" opens a screen named by jump;
                    // any other type only closes the dialog.
                    switch (dataBean.getType()) {
                        case "2":
                            // A null url throws here. The dialog is already closing, so the
                            // catch below just skips navigation.
                            if (dataBean.getUrl().isEmpty()) return;
                            WebViewActivity.launch(mContext, dataBean.getUrl());
                            break;
                        case "3":
                            if (dataBean.getJump() == null || dataBean.getJump().isEmpty())
                                return;
                            // jump is matched without regard to case, so "iot" or "Iot" both reach
                            // the network card screen; an unknown name opens nothing.
                            if ("IOT".equals(dataBean.getJump().toUpperCase()))
                                MyNetworkCardActivity.launch(mContext);
                            else if ("feedback".equals(dataBean.getJump().toLowerCase())) {
                                String token = AuthManager.getInstance().getUser().getToken();
                                String userUid = AuthManager.getInstance().getUser().getUserUid();
                                String versionName = Utils.getPackageVersionName();
                                String language = Utils.getLanguageEnv();
                                // The feedback form address is the base address plus the token,
                                // the user uid as passKey, the language and the app version as
                                // query values.
                                String url = ApiConstants.getInstance().getBaseUrl() + "suggestion" + "/" + "suggestionForm?" + "token=" + token + "&passKey=" + userUid + "&lang=" + language + "&appVersion=" + versionName + "&appProjectName=op4b";
                                WebViewFullActivity.launch(mContext, url);
                            } else if ("setting".equals(dataBean.getJump().toLowerCase())) {
                                SettingActivity.launch(mContext);
                            } else if ("person".equals(dataBean.getJump().toLowerCase())) {
                                // The person page is not launched directly; an empty
                                // SwitchPageEvent is posted on the default EventBus for a
                                // subscriber to handle.
                                SwitchPageEvent switchPageEvent = new SwitchPageEvent();
                                EventBus.getDefault().post(switchPageEvent);
                            } else if ("coupon".equals(dataBean.getJump().toLowerCase())) {
                                CouponsActivity.launch(mContext);
                            } else if ("warranty".equals(dataBean.getJump().toLowerCase())) {
                                WarrantyQueryActivity.launch(mContext);
                            }
                            break;
                    }
                }

            } catch (Exception e) {
                // Malformed JSON or any failure while routing closes the dialog if not already closing.
                if (!dismissed) mContext.runOnUiThread(AppWebViewDialog.this::dismiss);
            }

        }

    }

    /**
     * Bridge exposed under the name android.
     */
    private class JsInterface2 {
        @JavascriptInterface
        //与页面JS交互调用的方法
        public void set_app(String message) {
            try {
                if (AppWebViewDialog.this.mContext != null) {
                    // All work, logging included, runs on the UI thread, and dismiss comes first
                    // so the listener gets onClose before confirm.
                    AppWebViewDialog.this.mContext.runOnUiThread(() -> {
                        AppWebViewDialog.this.dismiss();
                        AppLog.e("message:" + message);

                        // Only the exact string "1" counts as confirmation; any other message,
                        // null included, just closes the dialog.
                        if ("1".equals(message) && AppWebViewDialog.this.onDialogListener != null) {
                            AppWebViewDialog.this.onDialogListener.confirm();
                        }
                    });
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

    }

}
