/*
 * Resolves country-specific display text. The country content file gives a table keyed by content
 * type and then by country id. The tag found there maps to a localized string resource, and a
 * per-type default applies when nothing matches. The country comes from the current program and
 * falls back to "US". getFeedbackUrl builds on getContentText and picks a survey address by which
 * app name was resolved.
 */
package com.melsatro.csma.utils.countrystoreutil

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.services.data.country_store.CountryContentFileData

internal class CountryContentStoreUtilImpl(private val countryContentFileData: CountryContentFileData,
    private val programManager: ProgramManager,
    private val carShareApplication: CarShareApplication
): CountryContentStoreUtil {

    private val countryToData:Map<CountryContentType, Map<String, String>>

    init {
        countryToData = countryContentFileData.countryToData
    }

    /**
     * Initializers run in source order, so this copy must stay below the init block that assigns
     * countryToData.
     */
    private val contentByCountry: MutableMap<CountryContentType, Map<String, String>> = mutableMapOf<CountryContentType, Map<String, String>>().also {dictionary ->
                for (entry in countryToData) {
                    dictionary[entry.key] = entry.value
                }
        }

    override fun getFeedbackUrl(): String {
        // Both branches compare against localized strings, so a match depends on the same resource
        // lookup getContentText used to produce the name.
        val appName = getContentText(CountryContentType.AppName)
        // Any app name other than these two labels yields an empty string instead of a survey
        // address.
        return when (appName) {
            carShareApplication.getString(R.string.t_plain_carshare) -> {
                "https://survey.example/jfe/form/CARSHARE_FORM_ID"
            }
            carShareApplication.getString(R.string.t_plain_car_club) -> {
                "https://survey.example/jfe/form/CAR_CLUB_FORM_ID"
            }
            else -> {
                ""
            }
        }
    }

    override fun getContentText(contentKey: CountryContentType):String {
        val program = programManager.program
        // A missing program, region, country or id all fall back to the "US" entry.
        val country = program?.region?.country?.id ?: "US"
        val countryContent = contentByCountry[contentKey]
        // This is the tag stored for this country, or null when the type or country has no entry.
        // For example, AppName with {"GB": "carclub_key"} and country "GB" gives "carclub_key".
        val countryIso = countryContent?.get(country)

        // Known tags map to their string whatever contentKey was asked for. A null or unrecognized
        // tag falls through to the default for the requested type.
        return when (countryIso) {
            "carshare_key" -> carShareApplication.getString(R.string.t_plain_carshare)
            "carclub_key" -> carShareApplication.getString(R.string.t_plain_car_club)
            "clubhouse_key" -> carShareApplication.getString(R.string.t_plain_the_clubhouse)
            "member_services_key" -> carShareApplication.getString(R.string.t_plain_member_services)
            else -> carShareApplication.getString(
                    when(contentKey){
                    // For example, AppName with no entry for country "US" yields the carshare
                    // label.
                    CountryContentType.AppName -> R.string.t_plain_carshare
                    CountryContentType.MemberServices -> R.string.t_plain_member_services
                })
        }
    }
}
