package com.pelvenix.operation.event;

/**
 * Asks MainActivity to show one of its tabs; without a position it is the user tab (2), the
 * target of the "person" jump.
 */
public class SwitchPageEvent {

    private int position = 2;

    public int getPosition() {
        return position;
    }
}
