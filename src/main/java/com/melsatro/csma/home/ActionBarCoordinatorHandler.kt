package com.melsatro.csma.home

/**
 * Implemented by activities that own an action bar coordinator.
 */
interface ActionBarCoordinatorHandler {
    /**
     * May return null when no coordinator is available.
     */
    fun getActionBarCoordinator(): ActionBarCoordinator?
}
