package com.pelvenix.operation.event;

/**
 * An inverter was added: plant lists reload.
 */
public class AddInverterEvent {
}
