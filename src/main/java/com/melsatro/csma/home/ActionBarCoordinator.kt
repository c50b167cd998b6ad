package com.melsatro.csma.home

/**
 * Several screens contribute titles; the coordinator decides which one is shown.
 */
interface ActionBarCoordinator {
    /**
     * removes the contribution of the given contributor
     *
     * @param contributor the contributor
     */
    fun remove(contributor: Any)

    /**
     * clears the action bar of contributions
     */
    fun clear()

    /**
     * adds a text contribution to the action bar
     *
     * @param contributor the individual adding the contribution, should be stored and passed
     * to `remove(Object contributor)` when contribution should be removed
     * @param title the main title displayed on the action bar
     * @param subtitle the sub title displayed on the action bar
     */
    fun addContribution(contributor: Any, title: String, subtitle: String?)

    /**
     * adds a logo contribution to the action bar
     *
     * @param contributor the individual adding the contribution, should be stored and passed
     * to `remove(Object contributor)` when contribution should be removed
     * @param subtitle the subtitle displayed next to the logo
     */
    fun addLogoContribution(contributor: Any, subtitle: String?)
}
