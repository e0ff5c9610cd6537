/*
 * Caches Urlsinfo redirect details keyed by the redirect id as a string, calling
 * DaoConfig.getUrlByUrlinfo only on a miss or after expiry. It follows the same pattern as the
 * name cache: one static Guava LoadingCache of at most 20 entries, shared by all instances and
 * reached through getInstance and getNameLoadingCache.
 */
package com.x.interfaceRedirect;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 本地缓存跳转详细信息
 * 1，配置guava cache 最大缓存数20
 *               写入过期时间：写入10秒后过期
 *               访问过期时间：20小时
 * 2，getInstance 方法返回单例
 */
public class DownSkipCacheConfig {
	private static final Logger LOG = Logger.getLogger(DownSkipCacheConfig.class);
    /**
     * Created eagerly; the empty constructor never touches the cache field initialized after it.
     */
    private static DownSkipCacheConfig instance = new DownSkipCacheConfig();

    //单例
    private DownSkipCacheConfig(){  }
    /**
    * guavaCache配置
    * 使用一个CacheLoader 来加载缓存项。
    */
    private static LoadingCache<String, Urlsinfo> cache = CacheBuilder.newBuilder()
    		.maximumSize(20)//缓存最大数20,超过20按照近似LRU原则回收
             .expireAfterWrite(10L, TimeUnit.SECONDS)//写入后过期
             .expireAfterAccess(20L, TimeUnit.HOURS)//访问后过期
             .removalListener(new RemovalListener<String, Urlsinfo>() {
				@Override
				public void onRemoval(RemovalNotification<String, Urlsinfo> notification) {
				}
			})
             .build(new CacheLoader<String, Urlsinfo>() {
                 // The key is parsed with Long.valueOf, so "42" queries id 42, while a non-numeric
                 // key throws NumberFormatException, which get reports wrapped in an unchecked
                 // exception and leaves nothing cached.
                 @Override
                 public Urlsinfo load(String strRedirectId) throws Exception {
            		 DaoConfig daoConfig = new DaoConfig();
            		 long redirectId = Long.valueOf(strRedirectId);
                     return daoConfig.getUrlByUrlinfo(redirectId);
                 }
             });
    
    public static DownSkipCacheConfig getInstance(){
        return instance;
    }
    public static void main(String[] args) throws Exception {
        DownSkipCacheConfig downSkipCacheConfig = new DownSkipCacheConfig();
        Urlsinfo urlsinfo = new Urlsinfo();
    }
    /**
     * Keys "42" and "042" parse to the same id but are separate entries, each loaded on its own,
     * and any entry older than 10 seconds is reloaded regardless of the 20-hour access limit.
     */
    public Urlsinfo getNameLoadingCache(String strRedirectId) throws Exception {
         return cache.get(strRedirectId);
    }
}
