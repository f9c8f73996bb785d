/*
 * Builds the shared Retrofit RestAdapter that every API proxy comes from. Each request gets a
 * Cookie header with the device client ID, and an X-Auth-Token header when a user is logged in
 * with a token. Failed calls go through the error handler, which shows a network-error toast for
 * most URLs and then hands the error back. setApi changes the base address for both this adapter
 * and the RPC service.
 */
package com.nornelio.app.home.util;

import retrofit.client.Response;
import com.nornelio.app.App;
import com.nornelio.common.DeviceInfo;
import com.nornelio.common.service.RPCService;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class RetrofitUtil {

	/**
	 * Built once when the class loads, so the client ID in the cookie stays fixed for the life of
	 * the process.
	 */
	private static final String cookie = "version=1.4.1&device=android&bundleId=com.nornelio.app&uuid="+ DeviceInfo.getInstance().getClientId();

	private static RequestInterceptor requestInterceptor = new RequestInterceptor() {
		@Override public void intercept(RequestFacade request) {
			request.addHeader("Cookie", cookie);
			//X-Auth-Token
			if (App.getApp().getUserInfo().isLogin() && App.getApp().getUserInfo().getToken() != null) {
				request.addHeader("X-Auth-Token", App.getApp().getUserInfo().getToken());
			}
		}
	};

	private static ErrorHandler errorHandler = new ErrorHandler() {
		@Override
		public Throwable handleError(RetrofitError cause) {
			Response r = cause.getResponse();
			// Logout and device-registration calls fail without a toast; every other failure shows
			// one and logs the response, or "null" when there is none.
			if (!cause.getUrl().contains("yamikitchen/login?logout")) {
				//网络连接异常
				if (!cause.getUrl().contains("yamikitchen/api/devices") && !cause.getUrl().contains("yamikitchen/api/deviceToken")) {
					ToastUtil.showShort(App.getApp(), "网络连接异常");
					if (r != null) {
						LogUtil.netWorkDebug("reponse.toString",r.toString());
					}else {
						LogUtil.netWorkDebug("reponse.toString", "null");
					}
				}
			}
			// Returning the cause unchanged makes Retrofit throw this same error to the caller.
			return cause;
		}
	};

	private static RestAdapter restAdapter = new RestAdapter.Builder()
			.setEndpoint("http://mobile.food-app.example/yamikitchen/")
			.setRequestInterceptor(requestInterceptor)
			.setErrorHandler(errorHandler)
			.build();

	public static void setApi(String api) {
		// the RPC path (RPCUtil) calls the same server
		((RPCService) App.getApp().findServiceByInterface(RPCService.class.getName())).setReqUrl(api);
		// Proxies created earlier keep the old adapter; only later getProxy calls use the new
		// endpoint.
		restAdapter = new RestAdapter.Builder()
				.setEndpoint(api)
				.setRequestInterceptor(requestInterceptor)
				.setErrorHandler(errorHandler)
				.build();
	}

	public static <T> T getProxy(Class<T> clazz){
		return restAdapter.create(clazz);
	}
}
