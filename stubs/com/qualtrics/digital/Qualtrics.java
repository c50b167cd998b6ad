// Stand-in for the Qualtrics SDK (com.qualtrics.digital, not served here): it keeps the project it
// was given and the properties set on it, and sends nothing. No project here holds an intercept,
// so an evaluation answers, on the main thread, that no survey targets the user, and there is
// nothing to display.
package com.qualtrics.digital;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    private final Properties properties = new Properties();
    /** The intercepts of the initialized project, by id: none, as nothing is fetched. */
    private final Map<String, TargetingResult> intercepts = new HashMap<>();
    private String brandId;
    private String projectId;
    private String extRefId;
    private Context context;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public Properties getProperties() {
        return properties;
    }

    public synchronized void initializeProject(String brandId, String projectId, String extRefId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
        this.extRefId = extRefId;
        this.context = context != null ? context.getApplicationContext() : null;
        intercepts.clear();
    }

    public void evaluateProject(final IQualtricsProjectEvaluationCallback callback) {
        final Map<String, TargetingResult> results;
        synchronized (this) {
            results = Collections.unmodifiableMap(new HashMap<>(intercepts));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.run(results));
    }

    /** True only for an intercept of the project that passed targeting. */
    public synchronized boolean displayIntercept(Context context, String interceptID) {
        // Even when an intercept passes, this shows no survey and only returns the check, unlike
        // the SDK, whose displayIntercept presents the intercept to the user.
        TargetingResult result = intercepts.get(interceptID);
        return context != null && result != null && result.passed();
    }
}
