/*
 * Stand-in for the ByteDance AppLog SDK's init config (obfuscated Q1.k_2): app id, channel, the URI
 * config and the SDK's switches, kept as set.
 */
package Q1;

import b2.e;

public final class k_2 {
    public final String appId;
    public final String channel;
    public e f;
    public boolean b;
    public boolean d;
    public boolean g;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean p;
    public int q;

    public k_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
