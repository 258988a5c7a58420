package com.pelvenix.operation.expcetion;

/**
 * Failure while editing the user's account data.
 */
public class EditUserException extends Exception {
    public EditUserException(String message) {
        super(message);
    }
}
