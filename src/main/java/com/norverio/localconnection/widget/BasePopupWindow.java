/*
 * Base class for full-screen PopupWindows. The constructor inflates the layout whose id the
 * subclass returns from setContentView(), binds ButterKnife fields on the subclass to it, installs
 * it through initView and finally calls setListeners. These overridable calls run inside the
 * superclass constructor, before the subclass's own field initialisers. showPopWindow and close
 * show the popup at the bottom of a parent view and close it.
 */
package com.norverio.localconnection.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.norverio.connection.widget.ViewUtils;

public abstract class BasePopupWindow extends PopupWindow {
    Context mContext;
    View view;

    public BasePopupWindow(Context mContext) {
        this.mContext = mContext;
        // The layout id must be positive for the view to be inflated; setContentView() is called
        // once for the check and once for the inflate.
        if (setContentView() > 0) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(setContentView(), null);
        }
        ButterKnife.bind(this, view);
        initView(view);
        setListeners();
    }


    public void initView(View view) {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 不获取焦点
        this.setFocusable(false);
        // 外部点击不消失
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);// 半透明背景色
        this.setBackgroundDrawable(null);
    }

    /**
     * Replaces the null background that initView installs with a solid ColorDrawable of the given
     * ARGB colour.
     */
    public void setBackgroud(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Does nothing if the popup is already showing; otherwise anchors it to parent's window at the
     * bottom with zero offsets.
     */
    public void showPopWindow(View parent) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Hides the soft keyboard on dismiss; it casts mContext to Activity, so it requires an
     * Activity context.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            ViewUtils.hiddenKeyBoard((Activity) mContext);
        }
    }

    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    protected abstract int setContentView();

    /**
     * Alias for this, assigned before the constructor body runs.
     */
    private PopupWindow popupWindow = this;

    /**
     * Hook with an empty default body, called last in the constructor after the view is installed.
     */
    protected void setListeners() {

    }
}
