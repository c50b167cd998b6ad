/*
 * OkHttp interceptor that adds a set of headers to every request that passes through it. The
 * headers live in one shared map: the instance initializer seeds it, and the setter methods add or
 * remove the instance, auth-token and linked-account headers. The changes apply to every request
 * sent after them. Each request also gets its own new request id.
 */
package com.melsatro.csma.aaa_needs_organized.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CarShareRequestInterceptor implements Interceptor {
    // Headers added to every outgoing request; mutable so instance and auth headers can change later
    public final Map<String, String> headers = new LinkedHashMap<>();

    {
        // Seeded at construction, so these three headers are on every request from the start.
        headers.put("Ehi-API-Key", "YOUR_API_KEY");
        headers.put("appPlatform", "Android");
        headers.put("appVersion", "2.34.1");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder requestBuilder = chain.request().newBuilder();
        // Uses the device's default locale as text, for example "en_US", and writes it into the
        // shared map, so it stays there for later requests too.
        final String acceptLanguage = Locale.getDefault().toString();
        this.addHeader("Accept-Language", acceptLanguage);
        // A new random UUID for each request, so requests can be told apart.
        String request = UUID.randomUUID().toString();
        // Request.Builder.addHeader appends rather than replaces, so a header already on the
        // incoming request ends up repeated.
        requestBuilder.addHeader("Ehi-CSMA-Request-Id", request);

        // A LinkedHashMap keeps insertion order, so headers go out in the order they were first
        // added; replacing a value keeps the key's position.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        final Response response = chain.proceed(requestBuilder.build());
        return response;
    }

    /**
     * Joins the two values with a colon; for example, country "US" and brand "7" give "US:7".
     */
    public void setInstance(String countryCode, String brandId) {
        headers.put("Ehi-CSMA-Instance",
                            String.format("%s:%s", countryCode, brandId));
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * enableLinkedAccount and disableLinkedAccount work as a pair: one adds the header with the
     * value "1" and the other removes it.
     */
    public void enableLinkedAccount() {
        addHeader("Ehi-Use-Linked-Account", "1");
    }

    public void clearAuthToken() {
        headers.remove("Ehi-Auth-Token");
    }

    public void disableLinkedAccount() {
        headers.remove("Ehi-Use-Linked-Account");
    }

    public void setAuthToken(String token) {
        headers.put("Ehi-Auth-Token", token);
    }
}
