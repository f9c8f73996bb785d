/*
 * Uploads a local image to Qiniu cloud storage. It first asks the API for an upload token through
 * RetrofitUtil, then passes the file and token to UploadManager. The result, either the image's
 * public address or a failure, is reported through UploadCallback.
 */
package com.nornelio.app.home.util;

import android.os.Handler;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.common.util.StringUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtils {
	/**
	 * 上传文件到七牛云的回调
	 */
	public interface UploadCallback {
		void onSuccess(String key);

		void onFail();
	}

	public static void simpleUpload(final String imagePath, final UploadCallback callback, final Handler handler) {
		try {
			// The proxy method returns the Result directly, so the token request runs on the
			// calling thread, and any exception it throws lands in the catch below.
			Result<String> result = RetrofitUtil.getProxy(UserFacade.class).getUploadToken();
			if (result != null) {//获取到上传了令牌
				if (result.isSuccess() && !StringUtils.isEmpty(result.getData())) {
					String token = result.getData();
					//直接上传
					UploadManager uploadManager = new UploadManager();
					// A null key lets the server choose it; on success the address is built from
					// the key in the response.
					uploadManager.put(new File(imagePath), null, token, new UpCompletionHandler() {
						@Override public void complete(String key, ResponseInfo info, JSONObject response) {
							try {
								LogUtil.e("上传到七牛结束：" + info.statusCode);
								if (info != null && info.isOK()) {
									callback.onSuccess("http://img.food-app.example/" + response.getString("key"));
								} else {
									callback.onFail();
								}
							} catch (JSONException e) {
								callback.onFail();
							}
						}
					}, null);
				} else {//失败
					// Token failures are posted to the handler, while upload results are reported
					// from inside the completion handler.
					handler.post(new Runnable() {
						@Override public void run() {
							callback.onFail();
						}
					});
				}
			}
		} catch (Throwable t) {
			handler.post(new Runnable() {
				@Override public void run() {
					callback.onFail();
				}
			});
		}
	}

}
