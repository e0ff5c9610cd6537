/*
 * Loads JDBC settings from jdbc.properties once, at construction, then serves two single-row
 * lookups on target_info and urlsinfo. Each lookup opens its own connection, binds its key as a
 * query parameter, copies the first matching row into a new TargetInfo or Urlsinfo, and returns
 * null when no row matches.
 */
package com.x.interfaceRedirect;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库查询
 * 1，读取 jdbc.properties 中的 jdbc.url、jdbc.user、jdbc.password
 * 2，按资源团名称查询跳转地址，按跳转id查询跳转详细信息，查不到返回null
 */
public class DaoConfig {
    private final Properties props = new Properties();

    public DaoConfig() throws IOException {
        // The leading slash resolves against the classpath root, where the file must exist.
        try (InputStream in = DaoConfig.class.getResourceAsStream("/jdbc.properties")) {
            props.load(in);
        }
    }

    /**
     * Opens a fresh, unpooled connection on every call; the caller owns it and must close it.
     */
    Connection getConnection() throws SQLException {
        return DriverManager.getConnection(props.getProperty("jdbc.url"),
                props.getProperty("jdbc.user"), props.getProperty("jdbc.password"));
    }

    public TargetInfo getTargetUrlByTitle(String title) throws SQLException {
        try (Connection conn = getConnection();
             PreparedStatement ps = conn.prepareStatement("SELECT title, target_url FROM target_info WHERE title = ?")) {
            ps.setString(1, title);
            // Closing ps also closes this result set; if several rows match, only the first is
            // read.
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            TargetInfo targetInfo = new TargetInfo();
            targetInfo.setTitle(rs.getString("title"));
            targetInfo.setTargetUrl(rs.getString("target_url"));
            return targetInfo;
        }
    }

    public Urlsinfo getUrlByUrlinfo(long id) throws SQLException {
        try (Connection conn = getConnection();
             PreparedStatement ps = conn.prepareStatement("SELECT id, url FROM urlsinfo WHERE id = ?")) {
            ps.setLong(1, id);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            Urlsinfo urlsinfo = new Urlsinfo();
            urlsinfo.setId(rs.getLong("id"));
            urlsinfo.setUrl(rs.getString("url"));
            return urlsinfo;
        }
    }
}
