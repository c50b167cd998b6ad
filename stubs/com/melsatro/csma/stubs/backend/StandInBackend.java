// Stand-in for the app's backend (the host behind CarShareRetrofitApi): a small HTTP server on
// 127.0.0.1 whose state lives in memory, seeded from a JSON data file (stubs/backend/seed.json).
// It serves the api/... paths of CarShareRetrofitApi with the app's JSON keys, times in epoch
// seconds, and errors in the app's shape {"errors":[{"error_code":"..","error_message":".."}]}.
package com.melsatro.csma.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request passes through serve, which answers 503 while down; otherwise it matches the method
 * and path segments against routes ({name} segments capture decoded values, and a known path under
 * another method gives 405), parses the query and JSON body, and resolves the Ehi-Auth-Token
 * header to a member. The token lookup, market checks and handler run under one lock on this
 * object, as do the public read methods. Times come from now(), the wall clock plus the static
 * clockShift moved by passTime, and seed minute offsets become epoch seconds from baseTime. Only
 * open, unfinished reservations and a stack's blocked spans occupy its time.
 */
public final class StandInBackend {

    /** Reservation states kept in {@code status}; {@code trip_progress_status} is the app's own. */
    static final String OPEN = "open";
    static final String CANCELLED = "cancelled";
    static final String CLOSED = "closed";
    static final String NOT_STARTED = "not_started";
    static final String IN_PROGRESS = "in_progress";
    static final String FINISHED = "finished";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final double EARTH_RADIUS_MILES = 3958.8;

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    /** Reference data from the seed: countries, programs, legal texts, contents... read only. */
    private final JsonObject seed;
    /** Seed times are minutes from this instant: the hour the server started in. */
    private final long baseTime;

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> authTokens = new HashMap<>();
    private final Map<String, String> encryptedCredentials = new HashMap<>();
    private final Map<String, JsonObject> stacks = new LinkedHashMap<>();
    private final List<JsonObject> reservations = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Set<String>> deletedMessages = new HashMap<>();
    private final Map<String, JsonObject> bluetoothTokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> swipes = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> fuelReceipts = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private int nextId = 5000;
    /** While down, every request is answered as by a server out of service; the state is kept. */
    private volatile boolean down;
    /** Seconds the server's clock has been moved on by {@link #passTime}. */
    private static volatile long clockShift;

