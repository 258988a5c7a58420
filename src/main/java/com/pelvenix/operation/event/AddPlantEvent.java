package com.pelvenix.operation.event;

/**
 * A plant was added or changed: plant lists reload.
 */
public class AddPlantEvent {
}
