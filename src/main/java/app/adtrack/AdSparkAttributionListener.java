/*
 * Implements a_2 with a callback that only writes one log line.
 */
package app.adtrack;

import logging.Logger2;

import S1.a_2;

public final class AdSparkAttributionListener implements a_2 {
    @Override
    public final void a() {
        Logger2.log("RangersAppLogSdkAdSpark", "onAttributionData:");
    }
}
