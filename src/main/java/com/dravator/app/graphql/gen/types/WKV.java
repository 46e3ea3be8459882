package com.dravator.app.graphql.gen.types;

/**
 * 键值对 graphql schema type
 */
public class WKV {
}
