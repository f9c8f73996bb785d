package com.nornelio.common.cache.disk.lru;

import com.nornelio.common.Constants;
import com.nornelio.common.basic.BaseApplication;

import java.io.File;

/**
 * The app's HTTP disk cache: the httpcache folder under the cache directory, at most
 * 10,240,000 bytes.
 */
public class DefaultLruDiskCache extends LruDiskCache {

    private static final long MAX_SIZE = 10 * 1024 * 1000;

    private static DefaultLruDiskCache mInstance;

    private DefaultLruDiskCache(File dir) {
        mDir = dir;
        mMaxsize = MAX_SIZE;
    }

    public static synchronized DefaultLruDiskCache getInstance() {
        if (mInstance == null) {
            mInstance = new DefaultLruDiskCache(new File(BaseApplication.getApp().getCacheDirPath() + Constants.APP_HTTP_CACHE));
        }
        return mInstance;
    }
}
