/*
 * Holds the string keys used as field names in tracking log records, grouped as device, page,
 * touch, time, location and storage fields. It also holds one file suffix and a shared monitor
 * object. TrackerHelper holds Constants.lock in readContent, getViewPath and saveFile, so those
 * calls run one at a time across threads, together with any other code that locks on it.
 */
package com.nornelio.common.rpc.base;

/**
 * Every member is static, so callers use them through the class name.
 */
public class Constants {
    /**
     * 读写锁
     */
    public static Object lock = new Object();

    /**
     * 埋点日志类型
     */
    public static final String LOG_TYPE = "logType";
    /**
     * 业务Key
     */
    public static final String BUSSINESS_KEY = "key";
    /**
     * 业务子Key
     */
    public static final String BUSSINESS_SUBKEY = "subKey";
    /**
     * 业务值
     */
    public static final String BUSSINESS_VALUE = "value";
    /**
     * 应用ID
     */
    public static final String APP_ID = "appID";
    /**
     * 渠道ID
     */
    public static final String CHANNEL_ID = "channelID";
    /**
     * 设备ID
     */
    public static final String DEVICE_ID = "deviceID";
    /**
     * 控制编号
     */
    public static final String CONTROL_NUM = "controlNum";
    /**
     * sessionID
     */
    public static final String SESSION_ID = "sessionID";
    /**
     * ubaID
     */
    public static final String UBA_ID = "ubaID";
    /**
     * refer_id
     */
    public static final String REFER_ID = "referId";
    /**
     * 操作员
     */
    public static final String OPRATOR = "oprator";
    /**
     * 日志时间
     */
    public static final String LOG_TIME = "logTime";
    /**
     * 操作系统名称
     */
    public static final String OS_NAME = "osName";
    /**
     * Key for the operating system version, the companion of OS_NAME.
     */
    public static final String OS_VERSION = "osVer";
    /**
     * deviceModel
     */
    public static final String DEVICE_MODEL = "deviceModel";
    /**
     * 屏幕宽度
     */
    public static final String SCREEN_W = "screenWidth";
    /**
     * 屏幕高度
     */
    public static final String SCREEN_H = "screenHeight";
    /**
     * 设备方向
     */
    public static final String DEVICE_ORIENTATION = "deviceOrientation";
    /**
     * sdk版本号
     */
    public static final String SDK_VER = "sdkVer";
    /**
     * appVer
     */
    public static final String APP_VERSION = "appVer";
    /**
     * 前一个页面ID
     */
    public static final String PRE_PAGE_ID = "prePageID";
    /**
     * 页面ID
     */
    public static final String PAGE_ID = "pageID";
    /**
     * 网络状况
     */
    public static final String NET_WORK_STATE = "networkState";
    /**
     * 当前界面方向
     */
    public static final String UI_ORIENTATION = "uiOrientation";
    /**
     * X路径
     */
    public static final String X_PATH = "xPath";
    /**
     * 位置相关
     */
    public static final String TOUCH_POSITION_X = "touchPositionX";
    /**
     * Y companion of TOUCH_POSITION_X. Both belong to the position group commented above.
     */
    public static final String TOUCH_POSITION_Y = "touchPositionY";
    /**
     * Key for the touch path, part of the same position group.
     */
    public static final String TOUCH_PATH = "touchPath";
    /**
     * 位置权限
     */
    public static final String LOCATION_ENABLE = "locationAuthStatus";
    /**
     * 配置版本
     */
    public static final String CONFIG_VER = "configVer";
    /**
     * 时间相关
     */
    public static final String LOAD_TIME = "loadTime";
    /**
     * Leave, will-open and open times belong to the same time group as LOAD_TIME.
     */
    public static final String LEAVE_TIME = "leaveTime";
    public static final String WILL_OPEN_TIME = "willOpenTime";
    public static final String OPEN_TIME = "openTime";
    /**
     * 经纬度
     */
    public static final String LONGITUDE = "locationLon";
    /**
     * Latitude companion of LONGITUDE. Both key strings start with "location".
     */
    public static final String LATITUDE = "locationLat";
    /**
     * Key for a view description. It sits after the coordinates but is not a location field.
     */
    public static final String VIEW_DESC = "viewDesc";
    /**
     * 手势信息
     */
    public static final String GETSTURES = "getstures";
    /**
     * 存储相关
     */
    public static final String FILE_NAME = "fileName";
    /**
     * Extension companion of FILE_NAME.
     */
    public static final String FILE_EXT = "fileExt";
    /**
     * Unlike the other strings here, this is a file suffix that includes its leading dot, not a
     * field key.
     */
    public static final String PIC_SUFFIX = ".png";

}
