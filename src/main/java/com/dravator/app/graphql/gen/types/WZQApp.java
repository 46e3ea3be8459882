/*
 * Value holder for one app's icon, H5 address, name, description and APK download address, with no
 * setters shown. Equality and hashing both compare all five fields.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * gzs_zq app信息 graphql schema type
 */
public class WZQApp {
    /**
     * app 的 icon
     */
    private String icon;
    /**
     * h5 地址
     */
    private String h5;
    /**
     * app 名字
     */
    private String name;
    /**
     * 描述
     */
    private String desc;
    /**
     * apk 下载地址
     */
    private String apkDownload;

    public final String getDesc() {
        return desc;
    }

    public final String getH5() {
        return h5;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    /**
     * Joins all five fields into one string. The icon value runs directly into the h5 value with
     * no label between them.
     */
    @Override
    public final String toString() {
        return "WZQApp{" +
                "icon='" + icon + "" +
                h5 + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", apkDownload='" + apkDownload + '\'' +
                '}';
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * WZQApp. Each field is compared with Objects.equals, so two null values count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WZQApp that = (WZQApp) o;
        return Objects.equals(icon, that.icon)
                && Objects.equals(h5, that.h5)
                && Objects.equals(name, that.name)
                && Objects.equals(desc, that.desc)
                && Objects.equals(apkDownload, that.apkDownload);
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(icon, h5, name, desc, apkDownload);
    }

    public static class Builder {
        /**
         * app 的 icon
         */
        private String icon;
        /**
         * h5 地址
         */
        private String h5;
        /**
         * app 名字
         */
        private String name;
        /**
         * 描述
         */
        private String desc;
        /**
         * apk 下载地址
         */
        private String apkDownload;

    }
}
