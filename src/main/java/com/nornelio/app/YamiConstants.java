/*
 * Shared constants: keys for locally cached data, server return codes, payment and delivery method
 * codes, intent parameter names, request codes and a few fixed values.
 */
package com.nornelio.app;

public class YamiConstants {
	// 保存用戶位置
	public final static String DATA_USER_LOCATION = "DATA_USER_LOCATION";

	public final static int PAYMENT_METHOD_AlIPAY = 0;
	public final static int PAYMENT_METHOD_CASH = 1;
	public final static int PAYMENT_METHOD_WECHAT_PAY = 2;

	public final static int DELIVERY_MENTHOD_PEISONG = 0;
	public final static int DELIVERY_MENTHOD_ZITI = 1;

	public final static String APP_SC = "bmbaby://";
	// 广播
	public final static String BRAODCAST_LOGOUT = "BRAODCAST_LOGOUT";

	/**
	 * RefCallback treats only this value as success. Any other ret, such as 3 for an expired
	 * token, makes it toast the server message instead of calling onSuccess.
	 */
	public final static int SERVER_RET_CODE_OK = 1;
	public final static int SERVER_RET_CODE_DELETE_OK = 2;
	public final static int SERVER_RET_CODE_TOKEN_EXPIRED = 3;
	public final static int SERVER_RET_CODE_Alert = 4;
	public final static int SERVER_RET_CODE_ERROR = 0;

	// RPC
	public final static int RPC_SUCCESS = 1;
	public final static int WECHAT_SHARE_COUPON = 1;
	public final static int INVITE_FRIENDS = 2;
	public final static String QINIU_DNC = "http://images.example/";
    public final static String HEAD_TITLE_WHITE="1";
    //文章标题字段
	public final static String PARAM_TITLE = "PARAM_TITLE";
	public final static String PARAM_TO_PAGE = "PARAM_TO_PAGE";
	public final static String PARAM_MESSAGE = "PARAM_MESSAGE";
	public final static int	 DISTANCE_FAR = 2000;
	
 
	public static final String[] foodlist = new String[]{"饭","水饺","套餐","卓","面包","饮","羮","粥","饼干"};
	
	/****************** 本地缓存数据 *******************/
	// 用户信息
	public final static String DATA_USER_INFO = "USER_INFO";
	// 用户设置信息
	public final static String DATA_SETTING_INFO = "DATA_SETTING_INFO";
	
	// 数据版本信息
	public final static String DATA_APPLICATION_INFO = "DATA_APPLICATION_INFO";
	
	// 用户城市信息
	public final static String DATA_CITY_INFO = "DATA_CITY_INFO";

	// 插件包是否有被初始化
	public final static String DATA_ADDON_PKG_INITED = "DATA_ADDON_PKG_INITED";
	
	public final static String SERVICE_TEL="4000123456"; 
	

	/**
	 * The four ACTION values (1004 to 1007) are distinct, so a result handler can tell them apart
	 * by value.
	 */
	public static final int ACTION_ALBUM = 1005;
	public static final int ACTION_REQUEST_CAMERA = 1004;
	public static final int ACTION_REQUEST_CROP = 1006;
	public static final int ACTION_GET_REGIN = 1007;
	
	

}
