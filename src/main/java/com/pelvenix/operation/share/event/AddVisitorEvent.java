/*
 * Carries no data; posting an instance alone signals that a visitor was added.
 */
package com.pelvenix.operation.share.event;

public class AddVisitorEvent {
    public AddVisitorEvent() {
    }
}
