/*
 * Stores fuel receipts as one JSON string in the private "receipts" shared preferences. Reads and
 * writes run on AsyncTask background threads and report back to a listener on the main thread.
 * Requests that arrive before onCreate has a context are kept as pending flags, and onCreate
 * replays them once the context and the Gson instance exist. The fragment retains its instance
 * across configuration changes, and onDetach drops the listener so later callbacks reach no one.
 */
package com.melsatro.csma.services.reciepts;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsatro.csma.services.receipts.model.FuelReceiptModel;
import com.melsatro.csma.services.shared.JacksonCompatibleDateTypeAdapter;
import com.melsatro.csma.services.shared.UriTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Implementation of ReceiptDAO for storing data in shared preferences.
 */
public final class ReceiptSharedPrefDAOFragment
        extends Fragment
        implements ReceiptDAO {

    @Nullable
    public DaoListener<FuelReceiptModel> listener;

    @Nullable
    public Gson gson;

    @Nullable
    public Context context;

    /**
     * Set when loadReceipts runs before onCreate; cleared only once a loaded list reaches a
     * listener.
     */
    public boolean loadPending;

    public boolean savePending;

    /**
     * The most recent list from a saveReceipts call made before onCreate; a later call replaces an
     * earlier pending list.
     */
    public List<FuelReceiptModel> pendingReceipts;

    @Override
    public void setListener(DaoListener<FuelReceiptModel> listener) {
        this.listener = listener;
    }

    /**
     * Loads all receipts and passes them to the listener.
     */
    @Override
    public void loadReceipts() {

        if (context == null) {
            // If the fragment is not created yet then we don't have a context yet.
            // Set load pending to true, this will tell onCreate to call loadReceipts once a context is available.
            loadPending = true;
            return;
        }

        // Do the actual read from prefs on a background thread.
        new AsyncTask<Void, Void, List<FuelReceiptModel>>() {
            @Override
            public List<FuelReceiptModel> doInBackground(final Void... params) {
                return readReceiptsFromPrefs();
            }

            @Override
            public void onPostExecute(final List<FuelReceiptModel> loadedReceipts) {
                if (listener != null) {
                    // CollectionsKt.toList hands the listener a separate list from the parsed one;
                    // a null result passes through as null.
                    listener.onLoaded(loadedReceipts != null ? CollectionsKt.toList(loadedReceipts) : null);
                    loadPending = false;
                }
            }
        }.execute();
    }

    @Override
    public void saveReceipts(@NonNull final List<FuelReceiptModel> receipts) {

        if (context == null) {
            savePending = true;
            pendingReceipts = receipts;
            return;
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(final Void... params) {
                writeReceiptsToPrefs(receipts);
                return null;
            }

            @Override
            public void onPostExecute(final Void aVoid) {
                if (listener != null) {
                    listener.onSaved();
                }
                // Cleared whether or not a listener received onSaved.
                savePending = false;
            }
        }.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the fragment and its fields, including the pending flags, outlive an
        // activity recreation.
        setRetainInstance(true);

        // The application context outlives the activity, so the retained fragment can keep holding
        // it.
        context = getActivity().getApplicationContext();

        // Built before the pending calls below, because both the background read and the
        // background write use gson.
        gson = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriTypeAdapter())
                .registerTypeAdapter(Date.class, new JacksonCompatibleDateTypeAdapter())
                .create();

        if (loadPending) {
            loadReceipts();
        }

        if (savePending) {
            saveReceipts(pendingReceipts);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Release the listener reference
        listener = null;
    }

    /**
     * Empty typeToken to provide a type reference for the {@code receiptsJson}
     */
    private static class ReadReceiptsTypeToken extends TypeToken<List<? extends FuelReceiptModel>> {
    }

    /**
     * Reads the stored receipts; returns null when no activity is attached.
     */
    @Nullable
    public final List<FuelReceiptModel> readReceiptsFromPrefs() {
        List<FuelReceiptModel> receipts;
        if (getActivity() == null) {
            return null;
        }
        SharedPreferences prefs = getActivity().getSharedPreferences("receipts", Context.MODE_PRIVATE);
        // A missing entry defaults to "[]", which parses to an empty list.
        String receiptsJson = prefs.getString("receipts", "[]");
        // A TypeToken subclass captures the generic list type that fromJson needs.
        ReadReceiptsTypeToken typeToken = new ReadReceiptsTypeToken();

        try {
            receipts = gson.fromJson(receiptsJson, typeToken.getType());
        } catch (JsonParseException e) {
            // Stored JSON that fails to parse yields an empty list instead of an exception, so the
            // listener sees no receipts.
            receipts = new ArrayList<>();
        }
        return receipts;
    }

    public final void writeReceiptsToPrefs(@NonNull List<FuelReceiptModel> receipts) {
        String receiptsJson = gson.toJson(receipts);
        SharedPreferences prefs = context.getSharedPreferences("receipts", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk later, so onSaved may
        // fire before the disk write finishes.
        prefs.edit().putString("receipts", receiptsJson).apply();
    }

}
