/*
 * Class with no members; an instance carries no data.
 */
package com.melsatro.csma.services.data.msi.models;

public final class EmptyResponse {}
