/*
 * Stand-in for the lkxs task SDK's resource holder (closed SDK): the context and package name the
 * SDK looks its resources up in.
 */
package resources;

public final class ResourceHolder {
    private static final ResourceHolder INSTANCE = new ResourceHolder();

    public Object context;

    public Object packageName;

    public static ResourceHolder get() {
        return INSTANCE;
    }
}
