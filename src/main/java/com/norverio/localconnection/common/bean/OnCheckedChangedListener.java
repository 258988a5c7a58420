/*
 * Declares a listener that receives the full array of checked states at once.
 */
package com.norverio.localconnection.common.bean;

public interface OnCheckedChangedListener {
    void onChanged(boolean[] isChecks);
}
