package com.pelvenix.operation.ui.callback;

/**
 * The map app chosen for navigation (NavigationHelper's map type codes).
 */
public interface NavigationCallBack {
    void startNavigateCallback(int mapType);
}
