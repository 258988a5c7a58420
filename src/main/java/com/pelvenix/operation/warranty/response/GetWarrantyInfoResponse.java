package com.pelvenix.operation.warranty.response;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class GetWarrantyInfoResponse {
}
