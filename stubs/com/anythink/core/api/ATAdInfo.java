// Stand-in for AnyThink's information on a shown ad: toString() is its JSON.
package com.anythink.core.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    private final String placementId;
    private final String requestId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public Map<String, Object> getExtInfoMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tag_id", placementId);
        map.put("request_id", requestId);
        return map;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("id", requestId)
                    .put("network_placement_id", placementId)
                    .put("network_firm_id", 35)
                    .put("adsource_price", 0.0)
                    .put("adsource_isheaderbidding", 0)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
