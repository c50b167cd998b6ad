package com.melsatro.csma.utils.autolinking.internal

/**
 * A half-open range of text positions: start is included, end is not.
 */
data class AutoLinkRange(val start: Int, val end: Int)

internal fun AutoLinkRange.containsIndex(index: Int) =
    index >= start && index < end

/**
 * Converts an inclusive IntRange to a half-open range. For example, 3..5 becomes start 3, end 6.
 * An empty range becomes zero-length at first.
 */
fun IntRange.fromIntRange(): AutoLinkRange {

    return if(isEmpty()) {
        AutoLinkRange(first, first)
    } else {
        AutoLinkRange(first, last + 1)
    }
}

/**
 * Two ranges overlap when either start falls inside the other. With half-open ranges, [0,3) and
 * [3,5) do not overlap.
 */
fun AutoLinkRange.overlaps(b: AutoLinkRange): Boolean {

    val overlap = containsIndex(b.start) || b.containsIndex(start)
    return overlap
}
