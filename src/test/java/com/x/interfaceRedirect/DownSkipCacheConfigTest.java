/*
 * Seeds and reads urlsinfo rows through the DownSkipCacheConfig singleton, whose string keys the
 * tests expect to be parsed as numeric ids.
 */
package com.x.interfaceRedirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.cache.CacheLoader.InvalidCacheLoadException;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Test;

/**
 * 按跳转id获取跳转详细信息的测试
 */
public class DownSkipCacheConfigTest {
    @Test
    public void loadsUrlById() throws Exception {
        // Writes id 900001 directly with a DaoConfig connection so the lookup below has a row to
        // load.
        try (Connection conn = new DaoConfig().getConnection();
             PreparedStatement ps = conn.prepareStatement("REPLACE INTO urlsinfo (id, url) VALUES (?, ?)")) {
            ps.setLong(1, 900001L);
            ps.setString(2, "http://example.test/900001");
            ps.executeUpdate();
        }
        Urlsinfo urlsinfo = DownSkipCacheConfig.getInstance().getNameLoadingCache("900001");
        assertEquals(900001L, urlsinfo.getId());
        assertEquals("http://example.test/900001", urlsinfo.getUrl());
    }

    @Test
    public void nonNumericIdThrowsNumberFormatException() throws Exception {
        try {
            // A non-numeric key must fail while loading; Guava wraps the loader's unchecked
            // NumberFormatException in UncheckedExecutionException, so the test inspects the
            // cause.
            DownSkipCacheConfig.getInstance().getNameLoadingCache("abc");
            fail();
        } catch (UncheckedExecutionException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    @Test(expected = InvalidCacheLoadException.class)
    public void unknownIdThrows() throws Exception {
        // This depends on id 900002 having no row in urlsinfo, so the null lookup surfaces as
        // InvalidCacheLoadException.
        DownSkipCacheConfig.getInstance().getNameLoadingCache("900002");
    }
}
