// Stand-in for Localytics' AnalyticsListenerAdapter (com.localytics.androidx, not served here): an
// AnalyticsListener that does nothing until a method is overridden.
package com.localytics.androidx;

public class AnalyticsListenerAdapter implements AnalyticsListener {
    @Override
    public void localyticsSessionWillOpen(boolean isFirst, boolean isUpgrade, boolean isResume) {
    }
}
