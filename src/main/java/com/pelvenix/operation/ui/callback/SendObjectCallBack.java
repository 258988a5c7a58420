package com.pelvenix.operation.ui.callback;

/**
 * Hands over the row picked in a list beside the map, with the position the map moved to.
 */
public interface SendObjectCallBack {
    void sendPropertyCallback(Object object, double latitude, double longitude);
}
