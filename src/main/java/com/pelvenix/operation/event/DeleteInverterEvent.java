package com.pelvenix.operation.event;

/**
 * An inverter was deleted: plant lists reload.
 */
public class DeleteInverterEvent {
}
