// Stand-in for Qualtrics' project evaluation callback (com.qualtrics.digital, not served here).
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
