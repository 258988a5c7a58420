package com.pelvenix.operation.model;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class CheckInverterDeviceSnBean {
}
