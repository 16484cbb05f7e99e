package com.dobest.analyticssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the dobest analytics SDK's events (see BaseSdk): each one is recorded in memory. */
public class AnalyticsEvent {
    /** The events recorded in this process, oldest first. */
    public static final List<AnalyticsEvent> recorded = Collections.synchronizedList(new ArrayList<AnalyticsEvent>());

    public final String eventId;
    public final String label;
    public final CustomInfo info;

    private AnalyticsEvent(String eventId, String label, CustomInfo info) {
        this.eventId = eventId;
        this.label = label;
        this.info = info;
    }

    public static void setCustomEvent(Context context, String eventId, String label, CustomInfo info, Map<String, String> extra) {
        // The extra map is not kept here, though the SDK sends it.
        recorded.add(new AnalyticsEvent(eventId, label, info));
    }

    public static class CustomInfo {
        public final User user = new User();
        public final Map<String, Object> custom = new HashMap<>();
    }

    public static class User {
        public String userId;
    }
}
