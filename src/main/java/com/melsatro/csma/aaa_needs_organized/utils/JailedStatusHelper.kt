/*
 * Turns server restrictions or network errors into a JailedStatusHelperResult that holds an error
 * code with a localized message and title. Each builder starts from the first entry, and a
 * driver_migrated entry anywhere in the list takes over. resolveMessage and resolveTitle look the
 * lowercased code up in JailedStatusConstants and fall back to the server's own message or to an
 * empty title. Results built from restrictions keep the list, so createHelper can rebuild them
 * later with another context.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Context
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.model.JailedStatus
import com.melsatro.csma.services.data.msi.models.RestrictionModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import java.util.Locale

object JailedStatusHelper {

    fun fromRestrictions(restrictions: List<RestrictionModel>, context: Context, countryContentStoreUtil: CountryContentStoreUtil): JailedStatusHelperResult {
        // Throws on an empty list, which is why fromRestrictionsChecked guards the call. For codes
        // [bad_ivr_pin, driver_migrated], the status built here from the first entry is replaced
        // by the loop below.
        val firstRestriction = restrictions[0]
        val firstErrorModel = ErrorModel(firstRestriction.code, firstRestriction.description)
        var jailedStatus = JailedStatus(firstErrorModel.errorCode, resolveMessage(context, firstErrorModel, countryContentStoreUtil), resolveTitle(context, firstErrorModel))

        // The first driver_migrated match, compared ignoring case, wins and returns at once.
        for (restriction in restrictions) {
            val driverMigratedError = "driver_migrated".equals(restriction.code, true)
            if(driverMigratedError) {
                val driverMigratedErrorModel = ErrorModel(restriction.code, restriction.description)
                jailedStatus = JailedStatus(driverMigratedErrorModel.errorCode, resolveMessage(context, driverMigratedErrorModel, countryContentStoreUtil), resolveTitle(context, driverMigratedErrorModel))
                return JailedStatusHelperResult(jailedStatus, restrictions)
            }
        }

        return JailedStatusHelperResult(jailedStatus, restrictions)
    }

    fun fromNetworkError(error: EcsNetworkError, context: Context, countryContentStoreUtil: CountryContentStoreUtil): JailedStatusHelperResult {
        // The default is a non-null empty status, so isJailed reports the result as jailed even
        // when no error matches.
        var jailedStatus = JailedStatus()

        val firstErrorModel = error.errors.firstOrNull()
        if (firstErrorModel != null && firstErrorModel.isJailedError()) {
            jailedStatus = JailedStatus(firstErrorModel.errorCode, resolveMessage(context, firstErrorModel, countryContentStoreUtil), resolveTitle(context, firstErrorModel))
        }

        // The scan runs even when the first error is not jailed, so a later driver_migrated still
        // yields a status; this result carries no restrictions.
        for (errorModel in error.errors) {
            val driverMigratedError = "driver_migrated".equals(errorModel.errorCode, true)
            if(driverMigratedError) {
                jailedStatus = JailedStatus(errorModel.errorCode, resolveMessage(context, errorModel, countryContentStoreUtil), resolveTitle(context, errorModel))
                break
            }
        }

        return JailedStatusHelperResult(jailedStatus)
    }

    fun fromRestrictionsChecked(
        restrictions: List<RestrictionModel>,
        context: Context,
        countryContentStoreUtil: CountryContentStoreUtil
    ): JailedStatusHelperResult {
        // An empty list yields a null status, which isJailed reports as not jailed.
        if (restrictions.isNotEmpty()) {
            return fromRestrictions(restrictions, context, countryContentStoreUtil)
        }
        return JailedStatusHelperResult()
    }

    /**
     * Rebuilds a saved result with the given context, so its title and message are resolved again
     * (in that context's language): from its restrictions when it has any, otherwise from its
     * status's code, keeping the saved message for a code with no text of its own.
     */
    fun createHelper(state: JailedStatusHelperResult, context: Context, countryContentStoreUtil: CountryContentStoreUtil): JailedStatusHelperResult {
        if (state.restrictions.isNotEmpty()) {
            return fromRestrictions(state.restrictions, context, countryContentStoreUtil)
        }
        // With neither restrictions nor a status, the saved state is returned unchanged.
        val status = state.jailedStatus ?: return state
        val errorModel = ErrorModel(status.errorCode, status.errorMessage)
        return JailedStatusHelperResult(
            JailedStatus(errorModel.errorCode, resolveMessage(context, errorModel, countryContentStoreUtil), resolveTitle(context, errorModel))
        )
    }

    private fun resolveMessage(context: Context, error: ErrorModel, countryContentStoreUtil: CountryContentStoreUtil) : String? {
        // Lowercasing with Locale.US lets "DRIVER_MIGRATED" and "driver_migrated" find the same
        // entry; a null code finds nothing.
        val key = error.errorCode?.lowercase(Locale.US)
        // An expired license uses the message variant that includes the member services contact
        val id = if (key == "driver_license_expired") {
            JailedStatusConstants.statusMessages["driver_license_expired_alternate"]
        } else {
            JailedStatusConstants.statusMessages[key]
        }

        // A missing id and an id of 0 both fall through to the server's message. The contact
        // variant takes the member services text as its format argument: DRIVER_LICENSE_EXPIRED
        // yields that formatted string, while bad_ivr_pin returns errorMessage.
        if (id != null && id > 0) {
            if (id == R.string.s_plain_cant_reserve_update_drivers_license_contact_r1_team) {
                return context.getString(
                    R.string.s_plain_cant_reserve_update_drivers_license_contact_r1_team,
                    countryContentStoreUtil.getContentText(CountryContentType.MemberServices)
                )
            } else {
                return context.getString(id)
            }
        }

        return error.errorMessage

    }

    private fun resolveTitle(context: Context, error: ErrorModel) : String {
        val key = error.errorCode?.lowercase(Locale.US)
        val id = JailedStatusConstants.statusTitles[key]

        if (id != null && id > 0) {
            return context.getString(id)
        }

        return ""
    }


}
