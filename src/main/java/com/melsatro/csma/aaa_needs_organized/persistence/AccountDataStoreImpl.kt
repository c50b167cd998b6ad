/*
 * Keeps the signed-in member's account and session state in the app's default shared preferences;
 * only the user name lives in a separate preferences file. Most object-valued properties follow
 * one pattern. The getter parses stored JSON with Gson on first use and caches it in a private
 * backing field. The setter updates that field, then writes or removes the JSON with apply().
 * Tokens, flags, timestamps and ids are read straight from preferences on every get, so the
 * getters never consult their backing fields. cloudBoxxTokens and markets go through property
 * delegates, and clearAccountData resets the login-related subset through these same setters.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.Context
import android.content.SharedPreferences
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
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.reflect.KProperty

/**
 * gson does every JSON conversion here, including inside SharedPreferenceDelegate, so it must be
 * able to round-trip each stored model type.
 */
class AccountDataStoreImpl(carShareApplication: CarShareApplication, private val gson: Gson) : AccountDataStore {

    /**
     * This is the same default file that ApplicationDataStoreImpl opens, so key names in both
     * classes share one namespace and must not collide.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)
    /**
     * Holds only the user name. clearAccountData edits only the default file, so a saved user name
     * survives it.
     */
    private val userNamePreferences = carShareApplication.getSharedPreferences("UserNamePrefFile", Context.MODE_PRIVATE)

