/*
 * Empty class with no fields, so an instance signals only by its type.
 */
package com.norverio.localconnection.wifi.event;

public class InverterReStartEvent {
}
