/*
 * Mutable holder for one target_info row, a title and its target URL, filled field by field by
 * DaoConfig.getTargetUrlByTitle.
 */
package com.x.interfaceRedirect;

/**
 * 第三方跳转地址
 * 资源团名称及其跳转地址
 */
public class TargetInfo {
    private String title;
    private String targetUrl;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTargetUrl() {
        return targetUrl;
    }
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
