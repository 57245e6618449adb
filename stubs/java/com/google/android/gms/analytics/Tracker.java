// Stand-in for Google Analytics (analytics service): records its fields and the hits it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setAppName(String name) {
        fields.put("&an", name);
    }

    public void setAppVersion(String version) {
        fields.put("&av", version);
    }

    public void setAppId(String id) {
        fields.put("&aid", id);
    }

    public void setScreenName(String name) {
        fields.put("&cd", name);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        hits.add(hit);
    }
}
