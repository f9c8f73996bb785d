package com.nornelio.common.cache.disk;

/**
 * One cached file: its key (the file name in the cache directory) and its size in bytes.
 */
public class Entity {

    private String key;
    private long size;

    public Entity(String key, long size) {
        this.key = key;
        this.size = size;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }
}
