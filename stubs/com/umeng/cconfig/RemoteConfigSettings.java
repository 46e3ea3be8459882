/* Stand-in for Umeng remote config's settings (com.umeng.cconfig.RemoteConfigSettings). */
package com.umeng.cconfig;

/**
 * build() makes a new settings object from the builder's flag on each call.
 */
public final class RemoteConfigSettings {
    public final boolean autoUpdateMode;

    RemoteConfigSettings(boolean autoUpdateMode) {
        this.autoUpdateMode = autoUpdateMode;
    }

    public static final class Builder {
        private boolean autoUpdateMode;

        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            autoUpdateMode = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(autoUpdateMode);
        }
    }
}
