/*
 * Persists account and session state in the app's default SharedPreferences, and keeps the user
 * name in a separate private file that clearSession does not touch. Most object-valued properties
 * are stored as JSON through the injected Gson and cached in a backing field after the first read.
 * Country, program and profile values are handed out and kept as copy() results. The auth token
 * and EC key are stored under keys derived from the current userProfile and program. Those two
 * values therefore only reach storage when both are present, and clearSession must clear them
 * before the profile.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile
import com.melsatro.csma.aaa_needs_organized.model.data.decodeAccountTypeFromString
import com.melsatro.csma.aaa_needs_organized.model.data.encodeToString
import com.melsatro.csma.aaa_needs_organized.utils.LazySharedPreferenceJson
import com.melsatro.csma.services.data.msi.models.AccessLevel
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.reflect.KProperty
import unnamed.AppLogger
class AccountSharedPrefDataStore(
    carShareApplication: CarShareApplication,
    private val gson: Gson
) : AccountDataStore {

    /**
     * SharedPreferenceDelegate reads this same instance through its owner reference.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)
    private var userNamePreferences: SharedPreferences = carShareApplication.getSharedPreferences(USER_NAME_PREF_FILE_NAME,
        Context.MODE_PRIVATE)

    //Single entry CloudboxxTokenList
    override var cloudBoxxTokenList: CloudBoxxTokenListRS
            by SharedPreferenceDelegate<CloudBoxxTokenListRS>("cloudBoxxTokenList",
                CloudBoxxTokenListRS::class.java,
                true,
                CloudBoxxTokenListRS())

    /**
     * Reads false when the flag has never been written.
     */
    override var isFreshInstallLogin: Boolean
        get() {
            return preferences.getBoolean(FRESH_INSTALL_KEY, false)
        }
        set(value) {
            preferences.edit().putBoolean(FRESH_INSTALL_KEY, value).apply()
        }

    /**
     * Nothing here writes this flag. clearSession removes it, after which it reads false.
     */
    override val isPersistentLogin: Boolean
        get() = preferences.getBoolean(PERSISTENT_LOGIN, false)

    /**
     * The getter reads preferences on every access, so the reported value is whatever was last
     * applied, defaulting to false.
     */
    override var isAccountJail: Boolean = false
        get() = preferences.getBoolean(ACCOUNT_JAIL, false)
        set(value) {
            field = value
            preferences.edit().putBoolean(ACCOUNT_JAIL, value).apply()
        }

    /**
     * Stores a copy() of the assigned model, so later changes to the caller's instance are not
     * cached or persisted. Assigning null clears the cache and removes the stored JSON.
     */
    override var countryModel: CountryModel? = null
        set(value) {
            value?.copy().let { copy ->
                field = copy
                if (copy != null) {
                    gson.toJson( copy ).also {
                        preferences.edit().putString(COUNTRY_MODEL_KEY, it).apply()
                    }
                } else {
                    preferences.edit().remove(COUNTRY_MODEL_KEY).apply()
                }
            }
        }
        get() {
            // Loads lazily from JSON on the first read. If nothing is stored, the field stays null
            // and every read checks preferences again.
            if ( field == null ) {
                preferences.getString(COUNTRY_MODEL_KEY, null)?.let {
                    field = gson.fromJson( it, CountryModel::class.java )
                }
            }
            // Each read returns a new copy() rather than the cached instance.
            return field?.copy()
        }

    override var countryContent: CountryContent? = null
        set(value) {
            // A null value keeps the previously stored content
            value?.let {
                field = it.copy()
            }
            // After a null assignment the retained content is written again. If nothing has been
            // read or set in this instance yet, the field is still null, so a null assignment
            // removes any stored content.
            field.let { copy ->
                if (copy != null) {
                    gson.toJson( copy ).also {
                        preferences.edit().putString(COUNTRY_CONTENT_KEY, it).apply()
                    }
                } else {
                    preferences.edit().remove(COUNTRY_CONTENT_KEY).apply()
                }
            }
        }
        get() {
            if ( field == null ) {
                preferences.getString(COUNTRY_CONTENT_KEY, null)?.let {
                    field = gson.fromJson( it, CountryContent::class.java )
                }
            }
            return field?.copy()
        }

    override var userProfile: UserProfile? = null
        set(value) {
            // A null value removes the stored profile
            field = value?.copy()
            // Unlike countryContent, a null assignment clears the cache as well. This changes
            // memberProgramKey, which then resolves to null.
            field.let { copy ->
                if (copy != null) {
                    gson.toJson( copy ).also {
                        preferences.edit().putString(USER_PROFILE_KEY, it).apply()
                    }
                } else {
                    preferences.edit().remove(USER_PROFILE_KEY).apply()
                }
            }
        }
        get() {
            if ( field == null ) {
                preferences.getString(USER_PROFILE_KEY, null)?.let {
                    field = gson.fromJson( it, UserProfile::class.java )
                }
            }
            return field?.copy()
        }

    /**
     * The getter ignores the backing field and reads preferences under the derived key. It returns
     * null whenever userProfile or program cannot supply a key, even right after a set.
     */
    override var ecKey: String? = null
        set(value) {
            field = value
            value?.let {
                val key = ecPreferenceKey
                // Without a member id and program name the value is only logged against, not
                // persisted.
                if (key == null) {
                    val exception = IllegalStateException(NO_MEMBER_TO_GENERATE_EC_KEY)
                    AppLogger.e(exception, NO_MEMBER_TO_GENERATE_EC_KEY)
                } else {
                    preferences.edit().putString(key, it).apply()
                }
            } ?: ecPreferenceKey?.let {
                preferences.edit().remove(it).apply()
            }
        }
        get() =
            ecPreferenceKey?.let {
                preferences.getString(it, null)
            }

    /**
     * Follows the same key rules as ecKey, using the AT suffix instead of EC.
     */
    override var authToken: String? = null
        set(value) {
            field = value
            value?.let {
                val key = authTokenKey
                if (key == null) {
                    val exception = IllegalStateException(NO_MEMBER_TO_GENERATE_AUTH_TOKEN_KEY)
                    AppLogger.e(exception, NO_MEMBER_TO_GENERATE_AUTH_TOKEN_KEY)
                } else {
                    preferences.edit().putString(key, it).apply()
                }
            } ?: authTokenKey?.let {
                preferences.edit().remove(it).apply()
            }
        }
        get() =
            authTokenKey?.let {
                preferences.getString(it, null)
            }

    override var messages: Set<String>? = null
        set(value) {
            field = value
            // Passing a null set to putStringSet removes the key.
            preferences.edit().putStringSet(MESSAGING_KEY, value).apply()
        }

    /**
     * On the first read the stored set is copied into a HashSet and assigned through the setter,
     * which writes it back. Every read returns a fresh HashSet, or an empty set when nothing is
     * stored.
     */
    override val messagesCopy: Set<String>
        get() {
            if ( messages == null ) {
                preferences.getStringSet(MESSAGING_KEY, null)?.let {
                    messages = HashSet( it )
                }
            }
            return messages?.let {
                HashSet(it)
            } ?: mutableSetOf()
        }

    /**
     * The getter always reads preferences. When the key is absent, for example after clearSession,
     * it decodes the encoded AccountType.NONE default.
     */
    override var activeAccountType: AccountType? = null
        get() = preferences.getString(ACCOUNT_TYPE, AccountType.NONE.encodeToString()).decodeAccountTypeFromString()
        set(value) {
            field = value
            value?.let {
                preferences.edit().putString(ACCOUNT_TYPE, value.encodeToString()).apply()
            } ?: preferences.edit().remove(ACCOUNT_TYPE).apply()
        }

    /**
     * Persisted as JSON and cached lazily, but not copied, so readers share the cached instance.
     */
    override var accessLevel: AccessLevel? = null
        set(value) {
            field = value
            value?.let {
                gson.toJson( it ).also { json->
                    preferences.edit().putString(ACCESS_LEVEL_PERMISSIONS_KEY, json).apply()
                }
            } ?: preferences.edit().remove(ACCESS_LEVEL_PERMISSIONS_KEY).apply()
        }
        get() {
            if ( field == null ) {
                preferences.getString(ACCESS_LEVEL_PERMISSIONS_KEY, null)?.let {
                    field = gson.fromJson( it, AccessLevel::class.java )
                }
            }
            return field
        }


    /**
     * Timestamps are read from preferences on every access and default to 0. The backing field is
     * only written.
     */
    override var mostRecentLoginSuccess: Long = 0
        set(value) {
            field = value
            preferences.edit().putLong(MOST_RECENT_LOGIN_SUCCESS, value).apply()
        }
        get() = preferences.getLong(MOST_RECENT_LOGIN_SUCCESS, 0)

    override var mostRecentLoginFailure: Long = 0
        set(value) {
            field = value
            preferences.edit().putLong(MOST_RECENT_LOGIN_FAILURE, value).apply()
        }
        get() = preferences.getLong(MOST_RECENT_LOGIN_FAILURE, 0)

    /**
     * Kept in its own preferences file. Reads an empty string when nothing is stored.
     */
    override var userName: String
        set(value) {
            userNamePreferences.edit().putString(USER_NAME_KEY, value).apply()
        }
        get() {
            return userNamePreferences.getString(USER_NAME_KEY, null) ?: ""
        }

    override var mostRecentGoToHomeSuccess: Long = 0
        set(value) {
            field = value
            preferences.edit().putLong(MOST_RECENT_GO_TO_HOME_SUCCESS, value).apply()
        }
        get() = preferences.getLong(MOST_RECENT_GO_TO_HOME_SUCCESS, 0)

    /**
     * Read-only here and defaults to 0. Nothing in this class writes it.
     */
    override val mostRecentGoToHomeFailure: Long
        get() = preferences.getLong(MOST_RECENT_GO_TO_HOME_FAILURE, 0)

    /**
     * The TypeToken keeps the List<Market> element type for Gson, which a plain class reference
     * would lose. Defaults to an empty list.
     */
    override var markets: List<Market>
            by LazySharedPreferenceJson(
                preferences,
                gson,
                MARKETS,
                emptyList<Market>(),
                typeToken = object : TypeToken<List<Market>>() {}
            )

    /**
     * Keeps country, program, client configuration and user name. The stored user profile is
     * removed as well.
     */
    override fun clearSession() {
        // Removed directly because isPersistentLogin has no setter.
        preferences.edit().remove(PERSISTENT_LOGIN).apply()
        markets = emptyList()
        defaultMarketId = null
        // The token and EC key are cleared before userProfile, because their keys are built from
        // the profile's member id. Clearing the profile first would leave the keys unresolvable,
        // and both entries would stay stored.
        ecKey = null
        authToken = null
        activeAccountType = null
        accessLevel = null
        userProfile = null
    }

    /**
     * Same lazy JSON caching as accessLevel, without copying.
     */
    override var clientConfiguration: ClientConfigurationResponse? = null
        set(value) {
            field = value
            value?.let {
                gson.toJson( value ).let {
                    preferences.edit().putString(CLIENT_CONFIG_KEY,it).apply()
                }
            } ?: preferences.edit().remove(CLIENT_CONFIG_KEY).apply()
        }
        get() {
            if ( field == null ) {
                preferences.getString(CLIENT_CONFIG_KEY, null)?.let {
                    field = gson.fromJson( it, ClientConfigurationResponse::class.java )
                }
            }
            return field
        }

    /**
     * The getter treats a stored -1 or a missing key as null. For example, after putInt(5) it
     * reads 5, and after a null assignment it reads null. The initial 0 is never returned by the
     * getter.
     */
    override var defaultMarketId: Int? = 0
        set(value) {
            field = value
            value?.let {
                preferences.edit().putInt(DEFAULT_MARKET_ID, it).apply()
            } ?: preferences.edit().remove(DEFAULT_MARKET_ID).apply()
        }
        get() {
            return preferences.getInt(DEFAULT_MARKET_ID,-1).let {
                if ( it != -1 ) it else null
            }
        }

    private var notApplicableText: String = "N/A"

    /**
     * Concatenates member id and program name with no separator. For example, member "123" and
     * program "ABC" give "123ABC", so authTokenKey becomes "123ABCAT". Each read goes through the
     * userProfile and program getters, which may parse JSON.
     */
    val memberProgramKey: String?
        get() {
            val profile = userProfile
            val currentProgram = program
            if (profile != null && currentProgram != null) {
                val mid = profile.memberId
                val pid = currentProgram.name
                // Both parts must be non-empty, otherwise no key exists and token and EC reads
                // return null.
                if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(pid)) {
                    return mid + pid
                }
            }
            return null
        }

    val authTokenKey: String?
        get() = memberProgramKey?.let {
            "${it}AT"
        }

    val ecPreferenceKey: String?
        get() = memberProgramKey?.let {
            "${it}EC"
        }

    /**
     * Same lazy JSON caching as accessLevel, stored under the OVERDUE_RETURN_MESSAGES key.
     */
    override var overdueReturnMessages: OverdueReturnMessagesWrapper? = null
        set(value) {
            field = value
            value?.let {
                gson.toJson(value).let { json ->
                    preferences.edit().putString(OVERDUE_RETURN_MESSAGES, json).apply()
                }
            } ?: preferences.edit().remove(OVERDUE_RETURN_MESSAGES).apply()
        }
        get() {
            if ( field == null ) {
                preferences.getString(OVERDUE_RETURN_MESSAGES, null)?.let {
                    field = gson.fromJson(it, OverdueReturnMessagesWrapper::class.java)
                }
            }
            return field
        }


    /**
     * Copied and cached like countryModel. Changing the program changes memberProgramKey, and so
     * which stored token and EC key are visible.
     */
    override var program: Program? = null
        set(value) {
            value?.copy().let { copy ->
                field = copy
                if (copy != null) {
                    gson.toJson( copy ).also {
                        preferences.edit().putString(PROGRAM, it).apply()
                    }
                } else {
                    preferences.edit().remove(PROGRAM).apply()
                }
            }
        }
        get() {
            if ( field == null ) {
                preferences.getString(PROGRAM, null)?.let {
                    field = gson.fromJson( it, Program::class.java )
                }
            }
            return field?.copy()
        }

    /**
     * Same lazy JSON caching as clientConfiguration.
     */
    override var brandDetails: BrandDetails? = null
        set(value) {
            field = value
            value?.let {
                gson.toJson(value).let {
                    preferences.edit().putString(BRAND_DETAILS_KEY, it).apply()
                }
            } ?: preferences.edit().remove(BRAND_DETAILS_KEY).apply()
        }
        get() {
            if ( field == null ) {
                preferences.getString(BRAND_DETAILS_KEY, null)?.let {
                    field = gson.fromJson( it, BrandDetails::class.java )
                }
            }
            return field
        }

    /**
     * Read-only here. Defaults to the string "0" when never written.
     */
    override val previousLoginAttempt: String
        get() = preferences.getString(PREVIOUS_LOGIN_ATTEMPT, "0") ?: "0"

    /**
     * These strings are the stored preference keys. Changing one leaves data saved under the old
     * key unreachable.
     */
    companion object {
        private const val USER_PROFILE_KEY = "userProfile"
        private const val PROGRAM = "program"
        private const val CLIENT_CONFIG_KEY = "clientConfiguration"
        private const val BRAND_DETAILS_KEY = "brandDetails"
        private const val PERSISTENT_LOGIN = "persistentLogin"
        private const val FRESH_INSTALL_KEY = "freshInstallLogin"
        private const val ACCOUNT_TYPE = "accountType"
        private const val ACCOUNT_JAIL = "account_jail"
        private const val ACCESS_LEVEL_PERMISSIONS_KEY = "accessLevelPermissions"
        private const val MESSAGING_KEY = "messages"
        private const val COUNTRY_CONTENT_KEY = "countryContent"
        private const val COUNTRY_MODEL_KEY = "countryModel"
        private const val MOST_RECENT_LOGIN_FAILURE = "mostRecentLoginFailure"
        private const val MOST_RECENT_LOGIN_SUCCESS = "mostRecentLoginSuccess"
        private const val OVERDUE_RETURN_MESSAGES = "aemMessagingContentPlusErrors"
        private const val MARKETS = "markets"
        private const val DEFAULT_MARKET_ID = "defaultMarketId"
        private const val MOST_RECENT_GO_TO_HOME_SUCCESS = "mostRecentGoToHomeSuccess"
        private const val MOST_RECENT_GO_TO_HOME_FAILURE = "mostRecentGoToHomeFailure"
        private const val USER_NAME_PREF_FILE_NAME = "UserNamePrefFile"
        private const val USER_NAME_KEY = "userName"
        private const val PREVIOUS_LOGIN_ATTEMPT = "previousLoginAttempt"

        private const val NO_MEMBER_TO_GENERATE_AUTH_TOKEN_KEY =
            "No member or program to generate auth token key."
        private const val NO_MEMBER_TO_GENERATE_EC_KEY =
            "No member or program to generate ec key."

    }

    /**
     * Preference delegate for any object, stored as JSON with the store's Gson instance.
     * This is an alternate to the LazySharedPreferenceJson delegation.
     * When [commit] is set, writes are committed instead of only applied.
     */
    class SharedPreferenceDelegate<T : Any>(
        private val name: String,
        private val clazz : Class<*>,
        private val commit : Boolean,
        private var value: Any?
    ) {
        /**
         * Becomes true once a value is parsed or set. After that, getValue returns the cached
         * value without reading preferences.
         */
        private var loaded = false

        /**
         * When nothing is stored, it returns the constructor default and leaves loaded false, so
         * the next read checks preferences again. The result is an unchecked cast to T.
         */
        operator fun getValue(thisRef: AccountSharedPrefDataStore?, property: KProperty<*>): T {
            if( loaded ) {
                return value as T
            }
            thisRef?.let {
                val preferences = it.preferences
                preferences.getString(name, null)?.let {
                    try {
                        // If parsing throws an IOException, the previous value is kept and
                        // returned.
                        value = getGson(thisRef).fromJson( it, clazz)
                        loaded = true
                    }
                    catch (ex:IOException) {
                        //ignored
                    }
                    return value as T
                }
            }
            return value as T
        }

        /**
         * A non-null value is written as JSON, cached, and marked loaded. A null writes a null
         * string, which removes the key, but leaves the cached value and the loaded flag as they
         * were.
         */
        operator fun setValue(thisRef: AccountSharedPrefDataStore?, property: KProperty<*>, value : T?) {
            thisRef?.let { delegate ->
                val edit = getPreferences(delegate).edit()
                value?.let {
                    edit.putString(name, getGson(delegate).toJson(it)).apply()
                    this.value = it
                    loaded = true
                } ?: edit.putString(name, null).apply()
                // With commit set, the edit is also written synchronously through commit().
                // Otherwise apply() queues it in the background.
                if ( commit ) {
                    edit.commit()
                } else {
                    edit.apply()
                }
            }
        }

        /**
         * The nested class holds no outer reference, so it reaches the owner's Gson and
         * preferences through the passed owner.
         */
        private fun getGson( owner : AccountSharedPrefDataStore ) = owner.gson
        private fun getPreferences( owner : AccountSharedPrefDataStore  ) = owner.preferences
    }
}
