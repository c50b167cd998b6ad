package unnamed

/**
 * Null-safe string defaults for values sent to the backend.
 */
object StringDefaults {
    /** The string itself, or "" for null. */
    @JvmStatic
    fun defaultString(value: String?): String = value ?: ""
}
