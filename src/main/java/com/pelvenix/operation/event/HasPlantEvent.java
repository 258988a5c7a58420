package com.pelvenix.operation.event;

/**
 * Posted when the user's first plant has been registered, so screens that depend on having a
 * plant can refresh.
 */
public class HasPlantEvent {
}
