package app.collect;

import java.util.HashSet;
import java.util.Set;

public final class FilterConfig {
    /** The processed app id the key-value stores are kept under. */
    public String kvConfig;
    /** Names of the parameters that must not be collected. */
    public final Set<String> filtered = new HashSet<>();

    public boolean isFiltered(String name) {
        return filtered.contains(name);
    }
}
