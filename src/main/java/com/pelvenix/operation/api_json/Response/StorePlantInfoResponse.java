package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import com.pelvenix.operation.api_json.bean.StorePlant;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's devices as the cloud lists them: error_code 1 means the plant has none.
 */
public class StorePlantInfoResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private ArrayList<StorePlant> sorePlantList;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<StorePlant> getSorePlantList() {
        return sorePlantList;
    }
}
