package com.melsatro.csma.utils

/**
 * Discards its argument so that any expression can stand where Unit is expected.
 */
inline fun toUnit(any: Any?) {}

/**
 * Makes a `when` used as a statement exhaustive: `when (x) { .. }.exhaustive` fails to compile
 * when a case is missing.
 */
val <T> T.exhaustive: T
    get() = this
