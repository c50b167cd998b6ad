package com.melsatro.csma.utils

/**
 * Discards its argument so that any expression can stand where Unit is expected.
 */
inline fun toUnit(any: Any?) {}
