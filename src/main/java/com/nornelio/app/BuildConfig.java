package com.nornelio.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.nornelio.app";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "_360";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.4.1";
    public static final boolean LOG_DEBUG = false;
}
