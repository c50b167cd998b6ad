/*
 * Declares lookups of stored text by AemContentKey, with placeholder filling and placeholder
 * checks.
 */
package com.melsatro.csma.utils.aem_content

interface AemContentManager{
    fun withNonMemberSuffix(isNonMember: Boolean, key: String): String
    fun aemTranslated(key: AemContentKey, replacements: Map<String, String> = emptyMap()): String
    fun hasPlaceholder(key: AemContentKey, replacementKey: String): Boolean
}
