package app.collect;

import android.content.Context;

import java.util.List;

/** What DeviceParamsInfo needs to work out the client and open UDIDs. */
public final class IdProvider {
    public static String cachedClientUdid;
    public static String cachedOpenUdid;
    public FilterConfig filterConfig;
    public Context context;
    public IdSyncer storedIdSyncer;
    public IdSyncer androidIdSyncer;
    public String idSuffix;
    public AppLogInstance appLog;
    public List<String> logTags;
}
