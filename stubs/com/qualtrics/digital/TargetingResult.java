// Stand-in for Qualtrics' TargetingResult (com.qualtrics.digital, not served here): whether one
// intercept of the project targets the user.
package com.qualtrics.digital;

public final class TargetingResult {
    private final String interceptID;
    private final boolean passed;
    private final Exception error;

    TargetingResult(String interceptID, boolean passed, Exception error) {
        this.interceptID = interceptID;
        this.passed = passed;
        this.error = error;
    }

    public boolean passed() {
        return passed;
    }

    public String getInterceptID() {
        return interceptID;
    }

    public Exception getError() {
        return error;
    }
}
