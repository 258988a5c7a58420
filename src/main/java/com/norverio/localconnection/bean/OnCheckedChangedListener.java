package com.norverio.localconnection.bean;

/**
 * Callback that receives an array of boolean states when they change.
 */
public interface OnCheckedChangedListener {
    void onChanged(boolean[] statusArray);
}
