package com.dravator.app.graphql.gen.types;

/**
 * 更新类别 graphql schema type
 */
public enum GCUpdateCategory {
    NO_UPDATE,
    OPTIONAL_UPDATE,
    FORCE_UPDATE
}
