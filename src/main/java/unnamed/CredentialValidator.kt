/*
 * isValid is false for null and for empty text alike.
 */
package unnamed

/**
 * Encrypted credentials are kept only when the server returned some.
 */
object CredentialValidator {
    fun isValid(ec: String?): Boolean = !ec.isNullOrEmpty()
}
