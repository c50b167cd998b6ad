package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs;

import unnamed.Validate;

/**
 * Mutable name/value pair for one HTTP header; both fields reject null in the constructor and
 * setters, so getters never return null.
 */
public final class EcsHeader {
    private String name;
    private String value;

    public EcsHeader(String name, String value) {
        Validate.checkNotNullParameter(name, "name");
        Validate.checkNotNullParameter(value, "value");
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
        Validate.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setValue(String value) {
        Validate.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
