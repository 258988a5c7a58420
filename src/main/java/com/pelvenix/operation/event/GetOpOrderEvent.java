package com.pelvenix.operation.event;

/**
 * An order changed: the order screen loads it again.
 */
public class GetOpOrderEvent {
}
