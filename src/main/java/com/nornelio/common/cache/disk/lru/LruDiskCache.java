/*
 * Keeps cache entries in an access-ordered map so that, once the tracked size reaches the limit,
 * an insertion drops the least recently used entry and deletes its file.
 */
package com.nornelio.common.cache.disk.lru;

import com.nornelio.common.cache.disk.DiskCache;
import com.nornelio.common.cache.disk.Entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LruDiskCache extends DiskCache
{
	/***
	 * 初始化 cache、和管理容器
	 */
	@Override
	protected void init()
	{
		mEntities = new LinkedHashMap<String,Entity>(10,0.75f, true)
		{
			@Override
			protected boolean removeEldestEntry(Map.Entry<String,Entity> eldest)
			{
				// Checked only after a put, so at most one entry leaves per insertion.
				if (mSize >= mMaxsize)
				{
					mSize -= eldest.getValue().getSize();
					evict(eldest.getKey());
					return true;
				}
				return false;
			};
		};
		mGroup = new HashMap<>();
	}
	/**
	 *<p>
	 * 删除 url 对应的缓存文件
	 */
	private void evict(String url)
	{
		removeCacheFile(url);
	}
}
