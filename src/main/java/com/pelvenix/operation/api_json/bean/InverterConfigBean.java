package com.pelvenix.operation.api_json.bean;

/**
 * A device's asset configuration as deviceAssert/findAssertInfo answers it; no field of it is read
 * by the app.
 */
public class InverterConfigBean {
}
