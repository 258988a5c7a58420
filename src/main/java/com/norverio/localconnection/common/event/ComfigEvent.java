/*
 * Declares an empty event class with no fields, methods or constructor.
 */
package com.norverio.localconnection.common.event;

public class ComfigEvent {
}
