package app.adtrack;

import util.StringUtils;

import Q1.b;

import com.dravator.common.data.WCoreData;

import java.util.HashMap;

public final class AdSparkParamsProvider implements b {
    @Override
    public final HashMap getParams() {
        // The map is never null; it is empty when neither OAID key holds a value.
        HashMap params = new HashMap<>();
        // Falls back to the MSA OAID when the Umeng one is missing.
        String oaid = WCoreData.get().getString("umeng_oaid");
        if (StringUtils.isEmpty(oaid)) {
            oaid = WCoreData.get().getString("msa_oaid");
        }
        // The param is added only when one of the two keys has a non-empty value.
        if (!StringUtils.isEmpty(oaid)) {
            params.put("user_add_oaid", oaid);
        }
        return params;
    }
}
