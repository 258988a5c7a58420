/*
 * Supplies fixed values to the toast library's IToastStyle: a translucent black box with white
 * text, placed at the bottom centre of the screen.
 */
package com.pelvenix.operation.utils;

import android.view.Gravity;

import com.pelvenix.operation.AppContext;
import com.hjq.toast.IToastStyle;

public class ToastBlackStyle implements IToastStyle {

    @Override
    public int getBackgroundColor() {
        // ARGB value: alpha 0x88 (136 of 255, about 53 percent) over black.
        return 0x88000000;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public int getCornerRadius() {
        return 15;
    }

    @Override
    public int getPaddingLeft() {
        return 10;
    }

    @Override
    public int getPaddingRight() {
        // Mirrors the left padding so the text stays horizontally centred; changing getPaddingLeft
        // changes both sides, and getPaddingBottom mirrors getPaddingTop the same way.
        return getPaddingLeft();
    }

    @Override
    public int getPaddingTop() {
        return 5;
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public int getMaxLines() {
        return 3;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * At a density of 1.5 this gives 96 + 0.5 = 96.5, truncated to 96 px, measured up from the
     * bottom edge set by getGravity.
     */
    @Override
    public int getYOffset() {
        // 64dp 转 px，四舍五入
        return (int) (AppContext.getInstance().getResources().getDisplayMetrics().density * 64f + 0.5);
    }

    @Override
    public int getZ() {
        return 30;
    }
}
