/*
 * Holds one promoted app from the server, with its image URL, link URL and title, readable only
 * through getters.
 */
package com.dravator.app.graphql.gen.types;

/**
 * 推广 app graphql schema type
 */
public class WAppCps {
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 链接地址
     */
    private String linkUrl;
    /**
     * 标题
     */
    private String title;

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getTitle() {
        return title;
    }
}
