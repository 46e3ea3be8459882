package app.identifier;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The system's OAID provider on MIUI, found by reflection: its class, an instance and its
 * getOAID(Context) method. All three stay null where the system has no such provider.
 */
public final class IdentifierApi {
    public static Class<?> supplierClass;
    public static Object supplier;
    public static Method getIdMethod;

    static {
        try {
            Class<?> type = Class.forName("com.android.id.impl.IdProviderImpl");
            Object instance = type.newInstance();
            Method method = type.getMethod("getOAID", Context.class);
            supplierClass = type;
            supplier = instance;
            getIdMethod = method;
        } catch (Exception ignored) {
            // no provider on this system
        }
    }
}
