/*
 * A type with no fields or methods, so an instance carries no data beyond its class.
 */
package com.norverio.localconnection.utils.wifi.event;

public class SetGridParamEvent {
}
