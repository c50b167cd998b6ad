/*
 * Holds the data store and target version for one migration step. Subclasses implement migrate and
 * finish it by calling onSuccess or onFailure. onSuccess passes targetSchemaVersion to
 * schemaDataStore.c before notifying the callback, while onFailure only forwards the error, so a
 * failed step writes nothing to the data store.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

/**
 * Each instance migrates through one schema version
 */
public abstract class SchemaStepMigrator {
    private final com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore schemaDataStore;
    /**
     * The version this step reaches, supplied by the factory; for example,
     * LovelaceSchemaStepMigrator is built with 4.
     */
    private final int targetSchemaVersion;
    
    public SchemaStepMigrator(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore schemaDataStore, int targetSchemaVersion) {
        super();
        this.schemaDataStore = schemaDataStore;
        this.targetSchemaVersion = targetSchemaVersion;
    }
    
    /**
     * Subclasses report their outcome through onSuccess or onFailure rather than through callback
     * directly, so a success also records targetSchemaVersion.
     */
    public abstract void migrate(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback);
    
    public final void onSuccess(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback) {
        // Stores the reached schema version before reporting success.
        schemaDataStore.c(targetSchemaVersion);
        callback.onSuccess();
    }
    
    public final void onFailure(@org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.model.schema.SchemaStepMigrator.MigrationStepCallback callback, @org.jetbrains.annotations.NotNull()
    com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError error) {
        callback.onFailure(error);
    }
    
    /**
     * Receives the outcome of one step; its onSuccess arrives only after the target version has
     * been passed to the data store.
     */
    public static abstract interface MigrationStepCallback {
        
        public abstract void onFailure(@org.jetbrains.annotations.NotNull()
        com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError error);
        
        public abstract void onSuccess();
    }
}
