package com.melsatro.csma.home

/**
 * Implemented by activities that own an action bar coordinator.
 */
interface ActionBarCoordinatorHandler {
    /**
     * May be null when no coordinator is available.
     */
    val actionBarCoordinator: ActionBarCoordinator?
}
