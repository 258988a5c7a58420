/*
 * Shows a dialog whose panels are switched by showType: a notice panel (with an ethernet button
 * that can be shown or hidden), a configuring panel and an ethernet-failed panel. builder() must
 * run before any setter, because the setters and showType use views and the Dialog that it
 * creates. Each of the five buttons maps to one OnItemClickListener method. The chain is
 * builder(), then setters, showType and show(); showType can be called again while the dialog is
 * visible to move between panels.
 */
package com.norverio.localconnection.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;

/**
 * Description：本地连接
 */
public class BluFiConfigNoticeAlertDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private Display display;
    /**
     * When true, which is the default, every button dismisses the dialog before it calls the
     * listener.
     */
    private boolean mIsAutoDismiss = true;
    private TextView txt_title, txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    private Button bnt_wifi_config;
    private Button bnt_eth;
    private Button bnt_skip;

    private ImageView iv_loading;

    private LinearLayout ll_notice;
    private LinearLayout ll_configing;
    private LinearLayout ll_eth_failed;


    /**
     * Optional; when it is null, button presses only dismiss the dialog if auto-dismiss is on.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Only records the context and default display; no views exist until builder() runs.
     */
    public BluFiConfigNoticeAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout, looks up every view, wires the button listeners and creates the Dialog;
     * returns this for chaining.
     */
    public BluFiConfigNoticeAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_blufi_config_notice_alertdialog_lib, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title_left);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        bnt_wifi_config = (Button) view.findViewById(R.id.bnt_wifi_config);
        bnt_eth = (Button) view.findViewById(R.id.bnt_eth);
        bnt_skip = (Button) view.findViewById(R.id.bnt_skip);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);

        iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
        ll_notice = (LinearLayout) view.findViewById(R.id.ll_notice);
        ll_configing = (LinearLayout) view.findViewById(R.id.ll_configing);
        ll_eth_failed = (LinearLayout) view.findViewById(R.id.ll_eth_failed);

        // Wiring the listeners before the Dialog exists works because the listeners only reach it
        // through dismiss(), which checks for null.
        initListener();
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

//        设置Dialog宽度为屏幕宽度的85%
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    //事件监听
    private void initListener() {
        // Every button closes the dialog first when mIsAutoDismiss is set and then notifies the
        // listener, so in that case the dialog is already gone when the callback runs.
        bnt_wifi_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAutoDismiss) dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.wifiConfig();
                }
            }
        });

        bnt_eth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAutoDismiss) dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.ethConfig();
                }
            }
        });

        bnt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAutoDismiss) dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.skip();
                }
            }
        });

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAutoDismiss) dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.backToPreview();
                }
            }
        });

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAutoDismiss) dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.resetEth();
                }
            }
        });


    }


    /**
     * Takes a string resource id; the String overload below sets literal text.
     */
    public BluFiConfigNoticeAlertDialog setTitle(int title) {
        txt_title.setText(title);
        return this;
    }

    public BluFiConfigNoticeAlertDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }


    /**
     * colorId is a colour resource id, resolved through the context's resources before it is
     * applied.
     */
    public BluFiConfigNoticeAlertDialog seTitleColor(int colorId) {
        txt_title.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public BluFiConfigNoticeAlertDialog setMsgColor(int colorId) {
        txt_msg.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public BluFiConfigNoticeAlertDialog setMsg(int msg) {
        txt_msg.setText(msg);
        return this;
    }

    public BluFiConfigNoticeAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /**
     * Unlike show() and dismiss(), this has no null check, so it needs builder() to have run.
     */
    public BluFiConfigNoticeAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BluFiConfigNoticeAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * Types 0 and 1 differ only in whether the ethernet button is visible. Types 2 and 3 leave
     * that button's visibility as the last call set it. Any other value changes nothing. Example:
     * showType(1) followed by showType(2) shows only the configuring panel, and the ethernet
     * button keeps its VISIBLE state for a later return to the notice panel.
     */
    public BluFiConfigNoticeAlertDialog showType(int type) {
        switch (type) {
            case 0: //显示提示
                ll_notice.setVisibility(View.VISIBLE);
                bnt_eth.setVisibility(View.GONE);
                ll_configing.setVisibility(View.GONE);
                ll_eth_failed.setVisibility(View.GONE);
                break;

            case 1://显示提示及网线配网按钮
                ll_notice.setVisibility(View.VISIBLE);
                bnt_eth.setVisibility(View.VISIBLE);
                ll_configing.setVisibility(View.GONE);
                ll_eth_failed.setVisibility(View.GONE);
                break;

            case 2: //显示加载中
                ll_notice.setVisibility(View.GONE);
                ll_configing.setVisibility(View.VISIBLE);
                ll_eth_failed.setVisibility(View.GONE);
                break;

            case 3: //网线配网失败
                ll_notice.setVisibility(View.GONE);
                ll_configing.setVisibility(View.GONE);
                ll_eth_failed.setVisibility(View.VISIBLE);
                break;
        }

        return this;
    }

    /**
     * Does nothing without a context, before builder(), or while the dialog is already showing; an
     * exception from Dialog.show() is printed, not thrown.
     */
    public void show() {
        if (context == null) return;
        try {
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Pass false to keep the dialog open after a button press, for example so that showType can
     * switch to the configuring panel.
     */
    public BluFiConfigNoticeAlertDialog setAutoDissmiss(boolean autoDissmiss) {
        mIsAutoDismiss = autoDissmiss;
        return this;
    }

    public BluFiConfigNoticeAlertDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Each method corresponds to exactly one button: bnt_wifi_config, bnt_eth, bnt_skip, btn_neg
     * and btn_pos, in that order.
     */
    public interface OnItemClickListener {

        void wifiConfig();//wifi 配网

        void ethConfig();//网线 配网

        void skip();//暂不配网

        void backToPreview();//失败 返回上一页

        void resetEth();//网线重配
    }

}
