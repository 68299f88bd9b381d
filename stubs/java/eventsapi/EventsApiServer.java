/*
 * Stands in for the events REST API that the app calls (the v4 host, under /v1.2, and the old v3
 * host at the root), for tests under Robolectric and for manual runs on this machine. It serves
 * the sample events of a data folder (stubs/data) and keeps what the app posts in memory.
 * Errors are JSON bodies {"code": .., "reason": "..", "info": ".."} with the reasons that
 * com.alsadex.exceptions.GEErrorFactory maps.
 *
 * Run: java -cp "target/classes:$(mvn -q dependency:build-classpath -Dmdep.outputFile=/dev/stdout)" eventsapi.EventsApiServer [port] [data folder]
 */
package eventsapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Data folder: "<eventId>.json" is an event's payload as the v4 API sends it ("version" first,
 * then "info", "lists", "startup", "entities"); "<eventId>-update.json" holds the changes of
 * its newer versions (see setVersion); "server.json" holds the accounts and the badges.
 */
public class EventsApiServer {

    private static final String V4 = "/v1.2";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final File mDataDir;
    private final List<Route> mRoutes = new ArrayList<>();
    private HttpServer mServer;
    private int mVersion;

    /** What the app posted, per event id. */
    private final Map<String, Map<String, JsonNode>> mPushRegistrations = new HashMap<>();
    private final Map<String, ArrayNode> mStats = new HashMap<>();
    private final Map<String, JsonNode> mMyVisits = new HashMap<>();
    private final Map<String, ObjectNode> mLeads = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, Integer> mVotes = new HashMap<>();
    /** Access and refresh tokens handed out, to the account they belong to. */
    private final Map<String, JsonNode> mAccessTokens = new HashMap<>();
    private final Map<String, JsonNode> mRefreshTokens = new HashMap<>();

    public static void main(String[] args) throws IOException {
        EventsApiServer server = new EventsApiServer(new File(args.length > 1 ? args[1] : "stubs/data"));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Events API on http://127.0.0.1:" + port + V4 + " (v4) and http://127.0.0.1:" + port + " (v3)");
    }

    public EventsApiServer() {
        this(new File("stubs/data"));
    }

    public EventsApiServer(File dataDir) {
        mDataDir = dataDir;
        // v4 API
        route("GET " + V4 + "/events/(\\d+)/payload", this::payload);
        route("GET " + V4 + "/events/(\\d+)", this::summary);
        route("POST " + V4 + "/password/lost", this::lostPassword);
        route("POST " + V4 + "/events/(\\d+)/push", this::registerPush);
        route("DELETE " + V4 + "/events/(\\d+)/push/([^/]+)", this::unregisterPush);
        route("POST " + V4 + "/stats", this::stats);
        route("POST " + V4 + "/events/(\\d+)/myvisit", this::myVisit);
        route("POST " + V4 + "/myvisit/files", this::myVisitFile);
        route("POST " + V4 + "/events/(\\d+)/leads/sync", this::syncLeads);
        route("GET " + V4 + "/events/(\\d+)/leads", this::leads);
        route("POST " + V4 + "/auth/login", this::login);
        route("POST " + V4 + "/auth/refresh", this::refresh);
        route("POST " + V4 + "/auth/leads", this::leadsLicence);
        // v3 API
        route("POST /vote", this::vote);
        route("GET /badge", this::badge);
        // photobooth (see the photobooth block below)
        route("POST " + V4 + "/photobooth/(\\d+)", this::photoboothPicture);
        // signed-in user's profile and web-app bundles (see the block "sign-in and web apps")
        route("GET " + V4 + "/events/(\\d+)/profile", this::profile);
        route("GET " + V4 + "/events/(\\d+)/webapps/([^/]+)", this::webApp);
    }

    private ExecutorService mExecutor;

    /**
     * Listens on the loopback interface; port 0 takes a free port. Returns the bound port.
     */
    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * From now on the payloads say this version, and a version above the data file's own one
     * carries the changes of "<eventId>-update.json".
     */
    public synchronized void setVersion(int version) {
        mVersion = version;
    }