    private StandInBackend(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        clockShift = 0;
        this.baseTime = now() / 3600 * 3600;
        load();
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes a free port (see {@link #port()}). A server
     * stopped just before may still hold the port while its dispatcher closes it: the start waits
     * for it, up to two minutes.
     */
    public static StandInBackend start(int port, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return new StandInBackend(port, seed);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try { Thread.sleep(200); } catch (InterruptedException i) { throw e; }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        StandInBackend backend = start(port, seedFile);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.port() + "/ (seed " + seedFile + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit should use: the paths carry their own "api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Takes the service out (503 to every request) or brings it back, as an outage would. */
    public void down(boolean down) {
        this.down = down;
    }

    /** Moves the server's clock on, as time passing would (the app keeps its own clock). */
    public void passTime(long seconds) {
        clockShift += seconds;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /* ------------------------------------------------------------------------------------------
     * Read access to the state, for tests. Each returns a copy as the app would see it.
     * ---------------------------------------------------------------------------------------- */

    /** Seed times are offsets in minutes from this epoch second (the hour the server started). */
    public long baseTime() {
        return baseTime;
    }

    /** Every reservation, cancelled and closed ones too, each with its "member". */
    public synchronized JsonArray reservations() {
        JsonArray out = new JsonArray();
        for (JsonObject r : reservations) {
            JsonObject copy = view(r);
            copy.addProperty("member", str(r, "_member"));
            out.add(copy);
        }
        return out;
    }

    public synchronized JsonObject reservation(String id) {
        JsonObject r = findReservation(id);
        return r == null ? null : view(r);
    }

    /** The times taken on a stack: [{"start":..,"end":..}], from blocks and live reservations. */
    public synchronized JsonArray occupied(String stackId) {
        JsonArray out = new JsonArray();
        for (long[] span : occupiedSpans(stackId, null)) {
            JsonObject o = new JsonObject();
            o.addProperty("start", span[0]);
            o.addProperty("end", span[1]);
            out.add(o);
        }
        return out;
    }

    /** The messages a member still sees (not deleted by them), of every kind. */
    public synchronized JsonArray messagesOf(String username) {
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) {
            if (visibleTo(m, username)) {
                out.add(view(m));
            }
        }
        return out;
    }

    /** Moves a member, and the markets that they use, to another time zone, as if they lived there. */
    public synchronized void moveMember(String username, String timezone) {
        JsonObject m = members.get(username);
        m.getAsJsonObject("profile").addProperty("time_zone", timezone);
        for (JsonElement id : arr(m, "market_ids")) {
            market(id.getAsInt()).addProperty("timezone", timezone);
        }
    }

    public synchronized JsonObject member(String username) {
        JsonObject m = members.get(username);
        return m == null ? null : m.deepCopy();
    }

    public synchronized boolean isLive(String authToken) {
        return authTokens.containsKey(authToken);
    }

    public synchronized JsonArray bluetoothTokens() {
        JsonArray out = new JsonArray();
        bluetoothTokens.values().forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    public synchronized JsonArray feedback() {
        return toArray(feedback);
    }

    public synchronized JsonArray fuelReceipts() {
        return toArray(fuelReceipts);
    }

    /** Mails the server "sent": password resets and member id reminders. */
    public synchronized JsonArray outbox() {
        return toArray(outbox);
    }

    /* ------------------------------------------------------------------------------------------
     * Routes
     * ---------------------------------------------------------------------------------------- */

    private void defineRoutes() {
        open("POST", "autovera/login", this::login);
        auth("POST", "autovera/logout", this::logout);
        open("POST", "autovera/resetPassword", this::resetPassword);
        open("POST", "autovera/recoverUsername", this::recoverUsername);
        auth("POST", "autovera/updatepassword", this::changePassword);
        open("GET", "testApiKey", r -> obj("errors", new JsonArray()));

        auth("GET", "autovera/reservations/current", this::currentReservation);
        auth("GET", "autovera/reservations/currentAndFutureWithoutDriverMessages", this::currentAndFuture);
        // The maintenance plate search reads it also before any login (About this app, Maintenance).
        open("GET", "autovera/reservations/clientConfiguration", r -> obj("client_configuration", seedObj("client_configuration")));
        auth("GET", "autovera/reservations/retrieveBluetoothToken", this::bluetoothTokenList);
        auth("GET", "autovera/reservations/estimate", this::estimate);
        auth("GET", "autovera/reservations/estimate/{id}", this::adjustedEstimate);
        auth("PUT", "autovera/reservations/extend/{id}", this::extend);
        auth("PUT", "autovera/reservations/returnEarly/{id}", this::returnEarly);
        auth("PUT", "autovera/reservations/questionAnswer/{id}", this::questionAnswer);
        auth("GET", "autovera/reservations/lockDoors/{id}", r -> doorCommand(r, "lock"));
        auth("GET", "autovera/reservations/unlockDoors/{id}", r -> doorCommand(r, "unlock"));
        auth("GET", "autovera/reservations/virtualSwipeIn/{id}", this::swipeIn);
        auth("GET", "autovera/reservations/virtualSwipeOut/{id}", this::swipeOut);
        auth("GET", "autovera/reservations/virtualSwipeStatus/{id}", this::swipeStatus);
        auth("PUT", "autovera/reservations/startTripByBluetooth/{id}", this::tripStartedByBluetooth);
        auth("PUT", "autovera/reservations/endTripByBluetooth/{id}", r -> tripEndedByBluetooth(r, false));
        auth("GET", "autovera/reservations/{id}", this::getReservation);
        auth("PUT", "autovera/reservations/{id}", this::modifyReservation);
        auth("DELETE", "autovera/reservations/{id}", this::cancelReservation);
        auth("POST", "autovera/reservations", this::makeReservation);

        // Maintenance crews look a car up while logged out and end its trip without a session.
        open("PUT", "autovera/maintenance/reservations/endTripByBluetooth/{id}", r -> tripEndedByBluetooth(r, true));
        open("GET", "autovera/maintenance/reservations/inProgress/{plate}", this::maintenanceInProgress);
        auth("GET", "autovera/maintenance/reservations/{plate}", this::maintenanceByPlate);

        auth("GET", "autovera/driverLocations", r -> obj("errors", new JsonArray(), "driver_locations", arr(member(r), "driver_locations")));
        auth("GET", "autovera/vehicleStacks/filters", r -> seedObj("vehicle_filters"));
        auth("POST", "autovera/vehicleStacks/tripEstimatesForVehicleStacks", this::tripEstimates);
        auth("GET", "autovera/vehicleStacks", this::searchStacks);
        auth("GET", "autovera/vehicleStackAvailability/timeslots/{id}", r -> obj("timeslots", timeSlots(r)));
        auth("GET", "autovera/vehicleStackAvailability/{id}", this::stackAvailability);

        auth("GET", "autovera/messages/driver", r -> messageList(r, m -> !m.has("stack_id") && !m.has("reservation_id")));
        auth("GET", "autovera/messages/stack", this::stackMessages);
        auth("GET", "autovera/messages/reservation/{id}", this::reservationMessages);
        auth("DELETE", "autovera/messages/{id}", this::deleteMessage);

        auth("GET", "autovera/contractTerms", r -> obj("contract_terms", obj("terms", str(contract(r), "terms"))));
        auth("GET", "autovera/contractJobItems", r -> obj("job_categories", arr(contract(r), "job_categories")));
        auth("POST", "customerFeedback", r -> record(feedback, r));
        auth("POST", "fuelreceipt", this::submitFuelReceipt);
        auth("GET", "retrieveFuelReceiptSubmissionReasons", r -> obj("fuel_receipt_submission_reasons", byCountry(r, "fuel_receipt_reasons")));

        // Program choice, its contents and the legal texts come before any login.
        open("GET", "validCountries", r -> obj("errors", new JsonArray(), "countries", seed.getAsJsonArray("countries")));
        open("GET", "stateProgram", r -> obj("errors", new JsonArray(), "state_programs", byCountry(r, "state_programs")));
        open("GET", "countryContent", r -> byCountry(r, "country_content"));
        open("GET", "brandDetails", this::brandDetails);
        open("GET", "featureList", r -> obj("features", byCountry(r, "features")));
        open("GET", "contentMessaging", this::contentMessaging);
        open("GET", "legalDocuments/privacyPolicy", r -> obj("privacy_policy", str(byCountry(r, "legal").getAsJsonObject(), "privacy_policy")));
        open("GET", "legalDocuments/termsOfUse", r -> obj("terms_of_use", str(byCountry(r, "legal").getAsJsonObject(), "terms_of_use")));

        auth("GET", "driverqualification/driverslicensedetails", this::licenceDetails);
        auth("POST", "driverqualification/driverslicensedetails", this::submitLicenceRenewal);
        auth("GET", "driverqualification/licenseValidationOptions", this::licenceValidationOptions);
        auth("GET", "countries", r -> obj("countries", seed.getAsJsonArray("dl_countries")));
        auth("GET", "countrySubdivisions", r -> obj("country_sub_divisions", byCountry(r, "dl_subdivisions")));
        auth("GET", "branch", this::branch);
    }

    private interface Handler {
        JsonElement handle(Request request);
    }

    private record Route(String method, String[] segments, boolean open, Handler handler) {
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), true, handler));
    }

    private void auth(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), false, handler));
    }

    /** One request: its path values, query, JSON body and, once authenticated, its member. */
    private static final class Request {
        final List<String> pathValues = new ArrayList<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        String member;

        String path(int i) {
            return pathValues.get(i);
        }

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String key) {
            return query.getOrDefault(key, List.of());
        }

        String required(String key) {
            String v = q(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError(400, "MISSING_PARAMETER", "The parameter " + key + " is required.");
            }
            return v;
        }

        long time(String key) {
            try {
                return Long.parseLong(required(key));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "INVALID_PARAMETER", "The parameter " + key + " is not a time.");
            }
        }

        Long optionalTime(String key) {
            return q(key) == null ? null : time(key);
        }
    }

    /** An error answered in the app's own error shape. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            if (down) {
                throw new ApiError(503, "SERVICE_UNAVAILABLE", "The service is unavailable. Please try again later.");
            }
            Request request = new Request();
            Route route = match(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), request);
            parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) {
                try {
                    JsonElement parsed = JsonParser.parseString(body);
                    if (parsed.isJsonObject()) {
                        request.body = parsed.getAsJsonObject();
                    }
                } catch (JsonParseException e) {
                    throw new ApiError(400, "INVALID_REQUEST", "The request body is not JSON.");
                }
            }
            request.token = exchange.getRequestHeaders().getFirst("Ehi-Auth-Token");
            synchronized (this) {
                if (request.token != null) {
                    request.member = authTokens.get(request.token);
                }
                if (!route.open() && request.member == null) {
                    throw new ApiError(401, "INVALID_AUTH_TOKEN", "Your session has expired. Please log in again.");
                }
                if (request.member != null) {
                    checkMarket(members.get(request.member), exchange);
                }
                answer = route.handler().handle(request);
            }
        } catch (ApiError e) {
            status = e.status;
            answer = obj("errors", array(obj("error_code", e.code, "error_message", e.getMessage())));
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("errors", array(obj("error_code", "INTERNAL_ERROR", "error_message", String.valueOf(e))));
        }
        byte[] bytes = GSON.toJson(answer == null ? new JsonObject() : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(String method, String rawPath, Request request) {
        if (!rawPath.startsWith("/api/")) {
            throw new ApiError(404, "NOT_FOUND", "No such resource: " + rawPath);
        }
        String[] segments = Arrays.stream(rawPath.substring("/api/".length()).split("/"))
                .filter(s -> !s.isEmpty()).toArray(String[]::new);
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.segments().length != segments.length) {
                continue;
            }
            List<String> values = new ArrayList<>();
            boolean same = true;
            for (int i = 0; i < segments.length && same; i++) {
                String want = route.segments()[i];
                if (want.startsWith("{")) {
                    values.add(URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
                } else {
                    same = want.equals(segments[i]);
                }
            }
            if (!same) {
                continue;
            }
            pathKnown = true;
            if (route.method().equals(method)) {
                request.pathValues.addAll(values);
                return route;
            }
        }
        throw pathKnown
                ? new ApiError(405, "METHOD_NOT_ALLOWED", method + " is not allowed on " + rawPath)
                : new ApiError(404, "NOT_FOUND", "No such resource: " + rawPath);
    }

    private static void parseQuery(String rawQuery, Map<String, List<String>> into) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /* ------------------------------------------------------------------------------------------
     * Account: login, logout, passwords
     * ---------------------------------------------------------------------------------------- */

    private JsonElement login(Request r) {
        String username = str(r.body, "username");
        String password = str(r.body, "password");
        String ec = str(r.body, "ec");
        JsonObject member;
        if (username != null && password != null) {
            member = members.get(username);
            if (member == null || !password.equals(str(member, "password"))) {
                throw new ApiError(400, "INVALID_CREDENTIALS", "The member ID or password is not correct.");
            }
        } else if (ec != null && encryptedCredentials.containsKey(ec)) {
            member = members.get(encryptedCredentials.get(ec));
        } else {
            throw new ApiError(400, "INVALID_CREDENTIALS", "Please log in with your member ID and password.");
        }
        String name = str(member, "username");
        String token = newSecret();
        authTokens.put(token, name);
        JsonObject rs = new JsonObject();
        rs.addProperty("authorization_token", token);
        rs.add("profile", member.get("profile"));
        rs.addProperty("renewal_flag", bool(member, "renewal_flag"));
        rs.add("ec", bool(r.body, "remember_me") ? new JsonPrimitive(credentialsFor(name)) : JsonNull.INSTANCE);
        rs.add("default_market_id", member.get("default_market_id"));
        rs.add("markets", marketsOf(member));
        rs.add("restrictions", arr(member, "restrictions"));
        rs.add("driver_qualification_id", member.get("driver_qualification_id"));
        rs.add("access_level", member.get("access_level"));
        rs.add("member_type_name", member.get("member_type_name"));
        return rs;
    }

    /**
     * The member's market may ask for a newer app than the calling one (403, the store's address in
     * the upgradeURL header) or be closed for maintenance now (400, code 8999).
     */
    private void checkMarket(JsonObject member, HttpExchange exchange) {
        for (JsonElement m : seed.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            if (market.get("id").getAsInt() != member.get("default_market_id").getAsInt()) {
                continue;
            }
            String minimum = str(market, "minimum_app_version");
            if (minimum != null && olderThan(exchange.getRequestHeaders().getFirst("appVersion"), minimum)) {
                exchange.getResponseHeaders().set("upgradeURL", str(market, "upgrade_url"));
                throw new ApiError(403, "UPGRADE_REQUIRED", "Update the app to use " + str(market, "description") + ".");
            }
            JsonObject maintenance = market.getAsJsonObject("maintenance");
            if (maintenance != null && at(maintenance, "start_offset_minutes") <= now() && now() < at(maintenance, "end_offset_minutes")) {
                throw new ApiError(400, "8999", str(maintenance, "message"));
            }
        }
    }

    private static boolean olderThan(String version, String minimum) {
        String[] have = (version == null ? "0" : version).split("\\."), need = minimum.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? Integer.parseInt(have[i]) : 0, n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) {
                return h < n;
            }
        }
        return false;
    }

    /** A member held by a restriction is refused reservations with the first one, as a jail (400). */
    private static void refuseIfHeld(JsonObject member) {
        JsonArray restrictions = arr(member, "restrictions");
        if (!restrictions.isEmpty()) {
            JsonObject first = restrictions.get(0).getAsJsonObject();
            throw new ApiError(400, str(first, "code"), str(first, "description"));
        }
    }

    private JsonElement logout(Request r) {
        authTokens.remove(r.token);
        return null;
    }

    private JsonElement resetPassword(Request r) {
        JsonObject member = members.get(str(r.body, "user_name"));
        if (member == null) {
            throw new ApiError(404, "MEMBER_NOT_FOUND", "No member has that member ID.");
        }
        mail(str(member, "email"), "Reset your password", "A link to reset the password of " + str(member, "username") + ".");
        return null;
    }

    private JsonElement recoverUsername(Request r) {
        String email = firstString(r.body, "email_address", "email");
        for (JsonObject member : members.values()) {
            if (email != null && email.equalsIgnoreCase(str(member, "email"))) {
                mail(str(member, "email"), "Your member ID", "Your member ID is " + str(member, "username") + ".");
                return null;
            }
        }
        throw new ApiError(404, "MEMBER_NOT_FOUND", "No member has that email address.");
    }

    private JsonElement changePassword(Request r) {
        JsonObject member = member(r);
        String oldPassword = str(r.body, "old_password");
        String newPassword = str(r.body, "new_password");
        if (oldPassword == null || !oldPassword.equals(str(member, "password"))) {
            throw new ApiError(400, "CREDENTIALS_FAILED", "The current password is not correct.");
        }
        if (newPassword == null || newPassword.length() < 8 || newPassword.equals(oldPassword)) {
            throw new ApiError(400, "ECS-636", "The new password must have 8 characters or more and differ from the old one.");
        }
        member.addProperty("password", newPassword);
        // A changed password answers the change_password restriction and voids the stored credentials.
        JsonArray kept = new JsonArray();
        for (JsonElement e : arr(member, "restrictions")) {
            if (!"change_password".equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                kept.add(e);
            }
        }
        member.add("restrictions", kept);
        encryptedCredentials.values().removeIf(r.member::equals);
        // The member's sessions elsewhere end with the old password.
        authTokens.entrySet().removeIf(e -> e.getValue().equals(r.member) && !e.getKey().equals(r.token));
        JsonObject rs = new JsonObject();
        rs.add("ec", bool(r.body, "remember_me") ? new JsonPrimitive(credentialsFor(r.member)) : JsonNull.INSTANCE);
        return rs;
    }

    private String credentialsFor(String username) {
        String ec = newSecret();
        encryptedCredentials.put(ec, username);
        return ec;
    }

    private JsonArray marketsOf(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("markets")) {
            for (JsonElement id : arr(member, "market_ids")) {
                if (id.getAsInt() == m.getAsJsonObject().get("id").getAsInt()) {
                    out.add(obj("id", m.getAsJsonObject().get("id"), "description", m.getAsJsonObject().get("description"),
                            "timezone", m.getAsJsonObject().get("timezone")));
                }
            }
        }
        return out;
    }

    /* ------------------------------------------------------------------------------------------
     * Reservations
     * ---------------------------------------------------------------------------------------- */

    private JsonElement makeReservation(Request r) {
        JsonObject member = member(r);
        refuseIfHeld(member);
        requirePermission(r, "new_res", "make reservations");
        // The request class names its keys from the app's fields; these are the names it may use.
        String stackId = firstString(r.body, "vehicle_stack_id", "stack_id", "vehicle_id");
        JsonObject stack = stack(stackId);
        long start = longOf(r.body, "start_time");
        long end = longOf(r.body, "end_time");
        checkWindow(start, end);
        if (start < now() - 15 * 60) {
            throw new ApiError(400, "INVALID_START_TIME", "The start time has passed.");
        }
        checkFree(stackId, start, end, null);
        JsonArray adjustmentIds = firstArray(r.body, "optional_adjustment_ids", "filters", "options");
        JsonObject res = new JsonObject();
        res.addProperty("id", "R" + (++nextId));
        res.addProperty("_member", r.member);
        res.addProperty("_stack", stackId);
        res.addProperty("start_timestamp", start);
        res.addProperty("end_timestamp", end);
        res.add("memo", nullable(firstString(r.body, "memo", "comments")));
        res.add("job_item", nullable(firstString(r.body, "job_item", "flight_information")));
        res.add("_adjustment_ids", adjustmentIds);
        res.addProperty("status", OPEN);
        res.addProperty("trip_progress_status", NOT_STARTED);
        reservations.add(res);
        issueBluetoothToken(res);
        return madeReservation(res);
    }

    /** The response class is not in the tree yet: its fields are named reservationModel and messageList. */
    private JsonObject madeReservation(JsonObject res) {
        return obj("reservation", view(res), "messages", messagesFor(res),
                "reservation_model", view(res), "message_list", messagesFor(res));
    }

    private JsonElement getReservation(Request r) {
        JsonObject res = ownReservation(r);
        return obj("reservation", view(res), "messages", messagesFor(res));
    }

    private JsonElement modifyReservation(Request r) {
        JsonObject res = liveReservation(r);
        requirePermission(r, "modify_future_res", "change reservations");
        long start = longOf(r.body, "start_time");
        long end = longOf(r.body, "end_time");
        if (IN_PROGRESS.equals(str(res, "trip_progress_status"))) {
            start = res.get("start_timestamp").getAsLong();
        }
        checkWindow(start, end);
        checkFree(str(res, "_stack"), start, end, str(res, "id"));
        res.addProperty("start_timestamp", start);
        res.addProperty("end_timestamp", end);
        return madeReservation(res);
    }

    private JsonElement extend(Request r) {
        JsonObject res = liveReservation(r);
        requirePermission(r, "extend_res", "extend reservations");
        // The app sends the new end time (epoch seconds, the chosen time slot) under "end_time".
        long newEnd = longOf(r.body, "end_time");
        long end = res.get("end_timestamp").getAsLong();
        if (newEnd <= end) {
            throw new ApiError(400, "INVALID_END_TIME", "The new end time must be after the current one.");
        }
        checkFree(str(res, "_stack"), end, newEnd, str(res, "id"));
        res.addProperty("end_timestamp", newEnd);
        return obj("reservation", view(res));
    }

    private JsonElement returnEarly(Request r) {
        JsonObject res = liveReservation(r);
        requirePermission(r, "early_end_res", "end reservations early");
        long end = longOf(r.body, "end_time");
        if (end <= res.get("start_timestamp").getAsLong() || end > res.get("end_timestamp").getAsLong()) {
            throw new ApiError(400, "INVALID_END_TIME", "The return time must fall within the reservation.");
        }
        res.addProperty("end_timestamp", end);
        return obj("reservation", view(res));
    }

    private JsonElement cancelReservation(Request r) {
        JsonObject res = liveReservation(r);
        if (!NOT_STARTED.equals(str(res, "trip_progress_status"))) {
            throw new ApiError(400, "TRIP_STARTED", "A trip that has started cannot be cancelled.");
        }
        requirePermission(r, "cancel_future_res", "cancel reservations");
        res.addProperty("status", CANCELLED);
        bluetoothTokens.remove(str(res, "id"));
        return null;
    }

    private JsonElement currentReservation(Request r) {
        JsonObject current = current(r.member);
        return obj("reservation", current == null ? JsonNull.INSTANCE : view(current),
                "messages", current == null ? new JsonArray() : messagesFor(current));
    }

    private JsonElement currentAndFuture(Request r) {
        refuseIfHeld(member(r));
        JsonObject current = current(r.member);
        JsonArray future = new JsonArray();
        for (JsonObject res : sortedByStart(r.member)) {
            if (res != current && isLive(res) && res.get("start_timestamp").getAsLong() > now()) {
                future.add(view(res));
            }
        }
        return obj("current_reservation", current == null ? JsonNull.INSTANCE : view(current), "future_reservations", future);
    }

    /** The trip under way, or else the live reservation whose time covers now. */
    private JsonObject current(String username) {
        long now = now();
        JsonObject covering = null;
        for (JsonObject res : sortedByStart(username)) {
            if (!isLive(res)) {
                continue;
            }
            if (IN_PROGRESS.equals(str(res, "trip_progress_status"))) {
                return res;
            }
            if (covering == null && res.get("start_timestamp").getAsLong() <= now && now < res.get("end_timestamp").getAsLong()) {
                covering = res;
            }
        }
        return covering;
    }

    private JsonElement estimate(Request r) {
        JsonObject stack = stack(r.required("stackId"));
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        return costEstimate(member(r), stack, start, end, toArray(r.qs("optionalAdjustmentIds")));
    }

    private JsonElement adjustedEstimate(Request r) {
        JsonObject res = ownReservation(r);
        JsonObject stack = stack(r.q("stackId") == null ? str(res, "_stack") : r.q("stackId"));
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        return costEstimate(member(r), stack, start, end, arr(res, "_adjustment_ids"));
    }

    private JsonElement questionAnswer(Request r) {
        JsonObject res = ownReservation(r);
        JsonObject answer = r.body.deepCopy();
        answer.addProperty("question_answer_response_id", "QA" + (++nextId));
        JsonArray answers = res.has("_answers") ? res.getAsJsonArray("_answers") : new JsonArray();
        answers.add(answer);
        res.add("_answers", answers);
        return obj("question_answer_response_id", str(answer, "question_answer_response_id"));
    }

    private JsonElement bluetoothTokenList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject res : sortedByStart(r.member)) {
            // A car's token is issued from a day before the start, the first time it is asked for.
            if (isLive(res) && !bluetoothTokens.containsKey(str(res, "id")) && res.get("start_timestamp").getAsLong() - now() <= 24 * 3600) {
                issueBluetoothToken(res);
            }
            JsonObject token = bluetoothTokens.get(str(res, "id"));
            if (isLive(res) && token != null) {
                list.add(token.deepCopy());
            }
        }
        return obj("bluetooth_token_list", list);
    }

    private void issueBluetoothToken(JsonObject res) {
        // The app reads the token and the session key as Base64 (the box's token bytes and HMAC key).
        byte[] key = new byte[16];
        random.nextBytes(key);
        bluetoothTokens.put(str(res, "id"), obj("bluetooth_token_id", Base64.getEncoder().encodeToString(("BT" + (++nextId)).getBytes(StandardCharsets.UTF_8)),
                "reservation_id", str(res, "id"), "qnr", String.valueOf(100000 + random.nextInt(900000)), "session_key", Base64.getEncoder().encodeToString(key)));
    }

    /* ------------------------------------------------------------------------------------------
     * The car: doors over the cellular network, trips started and ended
     * ---------------------------------------------------------------------------------------- */

    private JsonElement doorCommand(Request r, String command) {
        JsonObject res = liveReservation(r);
        long now = now();
        if (now < res.get("start_timestamp").getAsLong() - 15 * 60 || now >= res.get("end_timestamp").getAsLong()) {
            throw new ApiError(400, "OUTSIDE_RESERVATION", "The car can only be opened during the reservation.");
        }
        String swipeId = "SW" + (++nextId);
        swipes.put(swipeId, obj("reservation_id", str(res, "id"), "command", command, "polls", 0));
        res.addProperty("_doors", "unlock".equals(command) ? "unlocked" : "locked");
        return obj("result", swipeId);
    }

    /** The car answers on the second look: the first poll finds the command still on its way. */
    private JsonElement swipeStatus(Request r) {
        JsonObject swipe = swipes.get(r.path(0));
        if (swipe == null) {
            return obj("status", "error");
        }
        int polls = swipe.get("polls").getAsInt() + 1;
        swipe.addProperty("polls", polls);
        return obj("status", polls > 1 ? "sentack" : "sentav");
    }

    private JsonElement swipeIn(Request r) {
        startTrip(liveReservation(r), now());
        return null;
    }

    private JsonElement swipeOut(Request r) {
        endTrip(liveReservation(r), now());
        return null;
    }

    private JsonElement tripStartedByBluetooth(Request r) {
        JsonObject res = liveReservation(r);
        startTrip(res, timeOrNow(r.body, "time_started"));
        return obj("trip_started_by_bluetooth_response_id", "TS" + (++nextId));
    }

    private JsonElement tripEndedByBluetooth(Request r, boolean maintenance) {
        JsonObject res = maintenance ? findReservation(r.path(0)) : liveReservation(r);
        if (res == null || !isLive(res) || (maintenance && !isMaintenanceMember(str(res, "_member")))) {
            throw new ApiError(404, "RESERVATION_NOT_FOUND", "No such reservation.");
        }
        endTrip(res, timeOrNow(r.body, "time_ended"));
        return obj("trip_ended_by_bluetooth_response_id", "TE" + (++nextId));
    }

    private void startTrip(JsonObject res, long at) {
        if (FINISHED.equals(str(res, "trip_progress_status"))) {
            throw new ApiError(400, "TRIP_FINISHED", "This trip has ended.");
        }
        if (at < res.get("start_timestamp").getAsLong() - 15 * 60 || at >= res.get("end_timestamp").getAsLong()) {
            throw new ApiError(400, "OUTSIDE_RESERVATION", "The trip can only start during the reservation.");
        }
        res.addProperty("trip_progress_status", IN_PROGRESS);
        res.addProperty("_doors", "unlocked");
    }

    /** Ending the trip closes the reservation and gives the rest of its time back to the stack. */
    private void endTrip(JsonObject res, long at) {
        if (!IN_PROGRESS.equals(str(res, "trip_progress_status"))) {
            throw new ApiError(400, "TRIP_NOT_STARTED", "This trip has not started.");
        }
        res.addProperty("trip_progress_status", FINISHED);
        res.addProperty("status", CLOSED);
        res.addProperty("_doors", "locked");
        res.addProperty("end_timestamp", Math.max(res.get("start_timestamp").getAsLong(), Math.min(at, res.get("end_timestamp").getAsLong())));
        bluetoothTokens.remove(str(res, "id"));
    }

    private JsonElement maintenanceByPlate(Request r) {
        String stackId = stackIdByPlate(r.path(0));
        for (JsonObject res : sortedByStart(r.member)) {
            if (isLive(res) && stackId.equals(str(res, "_stack")) && res.get("end_timestamp").getAsLong() > now()) {
                return maintenanceResponse(res);
            }
        }
        return noMaintenanceReservation();
    }

    private JsonElement maintenanceInProgress(Request r) {
        String stackId = stackIdByPlate(r.path(0));
        for (JsonObject res : reservations) {
            if (isLive(res) && stackId.equals(str(res, "_stack")) && IN_PROGRESS.equals(str(res, "trip_progress_status"))
                    && isMaintenanceMember(str(res, "_member"))) {
                return maintenanceResponse(res);
            }
        }
        return noMaintenanceReservation();
    }

    private static JsonObject noMaintenanceReservation() {
        return obj("reservation", JsonNull.INSTANCE, "bluetooth_token", JsonNull.INSTANCE, "messages", new JsonArray());
    }

    private JsonObject maintenanceResponse(JsonObject res) {
        JsonObject token = bluetoothTokens.get(str(res, "id"));
        return obj("reservation", view(res), "bluetooth_token", token == null ? JsonNull.INSTANCE : token.deepCopy(),
                "messages", messagesFor(res));
    }

    private String stackIdByPlate(String plate) {
        String wanted = plate.replaceAll("[\\s-]", "");
        for (JsonObject stack : stacks.values()) {
            JsonObject details = stack.getAsJsonObject("vehicle_stack").getAsJsonObject("vehicle_details");
            String own = details == null ? null : str(details, "plate");
            if (own != null && own.replaceAll("[\\s-]", "").equalsIgnoreCase(wanted)) {
                return str(stack.getAsJsonObject("vehicle_stack"), "id");
            }
        }
        throw new ApiError(404, "VEHICLE_NOT_FOUND", "No car has the plate " + plate + ".");
    }

    private boolean isMaintenanceMember(String username) {
        JsonObject member = members.get(username);
        return member != null && "maintenance".equals(str(member, "member_type_name"));
    }

    /* ------------------------------------------------------------------------------------------
     * Vehicle stacks: search, availability, time slots, estimates
     * ---------------------------------------------------------------------------------------- */

    private JsonElement searchStacks(Request r) {
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        Double latitude = r.q("latitude") == null ? null : Double.valueOf(r.q("latitude"));
        Double longitude = r.q("longitude") == null ? null : Double.valueOf(r.q("longitude"));
        Integer marketId = r.q("marketId") == null ? null : Integer.valueOf(r.q("marketId"));
        if (latitude == null || longitude == null) {
            JsonObject market = market(marketId != null ? marketId : member(r).get("default_market_id").getAsInt());
            latitude = market.get("latitude").getAsDouble();
            longitude = market.get("longitude").getAsDouble();
        }
        double radius = seed.get("search_radius_miles").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stack : stacks.values()) {
            JsonObject model = stack.getAsJsonObject("vehicle_stack");
            double distance = distanceMiles(latitude, longitude, model.get("latitude").getAsDouble(), model.get("longitude").getAsDouble());
            String availability = availability(str(model, "id"), start, end, null);
            boolean wanted = distance <= radius
                    && (marketId == null || marketId == stack.get("market_id").getAsInt())
                    && (r.qs("vehicleTypes").isEmpty() || r.qs("vehicleTypes").contains(str(stack, "vehicle_type")))
                    && amenityNames(model).containsAll(r.qs("amenities"))
                    && (r.qs("availabilities").isEmpty() || r.qs("availabilities").stream().anyMatch(availability::equalsIgnoreCase));
            if (wanted) {
                found.add(obj("availability", availability, "distance", BigDecimal.valueOf(distance).setScale(2, RoundingMode.HALF_UP), "timeslots", new JsonArray(),
                        "vehicle_stack", model.deepCopy()));
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return obj("vehicle_stack_availability", toArray(found));
    }

    private JsonElement stackAvailability(Request r) {
        JsonObject stack = stack(r.path(0));
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        long[] knownGood = knownGood(r);
        return obj("availability", availability(r.path(0), start, end, knownGood), "distance", 0.0,
                "timeslots", timeSlots(r), "vehicle_stack", stack.getAsJsonObject("vehicle_stack").deepCopy());
    }

    /** One slot per trip time increment of the member; a slot is free when nothing overlaps it. */
    private JsonArray timeSlots(Request r) {
        String stackId = r.path(0);
        stack(stackId);
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        long step = 60L * Math.max(5, member(r).getAsJsonObject("profile").get("trip_time_increment").getAsInt());
        long[] knownGood = knownGood(r);
        List<long[]> taken = occupiedSpans(stackId, knownGood);
        JsonArray slots = new JsonArray();
        for (long t = start / step * step; t < end; t += step) {
            slots.add(obj("time", t, "available", !overlapsAny(taken, t, t + step)));
        }
        return slots;
    }

    private static long[] knownGood(Request r) {
        Long from = r.optionalTime("knownGoodStartTime");
        Long to = r.optionalTime("knownGoodEndTime");
        return from == null || to == null ? null : new long[]{from, to};
    }

    private JsonElement tripEstimates(Request r) {
        long start = r.time("startTime"), end = r.time("endTime");
        checkWindow(start, end);
        JsonArray estimates = new JsonArray();
        for (JsonElement id : arr(r.body, "stack_ids")) {
            JsonObject stack = stacks.get(id.getAsString());
            if (stack != null) {
                estimates.add(obj("stack_id", id.getAsString(), "estimate_total", money(stack, price(stack, start, end, new JsonArray()))));
            }
        }
        return obj("trip_estimates", estimates);
    }

    /** "good" when the whole window is free, "maybe" when part of it is, else "bad". */
    private String availability(String stackId, long start, long end, long[] knownGood) {
        List<long[]> taken = occupiedSpans(stackId, knownGood);
        if (!overlapsAny(taken, start, end)) {
            return "good";
        }
        long covered = 0;
        for (long[] span : taken) {
            covered += Math.max(0, Math.min(end, span[1]) - Math.max(start, span[0]));
        }
        return covered < end - start ? "maybe" : "bad";
    }

    /** Blocked times of the stack and its live reservations, less a known good window (the member's own). */
    private List<long[]> occupiedSpans(String stackId, long[] knownGood) {
        return occupiedSpans(stackId, knownGood, null);
    }

    private List<long[]> occupiedSpans(String stackId, long[] knownGood, String exceptReservationId) {
        List<long[]> spans = new ArrayList<>();
        JsonObject stack = stacks.get(stackId);
        if (stack != null) {
            for (JsonElement b : arr(stack, "blocked")) {
                spans.add(new long[]{b.getAsJsonObject().get("start").getAsLong(), b.getAsJsonObject().get("end").getAsLong()});
            }
        }
        for (JsonObject res : reservations) {
            if (isLive(res) && stackId.equals(str(res, "_stack")) && !str(res, "id").equals(exceptReservationId)) {
                long from = res.get("start_timestamp").getAsLong();
                long to = res.get("end_timestamp").getAsLong();
                if (knownGood == null || from < knownGood[0] || to > knownGood[1]) {
                    spans.add(new long[]{from, to});
                }
            }
        }
        spans.sort(Comparator.comparingLong(s -> s[0]));
        return spans;
    }

    private void checkFree(String stackId, long start, long end, String exceptReservationId) {
        if (overlapsAny(occupiedSpans(stackId, null, exceptReservationId), start, end)) {
            throw new ApiError(409, "VEHICLE_UNAVAILABLE", "The car is not available for that time.");
        }
    }

    private static boolean overlapsAny(List<long[]> spans, long start, long end) {
        return spans.stream().anyMatch(s -> overlaps(s[0], s[1], start, end));
    }

    private static boolean overlaps(long aStart, long aEnd, long bStart, long bEnd) {
        return aStart < bEnd && bStart < aEnd;
    }

    private static void checkWindow(long start, long end) {
        if (end <= start) {
            throw new ApiError(400, "INVALID_TIME_RANGE", "The end time must come after the start time.");
        }
    }

    private static Set<String> amenityNames(JsonObject model) {
        Set<String> names = new HashSet<>();
        JsonObject details = model.getAsJsonObject("vehicle_details");
        if (details != null && details.has("features")) {
            for (JsonElement a : arr(details.getAsJsonObject("features"), "amenities")) {
                names.add(str(a.getAsJsonObject(), "name"));
            }
        }
        return names;
    }

    private static double distanceMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_MILES * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /* ------------------------------------------------------------------------------------------
     * Prices
     * ---------------------------------------------------------------------------------------- */

    /** The hourly rate for the booked time, by the quarter hour, plus each optional adjustment's hourly price. */
    private BigDecimal price(JsonObject stack, long start, long end, JsonArray adjustmentIds) {
        BigDecimal hours = hours(start, end);
        BigDecimal total = stack.get("hourly_rate").getAsBigDecimal().multiply(hours);
        for (JsonObject adjustment : adjustments(adjustmentIds)) {
            total = total.add(adjustment.get("hourly_price").getAsBigDecimal().multiply(hours));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal hours(long start, long end) {
        long quarters = (end - start + 899) / 900;
        return BigDecimal.valueOf(quarters).divide(BigDecimal.valueOf(4), 2, RoundingMode.UNNECESSARY);
    }

    private JsonObject costEstimate(JsonObject member, JsonObject stack, long start, long end, JsonArray adjustmentIds) {
        BigDecimal hours = hours(start, end);
        BigDecimal rate = stack.get("hourly_rate").getAsBigDecimal();
        JsonArray details = new JsonArray();
        JsonObject rates = obj("rates_unformatted", array(obj("currency_code", str(stack, "currency_code"), "type", "HOURLY", "value", rate)));
        details.add(obj("description", "Time", "estimate_unformatted", obj("currency_amount", money(stack, rate.multiply(hours).setScale(2, RoundingMode.HALF_UP))),
                "sub_detail", array(obj("description", hours.stripTrailingZeros().toPlainString() + " hours", "estimate_unformatted", JsonNull.INSTANCE,
                        "rate", str(stack, "currency_code") + " " + rate.toPlainString() + "/hour", "rates", rates))));
        for (JsonObject adjustment : adjustments(adjustmentIds)) {
            BigDecimal cost = adjustment.get("hourly_price").getAsBigDecimal().multiply(hours).setScale(2, RoundingMode.HALF_UP);
            details.add(obj("description", str(adjustment, "description"), "estimate_unformatted", obj("currency_amount", money(stack, cost)),
                    "sub_detail", new JsonArray()));
        }
        JsonObject total = obj("currency_amount", money(stack, price(stack, start, end, adjustmentIds)));
        JsonArray offered = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("optional_adjustments")) {
            offered.add(adjustmentModel(a.getAsJsonObject()));
        }
        return obj("optional_adjustments", offered,
                "estimate_details", obj("detail", details, "estimate_total", obj("description", "Total", "estimate_unformatted", total, "sub_detail", new JsonArray())),
                "estimate_unformatted", total,
                "credit_card_details", obj("details", arr(member, "credit_cards")));
    }

    private List<JsonObject> adjustments(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("optional_adjustments")) {
            if (ids.contains(a.getAsJsonObject().get("id"))) {
                out.add(a.getAsJsonObject());
            }
        }
        return out;
    }

    /** An OptionalAdjustmentModel: the seed entry without its price. */
    private static JsonObject adjustmentModel(JsonObject a) {
        return obj("id", str(a, "id"), "description", str(a, "description"), "long_description", str(a, "long_description"));
    }

    private static JsonObject money(JsonObject stack, BigDecimal value) {
        return obj("currency_code", str(stack, "currency_code"), "value", value);
    }

    /* ------------------------------------------------------------------------------------------
     * Messages
     * ---------------------------------------------------------------------------------------- */

    private interface MessageFilter {
        boolean test(JsonObject message);
    }

    private JsonElement messageList(Request r, MessageFilter filter) {
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) {
            if (visibleTo(m, r.member) && filter.test(m)) {
                out.add(view(m));
            }
        }
        return obj("messages", out);
    }

    private JsonElement stackMessages(Request r) {
        String stackId = r.required("stackId");
        long start = r.time("startTime");
        return messageList(r, m -> stackId.equals(str(m, "stack_id")) && inEffect(m, start));
    }

    private JsonElement reservationMessages(Request r) {
        JsonObject res = ownReservation(r);
        return obj("messages", messagesFor(res));
    }

    /** A reservation's messages: its own and those of its stack in effect at its start. */
    private JsonArray messagesFor(JsonObject res) {
        JsonArray out = new JsonArray();
        long start = res.get("start_timestamp").getAsLong();
        for (JsonObject m : messages) {
            boolean mine = str(res, "id").equals(str(m, "reservation_id"))
                    || (str(res, "_stack").equals(str(m, "stack_id")) && inEffect(m, start));
            if (mine && visibleTo(m, str(res, "_member"))) {
                out.add(view(m));
            }
        }
        return out;
    }

    private JsonElement deleteMessage(Request r) {
        JsonObject message = null;
        for (JsonObject m : messages) {
            if (r.path(0).equals(str(m, "id")) && visibleTo(m, r.member)) {
                message = m;
            }
        }
        if (message == null) {
            throw new ApiError(404, "MESSAGE_NOT_FOUND", "No such message.");
        }
        deletedMessages.computeIfAbsent(r.member, k -> new HashSet<>()).add(str(message, "id"));
        return null;
    }

    /** Addressed to the member (or to everyone) and not deleted by them. */
    private boolean visibleTo(JsonObject m, String username) {
        String to = str(m, "_member");
        return (to == null || to.equals(username)) && !deletedMessages.getOrDefault(username, Set.of()).contains(str(m, "id"));
    }

    private static boolean inEffect(JsonObject m, long at) {
        return (!m.has("_from") || m.get("_from").getAsLong() <= at) && (!m.has("_until") || at < m.get("_until").getAsLong());
    }

    /* ------------------------------------------------------------------------------------------
     * Content, programs, receipts, feedback, licence, branches
     * ---------------------------------------------------------------------------------------- */

    private JsonElement contentMessaging(Request r) {
        JsonObject content = byCountry(r, "content_messages").getAsJsonObject();
        return obj("errors", new JsonArray(), "common_dialog_messages", arr(content, "common_dialog_messages"),
                "overdue_return_messages", content.get("overdue_return_messages"));
    }

    private JsonElement brandDetails(Request r) {
        String key = r.required("brandId") + ":" + r.required("countryCode");
        JsonElement details = seed.getAsJsonObject("brand_details").get(key);
        if (details == null) {
            throw new ApiError(404, "CONTENT_INACCESSIBLE", "No brand " + key + ".");
        }
        return obj("errors", new JsonArray(), "brand_details", details);
    }

    private JsonElement submitFuelReceipt(Request r) {
        String number = str(r.body, "reservation_number");
        if (number != null && !number.isEmpty()) {
            JsonObject res = findReservation(number);
            if (res == null || !r.member.equals(str(res, "_member"))) {
                throw new ApiError(404, "RESERVATION_NOT_FOUND", "No such reservation.");
            }
        }
        record(fuelReceipts, r);
        mail(str(member(r), "email"), "Fuel receipt received", "Amount " + str(r.body, "fuel_receipt_amount") + ".");
        return obj("mail_sent", true);
    }

    private JsonElement record(List<JsonObject> into, Request r) {
        JsonObject entry = r.body.deepCopy();
        entry.addProperty("member", r.member);
        entry.addProperty("received", now());
        into.add(entry);
        return null;
    }

    private JsonElement licenceDetails(Request r) {
        JsonObject member = member(r);
        if (!r.required("driverQualificationId").equals(str(member, "driver_qualification_id"))) {
            throw new ApiError(404, "DRIVER_NOT_FOUND", "No such driver qualification.");
        }
        JsonObject details = member.getAsJsonObject("license").deepCopy();
        details.addProperty("driver_qualification_id", str(member, "driver_qualification_id"));
        details.add("restrictions", Boolean.parseBoolean(r.q("isRestrictionRequired")) ? arr(member, "restrictions") : new JsonArray());
        return details;
    }

    /** A renewal replaces the licence on file and waits for review: in a branch, or of its photos. */
    private JsonElement submitLicenceRenewal(Request r) {
        JsonObject member = member(r);
        JsonObject licence = member.getAsJsonObject("license");
        boolean inPerson = bool(r.body, "in_person_review_flag");
        if (!inPerson && arr(r.body, "pictures").isEmpty()) {
            throw new ApiError(400, "PICTURES_REQUIRED", "Photos of the licence are required.");
        }
        if (r.body.has("drivers_license") && !r.body.get("drivers_license").isJsonNull()) {
            licence.add("drivers_license", r.body.get("drivers_license").deepCopy());
        }
        licence.add("drivers_license_renewal_status", obj("renewal_status", inPerson ? "Pending" : "Pending_Review",
                "due_date", r.body.has("due_by_date") ? r.body.get("due_by_date").getAsLong() : 0L, "renewal_requested_date", now()));
        licence.addProperty("in_person_review_flag", inPerson);
        licence.add("people_soft_id", nullable(str(r.body, "people_soft_id")));
        licence.addProperty("resubmit_flag", false);
        licence.add("resubmit_information", JsonNull.INSTANCE);
        JsonObject rs = licence.deepCopy();
        rs.addProperty("driver_qualification_id", str(member, "driver_qualification_id"));
        rs.add("restrictions", arr(member, "restrictions"));
        return rs;
    }

    private JsonElement branch(Request r) {
        return obj("location", branch(r.required("peopleSoftId")));
    }

    /** A branch as the server answers it: its hours are those of the week asked for, now. */
    private JsonObject branch(String id) {
        for (JsonElement b : seed.getAsJsonArray("branches")) {
            if (id.equals(str(b.getAsJsonObject(), "peoplesoft_id"))) {
                JsonObject branch = b.getAsJsonObject().deepCopy();
                branch.getAsJsonObject("hours").addProperty("requested_date_time", now());
                return branch;
            }
        }
        throw new ApiError(404, "BRANCH_NOT_FOUND", "No branch " + id + ".");
    }

    /** The in-person locations carry their branch's hours. */
    private JsonElement licenceValidationOptions(Request r) {
        JsonObject options = seedObj("license_validation_options");
        for (JsonElement location : options.getAsJsonObject("in_person").getAsJsonArray("locations")) {
            location.getAsJsonObject().add("hours", branch(str(location.getAsJsonObject(), "peoplesoft_id")).get("hours"));
        }
        return options;
    }

    private JsonObject contract(Request r) {
        String name = str(member(r).getAsJsonObject("profile"), "contract_name");
        JsonElement contract = name == null ? seed.get("contract_without_name") : seed.getAsJsonObject("contracts").get(name);
        if (contract == null) {
            throw new ApiError(404, "CONTRACT_NOT_FOUND", "Your account has no contract.");
        }
        return contract.getAsJsonObject();
    }

    /** Seed data kept per country code, e.g. seed.legal.US; an entry that names another country shares its data. */
    private JsonElement byCountry(Request r, String section) {
        String country = r.required("countryCode").toUpperCase(Locale.ROOT);
        JsonElement found = seed.getAsJsonObject(section).get(country);
        if (found != null && found.isJsonPrimitive()) {
            found = seed.getAsJsonObject(section).get(found.getAsString());
        }
        if (found == null) {
            throw new ApiError(404, "CONTENT_INACCESSIBLE", "No content for the country " + country + ".");
        }
        return found.deepCopy();
    }

    private void mail(String to, String subject, String text) {
        outbox.add(obj("to", to, "subject", subject, "text", text, "sent", now()));
    }

    /* ------------------------------------------------------------------------------------------
     * State: loading the seed and looking things up
     * ---------------------------------------------------------------------------------------- */

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject().deepCopy();
            JsonObject renewal = member.getAsJsonObject("license").getAsJsonObject("drivers_license_renewal_status");
            if (renewal.has("due_offset_minutes")) {
                renewal.addProperty("due_date", at(renewal, "due_offset_minutes"));
            }
            members.put(str(member, "username"), member);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicle_stacks")) {
            JsonObject stack = e.getAsJsonObject().deepCopy();
            JsonArray blocked = new JsonArray();
            for (JsonElement b : arr(stack, "blocked")) {
                blocked.add(obj("start", at(b.getAsJsonObject(), "start_offset_minutes"), "end", at(b.getAsJsonObject(), "end_offset_minutes")));
            }
            stack.add("blocked", blocked);
            stacks.put(str(stack.getAsJsonObject("vehicle_stack"), "id"), stack);
        }
        for (JsonElement e : seed.getAsJsonArray("reservations")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject res = new JsonObject();
            res.addProperty("id", str(s, "id"));
            res.addProperty("_member", str(s, "member"));
            res.addProperty("_stack", str(s, "stack_id"));
            res.addProperty("start_timestamp", at(s, "start_offset_minutes"));
            res.addProperty("end_timestamp", at(s, "end_offset_minutes"));
            res.add("memo", nullable(str(s, "memo")));
            res.add("job_item", nullable(str(s, "job_item")));
            res.add("_adjustment_ids", arr(s, "optional_adjustment_ids"));
            res.addProperty("status", s.has("status") ? str(s, "status") : OPEN);
            res.addProperty("trip_progress_status", s.has("trip_progress_status") ? str(s, "trip_progress_status") : NOT_STARTED);
            reservations.add(res);
            if (s.has("bluetooth_token")) {
                JsonObject token = s.getAsJsonObject("bluetooth_token").deepCopy();
                token.addProperty("reservation_id", str(s, "id"));
                bluetoothTokens.put(str(s, "id"), token);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject m = obj("id", str(s, "id"), "text", str(s, "text"), "read_once", bool(s, "read_once"));
            for (String key : List.of("stack_id", "reservation_id")) {
                if (s.has(key)) {
                    m.add(key, s.get(key));
                }
            }
            if (s.has("member")) {
                m.add("_member", s.get("member"));
            }
            if (s.has("from_offset_minutes")) {
                m.addProperty("_from", at(s, "from_offset_minutes"));
            }
            if (s.has("until_offset_minutes")) {
                m.addProperty("_until", at(s, "until_offset_minutes"));
            }
            messages.add(m);
        }
    }

    private long at(JsonObject o, String offsetKey) {
        return baseTime + 60L * o.get(offsetKey).getAsLong();
    }

    /** The reservation as the app reads it: state keys dropped, stack, price and time zone filled in. */
    private JsonObject view(JsonObject internal) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : internal.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject stack = internal.has("_stack") ? stacks.get(str(internal, "_stack")) : null;
        if (stack != null) {
            long start = internal.get("start_timestamp").getAsLong();
            long end = internal.get("end_timestamp").getAsLong();
            JsonArray ids = arr(internal, "_adjustment_ids");
            out.add("vehicle_stack", stack.getAsJsonObject("vehicle_stack").deepCopy());
            out.add("estimate_unformatted", obj("currency_amount", money(stack, price(stack, start, end, ids))));
            JsonArray chosen = new JsonArray();
            adjustments(ids).forEach(a -> chosen.add(adjustmentModel(a)));
            out.add("optional_adjustments", chosen);
            out.add("timezone", market(stack.get("market_id").getAsInt()).get("timezone"));
        }
        return out;
    }

    private List<JsonObject> sortedByStart(String username) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : reservations) {
            if (username.equals(str(res, "_member"))) {
                out.add(res);
            }
        }
        out.sort(Comparator.comparingLong(res -> res.get("start_timestamp").getAsLong()));
        return out;
    }

    private static boolean isLive(JsonObject res) {
        return OPEN.equals(str(res, "status")) && !FINISHED.equals(str(res, "trip_progress_status"));
    }

    private JsonObject findReservation(String id) {
        for (JsonObject res : reservations) {
            if (str(res, "id").equals(id)) {
                return res;
            }
        }
        return null;
    }

    /** The member's own reservation named in the path, in any state. */
    private JsonObject ownReservation(Request r) {
        JsonObject res = findReservation(r.path(0));
        if (res == null || !r.member.equals(str(res, "_member"))) {
            throw new ApiError(404, "RESERVATION_NOT_FOUND", "No such reservation.");
        }
        return res;
    }

    /** The member's own reservation named in the path, neither cancelled nor finished. */
    private JsonObject liveReservation(Request r) {
        JsonObject res = ownReservation(r);
        if (!isLive(res)) {
            throw new ApiError(400, "RESERVATION_CLOSED", "This reservation is cancelled or finished.");
        }
        return res;
    }

    private JsonObject stack(String id) {
        JsonObject stack = id == null ? null : stacks.get(id);
        if (stack == null) {
            throw new ApiError(404, "VEHICLE_NOT_FOUND", "No such vehicle.");
        }
        return stack;
    }

    private JsonObject market(int id) {
        for (JsonElement m : seed.getAsJsonArray("markets")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        throw new ApiError(404, "MARKET_NOT_FOUND", "No market " + id + ".");
    }

    private JsonObject member(Request r) {
        return members.get(r.member);
    }

    /** The member's access level must grant the permission, e.g. "extend_res". */
    private void requirePermission(Request r, String name, String what) {
        JsonObject level = member(r).getAsJsonObject("access_level");
        JsonObject permissions = level == null ? null : level.getAsJsonObject("access_level_permissions");
        if (permissions != null && permissions.has(name) && !permissions.get(name).getAsBoolean()) {
            throw new ApiError(403, "NOT_PERMITTED", "Your account may not " + what + ".");
        }
    }

    private JsonObject seedObj(String key) {
        return seed.getAsJsonObject(key).deepCopy();
    }

    private String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    /* ------------------------------------------------------------------------------------------
     * JSON helpers
     * ---------------------------------------------------------------------------------------- */

    /** An object from key, value pairs; values may be JSON elements, strings, numbers or booleans. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement e) {
            return e;
        } else if (value instanceof Number n) {
            return new JsonPrimitive(n);
        } else if (value instanceof Boolean b) {
            return new JsonPrimitive(b);
        }
        return new JsonPrimitive(value.toString());
    }

    private static JsonArray array(JsonElement... elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) {
            a.add(e);
        }
        return a;
    }

    private static JsonArray toArray(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonObject o ? o.deepCopy() : element(item));
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }

    private static long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            throw new ApiError(400, "MISSING_PARAMETER", "The field " + key + " is required.");
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError(400, "INVALID_PARAMETER", "The field " + key + " is not a number.");
        }
    }

    private static long timeOrNow(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? longOf(o, key) : now();
    }

    private static String firstString(JsonObject o, String... keys) {
        for (String key : keys) {
            if (str(o, key) != null) {
                return str(o, key);
            }
        }
        return null;
    }

    private static JsonArray firstArray(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key) && o.get(key).isJsonArray()) {
                return o.getAsJsonArray(key).deepCopy();
            }
        }
        return new JsonArray();
    }

    private static JsonElement nullable(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

}
