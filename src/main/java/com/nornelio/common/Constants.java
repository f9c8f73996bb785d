/*
 * Defines directory paths relative to the app folder, plus string keys for settings.
 */
package com.nornelio.common;

/**
 * 常量 定义
 */
public class Constants {

    public static final String APP_DIR = "/com.nornelio.app";
    /**
     * Each path is APP_DIR plus a suffix, e.g. APP_DB_DIR is "/com.nornelio.app/database", so
     * changing APP_DIR moves all of them.
     */
    public static final String APP_DB_DIR = APP_DIR + "/database";
    public static final String APP_TEMP = APP_DIR + "/temp";
    public static final String UPDATE_DIR = APP_DIR + "/update";
    public static final String APP_IMAGE = APP_DIR + "/image";
    public static final String APP_HTTP_CACHE = APP_DIR + "/httpcache";

    /******************setting******************/
    /*序列模式*/
    public static final String SETTING_SEQUENCE_MODEL = "SETTING_SEQUENCE_MODEL";

    /*启动软件自动开启摄像*/
    public static final String SETTING_START_OPEN_CAMERA = "SETTING_START_OPEN_CAMERA";

    /*家长模式*/
    public static final String SETTING_PARENT_MODEL = "SETTING_PARENT_MODEL";
    /*2g 3g 4g下上传、直播*/
    public static final String SETTING_2G_3G_4G = "SETTING_2G_3G_4G";
}
