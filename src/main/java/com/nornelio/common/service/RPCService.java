/*
 * Makes runtime proxies for an interface, so every call on the proxy goes to an
 * RpcInvocationHandler that holds the shared HttpManager, the current request URL and the
 * interface type.
 */
package com.nornelio.common.service;

import com.nornelio.common.rpc.invoke.RpcInvocationHandler;
import com.nornelio.common.rpc.util.HttpManager;

import java.lang.reflect.Proxy;

public class RPCService {
	private HttpManager httpManager;

	private String reqUrl;

	public RPCService(HttpManager httpManager, String reqUrl) {
		this.httpManager = httpManager;
		this.reqUrl = reqUrl;
	}

	/**
	 * Proxies made earlier keep the URL they were built with, so a new URL applies only to later
	 * getRpcProxy calls.
	 */
	public void setReqUrl(String url) {
		this.reqUrl = url;
	}

	@SuppressWarnings("unchecked")
	public <T> T getRpcProxy(Class<T> clazz) {
		return (T) Proxy.newProxyInstance(clazz.getClassLoader(),
				new Class[] { clazz }, new RpcInvocationHandler(httpManager,
						reqUrl, clazz));
	}

}
