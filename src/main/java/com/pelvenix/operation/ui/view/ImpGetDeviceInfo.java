/*
 * Device lookup callbacks: a start signal, a token string, type info as a raw Gson JsonObject, a
 * Throwable path and a bare error().
 */
package com.pelvenix.operation.ui.view;

import com.google.gson.JsonObject;

public interface ImpGetDeviceInfo {
    void getDeviceStart();

    void getDeviceToken(String token);

    void getDeviceOrPlantTypeInfo(JsonObject jsonObject);

    void getDeviceOrPlantTypeInfoField(Throwable t);

    void error();
}
