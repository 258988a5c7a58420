package com.pelvenix.operation.api_json.Response;

/**
 * Answer of coupling/getDevicePowerFlow: the power flow of an AC-coupled inverter.
 */
public class GetAcDevicePowerFlowResponse {
    private String error_code;
    private String error_msg;
    private DevicePowerFlowResponse.PowerFlow data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DevicePowerFlowResponse.PowerFlow getData() {
        return data;
    }
}
