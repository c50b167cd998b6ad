// Stand-in for Qualtrics' Properties (com.qualtrics.digital, not served here): the values that
// targeting rules read, kept in memory.
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public final class Properties {
    private final Map<String, Object> values = new HashMap<>();

    Properties() {
    }

    public synchronized void setString(String key, String value) {
        values.put(key, value);
    }

    public synchronized void setNumber(String key, Number value) {
        values.put(key, value);
    }

    synchronized Object get(String key) {
        return values.get(key);
    }
}
