// Stand-in for Localytics' AnalyticsListener (com.localytics.androidx, not served here).
package com.localytics.androidx;

public interface AnalyticsListener {
    void localyticsSessionWillOpen(boolean isFirst, boolean isUpgrade, boolean isResume);
}
