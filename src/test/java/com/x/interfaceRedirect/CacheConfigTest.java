/*
 * Writes target_info rows straight through a DaoConfig connection, then reads them back through
 * the CacheConfig singleton, so these tests need the configured database.
 */
package com.x.interfaceRedirect;

import static org.junit.Assert.assertEquals;

import com.google.common.cache.CacheLoader.InvalidCacheLoadException;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Test;

/**
 * 按资源团名称获取第三方跳转地址的测试
 */
public class CacheConfigTest {
    private static void save(String title, String targetUrl) throws Exception {
        try (Connection conn = new DaoConfig().getConnection();
             PreparedStatement ps = conn.prepareStatement("REPLACE INTO target_info (title, target_url) VALUES (?, ?)")) {
            ps.setString(1, title);
            ps.setString(2, targetUrl);
            ps.executeUpdate();
        }
    }

    @Test
    public void loadsTargetByTitleAndKeepsItCached() throws Exception {
        save("test-cached", "http://example.test/a");
        assertEquals("http://example.test/a", CacheConfig.getInstance().getNameLoadingCache("test-cached").getTargetUrl());
        // The row now holds b, yet the second lookup must still return a, showing the first load
        // stays cached instead of being re-queried.
        save("test-cached", "http://example.test/b");
        assertEquals("http://example.test/a", CacheConfig.getInstance().getNameLoadingCache("test-cached").getTargetUrl());
    }

    /**
     * Guava raises InvalidCacheLoadException when a loader yields null, which DaoConfig returns
     * for a title with no row.
     */
    @Test(expected = InvalidCacheLoadException.class)
    public void unknownTitleThrows() throws Exception {
        CacheConfig.getInstance().getNameLoadingCache("test-no-such-title");
    }
}
