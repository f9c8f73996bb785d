/*
 * Static shortcut that finds the RPCService registered with the app under its class name and asks
 * it for a proxy of the given interface.
 */
package com.nornelio.common.util;

import com.nornelio.app.App;
import com.nornelio.common.service.RPCService;

/**
 * 获取RPC实体类的工具类
 * 
 */
public class RPCUtil {

	public static <T> T getRpcProxy(Class<T> c) {
		RPCService rpc = (RPCService) App.getApp().findServiceByInterface(
				RPCService.class.getName());

		return rpc.getRpcProxy(c);
	}

}
