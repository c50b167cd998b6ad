/*
 * Finds web addresses, emails and phone numbers with regexes, in that order, writing into one
 * shared list. A later candidate is added only if it overlaps nothing already in the list, so web
 * links win over emails and emails win over phone numbers. For example, digits inside a URL never
 * become a phone link. The final list is sorted by start position.
 */
package com.melsatro.csma.utils.autolinking.internal

internal class CommonLinkFinderImpl: CommonLinkFinder {

    override fun findLinks(inputText: String): List<CommonLinkResult> {
        val currentResults = mutableListOf<CommonLinkResult>()
        addWebLinks(inputText, currentResults)
        addEmailLinks(inputText, currentResults)
        addPhoneLinks(inputText, currentResults)
        // Sorting puts results in text order no matter which pass found them.
        return currentResults.sortedBy { it.range.start }
    }

    fun addEmailLinks(
        inputText: String,
        currentResults: MutableList<CommonLinkResult>
    ) {
        emailRegex.findAll(inputText).forEach { matchResult ->
            val atCount = matchResult.value.count { it == '@' }
            if (atCount != 1)
                return@forEach

            currentResults.addIfNotOverlapping(
                CommonLinkResult(
                    range = matchResult.range.fromIntRange(),
                    logicalValue = matchResult.value,
                    linkType = CommonLinkType.EMAIL
                )
            )
        }
    }

    fun MutableList<CommonLinkResult>.addIfNotOverlapping(item: CommonLinkResult) {
        val hasOverlap = any {
            item.range.overlaps(it.range)
        }

        if(!hasOverlap)
            add(item)
    }

    fun addPhoneLinks(
        inputText: String,
        currentResults: MutableList<CommonLinkResult>
    ) {
        phoneNumberRegex.findAll(inputText).forEach { matchResult ->


            val r = CommonLinkResult(
                range = matchResult.range.fromIntRange(),
                logicalValue = matchResult.value.replace("[^+0-9]".toRegex(), ""),
                linkType = CommonLinkType.PHONE_NUMBER
            )

            // Only "+" and digits are kept: "+49 (030) 123-456" gives "+49030123456", which is 11
            // digits and passes the 7 to 13 digit check.
            val validLength = phoneLengthRegex.matches(r.logicalValue)
            // This uses equals, so only digits that are exactly an emergency number reject the
            // match.
            val isEmergency = CommonLinkFinderData.emergencyNumbers.any { r.logicalValue == it }
            if(!isIpAddress(matchResult.value) && validLength && !isEmergency) {
                currentResults.addIfNotOverlapping(r)
            }
        }
    }

    fun addWebLinks(
        inputText: String,
        currentResults: MutableList<CommonLinkResult>
    ) {
        webAddressRegex.findAll(inputText).forEach { matchResult ->
            currentResults.addIfNotOverlapping(
                CommonLinkResult(
                    range = matchResult.range.fromIntRange(),
                    logicalValue = matchResult.value,
                    linkType = CommonLinkType.WEB_ADDRESS
                )
            )
        }
    }

    fun isIpAddress(text: String): Boolean {
        // Any character other than a dot or a digit means the text is not treated as an address.
        val validChars = "[^.0-9]".toRegex().containsMatchIn(text)
        if (validChars)
            return false
        val split = text.split(".")
        if (split.size != 4)
            return false
        split.forEach {
            if (it.contains("0"))
                return false
            if (it.length > 3)
                return false
            // For phone matches, segments are never empty, because the regex needs digits after
            // every separator.
            val i = it.toInt()
            if (i < 0 || i >= 256)
                return false
        }

        return true
    }

    companion object {
        /**
         * Matches an optional "+" and digits, or a parenthesized 3 to 5 digit code, followed by
         * groups joined by a space, dot or hyphen.
         */
        val phoneNumberRegex = "(\\+?[0-9]+([ .\\-]?\\([0-9]{3,5}\\))?|(\\+\\([0-9]{3,5}\\))|(\\(\\+[0-9]{3,5}\\))|(\\([0-9]{3,5}\\)))([ .\\-][0-9]+)*".toRegex()
        val phoneLengthRegex = "^\\+?[0-9]{7,13}$".toRegex()
        val emailRegex = "[^ \n\r\t]+@([.A-Za-z0-9_\\-]+|\\[(IPv6:)?[0-9A-Fa-f.:]])".toRegex()
        /**
         * A link runs from the scheme to the next whitespace, so trailing punctuation becomes part
         * of it.
         */
        val webAddressRegex = "(https?|s?ftp)://[^ \n\r\t]+".toRegex()
    }
}
