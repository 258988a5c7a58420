package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.StorePlant;

/**
 * Answer of jing/getPlantEarnings: the energy and earnings of a storage plant.
 */
public class StorePlantInfo2Response {
    private String error_code;
    private String error_msg;
    private StorePlant data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public StorePlant getStorePlant() {
        return data;
    }
}
