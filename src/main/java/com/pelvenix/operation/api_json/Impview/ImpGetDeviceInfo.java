/*
 * Declares callbacks for fetching a device token String and device-or-plant type info as a Gson
 * JsonObject, along with start, failure and bare error callbacks.
 */
package com.pelvenix.operation.api_json.Impview;

import com.google.gson.JsonObject;

public interface ImpGetDeviceInfo {
    void error();

    void getDeviceStart();

    void getDeviceToken(String response);

    void getDeviceOrPlantTypeInfo(JsonObject response);


    void getDeviceOrPlantTypeInfoField(Throwable e);

}
