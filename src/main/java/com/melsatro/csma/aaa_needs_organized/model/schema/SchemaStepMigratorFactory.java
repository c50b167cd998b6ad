/*
 * Chooses the next migration step by comparing the value from schemaDataStore.b() with the version
 * constants, and gives each step the next version up as its target. A caller runs the returned
 * step and asks again after it succeeds. Each success passes the step's target to
 * schemaDataStore.c, so when b() then returns that value, the next call yields the following step.
 * For example, 3 yields LovelaceSchemaStepMigrator with target 4, then 4 yields
 * MaxwellSchemaStepMigrator with target 5, and 5 yields null.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import android.content.Context;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;

import unnamed.AppLogger;

/**
 * Logic to either create a SchemaStepMigrator that will migrate the next schema version available or
 * null if schema migrations are not needed.  The calling code can repeat until the factory returns
 * null.
 */
public final class SchemaStepMigratorFactory {
    private final Context context;
    private final com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager programManager;
    private final AccountManager accountManager;
    private final AccountDataStore accountDataStore;
    private final com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore schemaDataStore;
    /**
     * Only -1 can lead to the legacy FrankensteinSchemaStepMigrator; the other constants form a
     * chain in which each step targets the next value up.
     */
    private final int SCHEMA_VERSION_UNSPECIFIED = -1;
    private final int SCHEMA_VERSION_FRANKENSTEIN = 1;
    private final int SCHEMA_VERSION_HAWKING = 2;
    private final int SCHEMA_VERSION_IVAN = 3;
    private final int SCHEMA_VERSION_LOVELACE = 4;
    /**
     * A value of 5 yields null, so a step added after MaxwellSchemaStepMigrator needs its own
     * branch and a higher current value.
     */
    private final int SCHEMA_VERSION_CURRENT = 5;
    
    public SchemaStepMigratorFactory(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    ProgramManager programManager, @org.jetbrains.annotations.NotNull()
    AccountManager accountManager, @org.jetbrains.annotations.NotNull()
    AccountDataStore accountDataStore, @org.jetbrains.annotations.NotNull()
    SchemaDataStore schemaDataStore) {
        super();
        this.context = context;
        this.programManager = programManager;
        this.accountManager = accountManager;
        this.accountDataStore = accountDataStore;
        this.schemaDataStore = schemaDataStore;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator getNextStepMigrator() {
        int version = schemaDataStore.b();
        if (version == SCHEMA_VERSION_UNSPECIFIED) {
            // The legacy step is built only so isLegacyMigrationNeeded can be asked. When that
            // check is false the method falls through to null and nothing is stored, so later
            // calls with -1 keep returning null.
            FrankensteinSchemaStepMigrator migrator = new FrankensteinSchemaStepMigrator(schemaDataStore,
                    SCHEMA_VERSION_FRANKENSTEIN, context, programManager, accountManager, accountDataStore);
            if (migrator.isLegacyMigrationNeeded()) {
                return migrator;
            }
        } else {
            if (version == SCHEMA_VERSION_FRANKENSTEIN) {
                return new HawkingSchemaStepMigrator(schemaDataStore, SCHEMA_VERSION_HAWKING, programManager,
                        accountManager);
            }
            if (version == SCHEMA_VERSION_HAWKING) {
                return new IvanSchemaStepMigrator(schemaDataStore, SCHEMA_VERSION_IVAN, programManager, accountManager);
            }
            if (version == SCHEMA_VERSION_IVAN) {
                // This step is built with SCHEMA_VERSION_LOVELACE as its target, so its success
                // stores 4.
                return new LovelaceSchemaStepMigrator(schemaDataStore, SCHEMA_VERSION_LOVELACE, context, programManager,
                        accountManager);
            }
            // This last step targets SCHEMA_VERSION_CURRENT rather than a named step constant, so
            // its success ends the chain.
            if (version == SCHEMA_VERSION_LOVELACE) {
                return new MaxwellSchemaStepMigrator(schemaDataStore, SCHEMA_VERSION_CURRENT, programManager,
                        accountManager);
            }
            // Any other value, such as 0 or 6, is logged as an error and then handled like a
            // finished migration by returning null.
            if (version != SCHEMA_VERSION_CURRENT) {
                String message = "Unknown schema version detected: " + version;
                AppLogger.e(new IllegalStateException(message), message);
            }
        }
        return null;
    }
}
