// Stand-in for the Crittercism crash SDK (com.crittercism.app, not served here): it keeps the
// handled exceptions it is given, in memory, and sends nothing.
package com.crittercism.app;

import java.util.ArrayList;
import java.util.List;

public final class Crittercism {
    private static final int MAX_KEPT = 100;
    private static final List<Throwable> handledExceptions = new ArrayList<>();

    private Crittercism() {
    }

    public static synchronized void logHandledException(Throwable exception) {
        if (exception == null) {
            return;
        }
        if (handledExceptions.size() == MAX_KEPT) {
            handledExceptions.remove(0);
        }
        handledExceptions.add(exception);
    }
}