    // ---------------------------------------------------------------------------------- v4 API

    private Object payload(Call call) throws IOException {
        ObjectNode payload = event(call.group(1));
        JsonNode info = payload.path("info");
        if (info.path("authRequired").asBoolean(false)) {
            signedIn(call);
        }
        return payload;
    }

    private Object summary(Call call) throws IOException {
        ObjectNode payload = event(call.group(1));
        ObjectNode summary = mMapper.createObjectNode();
        summary.put("eventId", Long.parseLong(call.group(1)));
        summary.set("name", payload.path("info").path("name"));
        summary.set("version", payload.get("version"));
        return summary;
    }

    private Object lostPassword(Call call) throws IOException {
        String email = call.param("email");
        for (JsonNode account : server().path("accounts")) {
            if (account.path("login").asText().equalsIgnoreCase(email)) {
                ObjectNode answer = mMapper.createObjectNode();
                answer.put("usrMsge", "A new password has been sent");
                answer.putObject("params").put("email", email);
                return answer;
            }
        }
        throw new ApiError(400, "invalid_event_or_credentials", "Unknown e-mail");
    }

    private Object registerPush(Call call) throws IOException {
        event(call.group(1));
        ObjectNode registration = mMapper.createObjectNode();
        for (String key : new String[]{"token", "apiKey", "phoneId", "lang", "os"}) {
            registration.put(key, call.param(key));
        }
        mPushRegistrations.computeIfAbsent(call.group(1), id -> new HashMap<>()).put(call.param("phoneId"), registration);
        return registration;
    }

    private Object unregisterPush(Call call) throws IOException {
        event(call.group(1));
        mPushRegistrations.computeIfAbsent(call.group(1), id -> new HashMap<>()).remove(call.group(2));
        return mMapper.createObjectNode();
    }

    private Object stats(Call call) throws IOException {
        String eventId = call.header("X-Event-Id");
        event(eventId);
        ArrayNode stats = mStats.computeIfAbsent(eventId, id -> mMapper.createArrayNode());
        stats.add(mMapper.readTree(call.param("stats")));
        return mMapper.createObjectNode().put("received", stats.size());
    }

    private Object myVisit(Call call) throws IOException {
        event(call.group(1));
        ObjectNode visit = mMapper.createObjectNode();
        visit.put("public", Boolean.parseBoolean(call.param("public")));
        visit.put("appId", call.param("appId"));
        visit.set("myVisit", mMapper.readTree(call.param("myVisit")));
        mMyVisits.put(call.group(1), visit);
        return visit;
    }

    private Object myVisitFile(Call call) throws IOException {
        event(call.header("X-Event-Id"));
        mFiles.put(call.param("fileId"), call.mBody);
        ObjectNode answer = mMapper.createObjectNode();
        for (String key : new String[]{"fileId", "timestamp", "type"}) {
            answer.put(key, call.param(key));
        }
        return answer.put("size", call.mBody.length);
    }

    /**
     * Keeps every lead and qualifier posted for the event (a row replaces the stored row with
     * the same "id") and answers with all of them, in the shape of the posted list.
     */
    private Object syncLeads(Call call) throws IOException {
        ObjectNode leads = leads(call);
        JsonNode posted = mMapper.readTree(call.mBody);
        posted.fields().forEachRemaining(list -> {
            if (list.getValue().isArray()) {
                mergeRows(leads.withArray(list.getKey()), (ArrayNode) list.getValue());
            }
        });
        return leads;
    }

    /**
     * The event's leads, starting from those of server.json.
     */
    private ObjectNode leads(Call call) throws IOException {
        String eventId = call.group(1);
        event(eventId);
        if (!mLeads.containsKey(eventId)) {
            JsonNode seed = server().path("leads").path(eventId);
            mLeads.put(eventId, seed.isObject() ? (ObjectNode) seed : mMapper.createObjectNode());
        }
        return mLeads.get(eventId);
    }

