package com.melsatro.csma.aaa_needs_organized.network;

import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsRetrofitNetworkError;

import retrofit2.Call;

/**
 * Runtime exception for a failed call; it passes the call and itself to
 * EcsRetrofitNetworkError.Companion.fromFailure.
 */
public final class EcsNetworkException extends RuntimeException {
    public EcsNetworkException(final Call<?> call, String message) {
        super(message);
        // Runs after super(message), so the message is already set when this exception is passed
        // along.
        EcsRetrofitNetworkError.Companion.fromFailure(call, this);
    }
}
