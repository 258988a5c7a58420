package com.luck.picture.lib.listener;

/**
 * Stand-in for PictureSelector's ClickListener, which the served 2.7.3 build lacks: a click
 * callback on an item; returning true lets the caller close its dialog.
 */
public interface ClickListener<T> {
    boolean click(T t);
}
