/*
 * Sets up and starts the TTAdSdk mediation SDK. The constructor copies app, user and SDK settings
 * from the request, but only when the platform is GROMORE; otherwise config and most fields stay
 * at their defaults. init() then builds a TTAdConfig through buildConfig, initialises and starts
 * the SDK, and forwards the result to the AdCallback together with a reported event. After that it
 * pushes the personal-ad and shake-ad flags and caches the SDK version. buildConfig and
 * buildV2ConfigUpdate both build user segment info with device-state flags and stored values;
 * updateConfig sends the second one later. init() and updateConfig() read stringList, and init()
 * also reads config, so they depend on the GROMORE branch having run.
 */
package com.dravator.sdk.ad.impl.gromore;

import util.StringUtils;
import util.RootChecker;
import app.util.ToastUtils;

import logging.Logger2;

import app.error.ErrorInfo;

import callback.AdCallback;

import params.InitRequest;
import params.SdkConfig;

import app.device.AppVersionHelper;
import app.device.NetworkHelper;

import report.EventReporter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitImpl {
    /**
     * context, channel and subChannel are final and set in the constructor whatever the platform
     * is.
     */
    public final Context context;
    public final String channel;
    public final String subChannel;
    /**
     * These stay null unless the GROMORE branch runs, except userId, which can still be filled
     * from the Android ID there.
     */
    public String appId, appName, keywords, userId, userValueGroup;
    public boolean debug, paid, allowShowNotify;
    public ArrayList stringList;
    /**
     * titleBarTheme starts at 1 and is set to 0 in the GROMORE branch, so a GROMORE setup always
     * sends 0.
     */
    public int age, titleBarTheme = 1;
    public AdCallback callback;
    public SdkConfig config;

    public InitImpl(InitRequest request) {
        Logger2.log("InitImpl", "InitImpl");
        context = request.getContext();
        subChannel = (request.subChannel);
        userId = null;
        channel = request.channel;
        {
            AdPlatform platform = request.platform;
            if (AdPlatform.GROMORE == platform) {
                // The config reference is kept because init() reads personalAds and shakeAds from
                // it later.
                config = request.config;

                appId = config.appId;
                appName = config.appName;
                keywords = config.keywords;
                stringList = config.stringList;
                titleBarTheme = 0;

                age = config.age;
                userId = config.userId;
                userValueGroup = config.userValueGroup;

                debug = config.debug;
                paid = config.paid;
                allowShowNotify = config.allowShowNotify;

                callback = request.callback;

                {
                    StringUtils.isEmpty(null);
                    // 未配置用户ID时使用设备的 Android ID
                    if (StringUtils.isEmpty(userId)) {
                        userId = WCoreData.get().getAndroidId();
                    }
                }
            }
        }
    }

    public void init() {
        Logger2.log("InitImpl", "init");

        // buildConfig reads the instance fields filled by the constructor; the arguments passed
        // are those same fields.
        TTAdConfig config = buildConfig(appId, appName);

        // init must come before start; start's callback is where success or failure is reported.
        TTAdSdk.init(context, config);

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Logger2.log("InitImpl", "success");
                if (callback != null) {
                    Logger2.log("WAD", "onSuccess");
                    // On success the AdCallback is notified before the event is reported; the fail
                    // path does the same and also adds code and message to its event.
                    callback.onSuccess();
                }
                {
                    Map<String, Object> event = util.Maps.of("category", "TTAdSdk_InitCallback_success");
                    EventReporter.getInstance().report(event);
                }
            }

            @Override
            public void fail(int code, String msg) {
                Logger2.log("InitImpl", "初始化 SDK失败 code:" + code + " message:" + msg);
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(code, msg));
                    Logger2.log("WAD", "onFailure");
                }
                {
                    Map<String, Object> event = util.Maps.of("category", "TTAdSdk_InitCallback_fail");
                    event.put("code", code);
                    event.put("message", msg);
                    EventReporter.getInstance().report(event);
                }
            }
        });

        // This block runs right after start is issued, without waiting for its callback, and any
        // exception in it is printed and swallowed, so init() always returns normally.
        try {
            // this.config is the SdkConfig field, not the local TTAdConfig also named config
            // above.
            boolean personalAds = this.config.personalAds;
            boolean shakeAds = this.config.shakeAds;
            // The booleans become "1" or "0" strings; for example personalAds true and shakeAds
            // false send "1" and "0".
            update(personalAds ? "1" : "0", shakeAds ? "1" : "0");

            WCoreData.get().cache.put("gromore_sdk_version", TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON array of two name/value objects, for example
     * [{"name":"personal_ads_type","value":"1"},{"name":"is_shake_ads","value":"0"}], and returns
     * an empty string if building it throws.
     */
    private String getData(String personal, String shake) {
        try {
            JSONArray array = new JSONArray();
            JSONObject personalItem = new JSONObject();
            personalItem.put("name", "personal_ads_type");
            personalItem.put("value", personal);

            JSONObject shakeItem = new JSONObject();
            shakeItem.put("name", "is_shake_ads");
            shakeItem.put("value", shake);

            array.put(personalItem);
            array.put(shakeItem);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private TTCustomController getTTCustomController() {
        return new TTCustomController() {

            @Override
            public boolean alist() {
                boolean allowed = false;
                try {
                    if (WCoreData.get().getBoolean("app_store_review")) {return false;}
                    if (WCoreData.get().getBoolean("review_register")) {return false;}
                    allowed = true;
                } catch (Exception e) {}
                return allowed;
            }

            @Nullable
            @Override
            public IMediationPrivacyConfig getMediationPrivacyConfig() {
                // OAID use is off, personal ads are not limited, programmatic recommendation
                // follows the stored "recommend" flag with a default of true, and both custom
                // lists are empty.
                return new IMediationPrivacyConfig() {

                    @Override
                    public boolean isCanUseOaid() {return false;}

                    @Override
                    public boolean isLimitPersonalAds() { return false; }

                    @Override
                    public boolean isProgrammaticRecommend() {return WCoreData.get().getBooleanOrDefault("recommend", true);}

                    @Nullable
                    @Override
                    public List<String> getCustomAppList() {return Collections.emptyList();}

                    @Nullable
                    @Override
                    public List<String> getCustomDevImeis() {return Collections.emptyList();}
                };
            }
        };
    }

    /**
     * Every capability method returns false and every identifier method returns null, including
     * alist and programmatic recommendation.
     */
    private TTCustomController getReviewTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Nullable
            @Override
            public LocationProvider getTTLocation() {
                return null;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Nullable
            @Override
            public String getDevImei() {
                return null;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Nullable
            @Override
            public String getMacAddress() {
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Nullable
            @Override
            public String getDevOaid() {
                return null;
            }

            @Nullable
            @Override
            public String getAndroidId() {
                return null;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            @Nullable
            @Override
            public IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new  IMediationPrivacyConfig(){

                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return false;
                    }

                    @Nullable
                    @Override
                    public List<String> getCustomAppList() {
                        return new ArrayList<>();
                    }

                    @Nullable
                    @Override
                    public List<String> getCustomDevImeis() {
                        return new ArrayList<>();
                    }
                };
            }
        };
    }

    /**
     * Only the data string is set on this builder, so this update carries just the two ad-type
     * flags.
     */
    private void update(String personalAdsType, String isShakeAds) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(personalAdsType, isShakeAds))
                .build());
    }

    /**
     * Builds the segment user info from the constructor fields; gender is always sent as "male".
     */
    public TTAdConfig buildConfig(String appId, String appName) {

        MediationConfigUserInfoForSegment user_info = new MediationConfigUserInfoForSegment();
        user_info.setUserId(userId);
        user_info.setGender("male");
        user_info.setChannel(channel);
        user_info.setSubChannel(subChannel);
        user_info.setAge(age);
        user_info.setUserValueGroup(userValueGroup);

        Map<String, String> extraMap = new HashMap<>();
        if (true) {
            // Each device state is sent as the string "true" or "false" under its own key.
            boolean enabled_usb = AppVersionHelper.isUsbDebugEnabled();
            boolean enabled_adb = NetworkHelper.isAdbEnabled(WCoreData.get().getContext());
            boolean enabled_accessibility = NetworkHelper.isAccessibilityEnabled(WCoreData.get().getContext());
            boolean enabled_root = RootChecker.isRooted();
            boolean enabled_vpn = ToastUtils.isVpnEnabled();
            extraMap.put("enabled_usb", String.valueOf(enabled_usb));
            extraMap.put("enabled_adb", String.valueOf(enabled_adb));
            extraMap.put("enabled_root", String.valueOf(enabled_root));
            extraMap.put("enabled_accessibility", String.valueOf(enabled_accessibility));
            extraMap.put("enabled_vpn", String.valueOf(enabled_vpn));
            {
                // The attribution platform key is added only when a non-empty value is stored, so
                // otherwise it is absent rather than blank.
                String attr_platform = WCoreData.get().getString("user_attribution_platform");
                if (! StringUtils.isEmpty(attr_platform)) {
                    extraMap.put("user_attribution_platform", attr_platform);
                }
            }
            // review_ad carries the current ad-suppression state as "true" or "false".
            extraMap.put("review_ad", String.valueOf(WCoreData.get().isAdSuppressed()));
        }
        user_info.setCustomInfos(extraMap);

        String[] keyWordsArray = new String[stringList.size()];
        for (int i = 0; i < stringList.size(); i ++) {
            keyWordsArray[i] = (String) stringList.get(i);
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // The custom controller is chosen once, when the config is built: the app_store_review
        // flag selects the controller that denies every capability, otherwise the ordinary one is
        // used.
        builder
                // Gromore平台的appId
                .appId(appId)
                // 应用名称
                .appName(appName)
                .debug(debug)
                // 关键词
                .keywords(keywords)
                .useMediation(true)
                .paid(paid)
                .allowShowNotify(allowShowNotify)
                .titleBarTheme(titleBarTheme)
                .supportMultiProcess(false)
                .customController(WCoreData.get().getBoolean("app_store_review") ? getReviewTTCustomController() : getTTCustomController());


        MediationConfig.Builder builder2 = new MediationConfig.Builder();
        builder2
                .setMediationConfigUserInfoForSegment(user_info)
                .setOpenAdnTest(Logger2.isDebug())
        ;
        {
            // The WeChat app id is set only when a non-empty value is stored; otherwise the
            // builder keeps its own default.
            String wechat_appid = WCoreData.get().getString("wechat_appid");
            if (! StringUtils.isEmpty(wechat_appid)) {
                builder2.setWxAppId(wechat_appid);
            }
        }
        builder2.setHttps(true);
        builder.setMediationConfig(builder2.build());

        return builder.build();
    }

    /**
     * Same as buildConfig except that no custom controller is set, enabled_vpn is not sent, and
     * has_oaid is added.
     */
    public TTAdConfig buildV2ConfigUpdate(String appId, String appName) {

        MediationConfigUserInfoForSegment user_info = new MediationConfigUserInfoForSegment();
        user_info.setUserId(userId);
        user_info.setGender("male");
        user_info.setChannel(channel);
        user_info.setSubChannel(subChannel);
        user_info.setAge(age);
        user_info.setUserValueGroup(userValueGroup);

        Map<String, String> extraMap = new HashMap<>();
        if (true) {
            boolean enabled_usb = AppVersionHelper.isUsbDebugEnabled();
            boolean enabled_adb = NetworkHelper.isAdbEnabled(WCoreData.get().getContext());
            boolean enabled_accessibility = NetworkHelper.isAccessibilityEnabled(WCoreData.get().getContext());
            boolean enabled_root = RootChecker.isRooted();
            extraMap.put("enabled_usb", String.valueOf(enabled_usb));
            extraMap.put("enabled_adb", String.valueOf(enabled_adb));
            extraMap.put("enabled_root", String.valueOf(enabled_root));
            extraMap.put("enabled_accessibility", String.valueOf(enabled_accessibility));
            {
                String umeng_oaid = WCoreData.get().getString("umeng_oaid");
                // Only whether a stored OAID exists is sent, as "true" or "false"; the OAID value
                // itself is not put in the map.
                extraMap.put("has_oaid", String.valueOf(! StringUtils.isEmpty(umeng_oaid)));
            }
            {
                String attr_platform = WCoreData.get().getString("user_attribution_platform");
                if (! StringUtils.isEmpty(attr_platform)) {
                    extraMap.put("user_attribution_platform", attr_platform);
                }
            }
            extraMap.put("review_ad", String.valueOf(WCoreData.get().isAdSuppressed()));
        }
        user_info.setCustomInfos(extraMap);

        String[] keyWordsArray = new String[stringList.size()];
        for (int i = 0; i < stringList.size(); i ++) {
            keyWordsArray[i] = (String) stringList.get(i);
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        builder
                // Gromore平台的appId
                .appId(appId)
                // 应用名称
                .appName(appName)
                .debug(debug)
                // 关键词
                .keywords(keywords)
                .useMediation(true)
                .paid(paid)
                .allowShowNotify(allowShowNotify)
                .titleBarTheme(titleBarTheme)
                .supportMultiProcess(false)
        ;


        MediationConfig.Builder builder2 = new MediationConfig.Builder();
        builder2
                .setMediationConfigUserInfoForSegment(user_info)
                .setOpenAdnTest(Logger2.isDebug())
        ;
        {
            String wechat_appid = WCoreData.get().getString("wechat_appid");
            if (! StringUtils.isEmpty(wechat_appid)) {
                builder2.setWxAppId(wechat_appid);
            }
        }
        builder2.setHttps(true);
        builder.setMediationConfig(builder2.build());

        return builder.build();
    }

    /**
     * Sends freshly built segment info, including re-read device flags and stored values, through
     * updateAdConfig; it uses the fields from the constructor and can be called after init().
     */
    public void updateConfig() {
        Logger2.log("InitImpl", "更新配置");
        TTAdSdk.updateAdConfig(buildV2ConfigUpdate(appId, appName));
    }

}
