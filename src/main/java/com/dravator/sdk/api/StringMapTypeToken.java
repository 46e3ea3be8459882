package com.dravator.sdk.api;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The Gson type of an encrypted {"data","key"} pair. */
public class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
