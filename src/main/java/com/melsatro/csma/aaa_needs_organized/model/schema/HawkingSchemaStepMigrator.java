/*
 * Checks whether the selected program's brand details lack either billed-hours description and, if
 * so, reloads the same program through ProgramManager.setProgram to refresh them. A one-shot
 * program listener then either starts AccountManager.autoLogin under a one-shot account listener,
 * when canAutoLogin allows it, or ends the step. Every outcome reaches the callback from the main
 * looper. With no program selected the program is cleared and the step succeeds; with complete
 * brand details it succeeds with no work.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

public final class HawkingSchemaStepMigrator extends SchemaStepMigrator {

    private final ProgramManager programManager;
    private final AccountManager accountManager;

    public HawkingSchemaStepMigrator(
            @NonNull final SchemaDataStore schemaDataStore,
            int schemaVersion,
            @NonNull final ProgramManager programManager,
            @NonNull final AccountManager accountManager) {
        super(schemaDataStore, schemaVersion);
        this.programManager = programManager;
        this.accountManager = accountManager;
    }

    private boolean isProgramSelected() {
        return programManager.getProgram() != null;
    }

    /**
     * True if the fields don't exist, but WERE expected.
     */
    private boolean isMigrationNeeded() {
        // Returns false when brand details are null, so a program without loaded details is not
        // reloaded; otherwise true if either description getter returns null.
        final BrandDetails brandDetails = programManager.getBrandDetails();
        if (brandDetails != null) {
            return brandDetails.getCancelModifyBilledHoursDescription() == null
                    || brandDetails.getReturnEarlyBilledHoursDescription() == null;
        }
        return false;
    }

    /**
     * Passing the current program back to setProgram reloads it; the listener is registered first
     * and removes itself once an event arrives.
     */
    @Override
    public void migrate(@NonNull final MigrationStepCallback callback) {
        if (!isProgramSelected()) {
            programManager.clearProgram();
            onSuccess(callback);
        } else if (isMigrationNeeded()) {
            programManager.addListener(programEventListener(callback));
            programManager.setProgram(programManager.getProgram());
        } else {
            onSuccess(callback);
        }
    }

    /**
     * Posts through a new main-looper Handler each time, so the runnable runs later even when
     * called from the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private AccountManager.AccountEventListener accountEventListener(@NonNull final MigrationStepCallback callback) {
        return new AccountManager.SimpleAccountEventListener() {

            // Holds this listener instance so the posted lambda removes exactly the object that
            // was registered.
            private final AccountManager.AccountEventListener self = this;

            @Override
            public void onUserLoggedIn() {
                super.onUserLoggedIn();
                runOnMainThread(() -> {
                    accountManager.removeListener(self);
                    onSuccess(callback);
                });
            }

            @Override
            public void onUserLoginFailed(@NonNull EcsNetworkError error) {
                super.onUserLoginFailed(error);
                runOnMainThread(() -> {
                    accountManager.removeListener(self);
                    onFailure(callback, error);
                });
            }
        };
    }

    private ProgramManager.ProgramEventListener programEventListener(@NonNull final MigrationStepCallback callback) {
        return new ProgramManager.SimpleProgramEventListener() {

            private final ProgramManager.ProgramEventListener self = this;

            // After the reload the user is logged in again only when canAutoLogin allows it;
            // otherwise the step succeeds with the refreshed program.
            @Override
            public void onProgramSet(Program program) {
                super.onProgramSet(program);
                runOnMainThread(() -> {
                    programManager.removeListener(self);

                    if (accountManager.canAutoLogin()) {
                        accountManager.addListener(accountEventListener(callback));
                        accountManager.autoLogin();
                    } else {
                        onSuccess(callback);
                    }
                });
            }

            // A failed reload ends the step with the network error, and no login is attempted.
            @Override
            public void onProgramSetFailed(EcsNetworkError error) {
                super.onProgramSetFailed(error);
                runOnMainThread(() -> {
                    programManager.removeListener(self);
                    onFailure(callback, error);
                });

            }
        };
    }

}
