/*
 * Process-wide singleton, created on first getInstance call, that fetches the default LRU disk
 * cache and opens it once during construction, then hands it out. It also exposes a static,
 * writable per-batch HTTP request limit.
 */
package com.nornelio.common.rpc.util;

import com.nornelio.common.cache.disk.lru.DefaultLruDiskCache;
import com.nornelio.common.cache.disk.lru.LruDiskCache;

/**
 * Context extend class
 *
 */
public class HttpContextExtend {

    /**
     * Public and non-final, so any code can change this limit, which defaults to 4.
     */
    public static int MAX_HTTP_REQUEST_COUNT_PER_BATCH = 4;
    private static HttpContextExtend httpContext = null;
    private LruDiskCache diskCache;

    private HttpContextExtend() {
        init();
    }

    private void init() {
        diskCache = DefaultLruDiskCache.getInstance();
        diskCache.open();
    }

    /**
     * Synchronized so that concurrent first calls build one instance and open the disk cache only
     * once.
     */
    public synchronized static HttpContextExtend getInstance() {
        if (httpContext == null)
            httpContext = new HttpContextExtend();
        return httpContext;
    }

    public LruDiskCache getDiskCache() {
        return diskCache;
    }
}
