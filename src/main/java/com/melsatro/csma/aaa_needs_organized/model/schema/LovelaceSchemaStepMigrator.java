/*
 * Re-selects the current program as one schema step. When the program's brand matches
 * PCS_BRAND_ID, the brand is rewritten to ECS_BRAND_ID first; afterwards the step tries an
 * automatic login. migrate sets the program only when one is selected, and the result comes back
 * later through a ProgramEventListener. Its success handler chains into an AccountEventListener
 * that waits for autoLogin. Each listener is added before the call it waits on and removes itself
 * after handling a result, and every result handler is posted to the main thread. Only the base
 * onSuccess passes the target version on to the data store; onFailure just forwards the error.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import android.os.Handler;
import android.os.Looper;

import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

/**
 * Migrates a program of the PCS_BRAND_ID brand to ECS_BRAND_ID, then sets the selected program again
 * and logs in again when possible.
 */
public final class LovelaceSchemaStepMigrator extends com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator {
    private final android.content.Context context;
    private final com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager programManager;
    private final com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager accountManager;
    /**
     * Brand ids are matched ignoring case, so PCS_BRAND_ID in any casing triggers the rewrite,
     * while the replacement is always written exactly as ECS_BRAND_ID.
     */
    private static final java.lang.String PCS_BRAND_ID = "phillycarshare";
    private static final java.lang.String ECS_BRAND_ID = "enterprisecarshare";
    @org.jetbrains.annotations.NotNull()
    public static final com.melsatro.csma.aaa_needs_organized.model.schema.LovelaceSchemaStepMigrator.Companion Companion = new com.melsatro.csma.aaa_needs_organized.model.schema.LovelaceSchemaStepMigrator.Companion();
    
    public LovelaceSchemaStepMigrator(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore schemaDataStore, int targetSchemaVersion, @org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager programManager, @org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager accountManager) {
        super(schemaDataStore, targetSchemaVersion);
        this.context = context;
        this.programManager = programManager;
        this.accountManager = accountManager;
    }
    
    @java.lang.Override()
    public void migrate(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        // With no selected program the step still clears the program and succeeds, so the target
        // version is recorded even though nothing was migrated.
        if (!isProgramSelected()) {
            programManager.clearProgram();
            onSuccess(callback);
            return;
        }
        // A selected program is set again even when its brand needs no change; the rewrite only
        // decides whether the program set is a brand-changed copy or the current one.
        Program program;
        if (isProgramMigrationNeeded()) {
            program = migrateProgram();
        } else {
            program = programManager.getProgram();
        }
        if (program != null) {
            // The listener is added before setProgram so that a result reported during that call
            // still reaches it; it carries callback so the later handlers can finish this step.
            programManager.addListener(programEventListener(callback));
            programManager.setProgram(program);
        } else {
            // Reached only if no program is obtained, for instance when the program is cleared
            // between the selection check and this read; the step then succeeds without setting
            // anything.
            onSuccess(callback);
        }
    }
    
    private final boolean isProgramSelected() {
        return programManager.getProgram() != null;
    }
    
    private final boolean isProgramMigrationNeeded() {
        Program program = programManager.getProgram();
        String brandId = program != null ? program.getBrandId() : null;
        // A null program or null brand gives false; a brand equal to PCS_BRAND_ID in upper case
        // gives true.
        return brandId != null && brandId.equalsIgnoreCase(PCS_BRAND_ID);
    }
    
    private final com.melsatro.csma.aaa_needs_organized.model.data.Program migrateProgram() {
        Program program = programManager.getProgram();
        // The copy keeps region, name and location and replaces only the brand id with
        // ECS_BRAND_ID.
        return program != null
                ? program.copy(program.getRegion(), program.getName(), ECS_BRAND_ID, program.getLocation())
                : null;
    }
    
    private final com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager.ProgramEventListener programEventListener(com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        return new ProgramManager.SimpleProgramEventListener() {
            // Inside the lambdas below, this would refer to the outer migrator, so the listener
            // keeps a reference to itself for removeListener.
            private final ProgramManager.ProgramEventListener self = this;

            @Override
            public void onProgramSet(Program program) {
                super.onProgramSet(program);
                runOnMainThread(() -> {
                    programManager.removeListener(self);
                    // After a successful set, login is tried only when the account manager allows
                    // auto-login; otherwise the step succeeds at once.
                    if (accountManager.canAutoLogin()) {
                        accountManager.addListener(accountEventListener(callback));
                        accountManager.autoLogin();
                    } else {
                        onSuccess(callback);
                    }
                });
            }

            @Override
            public void onProgramSetFailed(EcsNetworkError error) {
                super.onProgramSetFailed(error);
                runOnMainThread(() -> {
                    programManager.removeListener(self);
                    // A failed set ends the step without trying to log in and without recording
                    // the target version.
                    onFailure(callback, error);
                });
            }
        };
    }
    
    private final com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager.AccountEventListener accountEventListener(com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        return new AccountManager.SimpleAccountEventListener() {
            private final AccountManager.AccountEventListener self = this;

            @Override
            public void onUserLoggedIn() {
                super.onUserLoggedIn();
                runOnMainThread(() -> {
                    accountManager.removeListener(self);
                    // Success is reported only after the login completes, so the version is
                    // recorded only once both the program set and the login have succeeded.
                    onSuccess(callback);
                });
            }

            @Override
            public void onUserLoginFailed(EcsNetworkError error) {
                super.onUserLoginFailed(error);
                runOnMainThread(() -> {
                    accountManager.removeListener(self);
                    // A failed login fails the whole step even though the program has already been
                    // set.
                    onFailure(callback, error);
                });
            }
        };
    }
    
    /**
     * A new Handler on the main Looper posts the runnable, so it runs later on the main thread and
     * never inline, even when called from the main thread.
     */
    private final void runOnMainThread(java.lang.Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
