package com.pelvenix.operation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelvenix.operation";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "pelveNix";
    public static final int VERSION_CODE = 177;
    public static final String VERSION_NAME = "5.1.7";
    public static final String APP_PROJECT_NAME = "op4b";
    public static final boolean GOOGLE_PLAY_PLATFORM = false;
    public static final int CUSTOM_ID = 0;
}