    override var country: CountryModel?
        get() {
    
            if (_countryModel == null) {
                _countryModel = preferences.getString(KEY_COUNTRY_MODEL, null)?.let {
                    gson.fromJson(it, CountryModel::class.java)
                }
            }
            // Returns a copy() so a caller changing the result does not change the cache; each
            // read hands out a separate copy.
            return _countryModel?.copy()
        }
        set(value) {
            // Copies on the way in as well, so later changes to the caller's object are not seen;
            // null clears the cache and takes the remove branch.
            _countryModel = value?.copy()
            _countryModel?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_COUNTRY_MODEL, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_COUNTRY_MODEL).apply()
            }
        }

    override var countryContent: CountryContent?
        get() {
            if (_countryContent == null) {
                _countryContent = preferences.getString(KEY_COUNTRY_CONTENT, null)?.let {
                    gson.fromJson(it, CountryContent::class.java)
                }
            }
            return _countryContent?.copy()
        }
        set(value) {
            value?.let {
                _countryContent = it.copy()
            }
            _countryContent?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_COUNTRY_CONTENT, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_COUNTRY_CONTENT).apply()
            }
        }

    override var messages: Set<String>?
        get() {
            if (currentMessages == null) {
                // The first read passes the stored set through the messages setter, which caches
                // it in _messages and writes the same set back to preferences.
                preferences.getStringSet(KEY_MESSAGES, null)?.let {
                    messages = HashSet(it)
                }
            }
            // Hands out a new HashSet so callers cannot alter the cached set; with nothing stored
            // the result is an empty LinkedHashSet, not null.
            return currentMessages?.let { HashSet(it) } ?: LinkedHashSet()
        }
        set(value) {
            _messages = value
            // putStringSet with null is the same as remove() in SharedPreferences.Editor, so
            // setting null clears the stored set.
            preferences.edit().putStringSet(KEY_MESSAGES, value).apply()
        }

    override var authToken: String?
        get() {
            // Read from preferences on every call; the backing field only carries the value into
            // the setter's write below.
            return preferences.getString(KEY_AUTHENTICATION_TOKEN, null)
        }
        set(value) {
            _authenticationToken = value
    
            // currentAuthToken returns the value just assigned, so a null token removes the key
            // instead of storing null.
            currentAuthToken?.let {
                preferences.edit().putString(KEY_AUTHENTICATION_TOKEN, it).apply()
            } ?: run {
                preferences.edit().remove(KEY_AUTHENTICATION_TOKEN).apply()
            }
        }

    override var accessLevel: AccessLevel?
        get() {
            if (_accessLevel == null) {
                _accessLevel = preferences.getString(KEY_PERMISSIONS, null)?.let {
                    gson.fromJson(it, AccessLevel::class.java)
                }
            }
            // Unlike country, this returns the cached instance itself, so a caller's changes show
            // in later reads until the next set. overdueReturnMessages, clientConfiguration and
            // brandDetails behave the same way.
            return _accessLevel
        }
        set(value) {
            _accessLevel = value
            _accessLevel?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_PERMISSIONS, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_PERMISSIONS).apply()
            }
        }

    override var overdueReturnMessages: OverdueReturnMessagesWrapper?
        get() {
            if (_overdueReturnMessages == null) {
                _overdueReturnMessages = preferences.getString(KEY_OVERDUE_RETURN_MESSAGES, null)?.let {
                    gson.fromJson(it, OverdueReturnMessagesWrapper::class.java)
                }
            }
            return _overdueReturnMessages
        }
        set(value) {
            _overdueReturnMessages = value
            _overdueReturnMessages?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_OVERDUE_RETURN_MESSAGES, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_OVERDUE_RETURN_MESSAGES).apply()
            }
        }

    override var clientConfiguration: ClientConfigurationResponse?
        get() {
            if (_clientConfiguration == null) {
                _clientConfiguration = preferences.getString(KEY_CLIENT_CONFIGURATION, null)?.let {
                    gson.fromJson(it, ClientConfigurationResponse::class.java)
                }
            }
            return _clientConfiguration
        }
        set(value) {
            _clientConfiguration = value
            val json = _clientConfiguration?.let { gson.toJson(it) }
            json?.let {
                preferences.edit().putString(KEY_CLIENT_CONFIGURATION, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_CLIENT_CONFIGURATION).apply()
            }
        }

    override var brandDetails: BrandDetails?
        get() {
            if (_brandDetails == null) {
                _brandDetails = preferences.getString(KEY_BRAND_DETAILS, null)?.let {
                    gson.fromJson(it, BrandDetails::class.java)
                }
            }
            return _brandDetails
        }
        set(value) {
            _brandDetails = value
            val json = _brandDetails?.let { gson.toJson(it) }
            json?.let {
                preferences.edit().putString(KEY_BRAND_DETAILS, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_BRAND_DETAILS).apply()
            }
        }

    override var userProfile: UserProfile?
        get() {
            if (_userProfile == null) {
                _userProfile = preferences.getString(KEY_USER_PROFILE, null)?.let {
                    gson.fromJson(it, UserProfile::class.java)
                }
            }
            return _userProfile?.copy()
        }
        set(value) {
            // Stores a copy; null clears the cached profile and removes the stored entry.
            _userProfile = value?.copy()
            _userProfile?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_USER_PROFILE, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_USER_PROFILE).apply()
            }
        }

    override var userName: String
        get() {
            // A missing entry reads as an empty string, so callers of this non-null property never
            // see null.
            return userNamePreferences.getString(KEY_USER_NAME, null) ?: ""
        }
        set(value) {
            userNamePreferences.edit().putString(KEY_USER_NAME, value).apply()
        }

    override var encryptedCredentials: String?
        get() {
            // Read straight from preferences; _ecs only passes the assigned value to the write or
            // remove below.
            return preferences.getString(KEY_ECS, null)
        }
        set(value) {
            _ecs = value
            _ecs?.let {
                preferences.edit().putString(KEY_ECS, _ecs).apply()
            } ?: run {
                preferences.edit().remove(KEY_ECS).apply()
            }
        }

    override var freshInstallLoggedIn: Boolean
        get() {
            return preferences.getBoolean(KEY_LAST_FRESH_INSTALL_LOGIN, false)
        }
        set(value) {
            preferences.edit().putBoolean(KEY_LAST_FRESH_INSTALL_LOGIN, value).apply()
        }

    override var jailedStatus: Boolean
        get() {
            return preferences.getBoolean(KEY_ACCOUNT_JAIL, false)
        }
        set(value) {
            _accountJail = value
            preferences.edit().putBoolean(KEY_ACCOUNT_JAIL, _accountJail).apply()
        }

    override var mostRecentGoToHomeSuccess: Long
        get() {
            // 0L means nothing has been recorded yet; the other three timestamps below use the
            // same default.
            return preferences.getLong(KEY_MOST_RECENT_GO_HOME_SUCCESS, 0L)
        }
        set(value) {
            _mostRecentGoToHomeSuccess = value
            preferences.edit().putLong(KEY_MOST_RECENT_GO_HOME_SUCCESS, value).apply()
        }

    override var mostRecentLoginSuccess: Long
        get() {
            return preferences.getLong(KEY_MOST_RECENT_LOGIN_SUCCESS,  0L)
        }
        set(value) {
            _mostRecentLoginSuccess = value
            preferences.edit().putLong(KEY_MOST_RECENT_LOGIN_SUCCESS, value).apply()
        }

    override var mostRecentLoginFailure: Long
        get() {
            return preferences.getLong(KEY_MOST_RECENT_LOGIN_FAILURE, 0L)
        }
        set(value) {
            _mostRecentLoginFailure = value
            preferences.edit().putLong(KEY_MOST_RECENT_LOGIN_FAILURE, value).apply()
        }

    override var mostRecentGoToHomeFailure: Long
        get() {
            return preferences.getLong(KEY_MOST_RECENT_GO_HOME_FAILURE, 0L)
        }
        set(value) {
            preferences.edit().putLong(KEY_MOST_RECENT_GO_HOME_FAILURE, value).apply()
        }

    override val previousLoginAttempt: String
        get() {
            // Absent entries read as the string "0". The elvis only satisfies getString's nullable
            // return type.
            return preferences.getString(KEY_MOST_RECENT_LOGIN_ATTEMPT, "0") ?: "0"
        }

    override val installId: String
        get() {
            // The first access reads or creates the id through installIdLazy; after that this
            // object returns the same string.
            return installIdLazy.value
        }

    override val isPersistentLogin: Boolean
        get() {
            // Read-only here. clearAccountData removes this key, after which it reads false.
            return preferences.getBoolean(KEY_PERSISTENT_LOGIN, false)
        }

    override var activeAccountType: AccountType?
        get() {
            // A missing key is replaced by AccountType.NONE's encoding before decoding, so after
            // the type is cleared the getter decodes NONE rather than reading an absent value.
            return decodeAccountTypeFromString(preferences.getString(KEY_ACCOUNT_TYPE, AccountType.NONE.encodeToString()))
        }
        set(value) {
            _accountType = value
            value?.let {
                preferences.edit()
                    .putString(KEY_ACCOUNT_TYPE, it.encodeToString())
                    .apply()
            } ?: run {
                preferences.edit()
                    .remove(KEY_ACCOUNT_TYPE)
                    .apply()
            }
        }

    override var defaultMarketId: Int?
        get() {
            // -1 marks an absent entry: a stored 42 reads back as 42, and a removed key reads -1
            // and returns null. A real id of -1 is therefore indistinguishable from none.
            val id = preferences.getInt(KEY_DEFAULT_MARKET_ID, -1)
            return if (id == -1) {
                return null
            } else {
                id
            }
        }
        set(value) {
            _defaultMarketId = value
            value?.let {
                preferences.edit()
                    .putInt(KEY_DEFAULT_MARKET_ID, it)
                    .apply()
            } ?: run {
                preferences.edit()
                    .remove(KEY_DEFAULT_MARKET_ID)
                    .apply()
            }
        }

    override var markets: List<Market>
        get() {
            // The delegate-backed list may be null, which reads as an empty list.
            return _markets ?: listOf()
        }
        set(value) {
            // Assignment hands the list to the LazySharedPreferenceJson delegate declared at
            // _markets.
            _markets = value
        }

    override var program: Program?
        get() {
            if (_program == null) {
                _program = preferences.getString(KEY_PROGRAM, null)?.let {
                    gson.fromJson(it, Program::class.java)
                }
            }
            return _program?.copy()
        }
        set(value) {
            _program = value?.copy()
            _program?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_PROGRAM, json).apply()
            } ?: run {
                preferences.edit().remove(KEY_PROGRAM).apply()
            }
        }

    override var cloudBoxxTokens: CloudBoxxTokenListRS
        get() {
            // Backed by SharedPreferenceDelegate: the first read parses stored JSON, and each
            // write ends with commit() because commitChanges is true.
            return cloudBoxxTokenList
        }
        set(value) {
            cloudBoxxTokenList = value
        }

    /**
     * Persistent login is removed first; country, program, content and the account id are kept.
     * setUserProfile(null) removes the cached and stored profile.
     */
    override fun clearAccountData() {
        preferences.edit().remove(KEY_PERSISTENT_LOGIN).apply()
        // Each assignment runs that property's setter, so the nulls below also remove their keys.
        // For example, defaultMarketId then reads -1 from preferences and returns null, and
        // accessLevel and userProfile drop their cached objects.
        markets = emptyList()
        defaultMarketId = null
        encryptedCredentials = null
        authToken = null
        activeAccountType = null
        accessLevel = null
        userProfile = null
    }

    companion object {
        private const val KEY_PERMISSIONS = "accessLevelPermissions"
        private const val KEY_OVERDUE_RETURN_MESSAGES = "aemMessagingContentPlusErrors"
        private const val KEY_USER_PROFILE = "userProfile"

        private const val KEY_USER_NAME = "userName"
        private const val KEY_ECS = "ecs"
        private const val KEY_AUTHENTICATION_TOKEN = "authenticationToken"
        private const val KEY_LAST_FRESH_INSTALL_LOGIN = "freshInstallLogin"
        private const val KEY_ACCOUNT_JAIL = "account_jail"
        private const val KEY_MOST_RECENT_GO_HOME_SUCCESS = "mostRecentGoToHomeSuccess"
        private const val KEY_MOST_RECENT_LOGIN_SUCCESS = "mostRecentLoginSuccess"
        private const val KEY_MOST_RECENT_LOGIN_FAILURE = "mostRecentLoginFailure"
        private const val KEY_MOST_RECENT_GO_HOME_FAILURE = "mostRecentGoToHomeFailure"
        private const val KEY_MOST_RECENT_LOGIN_ATTEMPT = "previousLoginAttempt"
        private const val KEY_PERSISTENT_LOGIN = "persistentLogin"

        private const val KEY_ACCOUNT_TYPE = "accountType"
        private const val KEY_CLIENT_CONFIGURATION = "clientConfiguration"
        private const val KEY_BRAND_DETAILS = "brandDetails"

        private const val KEY_COUNTRY_MODEL = "countryModel"
        private const val KEY_DEFAULT_MARKET_ID = "defaultMarketId"
        private const val KEY_PROGRAM = "program"
        private const val KEY_MESSAGES = "messages"

        private const val KEY_COUNTRY_CONTENT = "countryContent"

        private val defaultMarketId = 0
        private val defaultLabel = "N/A"
    }

    /**
     * These caches serve the JSON-parsed properties above. Null means not loaded yet or cleared,
     * and while it stays null each get looks in preferences again.
     */
    private var _countryModel: CountryModel? = null

    private var _accessLevel: AccessLevel? = null

    private var _brandDetails: BrandDetails? = null

    private var _clientConfiguration: ClientConfigurationResponse? = null

    private var _overdueReturnMessages: OverdueReturnMessagesWrapper? = null

    private var _countryContent: CountryContent? = null

    private var _userProfile: UserProfile? = null

    /**
     * Gives the authToken setter the token just assigned; the authToken getter reads preferences
     * instead.
     */
    private val currentAuthToken: String?
        get() = _authenticationToken

    /**
     * The messages getter checks this to decide whether to load the set from preferences.
     */
    private val currentMessages: Set<String>?
        get() = _messages

    /**
     * Stored under key cloudBoxxTokenList with commitChanges true; a default-constructed
     * CloudBoxxTokenListRS is returned while nothing is stored.
     */
    private var cloudBoxxTokenList: CloudBoxxTokenListRS by SharedPreferenceDelegate(
        "cloudBoxxTokenList",
        CloudBoxxTokenListRS::class.java,
        true,
        CloudBoxxTokenListRS()
    )

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads share one lookup or one
     * generated id.
     */
    private val installIdLazy = lazy { getOrCreateInstallId(this) }

    /**
     * The anonymous TypeToken subclass passes List<Market> with its element type to Gson, which a
     * plain Class object cannot, so entries come back as Market.
     */
    private var _markets: List<Market>? by LazySharedPreferenceJson(
        preferences,
        gson,
        "markets",
        listOf(),
        object : TypeToken<List<Market>>() {}
    )

    private var _program: Program? = null

    private var _ecs: String? = null

    private var _authenticationToken: String? = null

    private var _defaultMarketId: Int? = defaultMarketId

    private var _accountLabel: String = defaultLabel

    private var _messages: Set<String>? = null

    private var _accountType: AccountType? = null

    private var _mostRecentLoginFailure: Long = 0

    private var _mostRecentLoginSuccess: Long = 0

    private var _mostRecentGoToHomeSuccess: Long = 0

    private var _accountJail: Boolean = false

    /**
     * Property delegate that keeps one value as Gson JSON under key in the outer store's default
     * preferences. clazzType is the type Gson parses into, and storedValue starts as the default
     * returned before anything is loaded.
     */
    class SharedPreferenceDelegate<T> (
        private val key: String,
        private val clazzType: Class<*>,
        private val commitChanges: Boolean,
        private var storedValue: Any?
    ) {
        /**
         * Stays false until stored JSON is parsed or a non-null value is set; while it is false,
         * every read goes back to preferences.
         */
        var loaded: Boolean = false

        operator fun getValue(impl: AccountDataStoreImpl?, property: KProperty<*>): T {
            if (loaded) {
                return storedValue as T
            } else if (impl != null) {
                val preferences = impl.preferences
                val jsonValue = preferences.getString(key, null)
                if (jsonValue != null) {
                    try {
                        // Parses into clazzType, and the result is cast to T unchecked, so
                        // clazzType must match the delegated property's type.
                        storedValue = impl.gson.fromJson(jsonValue, clazzType)
                        loaded = true
                    } catch (ignored: IOException) {
                    }
                }
            }
            // With no stored JSON this returns the initial default, for example the fresh
            // CloudBoxxTokenListRS given for cloudBoxxTokenList.
            return storedValue as T
        }

        operator fun setValue(impl: AccountDataStoreImpl?, property: KProperty<*>, aObject: Any?) {
            impl?.let {
                val edit: SharedPreferences.Editor = impl.preferences.edit()
                if (aObject != null) {
                    // Serializes and caches the new object and marks it loaded, so later reads
                    // skip preferences.
                    edit.putString(key, impl.gson.toJson(aObject)).apply()
                    this.storedValue = aObject
                    loaded = true
                } else {
                    // putString with null is treated by SharedPreferences.Editor as a removal of
                    // the key.
                    edit.putString(key, null).apply()
                }
                // commitChanges picks commit(), which writes synchronously and reports success,
                // over the asynchronous apply().
                if (commitChanges) {
                    edit.commit()
                } else {
                    edit.apply()
                }
            }
        }
    }

    /**
     * Returns the stored install id, or on first use a random UUID string saved under emInstallId
     * so later runs reuse it.
     */
    private fun getOrCreateInstallId(settings: AccountDataStoreImpl): String {
        val guid = settings.preferences.getString("emInstallId", null)
        return guid ?: UUID.randomUUID().toString().also {
            settings.preferences.edit().putString("emInstallId", it).apply()
        }
    }
}
