package com.melsatro.csma.utils;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class ArrayTextAdapter$1 extends LambdaBase implements UnaryFunction {
    public static final ArrayTextAdapter$1 INSTANCE = new ArrayTextAdapter$1();

    /**
     * A null item becomes the text "null" rather than throwing.
     */
    @Override
    public final String invoke(Object toString) {
        return String.valueOf(toString);
    }

    public ArrayTextAdapter$1() {
        super(1);
    }
}
