package com.pelvenix.operation.event;

/**
 * More receivers of an order are wanted: the order screen loads the next page of them.
 */
public class UpdateOpOrderEvent {
}
