/*
 * Small null-tolerant checks on CharSequence.
 */
package unnamed

/** Null-safe checks on text, for Kotlin and Java callers alike. */
object TextChecks {

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !isNullOrEmpty(text)

    /**
     * Compares contents, so a String and a Spanned with the same characters are equal, and two
     * nulls are equal.
     */
    @JvmStatic
    fun areEqual(first: CharSequence?, second: CharSequence?): Boolean = first?.toString() == second?.toString()
}
