/*
 * Default converter that ArrayTextAdapter uses when no objectToString is given: it turns each item
 * into text with String.valueOf, so a null item shows as "null".
 */
package com.melsatro.csma.utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrayTextAdapter$1 extends Lambda implements Function1 {
    public static final ArrayTextAdapter$1 INSTANCE = new ArrayTextAdapter$1();

    @Override
    public final String invoke(Object toString) {
        return String.valueOf(toString);
    }

    public ArrayTextAdapter$1() {
        super(1);
    }
}
