package com.pelvenix.operation.ui.register_plant.response;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class CheckFirstScanSnInfoResponse {
}
