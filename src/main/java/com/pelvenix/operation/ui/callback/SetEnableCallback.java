package com.pelvenix.operation.ui.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list tells its host whether pull-to-refresh may start (true when the list is at its top).
 */
public interface SetEnableCallback {
    void enableCallback(boolean canable, RecyclerView recyclerView);
}
