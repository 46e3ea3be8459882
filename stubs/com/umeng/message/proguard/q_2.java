/* Stand-in for an internal of Umeng push (obfuscated com.umeng.message.proguard.q_2): its job engine's binder. */
package com.umeng.message.proguard;

import android.os.IBinder;

public final class q_2 {
    public abstract static class f_2 {
        public abstract IBinder getBinder();
    }
}
