package com.pelvenix.operation.api.response;

/**
 * Whether a card, device and module may be bound together (checkDeviceModule).
 */
public class GetCheckDeviceModuleResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
