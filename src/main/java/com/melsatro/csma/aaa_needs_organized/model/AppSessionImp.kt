/*
 * Keeps the jailed-status result in memory, starting from a default JailedStatusHelperResult;
 * clearing swaps in a fresh default instance.
 */
package com.melsatro.csma.aaa_needs_organized.model

import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelperResult

class AppSessionImp: AppSession {


    override var jailedStatusHelper: JailedStatusHelperResult = JailedStatusHelperResult()

    override fun clearJailedStatus() {
        jailedStatusHelper = JailedStatusHelperResult()
    }
}
