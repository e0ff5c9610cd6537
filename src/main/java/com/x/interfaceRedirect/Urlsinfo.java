/*
 * Mutable holder for one urlsinfo row, its id and url, filled by DaoConfig.getUrlByUrlinfo.
 */
package com.x.interfaceRedirect;

/**
 * 跳转详细信息
 * 跳转id及其地址
 */
public class Urlsinfo {
    private long id;
    private String url;

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
