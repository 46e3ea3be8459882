package com.dravator.common.data;

import util.RootChecker;
import util.StringUtils;
import app.util.ToastUtils;

import app.report.StringKeys;

import text.SubstringHelper;

import json.JsonResponse;

import logging.Logger2;

import revenue.AdRevenue;

import lifecycle.ActivityLifecycleTracker;

import app.device.AppVersionHelper;
import app.device.DateFormats;
import app.device.DeviceInfo;
import app.device.HexDigest;
import app.device.NetworkHelper;
import app.device.LogBuffer;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.dravator.app.graphql.gen.types.GCUserStrategy;
import com.dravator.app.graphql.gen.types.WGameStrategyItem;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WCoreData {
  public static final HashSet<String> excludedNames = new HashSet<>();
  public static final HashSet<String> filteredNames = new HashSet<>();
  
  public static boolean debugEnabled;

  public static WCoreData get(){
    return getInstance();
  }

  // ==================== 存储键值方法 ====================

  public static String buildKey(String key) {
    return HexDigest.hexDigest("w_core_data:" + key);
  }

  /**
   * 获取当前渠道和版本对应的用户token
   */
  public final String getUserTokenKey() {
    int versionCode = DeviceInfo.getInstance().getVersionCode();
    return getString("user_token:" + getString("channel_id") + ":" + versionCode);
  }

  /**
   * 获取WiFi名称
   */
  @Nullable
  public final String getWifiSsid() {
    if (wifiSsid == null) {
      WifiManager wifiManager = (WifiManager) get().getContext().getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      if (wifiManager != null) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
          String ssid = wifiInfo.getSSID();
          if (ssid.length() > 2 && ssid.charAt(0) == '\"' && ssid.charAt(ssid.length() - 1) == '\"') {
            wifiSsid = SubstringHelper.substring(ssid, 1, 1);
          }
        }
      }
    }
    return wifiSsid;
  }

  public final String getIpAddress() {
    if (ipAddress == null) {
      WifiManager wifiManager = (WifiManager) get().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      int ipAddressInt = wifiManager.getConnectionInfo().getIpAddress();
      ipAddress = (ipAddressInt & 0xFF) + "." + ((ipAddressInt >> 8) & 0xFF) + "." + ((ipAddressInt >> 16) & 0xFF) + "." + (ipAddressInt >> 24 & 0xFF);
    }
    return ipAddress;
  }

  /**
   * 更新过滤名称集合
   */
  public static void updateFilteredNames(TreeSet filterNames){
    try{
      filteredNames.clear();
      Iterator filterIter = filterNames.iterator();
      while (filterIter.hasNext()) {
        String fn = (String) filterIter.next();
        if (fn.trim().length() > 0 && !excludedNames.contains(fn)) {
          filteredNames.add(fn);
        }
      }
    }catch (Exception ignored) {
    }
  }

  // 策略相关方法
  public static boolean isHighRisk() {
    int riskLevel = get().getInt("risk_level");
    return riskLevel == 2 || riskLevel == 3;
  }

    // 广告广告得分
  public static float getAdScore() {
    float adScore = get().getFloat("ad_score");
    if (adScore == 0) {
      adScore = Double.valueOf(19 + Math.random() * 2).floatValue(); // 19 - 21
      get().saveFloat("ad_score", adScore);
    }
    return adScore;
  }

  public static String getUserCreateDate() {
    String userCreateDate = null;
    try {
      String userToken = get().getString("user_token");
      if (userToken != null) {
        JsonResponse jsonResponse = new JsonResponse(userToken, 1);
        String createTime;
        try {
          createTime = ((JSONObject) jsonResponse.json).get("user_create_time").toString();
        } catch (JSONException e) {
          e.printStackTrace();
          createTime = null;
        }
        Long userCreateTime = Long.valueOf(createTime);
        userCreateDate = DateFormats.compactFormat.format(new Date(userCreateTime));
      }
    } catch (Exception exception) {
    }
    return userCreateDate;
  }
  
  public final boolean hasStrategyCode8005() {
    try {
      for (WGameStrategyItem gGameStrategyItem0 : this.gameStrategyItems) {
        if(8005 == gGameStrategyItem0.getInstruction().intValue()) {
          return true;
        }
      }
      for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
        if(8005 == gCUserStrategy0.getInstruction().intValue()) {
          return true;
        }
      }
    }
    catch(Exception unused_ex) {
    }
    return false;
  }

  /**
   * 判断指定广告类型是否命中策略代码
   * 策略代码：
   * - 8011：激励视频广告
   * - 8010：插页广告
   * - 8008：原生广告
   */
  public final boolean isAdBlockedByStrategy(AdType pType) {
    try {
      for (WGameStrategyItem gGameStrategyItem : this.gameStrategyItems) {
        try {
          int instruction = gGameStrategyItem.getInstruction();
          if (pType == AdType.REWARDED_VIDEO) {
            if (8011 == instruction) {
              return true;
            }
          } else if(pType == AdType.INTERSTITIAL_FULL) {
            if (8010 == instruction) {
              return true;
            }
          } else if(pType == AdType.NATIVE) {
            if (8008 == instruction) {
              return true;
            }
          }
        }
        catch(Exception unused_ex) {
        }
      }
      for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
        try {
          int instruction = gCUserStrategy0.getInstruction();
          if(pType == AdType.REWARDED_VIDEO) {
            if (8011 == instruction) {
              return true;
            }
          } else if(pType == AdType.INTERSTITIAL_FULL) {
            if (8010 == instruction) {
              return true;
            }
          } else if(pType == AdType.NATIVE) {
            if (8008 == instruction) {
              return true;
            }
          }
        }
        catch(Exception unused_ex2) {
        }
      }
    }
    catch(Exception unused_ex3) {
    }
    return false;
  }

  public final boolean hasStrategyCode8016() {
    try {
      for (WGameStrategyItem gGameStrategyItem0 : this.gameStrategyItems) {
        if(8016 == gGameStrategyItem0.getInstruction().intValue()) {
          return true;
        }
      }
      for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
        if(8016 == gCUserStrategy0.getInstruction().intValue()) {
          return true;
        }
      }
    }
    catch(Exception unused_ex) {
    }
    return false;
  }

  public final boolean hasAdStrategy8019To8022(@NonNull AdType pType) {
    for (WGameStrategyItem gGameStrategyItem : this.gameStrategyItems) {
      try {
        int instruction = gGameStrategyItem.getInstruction();
        if(pType == AdType.REWARDED_VIDEO) {
          if(8022 == instruction) {
            return true;
          }
        } else if (pType == AdType.INTERSTITIAL_FULL) {
          if(8021 == instruction) {
            return true;
          }
        } else if(pType == AdType.NATIVE) {
          if(8019 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
      try {
        int instruction = gCUserStrategy0.getInstruction();
        if(pType == AdType.REWARDED_VIDEO) {
          if(8022 == instruction) {
            return true;
          }
        } else if (pType == AdType.INTERSTITIAL_FULL) {
          if(8021 == instruction) {
            return true;
          }
        } else if(pType == AdType.NATIVE) {
          if(8019 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    return false;
  }
  
  public final boolean hasAdStrategy8040To8044(@NonNull AdType pType) {
    for (WGameStrategyItem gGameStrategyItem : this.gameStrategyItems) {
      try {
        int instruction = gGameStrategyItem.getInstruction();
        if(8040 == instruction) {
          return true;
        }
        if(AdType.REWARDED_VIDEO == pType) {
          if(8044 == instruction) {
            return true;
          }
        }
        else if(AdType.NATIVE == pType) {
          if(8042 == instruction) {
            return true;
          }
        }
        else if(AdType.INTERSTITIAL_FULL == pType) {
          if(8043 == instruction) {
            return true;
          }
        }
        else if(AdType.SPLASH == pType) {
          if(8041 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
      try {
        int instruction = gCUserStrategy0.getInstruction();
        if(8040 == instruction) {
          return true;
        }
        if(AdType.REWARDED_VIDEO == pType) {
          if(8044 == instruction) {
            return true;
          }
        }
        else if(AdType.NATIVE == pType) {
          if(8042 == instruction) {
            return true;
          }
        }
        else if(AdType.INTERSTITIAL_FULL == pType) {
          if(8043 == instruction) {
            return true;
          }
        }
        else if(AdType.SPLASH == pType) {
          if(8041 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    return false;
  }

  public final boolean isAdEnabled(@NonNull AdType pType) {
    if (!getBoolean("enabled_ad")) {
      return false;
    }
    if (pType == AdType.REWARDED_VIDEO) {
      return getBoolean("enabled_ad_rewarded_video");
    } else if (pType == AdType.SPLASH) {
      return getBoolean("enabled_ad_splash");
    } else if (pType == AdType.NATIVE) {
      return getBoolean("enabled_ad_native");
    } else if (pType == AdType.INTERSTITIAL_FULL) {
      return getBoolean("enabled_ad_interstitial_full");
    }
    return false;
  }

  public final boolean isAdPreloadingEnabled(AdType pType) {
    if(!isAdEnabled(pType))  {
      return false;
    }
    if(!getBoolean("enabled_ad_preloading"))  {
      return false;
    }
    if (pType == AdType.REWARDED_VIDEO) {
      return getBoolean("enabled_ad_rewarded_video_preloading");
    } 
    if (pType == AdType.SPLASH) {
      return false;
    }
    if (pType == AdType.NATIVE) {
      return getBoolean("enabled_ad_native_preloading");
    } 
    if (pType == AdType.INTERSTITIAL_FULL) {
      return getBoolean("enabled_ad_interstitial_full_preloading");
    }
    return false;
  }

  public final boolean isAdDailyLimitReached(@NonNull AdType pType) {
    int todayCount = getTodayAdCount(pType);
    int serverCount = getTodayServerAdCount(pType);
    int maxCount;

    if (pType == AdType.REWARDED_VIDEO) {
      maxCount = getInt("today_max_rewarded_video_times");
    } else if (pType == AdType.NATIVE) {
      maxCount = getInt("today_max_native_times");
    } else if (pType == AdType.INTERSTITIAL_FULL) {
      maxCount = getInt("today_max_interstitial_full_times");
    } else if (pType == AdType.SPLASH) {
      maxCount = getInt("today_max_splash_times");
    } else {
      maxCount = 60;
    }

    return todayCount + serverCount > maxCount;
  }

  public final boolean hasAdStrategy8029To8031(AdType pType) {
    for (WGameStrategyItem gGameStrategyItem : this.gameStrategyItems) {
      try {
        int instruction = gGameStrategyItem.getInstruction();
        if(pType == AdType.REWARDED_VIDEO) {
          if(8029 == instruction) {
            return true;
          }
        } else if (pType == AdType.INTERSTITIAL_FULL) {
          if(8031 == instruction) {
            return true;
          }
        } else if(pType == AdType.NATIVE) {
          if(8030 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    for (GCUserStrategy gCUserStrategy0 : this.userStrategies) {
      try {
        int instruction = gCUserStrategy0.getInstruction();
        if(pType == AdType.REWARDED_VIDEO) {
          if(8029 == instruction) {
            return true;
          }
        } else if (pType == AdType.INTERSTITIAL_FULL) {
          if(8031 == instruction) {
            return true;
          }
        } else if(pType == AdType.NATIVE) {
          if(8030 == instruction) {
            return true;
          }
        }
      } catch(Exception unused_ex) {
      }
    }
    return false;
  }

  public final boolean isAdSuppressed() {
    String oaid = getString("umeng_oaid");
    if (get().getBooleanOrDefault("ob:" + oaid, false)) {
      return false;
    }

    if (get().getBoolean("enabled_safety_check_emulator") && NetworkHelper.isEmulator()) {
      return false;
    }
    if (get().getBoolean("enabled_safety_check_root") && RootChecker.isRooted()) {
      return false;
    }

    String attributionPlatform = getString("user_attribution_platform");
    if (attributionPlatform != null && !"NATURE".equalsIgnoreCase(attributionPlatform)) {
      Logger2.log("WCoreData", "isAttributionUser:true");
      if (getBoolean("enabled_attribution_checn_review_ad")) {

        if (getBoolean("app_store_review")) {
          return true;
        }

        if (getBoolean("enabled_attribution_checn_review_ad_review_oaid") && getBoolean("oaid_review")) {
          return true;
        }

        if (getBoolean("enabled_attribution_checn_review_ad_vpn") && ToastUtils.isVpnEnabled()) {
          return true;
        }
        if (getBoolean("enabled_attribution_checn_review_ad_adb")) {
          Context context = get().getContext();
          try {
            if (NetworkHelper.debuggable == -1) {
              NetworkHelper.debuggable = context.getApplicationInfo() != null
                  && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
            }
            if (NetworkHelper.debuggable == 1) {
              return true;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (getBoolean("enabled_attribution_checn_review_ad_usb") && AppVersionHelper.isUsbDebugEnabled()) {
          return true;
        }
      }
    } else {
      // 自然量用户
      try {
        if (getBoolean("enabled_check_review_ad")) {
          if (getBoolean("oaid_review")) {
            return true;
          }
          if (getBoolean("android_id_review")) {
            return true;
          }
          if (getBoolean("user_id_review")) {
            return true;
          }
          
          if (getBoolean("device_id_review")) {
            return true;
          }
          if (getBoolean("review_register")) {
            return true;
          }
          if (getBoolean("app_store_review")) {
            return true;
          }
          if (getBoolean("enabled_check_review_ad_vpn") && ToastUtils.isVpnEnabled()) {
            return true;
          }
          if (getBoolean("enabled_check_review_ad_adb")) {
            Context context = get().getContext();
            try {
              if (NetworkHelper.debuggable == -1) {
                NetworkHelper.debuggable = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
              }
              if (NetworkHelper.debuggable == 1) {
                return true;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          if (getBoolean("enabled_check_review_ad_usb") && AppVersionHelper.isUsbDebugEnabled()) {
            return true;
          }
          if (getBoolean("enabled_check_review_ad_accessibility") && NetworkHelper.isAccessibilityEnabled(get().getContext())) {
            return true;
          }
        }
      } catch (Exception ignore) {
      }
    }
    return false;
  }

  public static boolean initializing;
  public static WCoreData instance;

  public KvStore store;
  public String cachedValue;
  public String wifiSsid;
  public String ipAddress;
  public Context context;
  public String cachedOaid;

  public final CopyOnWriteArrayList adListeners = new CopyOnWriteArrayList<>();
  public final CopyOnWriteArrayList items = new CopyOnWriteArrayList<>();
  public final ArrayList<WGameStrategyItem> gameStrategyItems = new ArrayList<>();
  public final CopyOnWriteArrayList<GCUserStrategy> userStrategies = new CopyOnWriteArrayList<>();

  public boolean loaded = false;
  public Thread worker = null;
  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
  public int counter = 0;

  public final ConcurrentHashMap adStates = new ConcurrentHashMap<>();
  public final ConcurrentHashMap adCounters = new ConcurrentHashMap<>();
  public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap<>();
  public final String instanceId;

  // ==================== 初始化方法 ====================

  private WCoreData() {
    instanceId = HexDigest.hexDigest(UUID.randomUUID().toString()).toLowerCase();
  }

  public static synchronized WCoreData getInstance() {
    if (instance == null) {
      synchronized (WCoreData.class) {
        if (instance == null) {
          instance = new WCoreData();
        }
      }
    }
    return instance;
  }

  public Context getContext() {
    return this.context;
  }

  public final void init(Context ctx) {
    this.context = ctx;
    if (store == null) {
      store = new KvStore();
    }

    KvStore kvStore = store;
    String mmkvDir = ctx.getCacheDir() + "/mmkv";
    MMKV.initialize(ctx, mmkvDir);
    Logger2.log("IKVImpl", "MMKV " + mmkvDir);
    kvStore.mmkv = MMKV.mmkvWithID(ctx.getPackageName());
    kvStore.editor = (kvStore.prefs = ctx.getSharedPreferences("com.dravator.sdk.data", Context.MODE_PRIVATE)).edit();

    long firstInstallTimestamp = getLongOrDefault("first_install_timestamp", 0);
    if (firstInstallTimestamp == 0) {
      saveLong("first_install_timestamp", System.currentTimeMillis());
    }
    String installId = getString("install_id");
    if (StringUtils.isEmpty(installId)) {
      saveString("install_id", HexDigest.hexDigest(UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString() + ":" + System.currentTimeMillis()));
    }

    try {
      long firstInstallDate = getLongOrDefault("first_install_date", -1);
      if (firstInstallDate == -1) {
        saveLong("first_install_date", Long.valueOf(DateFormats.compactFormat.format(new Date())));
      }
    }catch (Exception ignore){
    }

    try {
      Application application = (Application) ctx.getApplicationContext();
      if (application != null) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
      }
    } catch (Exception ignore){
      ignore.printStackTrace();
    }
  }

  // ==================== 存储键值方法 ====================

  /**
   * 保存布尔值
   */
  public final void saveBoolean(String key, boolean val) {
    KvStore store = this.store;
    String storeKey = buildKey("boolean:" + key);
    MMKV mmkv = store.mmkv;
    mmkv.putBoolean(storeKey, val);
    mmkv.apply();
    store.editor.putBoolean(storeKey, val).commit();
  }

  /**
   * 保存浮点值
   */
  public final void saveFloat(String key, float val) {
    KvStore store = this.store;
    String storeKey = buildKey("float:" + key);
    MMKV mmkv = store.mmkv;
    mmkv.putFloat(storeKey, val);
    mmkv.apply();
    store.editor.putFloat(storeKey, val).apply();
  }

  /**
   * 保存整型值
   */
  public final void saveInt(String key, int val) {
    KvStore store = this.store;
    String storeKey = buildKey("int:" + key);
    MMKV mmkv = store.mmkv;
    mmkv.putInt(storeKey, val);
    mmkv.apply();
    store.editor.putInt(storeKey, val).apply();
  }

  /**
   * 保存长整型值
   */
  public final void saveLong(String key, long val) {
    KvStore store = this.store;
    String storeKey = buildKey("long" + key);
    MMKV mmkv = store.mmkv;
    mmkv.putLong(storeKey, val);
    mmkv.apply();
    store.editor.putLong(storeKey, val).apply();
  }

  /**
   * 保存字符串值
   */
  public final void saveString(String key, String val) {
    KvStore store = this.store;
    String storeKey = buildKey("string:" + key);
    MMKV mmkv = store.mmkv;
    mmkv.putString(storeKey, val);
    mmkv.apply();
    store.editor.putString(storeKey, val).apply();
  }

  /**
   * 获取布尔值 (默认false)
   */
  public final boolean getBoolean(String key) {
    KvStore store = this.store;
    if (store == null) {
      return false;
    }
    String storeKey = buildKey("boolean:" + key);
    boolean value = store.mmkv.getBoolean(storeKey, false);
    return !value ? store.prefs.getBoolean(storeKey, false) : value;
  }

  /**
   * 获取布尔值 (有默认值)
   */
  public final boolean getBooleanOrDefault(String key, boolean def) {
    KvStore store = this.store;
    if (store == null) {
      return false;
    }
    String storeKey = buildKey("boolean:" + key);
    boolean value = store.mmkv.getBoolean(storeKey, def);
    return value == def ? store.prefs.getBoolean(storeKey, def) : value;
  }

  public final HashMap getDeviceFlags() {
    HashMap flags = new HashMap<>();
    // 检测USB调试
    boolean enabledUsb = AppVersionHelper.isUsbDebugEnabled();
    boolean enabledAdb = NetworkHelper.isAdbEnabled(get().getContext());
    // 检测无障碍服务
    boolean enabledAccessibility = NetworkHelper.isAccessibilityEnabled(get().getContext());
    // 检测Root
    boolean enabledRoot = RootChecker.isRooted();
    boolean enabledVpn = ToastUtils.isVpnEnabled();
    // 更新时间戳
    long updateTimestamp = getLong("config_update_timestamp");
    long updateStrategyTimestamp = getLong("strategy_update_timestamp");
    flags.put("enabled_usb", String.valueOf(enabledUsb));
    flags.put("enabled_adb", String.valueOf(enabledAdb));
    flags.put("enabled_root", String.valueOf(enabledRoot));
    flags.put("enabled_accessibility", String.valueOf(enabledAccessibility));
    flags.put("enabled_vpn", String.valueOf(enabledVpn));
    flags.put("config_update_timestamp", String.valueOf(updateTimestamp));
    flags.put("strategy_update_timestamp", String.valueOf(updateStrategyTimestamp));
    return flags;
  }

  /**
   * 获取浮点值
   */
  public final float getFloat(String key) {
    KvStore store = this.store;
    String storeKey = buildKey("float:" + key);
    float value = store.mmkv.getFloat(storeKey, 0.0F);
    return value == 0.0F ? store.prefs.getFloat(storeKey, 0.0F) : value;
  }

  /**
   * 获取今日心跳请求次数
   */
  public final int getLocalHeartbeatCount() {
    String key = "w_local_heartbeat" + DateFormats.dayFormat.format(new Date());
    return getInt(key);
  }

  /**
   * 获取整型值
   */
  public final int getInt(String key) {
    KvStore store = this.store;
    if (store == null) {
      return 0;
    }
    String storeKey = buildKey("int:" + key);
    int value = store.mmkv.getInt(storeKey, 0);
    return value == 0 ? store.prefs.getInt(storeKey, 0) : value;
  }

  /**
   * 获取整型值 (有默认值)
   */
  public final int getIntOrDefault(String key, int d) {
    KvStore store = this.store;
    if (store == null) {
      return 0;
    }
    String storeKey = buildKey("int:" + key);
    int value = store.mmkv.getInt(storeKey, d);
    return value == d ? store.prefs.getInt(storeKey, d) : value;
  }

  public final int getAdIntervalRemaining(@NonNull AdType pType) {
    int intervalSeconds; // 冷却时间(秒)

    // 获取最后关闭广告的时间
    long closeTime = getLatestAdCloseTime(pType);
    Logger2.log("WCoreData", "最后关闭广告的时间:" + closeTime);

    // 计算时间差(毫秒）
    long timeDiff = System.currentTimeMillis() - closeTime;
    Logger2.log("WCoreData", "时间差:" + timeDiff);

    // 根据广告类型获取冷却时间
    if (pType == AdType.REWARDED_VIDEO) {
      intervalSeconds = getIntOrDefault("rewarded_video_show_intervals", 10);
    } else  if (pType == AdType.SPLASH) {
      intervalSeconds = getIntOrDefault("splash_show_intervals", 10);
    } else if (pType == AdType.NATIVE) {
      intervalSeconds = getIntOrDefault("native_show_intervals", 10);
    } else if (pType == AdType.INTERSTITIAL_FULL) {
      intervalSeconds = getIntOrDefault("interstitial_full_show_intervals", 10);
    } else {
      // 默认为10秒
      intervalSeconds = 10;
    }
    long interval = intervalSeconds * 1000; // 毫秒
    Logger2.log("WCoreData", "间隔时间:" + interval);

    // 判断是否在冷却时间内
    if (timeDiff < interval) {
      // 计算剩余冷却时间
      return (int) (interval - timeDiff) / 1000;
    }

    // 可以加载广告，返回0
    return 0;
  }

  /**
   * 获取最后关闭广告的时间
   */
  public final long getLatestAdCloseTime(AdType pType) {
    Logger2.log("WCoreData", "getLatestAdCloseTime:" + pType.name());
    return getLong("latest_close_ad_" + pType.name());
  }

  /**
   * 获取广告加载次数
   */
  public final int getLoadAdCount(AdType pType) {
    return getIntOrDefault("load_ad_for_type_" + pType.name(), 0);
  }

  /**
   * 获取长整型值
   */
  public final long getLong(String key) {
    KvStore store = this.store;
    String storeKey = buildKey("long" + key);
    long value = store.mmkv.getLong(storeKey, 0L);
    return value == 0L ? store.prefs.getLong(storeKey, 0L) : value;
  }

  /**
   * 获取长整型值 (有默认值)
   */
  public final long getLongOrDefault(String key, long def) {
    KvStore store = this.store;
    String storeKey = buildKey("long".concat(key));
    long value = store.mmkv.getLong(storeKey, def);
    return value == def ? store.prefs.getLong(storeKey, def) : value;
  }

  public final List<String> getPermissions() {
    String permissionsString = getString("permission");
    if (permissionsString == null) {
      return new ArrayList<>();
    }
    try {
      return (List) ((Gson) LogBuffer.getInstance().buffer).fromJson(permissionsString, new TypeToken<List<String>>() {}.getType());
    } catch (Exception ignore) {
      return new ArrayList<>();
    }
  }

  /**
   * 获取字符串值
   */
  public final String getString(String key) {
    KvStore store = this.store;
    if (store == null) {
      return null;
    }
    String storeKey = buildKey("string:" + key);
    String value = store.mmkv.getString(storeKey, null);
    return value == null || value.equals(null) ? store.prefs.getString(storeKey, null) : value;
  }

  /**
   * 获取字符串值 (有默认值)
   */
  public final String getStringOrDefault(String key, String def) {
    KvStore store = this.store;
    if (store == null) {
      return null;
    }
    String storeKey = buildKey("string:".concat(key));
    String value = store.mmkv.getString(storeKey, def);
    return value == null || value.equals(def) ? store.prefs.getString(storeKey, def) : value;
  }

  // ==================== 广告记录相关方法 ====================

  /**
   * 记录广告关闭时间
   */
  public final void recordAdCloseTime(AdType pType) {
    Logger2.log("WCoreData", "setLatestAdCloseTime:" + pType.name());
    saveLong("latest_close_ad_" + pType.name(), System.currentTimeMillis());
  }

  /**
   * 记录广告显示时间
   */
  public final void recordAdShowTime(AdType pType) {
    saveLong("latest_show_ad_" + pType.name(), System.currentTimeMillis());
  }

  /**
   * 记录广告错误
   */
  public final void recordAdError(String pError) {
    String totalErrorKey = "ad_error:".concat(pError);
    int totalErrorCount = getInt(totalErrorKey) + 1;
    saveInt(totalErrorKey, totalErrorCount);

    String timestampPrefix = DateFormats.currentTimestamp() + ":";
    String timestampErrorKey = timestampPrefix + "ad_error:" + pError;
    int timestampErrorCount = getInt(timestampErrorKey) + 1;
    saveInt(timestampErrorKey, timestampErrorCount);
  }

  /**
   * 记录广告错误 (按类型)
   */
  public final void recordAdErrorForType(String pError, AdType pType) {
    String totalErrorKey = "ad_error:" + pError + "ad_type" + pType.name();
    int totalErrorCount = getInt(totalErrorKey) + 1;
    saveInt(totalErrorKey, totalErrorCount);

    String timestampPrefix = DateFormats.currentTimestamp() + ":";
    String timestampErrorKey = timestampPrefix + "ad_error:" + pError + "ad_type" + pType.name();
    int timestampErrorCount = getInt(timestampErrorKey) + 1;
    saveInt(timestampErrorKey, timestampErrorCount);
  }

  /**
   * 记录广告展示次数与ECPM
   */
  public final void recordAdRevenue(AdRevenue revenue) {
    AdType adType = revenue.adType;
    double ecpm = revenue.ecpm;

    // 更新广告总数
    String totalAdCountKey = "ad_count_type" + adType.name();
    saveInt(totalAdCountKey, getAdCount(adType) + 1);

    // 更新今日广告总数
    String todayAdCountKey = "ad_count_today_type" + DateFormats.currentTimestamp() + adType.name();
    saveInt(todayAdCountKey, getTodayAdCount(adType) + 1);

    // 更新ECPM总额
    String totalEcpmKey = "ad_sum_ecpm_type" + adType.name();
    saveFloat(totalEcpmKey, Double.valueOf(getFloat(totalEcpmKey) + ecpm).floatValue());

    // 更新今日ECPM总额
    String todayEcpmKey = "ad_sum_ecpm_today_type" + DateFormats.currentTimestamp() + adType.name();
    saveFloat(todayEcpmKey, Double.valueOf(getFloat(todayEcpmKey) + ecpm).floatValue());

    // 更新今日广告服务器计数
    int serverCount = getTodayServerAdCount(adType) + 1;
    String todayServerAdCountKey = "ad_count_today_server_type" + DateFormats.currentTimestamp() + adType.name();
    saveInt(todayServerAdCountKey, serverCount);

    // 更新用户显示广告计数
    String userShowAdKey = "user_total_ad_count_" + adType.name();
    int userCount = getIntOrDefault(userShowAdKey, 0) + 1;
    saveInt(userShowAdKey, userCount);

    if (adType == AdType.REWARDED_VIDEO) {
      double nextDouble = 0.08D + (Math.random() * (0.12D - 0.08D));
      float adScore = getAdScore();
      get().saveFloat("ad_score", Double.valueOf(nextDouble).floatValue() + adScore);
    }
  }

  /**
   * 记录广告加载
   */
  public final void recordAdLoad(@NonNull AdType pType) {
    String loadKey = "load_ad_for_type_" + pType.name();
    saveInt(loadKey, getLoadAdCount(pType) + 1);
  }

  // ==================== 广告统计方法 ====================

  /**
   * 获取广告总数
   */
  public final int getAdCount(@NonNull AdType pType) {
    return getInt("ad_count_type" + pType.name());
  }

  /**
   * 获取今日广告总数
   */
  public final int getTodayAdCount(@NonNull AdType pType) {
    return getInt("ad_count_today_type" + DateFormats.currentTimestamp() + pType.name());
  }

  /**
   * 获取今日广告服务器计数
   */
  public final int getTodayServerAdCount(@NonNull AdType pType) {
    return getInt("ad_count_today_server_type" + DateFormats.currentTimestamp() + pType.name());
  }

  // ==================== 设备ID管理方法 ====================

  /**
   * 获取Android ID
   */
  @SuppressLint("HardwareIds")
  public final String getAndroidId() {
    String androidId = getString("android_id");
    if (StringUtils.isEmpty(androidId)) {
      androidId = Settings.Secure.getString(get().getContext().getContentResolver(), "android_id");
      saveString("android_id", androidId);
    }
    return androidId;
  }
}
