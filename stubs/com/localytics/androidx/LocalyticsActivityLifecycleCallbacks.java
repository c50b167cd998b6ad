// Stand-in for Localytics' LocalyticsActivityLifecycleCallbacks (com.localytics.androidx, not
// served here): opens a session when an activity of the app comes to the front and closes it when
// none is left started; when asked to, hands each created activity's intent to Localytics.
package com.localytics.androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final boolean handleIntents;
    private int started;

    public LocalyticsActivityLifecycleCallbacks(boolean handleIntents) {
        this.handleIntents = handleIntents;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (handleIntents && savedInstanceState == null) {
            Localytics.onNewIntent(activity, activity.getIntent());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Localytics.openSession();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        if (started == 0) {
            Localytics.closeSession();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
