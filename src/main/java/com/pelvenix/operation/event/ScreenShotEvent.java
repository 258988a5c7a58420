package com.pelvenix.operation.event;

/**
 * Asks the home page to capture its scroll view for sharing.
 */
public class ScreenShotEvent {
}
