/*
 * Declares the app-wide settings store: paired setters and getters for prompt, tutorial and rating
 * flags, timestamps and the initial reservation flow state. It also declares a clear-history
 * pending flag and a reservation counter.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import java.util.Calendar

interface ApplicationDataStore {

    fun setDamageQuestionDontRemindMe(value: Boolean)
    fun isDamageQuestionDontRemindMe(): Boolean

    fun setLastQualtricsPromptTime(calendar: Calendar)
    fun getLastQualtricsPromptTime(): Calendar

    fun setNavigationDrawerLearned(isShown: Boolean)
    fun isNavigationDrawerLearned(): Boolean

    fun setTooltipRequery(showTooltipRequery: Boolean)
    fun isTooltipRequery(): Boolean

    fun setLastAppRatingRequestDate(timestamp: Long)
    fun getLastAppRatingRequestDate(): Long

    fun setAppRatingEnabled(enabled: Boolean)
    fun isAppRatingEnabled(): Boolean

    fun setInitialResFlowState(state: Int)
    fun getInitialResFlowState(): Int

    /**
     * These three calls share one boolean: set marks it true, reset marks it false, and the third
     * reads it.
     */
    fun setClearHistoryPending()
    fun resetClearHistoryPending()
    fun isClearHistoryPending(): Boolean

    fun incrementReservationCount()
    fun getReservationCount(): Int
}
