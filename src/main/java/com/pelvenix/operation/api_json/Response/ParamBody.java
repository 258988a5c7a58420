/*
 * Wraps a Gson JsonArray under the param key, with a chained setter, for a JSON body of the form
 * {"param": [...]}.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ParamBody {
    public JsonArray getParam() {
        return param;
    }

    public ParamBody setParam(JsonArray param) {
        this.param = param;
        return this;
    }

    @SerializedName("param")
    JsonArray param;
}
