/*
 * Static wrappers over com.hjq.toast.ToastUtils. The Short and Long variants call the same show,
 * so this class sets no different duration for them.
 */
package com.pelvenix.operation.utils;

public final class ToastUtils {

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showShort(int message) {
        show(message);
    }

    /**
     * String is a CharSequence, so this overload reaches show(CharSequence).
     */
    public static void showShort(String message) {
        show(message);
    }

    public static void showLong(CharSequence message) {
        show(message);
    }

    public static void showLong(int message) {
        show(message);
    }

    public static void showLong(String message) {
        show(message);
    }

    /**
     * The int overloads forward their argument here as a resource ID, passing it to the library's
     * int variant rather than turning it into text.
     */
    private static void show(int resId) {
        com.hjq.toast.ToastUtils.show(resId);
    }

    private static void show(CharSequence text) {
        com.hjq.toast.ToastUtils.show(text);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        com.hjq.toast.ToastUtils.setGravity(gravity, xOffset, yOffset);
    }
}
