/*
 * Looks up a TargetInfo by name through a Guava LoadingCache, calling
 * DaoConfig.getTargetUrlByTitle only on a miss or after expiry. Callers take the single instance
 * from getInstance and call getNameLoadingCache; the cache is static, so every instance reads the
 * same entries.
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
 * 本地缓存根据资源团名称获取第三方跳转地址
 * 1，配置guava cache 最大缓存数20
 *               写入过期时间：写入10秒后过期
 *               访问过期时间：20小时
 * 2，getInstance 方法返回单例
 */
public class CacheConfig {
	private static final Logger LOG = Logger.getLogger(CacheConfig.class);
    /**
     * Created eagerly during class initialization; the constructor does no work, so it does not
     * depend on the cache field that is initialized after it.
     */
    private static CacheConfig instance = new CacheConfig();

    //单例
    private CacheConfig(){  }
    /**
    * guavaCache配置
    * 使用一个CacheLoader 来加载缓存项。
    */
    private static LoadingCache<String, TargetInfo> cache = CacheBuilder.newBuilder()
    		.maximumSize(20)//缓存最大数20,超过20按照近似LRU原则回收
             .expireAfterWrite(10L, TimeUnit.SECONDS)//写入后过期
             .expireAfterAccess(20L, TimeUnit.HOURS)//访问后过期
             .removalListener(new RemovalListener<String, TargetInfo>() {
				@Override
				public void onRemoval(RemovalNotification<String, TargetInfo> notification) {
				}
			})
             .build(new CacheLoader<String, TargetInfo>() {
                 // A new DaoConfig is built for each load; if the DAO returns null, Guava's get
                 // throws instead of storing a null.
                 @Override
                 public TargetInfo load(String name) throws Exception {
            		 DaoConfig daoConfig = new DaoConfig();
                     return daoConfig.getTargetUrlByTitle(name);
                 }
             });
    
    public static CacheConfig getInstance(){
        return instance;
    }
    public static void main(String[] args) throws Exception {
        CacheConfig cacheConfig = new CacheConfig();
        TargetInfo targetInfo = cacheConfig.getNameLoadingCache("android");
    }
    /**
     * An entry expires when either limit is reached, so with 10 seconds after write against 20
     * hours after access, a key read again 11 seconds after loading goes back to the DAO; load
     * failures come out wrapped in Guava's execution exceptions.
     */
    public TargetInfo getNameLoadingCache(String name) throws Exception {
         return cache.get(name);
    }
}
