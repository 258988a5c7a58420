package com.pelvenix.operation.api.response;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class GetAccountListResponse {
}
