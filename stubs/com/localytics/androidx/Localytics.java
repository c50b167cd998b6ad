// Stand-in for the Localytics SDK (com.localytics.androidx, not served here): it keeps what it is
// told (options, events, screens, dimensions, profile attributes, customer id, opt-outs, sessions)
// in memory and sends nothing. While opted out it records no events, screens or profile changes.
package com.localytics.androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {
    public enum ProfileScope {
        APPLICATION,
        ORGANIZATION
    }

    /** One tagged event, with the custom dimensions in force when it was tagged. */
    static final class TaggedEvent {
        final String name;
        final Map<String, String> attributes;
        final long value;
        final Map<Integer, String> dimensions;

        TaggedEvent(String name, Map<String, String> attributes, long value, Map<Integer, String> dimensions) {
            this.name = name;
            this.attributes = attributes;
            this.value = value;
            this.dimensions = dimensions;
        }
    }

    private static Context context;
    private static final Map<String, Object> options = new HashMap<>();
    private static final List<TaggedEvent> events = new ArrayList<>();
    private static final List<String> screens = new ArrayList<>();
    private static final Map<Integer, String> customDimensions = new HashMap<>();
    private static final Map<ProfileScope, Map<String, Object>> profile = new HashMap<>();
    private static final List<Intent> intents = new ArrayList<>();
    private static AnalyticsListener analyticsListener;
    private static String customerId;
    private static boolean loggingEnabled;
    private static boolean optedOut;
    private static boolean privacyOptedOut;
    private static boolean locationMonitoringEnabled;
    private static boolean sessionOpen;
    private static int sessionCount;

    private Localytics() {
    }

    public static synchronized void integrate(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static synchronized void setOption(String key, Object value) {
        options.put(key, value);
    }

    /**
     * Only stored here, and nothing in this stub reads it again; the Localytics SDK writes its own
     * log output while logging is enabled.
     */
    public static synchronized void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static synchronized void setAnalyticsListener(AnalyticsListener listener) {
        analyticsListener = listener;
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static synchronized void setCustomDimension(int dimension, String value) {
        if (dimension < 0 || dimension > 19) {
            throw new IllegalArgumentException("Only valid dimensions are 0 - 19");
        }
        if (value == null) {
            customDimensions.remove(dimension);
        } else {
            customDimensions.put(dimension, value);
        }
    }

    private static boolean collecting() {
        return !optedOut && !privacyOptedOut;
    }

    public static void tagEvent(String eventName) {
        tagEvent(eventName, null, 0L);
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        tagEvent(eventName, attributes, 0L);
    }

    public static synchronized void tagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
        if (eventName == null || eventName.isEmpty()) {
            throw new IllegalArgumentException("event cannot be null or empty");
        }
        if (!collecting()) {
            return;
        }
        Map<String, String> copy = attributes == null ? Collections.emptyMap() : new LinkedHashMap<>(attributes);
        events.add(new TaggedEvent(eventName, copy, customerValueIncrease, new HashMap<>(customDimensions)));
    }

    public static synchronized void tagScreen(String screen) {
        if (screen == null || screen.isEmpty() || !collecting()) {
            return;
        }
        screens.add(screen);
    }

    public static synchronized void setProfileAttribute(String attributeName, String attributeValue, ProfileScope scope) {
        if (!collecting()) {
            return;
        }
        Map<String, Object> attributes = profile.computeIfAbsent(scope, s -> new HashMap<>());
        if (attributeValue == null) {
            attributes.remove(attributeName);
        } else {
            attributes.put(attributeName, attributeValue);
        }
    }

    /** Adds to a number attribute; one that is missing (or not a number) counts from zero. */
    public static synchronized void incrementProfileAttribute(String attributeName, long incrementValue, ProfileScope scope) {
        if (!collecting()) {
            return;
        }
        Map<String, Object> attributes = profile.computeIfAbsent(scope, s -> new HashMap<>());
        Object old = attributes.get(attributeName);
        long base = old instanceof Long ? (Long) old : 0L;
        attributes.put(attributeName, base + incrementValue);
    }

    public static synchronized void onNewIntent(Activity activity, Intent intent) {
        if (intent != null) {
            intents.add(intent);
        }
    }

    public static synchronized void setOptedOut(boolean newOptedOut) {
        optedOut = newOptedOut;
    }

    public static synchronized void setPrivacyOptedOut(boolean newOptedOut) {
        privacyOptedOut = newOptedOut;
        if (newOptedOut) {
            // A privacy opt-out forgets what was kept about the user.
            events.clear();
            screens.clear();
            profile.clear();
            customerId = null;
        }
    }

    /**
     * Only a flag here, and this stub watches no location; the Localytics SDK turns its location
     * monitoring on or off with this setting.
     */
    public static synchronized void setLocationMonitoringEnabled(boolean enabled) {
        locationMonitoringEnabled = enabled;
    }

    /** Opens a session unless one is open or the user opted out; the listener hears of it first. */
    static void openSession() {
        AnalyticsListener listener;
        boolean first;
        synchronized (Localytics.class) {
            if (sessionOpen || !collecting()) {
                return;
            }
            sessionOpen = true;
            first = sessionCount == 0;
            sessionCount++;
            listener = analyticsListener;
        }
        if (listener != null) {
            // isUpgrade and isResume are always false in this stub, unlike the Localytics SDK,
            // which sets them from whether the app was upgraded or a session resumed.
            listener.localyticsSessionWillOpen(first, false, false);
        }
    }

    public static synchronized void closeSession() {
        sessionOpen = false;
    }
}
