package com.pelvenix.operation.helper;

/**
 * Callback of a two-list check dialog: the checked flags of its storage list and of its grid list.
 */
public interface OnCheckedChangedListener2 {
    void onChanged2(boolean[] isChecksStore, boolean[] isChecksGrid);
}
