// Stand-in for the Places SDK's client (not served here): answers from the list of places in
// assets/places.json ([{"id", "name", "address", "lat", "lng", "types"}]). A place matches when each
// word of the query starts a word of its name or address; places inside the location bias come
// first, then the nearest to its centre; at most five are returned, as the SDK does.
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class StandInPlacesClient implements PlacesClient {
    static final String PLACES_FILE = "places.json";
    static final int MAX_PREDICTIONS = 5;
    /** The status code of a fetch for an id the list lacks. */
    static final int NOT_FOUND = 9013;
    /** The status code of a fetch with no id. */
    static final int INVALID_REQUEST = 9012;

    private static final class Entry {
        String id;
        String name;
        String address;
        LatLng latLng;
        List<Place.Type> types;
    }

    private final Context context;
    private List<Entry> entries;

    public StandInPlacesClient(Context context) {
        this.context = context;
    }

    private synchronized List<Entry> entries() throws IOException, JSONException {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            try (InputStream in = context.getAssets().open(PLACES_FILE)) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Entry e = new Entry();
                    e.id = o.getString("id");
                    e.name = o.getString("name");
                    e.address = o.optString("address", "");
                    e.latLng = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                    e.types = new ArrayList<>();
                    JSONArray types = o.optJSONArray("types");
                    for (int t = 0; types != null && t < types.length(); t++) {
                        e.types.add(Place.Type.valueOf(types.getString(t)));
                    }
                    list.add(e);
                }
            }
            entries = list;
        }
        return entries;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // Only the query and, further down, a rectangular location bias are read from the request;
        // the SDK also applies a request's location restriction, countries and type filters, which
        // this stub ignores.
        List<String> words = words(request.getQuery());
        if (words.isEmpty()) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
        }
        final List<Entry> all;
        try {
            all = entries();
        } catch (IOException | JSONException e) {
            // A missing or unreadable places.json fails the task with the IOException or
            // JSONException itself, whereas the SDK fails its tasks with an ApiException.
            return Tasks.forException(e);
        }
        final LatLngBounds bias = bounds(request.getLocationBias());
        List<Entry> matches = new ArrayList<>();
        List<List<int[]>> nameMatches = new ArrayList<>();
        List<List<int[]>> addressMatches = new ArrayList<>();
        for (Entry e : all) {
            List<int[]> inName = new ArrayList<>();
            List<int[]> inAddress = new ArrayList<>();
            boolean everyWord = true;
            for (String word : words) {
                int[] m = wordStart(e.name, word);
                if (m != null) {
                    inName.add(m);
                    continue;
                }
                m = wordStart(e.address, word);
                if (m != null) {
                    inAddress.add(m);
                    continue;
                }
                everyWord = false;
                break;
            }
            if (everyWord) {
                matches.add(e);
                nameMatches.add(inName);
                addressMatches.add(inAddress);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < matches.size(); i++) {
            order.add(i);
        }
        if (bias != null) {
            final LatLng center = bias.getCenter();
            order.sort(Comparator
                    .comparing((Integer i) -> !bias.contains(matches.get(i).latLng))
                    .thenComparingDouble(i -> distanceMeters(center, matches.get(i).latLng)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i : order) {
            if (predictions.size() == MAX_PREDICTIONS) {
                break;
            }
            Entry e = matches.get(i);
            predictions.add(new AutocompletePrediction(e.id, e.name, e.address, nameMatches.get(i), addressMatches.get(i), e.types));
        }
        // The task is already complete when it is returned, unlike the SDK's, which completes only
        // after its network request.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        if (request.getPlaceId() == null || request.getPlaceId().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(INVALID_REQUEST, "INVALID_REQUEST: a place id is required")));
        }
        try {
            for (Entry e : entries()) {
                if (e.id.equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields();
                    // Only ID, NAME and LAT_LNG are ever filled in, and any other requested field,
                    // such as ADDRESS, is left null here, while the SDK returns every field the
                    // request lists.
                    return Tasks.forResult(new FetchPlaceResponse(new Place(
                            fields.contains(Place.Field.ID) ? e.id : null,
                            fields.contains(Place.Field.NAME) ? e.name : null,
                            fields.contains(Place.Field.LAT_LNG) ? e.latLng : null)));
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND: no place has the id " + request.getPlaceId())));
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text != null) {
            for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!w.isEmpty()) {
                    words.add(w);
                }
            }
        }
        return words;
    }

    /** Where the word starts a word of the text, as [start, end), or null. */
    private static int[] wordStart(String text, String word) {
        String lower = text.toLowerCase(Locale.ROOT);
        int from = 0;
        while (true) {
            int at = lower.indexOf(word, from);
            if (at < 0) {
                return null;
            }
            if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                return new int[] {at, at + word.length()};
            }
            from = at + 1;
        }
    }

    private static LatLngBounds bounds(LocationBias bias) {
        if (bias instanceof RectangularBounds) {
            RectangularBounds r = (RectangularBounds) bias;
            return new LatLngBounds(r.getSouthwest(), r.getNortheast());
        }
        return null;
    }

    private static double distanceMeters(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }
}
