/*
 * ComfigEvent declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.norverio.localconnection.utils.ble.event;

public class ComfigEvent  {

}
