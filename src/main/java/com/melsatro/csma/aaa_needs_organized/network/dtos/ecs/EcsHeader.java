/*
 * Holds one mutable name and value string pair. The constructor and both setters reject null
 * through Kotlin's Intrinsics checks, so the getters never return null.
 */
package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs;

import kotlin.jvm.internal.Intrinsics;

public final class EcsHeader {
    private String name;
    private String value;

    public EcsHeader(String name, String value) {
        // Throws NullPointerException naming the parameter if either argument is null, before any
        // field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
