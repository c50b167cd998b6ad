/*
 * Classifies member-type strings by exact, case-sensitive match; null or any unlisted value
 * returns false from every check.
 */
package com.melsatro.csma.utils

object MemberTypeUtils {
    fun isNonmember(memberType: String?): Boolean = (memberType == "nonmember")
    fun isMaintenance(memberType: String?): Boolean = (memberType == "maintenance")
    fun isRegularMemberType(memberType: String?): Boolean = (memberType == "individual" || memberType == "joint" || memberType == "corporate" || memberType == "nonprofit")
}
