/*
 * Rebuilds a Program from legacy default shared preferences and, when the old keys show a stored
 * login, restores that session as one schema migration step. migrate reads the legacy program and
 * hands it to ProgramManager.setProgram. The result comes back through a one-shot program
 * listener, which may save a placeholder UserProfile and start AccountManager.autoLogin under a
 * second one-shot account listener. Each listener removes itself and reports to the callback on
 * the main looper. Without a complete legacy program, account data is cleared and the step
 * succeeds at once.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.melsatro.csma.aaa_needs_organized.model.data.AccountType;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.TimeZone;

/**
 * Migrates the program and login state kept in legacy shared preferences.
 *
 * @see SchemaStepMigrator
 * @see IvanSchemaStepMigrator
 * @see HawkingSchemaStepMigrator
 */
public final class FrankensteinSchemaStepMigrator extends SchemaStepMigrator {

    public static final Companion Companion = new Companion();

    /**
     * Receives the restored program; its events drive the rest of the step.
     */
    private final ProgramManager programManager;
    private final AccountManager accountManager;
    /**
     * Cleared when no legacy program exists, and holds the placeholder profile while auto-login
     * runs.
     */
    private final AccountDataStore accountDataStore;

    /**
     * Legacy preference keys; all are read as strings except PREF_BUSINESS_ENABLED, which is read
     * as a boolean.
     */
    private static final String PREF_COUNTRY = "PREF_COUNTRY";
    private static final String PREF_PROGRAM_REGION = "programRegion";
    private static final String PREF_PROGRAM_LOCATION = "programLocation";
    private static final String PREF_PROGRAM_NAME = "programName";
    private static final String PREF_BRAND_ID = "brandId";

    private static final String PREF_MEMBER_ID = "memberId";
    private static final String PREF_BUSINESS_ENABLED = "PREF_BUSINESS_ENABLED";

    /**
     * Appended to the member ID and program name to form the key under which a legacy password was
     * stored.
     */
    private static final String PREF_SUFFIX_CREDENTIALS = "EC";

    /**
     * Default preferences of the application context, so the same legacy store is read whatever
     * Context was passed in.
     */
    private final SharedPreferences sharedPreferences;

    public FrankensteinSchemaStepMigrator(
            final SchemaDataStore schemaDataStore,
            int schemaVersion,
            @NonNull Context context,
            @NonNull final ProgramManager programManager,
            @NonNull final AccountManager accountManager,
            @NonNull final AccountDataStore accountDataStore) {
        super(schemaDataStore, schemaVersion);
        this.programManager = programManager;
        this.accountManager = accountManager;
        this.accountDataStore = accountDataStore;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * True only when a non-empty member ID and program name exist and some value is stored under
     * the credential key built from them; the value is only null-checked, so even an empty string
     * counts.
     */
    private boolean wasPreviouslyLoggedIn() {
        // Maybe they have the stale member ID from before.
        String memberId = sharedPreferences.getString(PREF_MEMBER_ID, null);
        String programName = sharedPreferences.getString(PREF_PROGRAM_NAME, null);

        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(programName)) {
            return false;
        }

        // We appear to have a legacy member ID, let's see if we have a password on record.
        final String legacyCredentialKey = memberId
                + programName
                + PREF_SUFFIX_CREDENTIALS;
        // For memberId "123" and programName "acme" the lookup key is "123acmeEC".
        final String legacyPassword = sharedPreferences.
                getString(legacyCredentialKey, null);

        return legacyPassword != null;
    }

    /**
     * Do we have a program stored previously that needs to be migrated?
     */
    public boolean isLegacyMigrationNeeded() {
        // Checks only the program name, so a true result does not ensure
        // createProgramFromLegacyPrefs returns a Program; other missing keys still lead migrate to
        // the clear-and-succeed path.
        String programName = sharedPreferences.getString(PREF_PROGRAM_NAME, "");
        return !TextUtils.isEmpty(programName);
    }

    /**
     * The listener is added before setProgram so it is in place for any event that call produces;
     * on that path the callback is reached later from the listener, not before this method
     * returns.
     */
    @Override
    public void migrate(@NonNull final MigrationStepCallback callback) {
        final var previousProgram = createProgramFromLegacyPrefs();

        if (previousProgram != null) {
            programManager.addListener(programManagerListener(callback));
            programManager.setProgram(previousProgram);
        } else {
            // Without a legacy program, any stored account data is wiped before success is
            // reported.
            accountDataStore.clear();
            onSuccess(callback);
        }
    }

