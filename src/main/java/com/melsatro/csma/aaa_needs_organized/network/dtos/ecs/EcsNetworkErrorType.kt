/*
 * Stored in EcsNetworkError.type, which defaults to Network.
 */
package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs

/**
 * Where an error came from: Network for a failed or non-2xx service call, Client for an error the
 * app raised itself.
 */
enum class EcsNetworkErrorType {
    Network,
    Client
}
