/*
 * Implements a_2 with an empty callback, so attribution results are ignored.
 */
package app.adtrack;

import S1.a_2;

public final class OceanengineAttributionListener implements a_2 {
    @Override
    public final void a() {
    }
}
