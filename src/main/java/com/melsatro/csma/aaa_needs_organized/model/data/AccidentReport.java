/*
 * Holds an ordered list of text steps, and can make an independent copy of another report's step
 * list.
 */
package com.melsatro.csma.aaa_needs_organized.model.data;

import java.util.ArrayList;
import java.util.List;

public final class AccidentReport {

    private List<String> steps;

    public AccidentReport(List<String> steps) {
        // Keeps the caller's list as is, so later changes to that list also show up here.
        this.steps = steps;
    }

    public List<String> getSteps() {
        return steps;
    }

    public AccidentReport(AccidentReport accidentReport) {
        // Copies the steps into a new ArrayList, so the two reports no longer share one list; the
        // strings inside are shared.
        steps = new ArrayList<>(accidentReport.steps);
    }
}
