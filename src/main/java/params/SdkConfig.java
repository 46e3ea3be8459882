package params;

import java.util.ArrayList;

/** The GroMore SDK's settings: app, user and what the SDK may do. */
public class SdkConfig {
    public String appId, appName, keywords, userId, userValueGroup;
    public ArrayList<String> stringList = new ArrayList<>();
    public int age;
    public boolean debug, paid, allowShowNotify, personalAds, shakeAds;
}
