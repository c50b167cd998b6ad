package com.melsatro.csma.services.reciepts;

import androidx.annotation.NonNull;

import com.melsatro.csma.services.receipts.model.FuelReceiptModel;

import java.util.List;

/**
 * Provides access to loading and storing of receipts.
 * This interface is designed to abstract the underlying persistence implementation.
 *
 * Currently implemented with shared preferences.
 */
public interface ReceiptDAO {

    /**
     * Reads receipts from data store asynchronously. Loaded receipts are passed to the listener.
     */
    void loadReceipts();

    /**
     * Saves receipts to data store
     */
    void saveReceipts(@NonNull List<FuelReceiptModel> receipts);

    /**
     * Sets a listener to handle call backs for load and save operations
     */
    void setListener(DaoListener<FuelReceiptModel> listener);

}
