package com.pelvenix.operation.ui.viewmodel;

/**
 * One inverter of a plant's device list as the list views receive it; the register-station
 * step only passes it through its list callbacks.
 */
public class InverterViewModel {
}
