package com.pelvenix.operation.ui.plant_transfer.response;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class CheckUser4TransferResponse {
}
