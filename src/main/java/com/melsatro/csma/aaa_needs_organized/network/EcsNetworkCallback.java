/*
 * Base for request callbacks: a subclass handles success with the response value or failure with
 * an EcsNetworkError, and it can carry a flag marking it as cancelled.
 */
package com.melsatro.csma.aaa_needs_organized.network;

import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

/**
 * @param <R> - The response type for a successful response
 */
public abstract class EcsNetworkCallback<R> {
    /**
     * Only cancel() sets this, and nothing clears it, so once it is true it stays true.
     */
    private boolean isCancelled;

    public abstract void success(R value);
    public abstract void failure(EcsNetworkError error);
    public final void cancel(){
        isCancelled = true;
    }
    public final boolean isCancelled(){
        return isCancelled;
    }
}