    private Object login(Call call) throws IOException {
        for (JsonNode account : server().path("accounts")) {
            if (account.path("eventId").asText().equals(call.param("eventId"))
                    && account.path("login").asText().equalsIgnoreCase(call.param("login"))
                    && account.path("password").asText().equals(call.param("password"))) {
                return tokens(account);
            }
        }
        throw new ApiError(401, "invalid_event_or_credentials", "Wrong login or password");
    }

    private Object refresh(Call call) {
        JsonNode account = mRefreshTokens.remove(call.param("refresh_token"));
        if (account == null) {
            throw new ApiError(401, "invalid_grant", "Unknown refresh token");
        }
        return tokens(account);
    }

    /**
     * The leads licence check of the "profil" mode: no licence is ever left.
     */
    private Object leadsLicence(Call call) {
        throw new ApiError(403, "leads_licence_used", "No leads licence is left for this account");
    }

    // ---------------------------------------------------------------------------------- v3 API

    private Object vote(Call call) {
        String title = call.param("title");
        if (title == null || title.isEmpty()) {
            return mMapper.createObjectNode().put("error", "Nothing to vote for");
        }
        mVotes.merge(call.param("evt_id") + "/" + title, 1, Integer::sum);
        return mMapper.createObjectNode().put("success", "Thank you, your vote has been recorded");
    }

    /**
     * XML answer: the badge's fields, or NOTEXIST for an unknown code.
     */
    private Object badge(Call call) throws IOException {
        JsonNode badge = server().path("badges").path(call.param("evt_id")).path(call.param("code"));
        return "<badge>" + (badge.isTextual() ? badge.asText() : "NOTEXIST") + "</badge>";
    }

    // ------------------------------------------------------------- sign-in and web apps
    // The profile of the signed-in account, and the web applications of the modules My Agenda
    // and attendee directory (one small bundle for all: a zip with index.html and app.js).

    /**
     * The account's profile, as the LnsEntity row the app stores; its id is "attendee-<n>", n
     * being the account's rank in server.json, and its module the event's attendee directory.
     */
    private Object profile(Call call) throws IOException {
        JsonNode event = event(call.group(1));
        JsonNode account = signedIn(call);
        int rank = 0;
        for (JsonNode candidate : server().path("accounts")) {
            rank++;
            if (candidate.path("login").equals(account.path("login"))) {
                break;
            }
        }
        ObjectNode profile = mMapper.createObjectNode();
        profile.put("id", "attendee-" + rank);
        profile.set("name", account.path("name"));
        profile.set("description", account.path("login"));
        profile.put("ismyprofile", true);
        // An attendee of the event's directory: the app looks up the structure of that module.
        profile.put("idModule", event.path("entities").path("AttendeeDirectoryModule").path(0).path("id").asText("profile"));
        return profile;
    }

