// Stand-in for Play services' OssLicensesMenuActivity (play-services-oss-licenses, not served
// here): a screen that lists the app's libraries from assets/oss_licenses.json
// ([{"name", "license", "url"}]); tapping one shows its licence.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    static final String LICENSES_FILE = "oss_licenses.json";

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        final List<JSONObject> libraries = readLibraries();
        List<String> names = new ArrayList<>();
        for (JSONObject library : libraries) {
            names.add(library.optString("name"));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Shows the licence in a dialog, whereas the Play services menu opens a separate licence
        // screen.
        list.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject library = libraries.get(position);
            new AlertDialog.Builder(this)
                    .setTitle(library.optString("name"))
                    .setMessage(library.optString("license") + "\n" + library.optString("url"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
        setContentView(list);
    }

    private List<JSONObject> readLibraries() {
        List<JSONObject> libraries = new ArrayList<>();
        try (InputStream in = getAssets().open(LICENSES_FILE)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                libraries.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + LICENSES_FILE, e);
        }
        return libraries;
    }
}