    /**
     * Returns null unless all five legacy string keys are non-empty and the location JSON parses
     * to a non-null Location; a stored location of "null", for example, yields null.
     */
    @Nullable
    private Program createProgramFromLegacyPrefs() {
        String country = sharedPreferences.getString(PREF_COUNTRY, null);
        String regionCode = sharedPreferences.getString(PREF_PROGRAM_REGION, null);
        String locString = sharedPreferences.getString(PREF_PROGRAM_LOCATION, null);
        String programName = sharedPreferences.getString(PREF_PROGRAM_NAME, null);
        String brandId = sharedPreferences.getString(PREF_BRAND_ID, null);

        if (TextUtils.isEmpty(country) || TextUtils.isEmpty(regionCode) || TextUtils.isEmpty(locString) ||
                TextUtils.isEmpty(programName) || TextUtils.isEmpty(brandId)) {
            return null;
        }
        // The location was kept as JSON; the parser maps snake_case keys to camelCase fields, so
        // key foo_bar fills field fooBar.
        Location location = gsonParser().fromJson(locString, Location.class);
        if (location != null) {
            // Only the stored country value reaches the CountryModel; its other argument is left
            // empty.
            CountryModel countryModel = new CountryModel("", country);
            Region region = new Region(countryModel, regionCode == null ? "" : regionCode);
            return new Program(region, programName == null ? "" : programName, brandId, location);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh Gson on each call with underscore field naming and HTML escaping off; the
     * escaping setting affects only output, not parsing.
     */
    private Gson gsonParser() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.disableHtmlEscaping();
        return builder.create();
    }

    private ProgramManager.ProgramEventListener programManagerListener(@NonNull final MigrationStepCallback callback) {
        return new ProgramManager.SimpleProgramEventListener() {

            // On the main looper it removes itself so it fires once, then restores the login only
            // when legacy credentials exist; otherwise the step ends successfully with just the
            // program.
            @Override
            public void onProgramSet(Program program) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    programManager.removeListener(this);

                    if (wasPreviouslyLoggedIn()) {
                        // The placeholder profile is saved and the account listener registered
                        // before autoLogin, so the profile exists and the result is caught.
                        saveTempUserProfileFromLegacyPrefs();
                        accountManager.addListener(accountManagerListener(callback));
                        accountManager.autoLogin();
                    } else {
                        onSuccess(callback);
                    }
                });
            }

            // A failed program restore removes the listener and passes the network error to the
            // callback; account data is left as it is.
            @Override
            public void onProgramSetFailed(@NonNull EcsNetworkError error) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    programManager.removeListener(this);
                    onFailure(callback, error);
                });
            }
        };
    }

    /**
     * Stores a UserProfile whose only real value is the legacy member ID, or empty if absent;
     * every other field is empty, zero, NONE or the device's default time zone. It is replaced
     * with null if auto-login fails.
     */
    private void saveTempUserProfileFromLegacyPrefs() {
        String memberId = sharedPreferences.getString(PREF_MEMBER_ID, null);
        UserProfile userProfile = new UserProfile(
                "",
                memberId == null ? "" : memberId,
                "",
                0,
                0,
                TimeZone.getDefault(),
                false,
                AccountType.NONE,
                AccountType.NONE,
                "",
                0L,
                0L,
                0L,
                0L,
                ""
        );
        accountDataStore.setUserProfile(userProfile);
    }

    private AccountManager.AccountEventListener accountManagerListener(@NonNull final MigrationStepCallback callback) {
        return new AccountManager.SimpleAccountEventListener() {

            // The account type is applied on the calling thread, before the posted lambda removes
            // the listener and reports success.
            @Override
            public void onUserLoggedIn() {
                upgradeAccountTypePreference();
                new Handler(Looper.getMainLooper()).post(() -> {
                    accountManager.removeListener(this);
                    onSuccess(callback);
                });
            }

            @Override
            public void onUserLoginFailed(@NonNull EcsNetworkError error) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    accountManager.removeListener(this);
                    // Drops the placeholder profile saved before autoLogin, so a failed login
                    // leaves no partial profile behind.
                    accountDataStore.setUserProfile(null);
                    onFailure(callback, error);
                });
            }
        };
    }

    /**
     * Maps the legacy business flag onto the account type: true selects business and false selects
     * personal. An absent key changes nothing, which is why contains is checked before getBoolean.
     */
    private void upgradeAccountTypePreference() {
        if (accountManager.isSingleAccountMember()) {
            // Never overwrite their account type.
            return;
        }
        if (sharedPreferences.contains(PREF_BUSINESS_ENABLED)) {
            boolean businessPreviously = sharedPreferences.getBoolean(PREF_BUSINESS_ENABLED, false);
            if (businessPreviously) {
                accountManager.useBusinessAccount();
            } else {
                accountManager.usePersonalAccount();
            }
        }
    }

}
