package com.pelvenix.operation.message.data;

/**
 * Asks the message centre to reload its counts and list.
 */
public class RefreshMessageEvent {
}
