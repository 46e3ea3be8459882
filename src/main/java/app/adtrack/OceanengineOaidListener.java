/*
 * Implements f_2 by logging the a field of each result it receives, with no other effect.
 */
package app.adtrack;

import logging.Logger2;

import Q1.f_2;

import androidx.annotation.NonNull;

public final class OceanengineOaidListener implements f_2 {
    @Override
    public final void a(@NonNull f_2.a_2 result) {
        Logger2.log("RangersAppLogSdkOceanengine", "onOaidLoaded:" + result.a);
    }
}
