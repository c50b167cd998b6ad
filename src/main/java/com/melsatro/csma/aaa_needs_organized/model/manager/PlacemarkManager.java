/*
 * Keeps three placemark lists, favorites, recents and web results, in one map under the keys
 * below, and writes the whole map to the data store after every change. `init` fills the map from
 * the store through a read callback, and `putAll` merges loaded lists over any lists already
 * created under the same key. Favorites are made only by moving an entry out of recents. Web
 * placemarks come from the car share API's driver locations. Each change notifies the registered
 * listeners in the order they were added, and a sign-out event empties the web list.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.annotation.SuppressLint;

import com.melsatro.csma.aaa_needs_organized.model.Placemark;
import com.melsatro.csma.aaa_needs_organized.model.data.mapper.PlacemarkMapper;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut;
import com.melsatro.csma.aaa_needs_organized.persistence.PlacemarkDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ReadCallback;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.data.msi.models.DriverLocationModel;
import com.melsatro.csma.services.data.msi.models.DriverLocationsModelWrapper;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.AppLogger;
import unnamed.MapUtils;

public final class PlacemarkManager {

    /**
     * Each callback is invoked inside the method that made the change, one listener at a time,
     * after the lists are updated.
     */
    public interface PlacemarkListener {
        void onFavoriteCreated(Placemark favorite);

        void onFavoriteDeleted(Placemark favorite);

        void onRecentSaved(Placemark recent);

        void onWebPlacemarksUpdated(List<Placemark> webPlacemarks);
    }

    /**
     * `saveRecent` trims only when the size equals this value exactly, so recents stay at five
     * entries at most as long as they are changed only through that method.
     */
    private static final int MAX_RECENT_PLACEMARKS = 5;
    private static final String FAVORITES_PLACEMARKS_KEY = "favorite";
    private static final String RECENT_PLACEMARKS_KEY = "recent";
    private static final String WEB_PLACEMARKS_KEY = "web";

    private final PlacemarkDataStore placemarkDataStore;
    private final CarShareApi carShareApi;
    /**
     * Holds at most the three keys below; favorites and recents are added lazily by their getters,
     * and the web list by `clearCachedWebPlacemarks` or a successful fetch.
     */
    private final Map<String, List<Placemark>> storedPlacemarks;
    /**
     * An `ArrayList`, so a listener added twice is notified twice, and `removeListener` drops one
     * occurrence.
     */
    private final List<PlacemarkListener> listeners;

    @SuppressLint("CheckResult")
    public PlacemarkManager(PlacemarkDataStore placemarkDataStore, UserAuthenticationEventBus userAuthenticationEventBus, CarShareApi carShareApi) {
        this.placemarkDataStore = placemarkDataStore;
        this.carShareApi = carShareApi;
        this.storedPlacemarks = new HashMap<>();
        this.listeners = new ArrayList<>();
        // On sign-out only the web entry is replaced and the map is saved, so favorites and
        // recents survive the sign-out.
        userAuthenticationEventBus.observeAuthenticationEvents()
                .b(e -> {
                    // Clear web placemarks immediately on sign out
                    if (e instanceof UserAuthenticationSignOut) {
                        this.clearCachedWebPlacemarks();
                    }
                });
    }

    /*
    ----------------------
    Companion Object
    ----------------------
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }
    }

    /*
    ----------------------
    Class API
    ----------------------
    */

    public void addListener(PlacemarkListener listener) {
        listeners.add(listener);
    }

    /**
     * The empty list is written to the store together with the current favorites and recents.
     */
    public void clearCachedWebPlacemarks() {
        storedPlacemarks.put(WEB_PLACEMARKS_KEY, new ArrayList<>());
        savePlacemarks();
    }

    public List<Placemark> getFavoritePlacemarks() {
        // A missing key gives a fresh list that is put into the map, so edits to it are kept.
        List<Placemark> favorites = storedPlacemarks.get(FAVORITES_PLACEMARKS_KEY);
        if (favorites == null) {
            favorites = new ArrayList<>();
            storedPlacemarks.put(FAVORITES_PLACEMARKS_KEY, favorites);
        }
        return favorites;
    }

    /**
     * Returns the live stored list, so `makeFavorite` and `saveRecent` change the map's list
     * directly before saving it.
     */
    public List<Placemark> getRecentPlacemarks() {
        List<Placemark> recents = storedPlacemarks.get(RECENT_PLACEMARKS_KEY);
        if (recents == null) {
            recents = new ArrayList<>();
            storedPlacemarks.put(RECENT_PLACEMARKS_KEY, recents);
        }
        return recents;
    }

    /**
     * Unlike the other getters, a missing key gives an empty list that is not put into the map, so
     * edits to it are not kept.
     */
    public List<Placemark> getWebPlacemarks() {
        List<Placemark> webs = storedPlacemarks.get(WEB_PLACEMARKS_KEY);
        if (webs == null) {
            webs = new ArrayList<>();
        }
        return webs;
    }

    /**
     * Any edits made before the store answers are overwritten when the loaded lists are merged in.
     */
    public void init() {
        retrieveLocalPlacemarks();
    }

    public boolean isFavoritePlacemark(Placemark placemark) {
        return CollectionUtils.contains(getFavoritePlacemarks(), placemark);
    }

    public boolean isRecentPlacemark(Placemark placemark) {
        return CollectionUtils.contains(getRecentPlacemarks(), placemark);
    }

    public boolean isWebPlacemark(Placemark placemark) {
        return getWebPlacemarks().contains(placemark);
    }

    /**
     * Moves the placemark out of recents and appends it to favorites; it throws if the placemark
     * is null or not currently a recent.
     */
    public void makeFavorite(Placemark placemark) throws IllegalArgumentException {
        List<Placemark> recents = getRecentPlacemarks();
        if (placemark == null || !recents.contains(placemark)) {
            throw new IllegalArgumentException("Cannot make a favorite placemark from an invalid recent placemark.");
        }

        List<Placemark> favorites = getFavoritePlacemarks();
        recents.remove(placemark);
        favorites.add(placemark);

        for (PlacemarkListener listener : this.listeners) {
            listener.onFavoriteCreated(placemark);
        }

        savePlacemarks();
    }

    public void refreshWebPlacemarks() {
        retrieveWebPlacemarks();
    }

    public void removeFavorite(Placemark placemark) throws IllegalArgumentException {
        List<Placemark> favorites = getFavoritePlacemarks();
        if (placemark == null || !favorites.contains(placemark)) {
            throw new IllegalArgumentException("Cannot remove an invalid favorite placemark.");
        }

        favorites.remove(placemark);

        for (PlacemarkListener listener : this.listeners) {
            listener.onFavoriteDeleted(placemark);
        }

        savePlacemarks();
    }

    public void removeListener(PlacemarkListener listener) {
        listeners.remove(listener);
    }

    /**
     * For example, with recents [A,B,C,D,E], saving F drops E and gives [F,A,B,C,D], while saving
     * C removes it first, leaving four, and gives [C,A,B,D,E].
     */
    public void saveRecent(Placemark placemark) throws IllegalArgumentException {
        if (placemark == null) {
            throw new IllegalArgumentException("Cannot save a null placemark instance as recent.");
        }
        List<Placemark> recents = getRecentPlacemarks();
        if (recents.contains(placemark)) {
            recents.remove(placemark);
        }
        if (recents.size() == MAX_RECENT_PLACEMARKS) {
            int lastIdx = (MAX_RECENT_PLACEMARKS - 1);
            recents.remove(lastIdx);
        }
        // A favorite is still removed from recents and can still cause a trim, yet it is not
        // re-added, and listeners are told `onRecentSaved` anyway.
        if (!getFavoritePlacemarks().contains(placemark)) {
            recents.add(0, placemark);
        }

        for (PlacemarkListener listener : this.listeners) {
            listener.onRecentSaved(placemark);
        }

        savePlacemarks();
    }

    /*
    ----------------------
    Private Methods
    ----------------------
    */

    private void retrieveLocalPlacemarks() {
        this.placemarkDataStore.readPlacemarks(new ReadCallback<Map<String, List<Placemark>>>() {
            @Override
            public void onSuccess(Map<String, List<Placemark>> result) {
                // Each list is copied with `toMutableList` so that the getters hand out lists that
                // `add` and `remove` can change; a null result leaves the map as it is.
                Map<String, List<Placemark>> copy = null;
                if (result != null) {
                    copy = new LinkedHashMap<>(MapUtils.mapCapacity(result.size()));
                    for (Map.Entry<String, List<Placemark>> entry : result.entrySet()) {
                        copy.put(entry.getKey(), CollectionUtils.toMutableList(entry.getValue()));
                    }
                }
                if (copy != null) {
                    storedPlacemarks.putAll(copy);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    private void retrieveWebPlacemarks() {
        carShareApi.getDriverLocations(new EcsNetworkCallback<DriverLocationsModelWrapper>() {
            @Override
            public void success(DriverLocationsModelWrapper response) {
                List<Placemark> placemarks = new ArrayList<>();

                // A null response or a null location list makes `requireNonNull` throw
                // `NullPointerException` here, before anything is stored or any listener is
                // called.
                List<DriverLocationModel> driverLocations = Objects.requireNonNull(response == null ? null :
                        response.getDriverLocationModelList());
                for (DriverLocationModel driverLocation : driverLocations) {
                    try {
                        // A location that fails to map is logged and skipped, so one bad entry
                        // does not drop the rest.
                        Placemark webPlacemark = PlacemarkMapper.INSTANCE.map(driverLocation);
                        placemarks.add(webPlacemark);
                    }
                    catch (Exception e) {
                        AppLogger.e(e, "Could not create web placemark from driver location.");
                    }
                }

                // The stored list goes through `toSet` and then `toMutableList`, while listeners
                // receive the list built above without that step.
                storedPlacemarks.put(WEB_PLACEMARKS_KEY, CollectionUtils.toMutableList(CollectionUtils.toSet(placemarks)));
                savePlacemarks();

                for (PlacemarkListener listener : listeners) {
                    listener.onWebPlacemarksUpdated(placemarks);
                }
            }

            @Override
            public void failure(EcsNetworkError error) {
                // On failure the listeners get the web list as stored now, or an empty list if
                // none is stored.
                List<Placemark> placemarks = getWebPlacemarks();
                for (PlacemarkListener listener : listeners) {
                    listener.onWebPlacemarksUpdated(placemarks);
                }
            }
        });
    }

    private void savePlacemarks() {
        // The full map, with all three keys, is passed on each save, and no write callback is
        // given.
        placemarkDataStore.writePlacemarks(storedPlacemarks, null);
    }
}
