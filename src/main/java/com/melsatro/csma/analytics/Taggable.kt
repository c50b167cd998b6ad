/*
 * Gives a screen a string tag for EHAnalytics.logTagged and logTagClick.
 */
package com.melsatro.csma.analytics

interface Taggable {
    fun tag(): String
}
