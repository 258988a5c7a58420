package com.pelvenix.operation.api.response;

/**
 * Reply of binding a card to a device and module (saveDeviceModule).
 */
public class GetSaveDeviceModuleResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
