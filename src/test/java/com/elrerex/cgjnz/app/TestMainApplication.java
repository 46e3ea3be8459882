/*
 * The host's stand-in for a device's data directory: on a device the app's data directory already
 * holds its own folders (cache, code_cache, ...) when the application attaches. Robolectric picks up
 * this class in place of the manifest's application and makes one of those folders first.
 */
package com.elrerex.cgjnz.app;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class TestMainApplication extends MainApplication {

    public TestMainApplication() {
        new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("com.elrerex.cgjnz-dataDir").toFile(), "cache").mkdirs();
    }
}
