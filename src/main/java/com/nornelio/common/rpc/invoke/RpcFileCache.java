/*
 * Caches RPC response strings on disk. Each file name comes from the user id and an MD5 of the
 * request type, parameters and operation. Creating the single instance scans the cache directory
 * to seed a running byte total and a map from last-modified time to file name. saveCache replaces
 * a file and updates both. Once the total reaches maxSize, it queues a cleanup on one background
 * daemon thread, which deletes the files with the oldest timestamps until the total is at most
 * coreSize. getCache returns a file's content only while the file is younger than the age the
 * caller gives.
 */
package com.nornelio.common.rpc.invoke;

import com.alibaba.fastjson.JSON;
import com.nornelio.app.App;
import com.nornelio.common.rpc.transport.HttpUrlRequest;
import com.nornelio.common.util.FileUtils;
import com.nornelio.common.util.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RpcFileCache {

    private static RpcFileCache mInstance;

    /**
     * 10*1024*1000 is 10,240,000 bytes, the total that triggers cleanup. coreSize, 2,048,000
     * bytes, is the total that cleanup trims down to.
     */
    private int maxSize = 10 * 1024 * 1000;
    private int coreSize = 2 * 1024 * 1000;
    private int currentSize = 0;
    /**
     * Keyed by last-modified milliseconds. Two files with the same timestamp share one key, and
     * the later put wins.
     */
    private Map<Long, String> cacheFiles = new TreeMap<>();
    /**
     * With zero core threads and an unbounded queue, ThreadPoolExecutor creates at most one
     * thread, so cleanups run one at a time. The thread ends after 60 seconds idle.
     */
    private Executor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), threadFactory("DiskLruCache", true));

    /**
     * Every thread gets the same name. A daemon thread does not keep the process alive.
     */
    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    private final Runnable cleanupRunnable = new Runnable() {
        public void run() {
            // Locks the same monitor as saveCache, so a cleanup and a save never interleave.
            synchronized (RpcFileCache.this) {
                try {
                    // The check is repeated because an earlier queued cleanup may already have
                    // trimmed the cache.
                    if (needClean()) {
                        cleanCache();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    };

    private void cleanCache() {
        try {
            // Walks a copy of the keys in ascending time order, so the oldest go first and entries
            // can be removed from cacheFiles during the loop.
            List<Long> list = new ArrayList<Long>(cacheFiles.keySet());
            Collections.sort(list);
            for (Long k : list) {
                if (currentSize <= coreSize) {
                    break;
                }
                File f = new File(FileUtils.getInst().getRPCTempPath() + "/" + cacheFiles.get(k));
                // A file is deleted only if it has not been modified after the recorded key. A
                // file rewritten since then is skipped.
                if (f.exists() && (f.lastModified() <= k.longValue())) {
                    long old = f.length();
                    f.delete();
                    currentSize -= old;
                    cacheFiles.remove(k);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // On any unexpected error, the whole cache directory is removed.
                FileUtils.getInst().delete(new File(FileUtils.getInst().getRPCTempPath()));
            } catch (Exception e1) {

            }
        }

    }

    private void init() {
        try {
            File f = new File(FileUtils.getInst().getRPCTempPath());
            // For a missing directory, listFiles returns null and the loop throws, which lands in
            // the catch below.
            File[] list = f.listFiles();
            for (File ff : list) {
                currentSize += ff.length();
                cacheFiles.put(ff.lastModified(), ff.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the directory cannot be scanned, counting starts again from an empty cache.
            currentSize = 0;
            cacheFiles.clear();
        }

    }

    private boolean needClean() {
        return currentSize >= maxSize;
    }

    private RpcFileCache() {
        init();
    }

    public static synchronized RpcFileCache getInst() {
        if (mInstance == null) {
            mInstance = new RpcFileCache();
        }
        return mInstance;
    }

    public String getCache(Object[] queryParams, HttpUrlRequest.RequestType reqType, String operationTypeValue, long time) {
        String fileName = getFileName(queryParams, reqType, operationTypeValue);
        File f = new File(fileName);
        // Fresh means the file was modified after now minus time. With time 60000, a file written
        // 30 seconds ago is returned, and one written 90 seconds ago gives "". This read does not
        // take the instance lock.
        if (f.exists() && (System.currentTimeMillis() - time < f.lastModified())) {
            return FileUtils.getInst().readSimpleString(f);
        }
        return "";
    }

    public synchronized void saveCache(Object[] queryParams,
                          HttpUrlRequest.RequestType reqType, String operationTypeValue, String info) {
        String fileName = getFileName(queryParams, reqType, operationTypeValue);
        File f = new File(fileName);
        // The old file's size is subtracted before it is rewritten, so each file is counted once
        // in currentSize.
        if (f.exists()) {
            currentSize -= f.length();
            f.delete();
        }

        // The size and the map change only when the file was created.
        if (FileUtils.getInst().createFile(f)) {
            FileUtils.getInst().writeSimpleString(f, info);
            cacheFiles.put(f.lastModified(), f.getName());
            currentSize += f.length();
        }

        if (needClean()) {
            // Cleanup runs in the background, and saveCache returns without waiting for it.
            executor.execute(cleanupRunnable);
        }
    }

    private String getFileName(Object[] queryParams,
                               HttpUrlRequest.RequestType reqType, String operationTypeValue) {
        // The path is tempPath/uid_md5, so the same request made by different users maps to
        // different files.
        StringBuffer sb = new StringBuffer(FileUtils.getInst().getRPCTempPath());
        sb.append("/");
        sb.append(App.getApp().getUserInfo().getUid())
            .append("_");
        sb.append(MD5Util.getMD5(reqType.name().replaceAll("-", "_") + "_" + JSON.toJSONString(queryParams) + "_" + operationTypeValue));

        return sb.toString();
    }
}
