package com.melsatro.csma.utils.localizers

import com.melsatro.csma.services.data.msi.models.BranchLocationModel

/**
 * Implementations return a plain string when no hours can be shown, and a spannable one otherwise.
 */
interface BranchHoursLocalizer {
    /**
     * Formats and returns a branch's hours. If available sets day-of-week ranges to bold.
     */
    public fun formatBranchHours(branchLocationModel: BranchLocationModel): CharSequence
}
