package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * One entry of an inverter's parameter list (the "param" array of findDeviceParam) or the reply
 * of createTask; the app reads none of its fields.
 */
public class InverterDevice implements Serializable {
}
