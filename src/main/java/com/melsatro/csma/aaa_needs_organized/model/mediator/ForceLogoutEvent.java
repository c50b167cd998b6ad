/*
 * NetworkErrorEvent marker without state; handlers react to its type only.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

public final class ForceLogoutEvent implements NetworkErrorEvent {
}
