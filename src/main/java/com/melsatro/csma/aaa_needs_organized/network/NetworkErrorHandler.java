package com.melsatro.csma.aaa_needs_organized.network;

import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

/**
 * Handler that receives an error together with a retry action and the callback of the request that
 * failed.
 */
public interface NetworkErrorHandler {
    void handle(EcsNetworkError error, Runnable retry, EcsNetworkCallback<?> callback);
}
