/*
 * Holds the server's client-update answer: a category (no, optional or forced update), the new
 * version name, the notes and the APK download URL. It has private fields and getters only, with
 * no setters.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 客户端更新 graphql schema type
 */
public class GCClientUpdate {
    /**
     * 更新类别
     */
    private GCUpdateCategory category;
    /**
     * 新版本名
     */
    private String versionName;
    /**
     * 更新说明
     */
    private String description;
    /**
     * apk 下载地址
     */
    private String downloadUrl;

    public final GCUpdateCategory getCategory() {
        return category;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }
}
