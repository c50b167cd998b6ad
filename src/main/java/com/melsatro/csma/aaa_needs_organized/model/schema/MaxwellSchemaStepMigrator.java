/*
 * Rewrites the selected program's brand from MINT_BRAND_ID to ECS_BRAND_ID as one schema step,
 * then tries an automatic login. A selected program whose brand does not match is left alone, and
 * the step succeeds at once. When a rewrite is needed, a ProgramEventListener is registered before
 * setProgram. Its success handler registers an AccountEventListener before calling autoLogin. Each
 * listener removes itself on the main thread after handling a result. The step ends through the
 * base onSuccess, which records targetSchemaVersion, or through onFailure, which only forwards the
 * error.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import android.os.Handler;
import android.os.Looper;

import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

/**
 * Migrates a program of the MINT_BRAND_ID brand to ECS_BRAND_ID and logs in again when possible.
 * Only applies if such a program is selected.
 */
public final class MaxwellSchemaStepMigrator extends com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator {
    private final com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager programManager;
    private final com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager accountManager;
    /**
     * Compared ignoring case, so MINT_BRAND_ID in any casing needs migration; the new brand is
     * always written exactly as ECS_BRAND_ID.
     */
    private static final java.lang.String MINT_BRAND_ID = "drivemint";
    private static final java.lang.String ECS_BRAND_ID = "enterprisecarshare";
    @org.jetbrains.annotations.NotNull()
    public static final com.melsatro.csma.aaa_needs_organized.model.schema.MaxwellSchemaStepMigrator.Companion Companion = new com.melsatro.csma.aaa_needs_organized.model.schema.MaxwellSchemaStepMigrator.Companion();
    
    public MaxwellSchemaStepMigrator(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore schemaDataStore, int targetSchemaVersion, @org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager programManager, @org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager accountManager) {
        super(schemaDataStore, targetSchemaVersion);
        this.programManager = programManager;
        this.accountManager = accountManager;
    }
    
    @java.lang.Override()
    public void migrate(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        // Without a selected program the step clears the program and succeeds, so the target
        // version is recorded with nothing migrated.
        if (!isProgramSelected()) {
            programManager.clearProgram();
            onSuccess(callback);
            return;
        }
        if (isProgramMigrationNeeded()) {
            // Registering before setProgram means a result reported during that call is still
            // received; the listener keeps callback to finish the step later.
            programManager.addListener(programEventListener(callback));
            // Reached only after the brand matched, so the copy set here carries ECS_BRAND_ID with
            // region, name and location unchanged.
            programManager.setProgram(migrateProgram());
        } else {
            // Any other brand, including one already equal to ECS_BRAND_ID, needs no change, and
            // the step succeeds without setting the program or logging in.
            onSuccess(callback);
        }
    }
    
    private final boolean isProgramSelected() {
        return programManager.getProgram() != null;
    }
    
    private final boolean isProgramMigrationNeeded() {
        Program program = programManager.getProgram();
        String brandId = program != null ? program.getBrandId() : null;
        return brandId != null && brandId.equalsIgnoreCase(MINT_BRAND_ID);
    }
    
    private final com.melsatro.csma.aaa_needs_organized.model.data.Program migrateProgram() {
        Program program = programManager.getProgram();
        return program != null
                ? program.copy(program.getRegion(), program.getName(), ECS_BRAND_ID, program.getLocation())
                : null;
    }
    
    private final com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager.ProgramEventListener programEventListener(com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        return new ProgramManager.SimpleProgramEventListener() {
            // A lambda's this would mean the outer migrator, so the listener stores itself to be
            // able to unregister from inside the posted code.
            private final ProgramManager.ProgramEventListener self = this;

            @Override
            public void onProgramSet(Program program) {
                super.onProgramSet(program);
                runOnMainThread(() -> {
                    programManager.removeListener(self);
                    // Login is attempted only when the account manager reports that auto-login is
                    // possible; otherwise the successful set alone completes the step.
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
                    // A failed set ends the step without a login attempt, and the target version
                    // is not recorded.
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
                    // The step succeeds only after both the set and the login have completed.
                    onSuccess(callback);
                });
            }

            @Override
            public void onUserLoginFailed(EcsNetworkError error) {
                super.onUserLoginFailed(error);
                runOnMainThread(() -> {
                    accountManager.removeListener(self);
                    // A login failure fails the step even though the rewritten program is already
                    // set.
                    onFailure(callback, error);
                });
            }
        };
    }
    
    private final void runOnMainThread(java.lang.Runnable runnable) {
        // Posting to a Handler on the main Looper defers the runnable to the main thread even when
        // the caller is already there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
