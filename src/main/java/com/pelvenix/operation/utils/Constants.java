package com.pelvenix.operation.utils;

/**
 * Values kept for the session.
 */
public class Constants {
    /** Cloud user type of the logged-in user, from the login reply. */
    public static String CloudUserType = "";
}
