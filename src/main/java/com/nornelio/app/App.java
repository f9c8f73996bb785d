/*
 * Wires up shared services at startup and holds per-app state: the current user, settings,
 * notification info and a static cart. User and settings are loaded lazily from the DataUtils
 * cache and replaced by empty objects when nothing is stored, so their getters never return null.
 * Logout sends a server call on a background thread, then clears local user, push and cart state
 * before opening the login screen.
 */
package com.nornelio.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.io.IOException;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.User;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.DeviceInfo;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.rpc.util.HttpManager;
import com.nornelio.common.service.RPCService;
import com.nornelio.common.util.DataUtils;
import com.nornelio.common.util.GetuiUtil;
import com.nornelio.model.NotifyInfo;
import com.nornelio.model.SettingInfo;
import com.nornelio.model.UserInfo;

public class App extends BaseApplication {

	/**
	 * Static, so the cart is shared by every App instance and stays set until logoutLocaly sets it
	 * to null.
	 */
	private static Cart cart;

	public static Cart getCart() {
		return cart;
	}

	public static void setCart(Cart cart) {
		App.cart = cart;
	}

	private UserInfo mUserInfo;

	private SettingInfo settingInfo;

	private NotifyInfo notifyInfo = new NotifyInfo();

	@Override
	public void onCreate() {
		super.onCreate();
		registerService(RPCService.class.getName(), new RPCService(new HttpManager(), null));
		// Restores the saved API base URL choice from SPUtils into RetrofitUtil.
		DebugSwitch.setOnApi();
		LogCatLog.init();
		LocationUtils.getInstance().updateLocation();
		initImageLoader();
		ShareSDK.initSDK(this);
		/* 个推 */
		GetuiUtil.getInst().init();
		MobclickAgent.setCatchUncaughtExceptions(true);
	}

	public UserInfo getUserInfo() {
		if (mUserInfo == null) {
			mUserInfo = DataUtils.getObject(UserInfo.class, YamiConstants.DATA_USER_INFO);
		}
		if (mUserInfo == null) {
			mUserInfo = new UserInfo();
		}
		return mUserInfo;
	}

	public void logoutLocaly() {
		// The token is read before the local logout and captured for the thread, because the
		// server call runs later.
		final String token = getApp().getUserInfo().getToken();
		new Thread() {
			public void run() {
				try {
					// Any exception from the server call is swallowed, so the local logout below
					// happens even when the call fails.
					RetrofitUtil.getProxy(UserFacade.class).logout(DeviceInfo.getInstance().getClientId(), token);
				} catch (Exception e) {
				}
			};
		}.start();
		getUserInfo().logout();
		/* 个推 */
		GetuiUtil.getInst().logout();
		// Dropping the cached object makes the next getUserInfo reload from DataUtils or build an
		// empty UserInfo.
		mUserInfo = null;
		setCart(null);
		LoginManager.getInst().jumpToLogin(getApplicationContext());
	}

	public void setUserInfo(UserInfo user) {
		mUserInfo = user;
	}
	
	/**
	 * Wraps the User in a fresh UserInfo, so other fields of the previous UserInfo are dropped;
	 * nothing is written to DataUtils here.
	 */
	public void setUserInfo(User user) {
		mUserInfo = new UserInfo();
		mUserInfo.setUser(user);
	}

	public SettingInfo getSettingInfo() {
		if (settingInfo == null) {
			settingInfo = DataUtils.getObject(SettingInfo.class, YamiConstants.DATA_SETTING_INFO);
		}
		if (settingInfo == null) {
			settingInfo = new SettingInfo();
		}
		return settingInfo;
	}

	public void bigToast(final String msg) {
		// Does nothing when there is no top activity; otherwise builds the toast on that
		// activity's UI thread.
		final Activity act = getTopActivity();
		if (act != null)
			act.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast mToast = new Toast(act);
					// The layout must contain a TextView with id android.R.id.message, or tv is
					// null and setText throws.
					View view = LayoutInflater.from(act).inflate(R.layout.view_ic_notification, null);
					TextView tv = (TextView) view.findViewById(android.R.id.message);
					tv.setText(msg);
					mToast.setView(view);
					mToast.setDuration(Toast.LENGTH_SHORT);
					mToast.setGravity(Gravity.CENTER, 0, 0);
					mToast.show();
				}
			});
	}
	
	public NotifyInfo getNotifyInfo() {
		if (notifyInfo == null) {
			notifyInfo = new NotifyInfo();
		}
		return notifyInfo;
	}

	/**
	 * Turns on memory and disk caching and uses RGB_565 bitmaps (2 bytes per pixel). It runs three
	 * worker threads at priority 3 (NORM_PRIORITY 5 minus 2), serves the newest requests first and
	 * keeps a 2 MB LRU memory cache holding one size per image.
	 */
	private void initImageLoader() {

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.NORM_PRIORITY - 2)
				.defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCache(createDiskCache(StorageUtils.getOwnCacheDirectory(this, "/com.nornelio.app/image")))
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).threadPoolSize(3).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Tries a 50 MB (52,428,800-byte) LRU disk cache. If its constructor throws IOException, it
	 * falls back to a cache with no size limit.
	 */
	private DiskCache createDiskCache(File cacheDir) {
		try {
			return new LruDiscCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
		} catch (IOException e) {
			return new UnlimitedDiscCache(cacheDir);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Returns the stored instance when it is an App. Otherwise it builds a new App and runs
	 * onCreate on it directly, so callers still get an initialized object.
	 */
	public static App getApp() {
		if (mInstance == null || !(mInstance instanceof App)) {
			mInstance = new App();
			mInstance.onCreate();
			return (App) mInstance;
		}
		return (App) mInstance;
	}
}
