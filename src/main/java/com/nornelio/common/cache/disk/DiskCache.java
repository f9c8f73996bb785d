package com.nornelio.common.cache.disk;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Files in one directory, tracked by key with their total size against a maximum. Subclasses set
 * mDir and mMaxsize and choose the container in init() (LruDiskCache: access-ordered, evicting
 * the eldest when full).
 */
public abstract class DiskCache {

    protected File mDir;
    /** key -> entry; the order is the subclass's. */
    protected Map<String, Entity> mEntities;
    /** group name -> keys of its entries. */
    protected Map<String, List<String>> mGroup;
    /** Bytes held by the tracked entries. */
    protected long mSize;
    protected long mMaxsize;

    /**
     * Creates mEntities and mGroup.
     */
    protected abstract void init();

    /**
     * Creates the directory and registers the files already in it, oldest first, so the most
     * recently written count as the most recently used.
     */
    public synchronized void open() {
        mDir.mkdirs();
        init();
        mSize = 0;
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = a.lastModified() - b.lastModified();
                return d < 0 ? -1 : (d > 0 ? 1 : 0);
            }
        });
        for (File f : files) {
            Entity entity = new Entity(f.getName(), f.length());
            mSize += entity.getSize();
            mEntities.put(entity.getKey(), entity);
        }
    }

    /**
     * Deletes the key's file and drops the key from its groups. The caller removes the entry.
     */
    protected void removeCacheFile(String key) {
        new File(mDir, key).delete();
        for (Iterator<List<String>> it = mGroup.values().iterator(); it.hasNext(); ) {
            List<String> keys = it.next();
            keys.remove(key);
            if (keys.isEmpty()) {
                it.remove();
            }
        }
    }
}
