/*
 * Server replacement (stand-in): the telematics backend and the tag's mbservice can't be had, so
 * this small HTTP server on localhost (JDK com.sun.net.httpserver) serves the endpoints the SDK
 * and the tag library call. It keeps what it is sent (registrations, uploaded trips, not-recorded
 * trips, heartbeats, command acknowledgements, password resets, phone codes, tag requests) and
 * answers from it. Scores and ranks, which only the real backend computes, are left out of its
 * answers unless a test puts them in. Tests start it and may put trips, commands, messages and
 * computed profile parts into it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class DriveServer {

    /** The setting that points the SDK at a server (read by SdkConfiguration). */
    public static final String URL_SETTING = "telematics.server.url";

    public static class Account {
        public final String subscriptionId = UUID.randomUUID().toString();
        public final String token = UUID.randomUUID().toString();
        public final String tripKey = UUID.randomUUID().toString();
        public final Date registered = new Date();
        public JsonObject form;
        public final List<JsonObject> trips = new ArrayList<>();
        public final List<JsonObject> commands = new ArrayList<>();
        public final List<JsonObject> acknowledged = new ArrayList<>();
        public final List<JsonObject> heartbeats = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();
        /** Profile parts the backend would compute (scores, history, ranks, comparison, periods), by path. */
        public final Map<String, JsonElement> computed = new HashMap<>();
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<JsonObject> unrecordedTrips = new ArrayList<>();
    /** When set, trip uploads are answered with this status (a test's own call sets it)... */
    public Integer tripUploadStatus;
    /** ...all of them, or when this is set, only that many. */
    public Integer tripUploadFailures;
    public final List<JsonObject> phoneCodes = new ArrayList<>();
    public final List<JsonObject> passwordResets = new ArrayList<>();
    public final Map<String, List<JsonObject>> tagRequests = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private int commandIds;

    private DriveServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of this machine and points the SDK's setting at it. */
    public static DriveServer start() throws IOException {
        DriveServer server = new DriveServer();
        System.setProperty(URL_SETTING, server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Puts a trip summary (the trip list's JSON) into the account, as the backend would hold it. */
    public synchronized JsonObject putTrip(String subscriptionId, JsonObject trip) {
        if (!trip.has("id")) trip.addProperty("id", UUID.randomUUID().toString());
        accounts.get(subscriptionId).trips.add(trip);
        return trip;
    }

    /** Puts a computed profile part ("" for the summary, "/history", "/ranks", ...) into the account. */
    public synchronized void putProfile(String subscriptionId, String part, JsonElement data) {
        accounts.get(subscriptionId).computed.put(part, data);
    }

    /** Queues a server command for the account's next heartbeat; acknowledging it removes it. */
    public synchronized JsonObject addCommand(String subscriptionId, String type, JsonObject command) {
        command.addProperty("endpoint", url() + "api/commands/" + (++commandIds));
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("command", command);
        accounts.get(subscriptionId).commands.add(message);
        return message;
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Map<String, String> query = query(x.getRequestURI().getRawQuery());
        byte[] in = read(x);
        String[] parts = path.split("/");
        Account account = byToken(x.getRequestHeaders().getFirst("Authorization"));
        try {
            if (path.equals("/api/registrations")) {
                register(x, json(in));
            } else if (path.endsWith("/config/")) {
                reply(x, account == null ? 401 : 200, account == null ? null : config(account));
            } else if (path.equals("/api/phone_codes")) {
                JsonObject codeRequest = json(in), answer = new JsonObject();
                codeRequest.addProperty("code", String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
                phoneCodes.add(codeRequest);
                answer.add("code", codeRequest.get("code"));
                reply(x, 200, answer);
            } else if (path.equals("/account/")) {
                newAccount(x, json(in));
            } else if (path.equals("/reset/")) {
                resetPassword(x, json(in));
            } else if (path.startsWith("/api/users/") && x.getRequestMethod().equals("POST")) {
                uploadTrip(x, accounts.get(parts[3]), in);
            } else if (path.startsWith("/api/subscriptions/")) {
                subscription(x, accounts.get(parts[3]), path.endsWith("/messages"));
            } else if (path.startsWith("/v1/mbservice/")) {
                tagRequests.computeIfAbsent(parts[3], k -> new ArrayList<>()).add(json(in));
                JsonObject result = new JsonObject();
                result.addProperty("resultCode", 1);
                reply(x, 200, result);
            } else if (account == null) {
                reply(x, 401, null);
            } else if (path.equals("/api/heartbeat")) {
                account.heartbeats.add(json(in));
                reply(x, 200, heartbeat(account));
            } else if (path.startsWith("/api/commands/")) {
                acknowledge(x, account, url() + "api/commands/" + parts[3]);
            } else if (path.startsWith("/api/users/")) {
                reply(x, account.subscriptionId.equals(parts[3]) ? 200 : 403, tripPage(account, query));
            } else if (path.startsWith("/api/profile")) {
                reply(x, 200, profile(account, path.substring("/api/profile".length())));
            } else if (path.equals("/api/unrecorded_trips")) {
                for (JsonElement trip : json(in).getAsJsonArray("trips")) unrecordedTrips.add(trip.getAsJsonObject());
                JsonObject result = new JsonObject();
                result.addProperty("success", true);
                reply(x, 200, result);
            } else {
                reply(x, 404, null);
            }
        } catch (RuntimeException e) {
            reply(x, 400, null);
        }
    }

    /** A second registration of a known email is refused with 403. */
    private void register(HttpExchange x, JsonObject form) throws IOException {
        if (form.has("email") && byEmail(form.get("email").getAsString()) != null) {
            reply(x, 403, null);
            return;
        }
        Account account = new Account();
        account.form = form;
        accounts.put(account.subscriptionId, account);
        x.getResponseHeaders().add("X-MyDrive-SubscriptionID", account.subscriptionId);
        x.getResponseHeaders().add("X-MyDrive-DeviceAuthorizationToken", account.token);
        x.getResponseHeaders().add("Link", "<" + url() + "api/v2/config>; rel=\"config\"");
        reply(x, 201, null);
    }

    /** An account made with a password answers with its device configuration; a known email gets 403. */
    private void newAccount(HttpExchange x, JsonObject form) throws IOException {
        if (!form.has("password") || form.has("email") && byEmail(form.get("email").getAsString()) != null) {
            reply(x, 403, null);
            return;
        }
        Account account = new Account();
        account.form = form;
        accounts.put(account.subscriptionId, account);
        JsonObject response = new JsonObject();
        response.addProperty("subscription_id", account.subscriptionId);
        response.addProperty("authorization_token", account.token);
        response.add("device_configuration", config(account));
        reply(x, 200, response);
    }

    private void resetPassword(HttpExchange x, JsonObject form) throws IOException {
        if (!form.has("email") || byEmail(form.get("email").getAsString()) == null) {
            reply(x, 404, null);
            return;
        }
        passwordResets.add(form);
        reply(x, 200, null);
    }

    private void subscription(HttpExchange x, Account account, boolean messages) throws IOException {
        JsonObject result = new JsonObject();
        if (account != null && messages) {
            result.add("subscription_messages", gson.toJsonTree(account.messages));
        } else if (account != null) {
            result.addProperty("subscription_id", account.subscriptionId);
            result.addProperty("start_date", date(account.registered));
        }
        reply(x, account == null ? 404 : 200, result);
    }

    private JsonObject config(Account account) {
        JsonObject config = new JsonObject();
        config.addProperty("mydrive_timeout_stop", 300);
        config.addProperty("mydrive_timeout_start", 60);
        config.addProperty("mydrive_speed_start", 4.5f);
        config.addProperty("mydrive_speed_stop", 2.0f);
        config.addProperty("mydrive_trip_url", url().substring(0, url().length() - 1));
        config.addProperty("mydrive_trip_key", account.tripKey);
        config.addProperty("mydrive_host_page", url());
        return config;
    }

    private JsonObject heartbeat(Account account) {
        JsonObject settings = new JsonObject();
        settings.addProperty("profile_endpoint", url() + "api/profile");
        settings.addProperty("request_list", "");
        settings.addProperty("contract_id", account.form.has("contract_id") ? account.form.get("contract_id").getAsString() : "");
        settings.addProperty("subscription_released", false);
        settings.add("commands", gson.toJsonTree(account.commands));
        return settings;
    }

    private void acknowledge(HttpExchange x, Account account, String endpoint) throws IOException {
        for (JsonObject message : account.commands) {
            if (message.getAsJsonObject("command").get("endpoint").getAsString().equals(endpoint)) {
                account.commands.remove(message);
                account.acknowledged.add(message);
                reply(x, 200, null);
                return;
            }
        }
        reply(x, 404, null);
    }

    /** Gzip JSON with its MD5 and Basic auth of the trip key; the stored trip gets a server id. */
    private void uploadTrip(HttpExchange x, Account account, byte[] body) throws IOException {
        if (tripUploadStatus != null && (tripUploadFailures == null || tripUploadFailures-- > 0)) {
            reply(x, tripUploadStatus, null);
            return;
        }
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String credentials = auth == null || !auth.startsWith("Basic ") ? ""
                : new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        if (account == null || !credentials.split(":", -1)[0].equals(account.tripKey)) {
            reply(x, 401, null);
            return;
        }
        String md5 = x.getRequestHeaders().getFirst("X-MD5-CHECKSUM");
        if (md5 != null && !md5.equalsIgnoreCase(md5(body))) {
            reply(x, 400, null);
            return;
        }
        JsonObject trip = json("gzip".equals(x.getRequestHeaders().getFirst("Content-Encoding")) ? gunzip(body) : body);
        trip.addProperty("id", UUID.randomUUID().toString());
        account.trips.add(trip);
        JsonObject result = new JsonObject();
        result.addProperty("trip_id", trip.get("id").getAsString());
        reply(x, 200, result);
    }

    /** Newest first; page counts from 1. The server keeps no messages, so the locale changes nothing. */
    private JsonArray tripPage(Account account, Map<String, String> query) {
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + perPage, account.trips.size()); i++) {
            page.add(account.trips.get(account.trips.size() - 1 - i));
        }
        return page;
    }

    /** What the server holds about the driver: trip count, distance and dates; scores and ranks only as put in. */
    private JsonElement profile(Account account, String part) {
        JsonObject result = new JsonObject();
        String now = date(new Date());
        JsonElement computed = account.computed.get(part);
        if (computed != null && !part.isEmpty()) return computed;
        switch (part) {
            case "":
                float distance = 0;
                for (JsonObject trip : account.trips) distance += trip.has("distance") ? trip.get("distance").getAsFloat() : 0;
                result.addProperty("trip_count", account.trips.size());
                result.addProperty("distance", distance);
                result.addProperty("start_date", date(account.registered));
                result.addProperty("end_date", now);
                if (computed != null) computed.getAsJsonObject().entrySet().forEach(e -> result.add(e.getKey(), e.getValue()));
                return result;
            case "/history":
                return new JsonArray();
            case "/latest_comparison":
                result.addProperty("profile_end_date", now);
                return result;
            case "/distance_in_periods":
                result.addProperty("date", now);
                result.add("distance_in_periods", new JsonArray());
                return result;
            default:
                result.addProperty("date", now);
                result.add("rankings", new JsonArray());
                return result;
        }
    }

    private Account byToken(String header) {
        if (header == null) return null;
        for (Account account : accounts.values()) {
            if (header.endsWith(account.token)) return account;
        }
        return null;
    }

    private Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.form.has("email") && account.form.get("email").getAsString().equals(email)) return account;
        }
        return null;
    }

    private JsonObject json(byte[] body) {
        JsonObject json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return json == null ? new JsonObject() : json;
    }

    private void reply(HttpExchange x, int status, JsonElement body) throws IOException {
        byte[] out = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static byte[] read(HttpExchange x) throws IOException {
        try (InputStream in = x.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static byte[] gunzip(byte[] body) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            return in.readAllBytes();
        }
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
