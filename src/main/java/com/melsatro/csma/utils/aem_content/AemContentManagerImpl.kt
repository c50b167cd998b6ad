/*
 * Reads texts by key from the message map in accountDataStore and fills or checks their
 * placeholders.
 */
package com.melsatro.csma.utils.aem_content

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.utils.replacePlaceholders

class AemContentManagerImpl(private val accountDataStore: AccountDataStore, private val applicationDataStore: ApplicationDataStore): AemContentManager{
    /**
     * For example, ("posttrip_hl", true) gives "posttrip_hl_for_non_member", and with false the
     * key comes back unchanged.
     */
    override fun withNonMemberSuffix(isNonMember: Boolean, key: String): String {
        return if(isNonMember){
            "${key}_for_non_member"
        }else{
            key
        }
    }
    /**
     * A null at any step of the lookup becomes an empty string before replacePlaceholders runs.
     */
    override fun aemTranslated(key: AemContentKey, replacements: Map<String, String>): String = accountDataStore.overdueReturnMessages?.overdueReturnMessages?.get(key.name).orEmpty().replacePlaceholders(replacements)
    /**
     * For example, replacementKey "time" checks for "{time}"; a missing text gives false.
     */
    override fun hasPlaceholder(key: AemContentKey, replacementKey: String): Boolean = accountDataStore.overdueReturnMessages?.overdueReturnMessages?.get(key.name)?.contains("{$replacementKey}") == true
}