    private Object webApp(Call call) throws IOException {
        event(call.group(1));
        signedIn(call);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"index.html", "app.js"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(WEB_APP.get(name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private JsonNode signedIn(Call call) {
        JsonNode account = account(call);
        if (account == null) {
            throw new ApiError(401, call.header("Authorization") == null ? "missing_token" : "expired_token", "Sign in first");
        }
        return account;
    }

    /**
     * The web app reads its route from the address's fragment: "<lang>/event/<id>/autologin/..."
     * (My Agenda), "<lang>/event/<id>/<moduleId>/autologin/<attendees|grip>/..." (directory) or
     * "<lang>/event/<id>/autologin/messages/..." (messages); it keeps the tokens and goes to
     * "planning", "<attendees|grip>/<moduleId>" or "messenger". The planning links its meeting
     * as a GUri (rdv); a room calls the app through Android.captureUrl("acs://...").
     */
    private static final Map<String, String> WEB_APP = Map.of(
            "index.html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>Web app</title></head>\n"
                    + "<body><h1 id=\"title\"></h1><div id=\"content\"></div><script src=\"app.js\"></script></body></html>\n",
            "app.js", String.join("\n",
                    "function go(route) { location.hash = route; }",
                    "function app(url) { if (window.Android) Android.captureUrl(url); }",
                    "function show() {",
                    "  var parts = location.hash.substring(1).split('/');",
                    "  var root = parts.slice(0, 3).join('/');",
                    "  var login = parts.indexOf('autologin');",
                    "  if (login >= 0) {",
                    "    sessionStorage.setItem('accessToken', parts[parts.indexOf('accessToken') + 1]);",
                    "    var kind = parts[login + 1];",
                    "    if (kind == 'messages') return go(root + '/messenger');",
                    "    if (login == 3) return go(root + '/planning');",
                    "    return go(root + '/' + kind + '/' + parts[3]);",
                    "  }",
                    "  var page = parts.slice(3).join('/');",
                    "  document.getElementById('title').textContent = page;",
                    "  var html = '';",
                    "  var rdv = btoa(JSON.stringify({eventId: +parts[2], params: {rdvId: '1'}}));",
                    "  if (page == 'planning') html = '<a href=\"https://app.events.example/guri/' + parts[2] + '/rdv?sq=' + rdv + '\">Meeting 1</a>';",
                    "  if (page == 'messenger') html = '<a href=\"#' + root + '/messenger/rooms/1\">Room 1</a>';",
                    "  if (page.indexOf('messenger/rooms/') == 0) {",
                    "    app('acs://people.sample-hub.example/room?roomId=' + parts[parts.length - 1]);",
                    "    html = '<a href=\"#' + root + '/messenger\" onclick=\"app(\\'acs://people.sample-hub.example/exitroom\\')\">Leave</a>';",
                    "  }",
                    "  document.getElementById('content').innerHTML = html;",
                    "}",
                    "window.onhashchange = show;",
                    "show();",
                    ""));

    // ------------------------------------------------------------------------------ photobooth

    /** The pictures posted to each photobooth space, in the order they came. */
    private final Map<String, List<byte[]>> mPhotoboothPictures = new HashMap<>();

    /**
     * A picture (the body, as sent, e.g. a JPEG) for the photobooth space of the path, from the
     * device of the "identity" parameter. Answers what was stored.
     */
    private Object photoboothPicture(Call call) throws IOException {
        event(call.header("X-Event-Id"));
        mPhotoboothPictures.computeIfAbsent(call.group(1), id -> new ArrayList<>()).add(call.mBody);
        ObjectNode answer = mMapper.createObjectNode();
        answer.put("spaceId", call.group(1));
        answer.put("identity", call.param("identity"));
        answer.put("extension", call.param("extension"));
        return answer.put("size", call.mBody.length);
    }

    /** The pictures posted so far to a photobooth space (none: an empty list). */
    public synchronized List<byte[]> getPhotoboothPictures(String spaceId) {
        return new ArrayList<>(mPhotoboothPictures.getOrDefault(spaceId, new ArrayList<>()));
    }

    // --------------------------------------------------------------------------------- helpers

    /**
     * The event's payload at the current version, or the unknown_event error.
     */
    private ObjectNode event(String eventId) throws IOException {
        File file = new File(mDataDir, eventId + ".json");
        if (eventId == null || !file.isFile()) {
            throw new ApiError(404, "unknown_event", "Unknown event " + eventId);
        }
        ObjectNode payload = (ObjectNode) mMapper.readTree(file);
        File update = new File(mDataDir, eventId + "-update.json");
        if (mVersion > payload.path("version").asInt() && update.isFile()) {
            merge(payload, mMapper.readTree(update));
            payload.put("version", mVersion);
        }
        return payload;
    }

    private JsonNode server() throws IOException {
        return mMapper.readTree(new File(mDataDir, "server.json"));
    }

    /**
     * The account of the request's bearer token, or null.
     */
    private JsonNode account(Call call) {
        String authorization = call.header("Authorization");
        return authorization == null ? null : mAccessTokens.get(authorization.replaceFirst("^Bearer ", ""));
    }

    private ObjectNode tokens(JsonNode account) {
        ObjectNode tokens = mMapper.createObjectNode();
        tokens.put("access_token", UUID.randomUUID().toString());
        tokens.put("refresh_token", UUID.randomUUID().toString());
        tokens.put("expires_in", 3600);
        mAccessTokens.put(tokens.get("access_token").asText(), account);
        mRefreshTokens.put(tokens.get("refresh_token").asText(), account);
        return tokens;
    }

    /**
     * Objects are merged key by key; arrays of rows are merged row by row on "id"; any other
     * value of the change replaces the target's. Keys starting with "_" are notes, not data.
     */
    private static void merge(ObjectNode target, JsonNode change) {
        change.fields().forEachRemaining(field -> {
            if (field.getKey().startsWith("_")) {
                return;
            }
            JsonNode current = target.get(field.getKey());
            if (current instanceof ObjectNode && field.getValue().isObject()) {
                merge((ObjectNode) current, field.getValue());
            } else if (current instanceof ArrayNode && field.getValue().isArray()) {
                mergeRows((ArrayNode) current, (ArrayNode) field.getValue());
            } else {
                target.set(field.getKey(), field.getValue());
            }
        });
    }

    private static void mergeRows(ArrayNode rows, ArrayNode changes) {
        for (JsonNode change : changes) {
            JsonNode row = null;
            for (JsonNode candidate : rows) {
                if (change.has("id") && candidate.path("id").equals(change.get("id"))) {
                    row = candidate;
                }
            }
            if (row instanceof ObjectNode && change.isObject()) {
                merge((ObjectNode) row, change);
            } else {
                rows.add(change);
            }
        }
    }

    private void route(String pattern, Action action) {
        mRoutes.add(new Route(Pattern.compile(pattern), action));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            answer = null;
            for (Route route : mRoutes) {
                Matcher matcher = route.mPattern.matcher(request);
                if (matcher.matches()) {
                    answer = route.mAction.answer(new Call(exchange, matcher));
                    break;
                }
            }
            if (answer == null) {
                throw new ApiError(404, "not_found", "No endpoint for " + request);
            }
        } catch (ApiError e) {
            status = e.mStatus;
            ObjectNode error = mMapper.createObjectNode().put("code", e.mStatus).put("reason", e.mReason);
            answer = error.put("info", e.getMessage());
        } catch (RuntimeException e) {
            // A request the server cannot read, such as a missing parameter.
            status = 500;
            answer = mMapper.createObjectNode().put("code", 500).put("reason", "server_error").put("info", String.valueOf(e));
        }
        boolean xml = answer instanceof String;
        boolean zip = answer instanceof byte[];
        byte[] bytes = zip ? (byte[]) answer : xml ? ((String) answer).getBytes(StandardCharsets.UTF_8) : mMapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", zip ? "application/zip" : (xml ? "text/xml" : "application/json") + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private interface Action {
        /** A JSON value, a String for an XML answer, or the bytes of a zip. */
        Object answer(Call call) throws IOException;
    }

    private static final class Route {
        final Pattern mPattern;
        final Action mAction;

        Route(Pattern pattern, Action action) {
            mPattern = pattern;
            mAction = action;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int mStatus;
        final String mReason;

        ApiError(int status, String reason, String info) {
            super(info);
            mStatus = status;
            mReason = reason;
        }
    }

    /**
     * One request: the path's groups, its headers, its body, and the parameters of its query
     * and of its form body.
     */
    private static final class Call {
        final HttpExchange mExchange;
        final Matcher mPath;
        final byte[] mBody;
        final Map<String, String> mParams = new HashMap<>();

        Call(HttpExchange exchange, Matcher path) throws IOException {
            mExchange = exchange;
            mPath = path;
            mBody = exchange.getRequestBody().readAllBytes();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(mBody, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                mParams.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }

        String group(int index) {
            return mPath.group(index);
        }

        String param(String name) {
            return mParams.get(name);
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }
    }
}
