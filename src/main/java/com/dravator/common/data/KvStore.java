package com.dravator.common.data;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * The two stores WCoreData writes every value to: MMKV first, SharedPreferences as the fallback.
 */
public class KvStore {
    public MMKV mmkv;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
}
