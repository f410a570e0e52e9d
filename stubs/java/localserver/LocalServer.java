// The project's local stand-in for the app's server, the live service's server and PubNub's network
// (not the real services): one HTTP server on loopback, all state in memory. This file holds the
// HTTP plumbing and the PubNub part (subscribe long-poll, presence, time); Users.java answers the app
// API, Rooms.java the live API.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalServer {
    static final Gson GSON = new Gson();
    /** How long a subscribe long-poll is held when nothing is queued for it. */
    static final long HOLD_MILLIS = 10_000;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Users users = new Users();
    final Rooms rooms = new Rooms(this);
    /** Everything published: {timetoken, channel, payload}. */
    private final List<Object[]> published = new ArrayList<>();
    private long timetoken;
    private boolean stopped;

    /** Starts on the given port (0 picks a free one) and keeps running. */
    public static void main(String[] args) throws IOException {
        System.out.println("local server on http://127.0.0.1:" + start(Integer.parseInt(args[0])).port());
    }

    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            String[] p = ex.getRequestURI().getPath().split("/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (p.length > 4 && p[1].equals("v2") && p[2].equals("subscribe")) {
                reply = subscribe(p[3], p[4], Long.parseLong(param(ex.getRequestURI().getQuery(), "tt")));
            } else {
                synchronized (this) {
                    reply = route(p, raw, ex.getRequestHeaders());
                }
            }
        } catch (Exception e) {
            reply = json(500, obj("code", 500, "data", String.valueOf(e)));
        }
        if (reply == null) reply = json(404, obj("code", 404, "data", "no such call"));
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            ex.getResponseBody().write(reply.body);
        } catch (IOException gone) {
            // the client stopped waiting (a cancelled long-poll)
        }
        ex.close();
    }

    private Reply route(String[] p, byte[] raw, Headers headers) {
        switch (p.length > 2 ? p[1] : "") {
            case "api":
                return rooms.handle(p, parse(raw), headers.getFirst("username"), "true".equals(headers.getFirst("join")));
            case "v1":
            case "v2":
                return p[2].equals("presence") ? presence(p) : users.handle(p[2], parse(raw), headers);
            case "upload":
                return users.upload(p[2], raw);
            case "local":
                return p[2].equals("session") ? users.session(parse(raw)) : p[2].equals("room") ? rooms.local(parse(raw)) : null;
            case "public":
                return p.length == 4 && p[2].equals("dp") ? users.photo(p[3]) : null;
            case "time":
                return ok(array(nextTimetoken()));
        }
        return null;
    }

    // ---- PubNub ----

    /** Puts a message on a channel; subscribers of the channel get it on their next long-poll. */
    synchronized void publish(String channel, JsonObject payload) {
        published.add(new Object[] {nextTimetoken(), channel, payload});
        notifyAll();
    }

    private synchronized long nextTimetoken() {
        timetoken = Math.max(timetoken + 1, System.currentTimeMillis() * 10_000);
        return timetoken;
    }

    /** GET /v2/subscribe/{subKey}/{channels}/0?tt=..: messages after tt, or after a hold none. */
    private synchronized Reply subscribe(String subKey, String channels, long tt) throws InterruptedException {
        // The first call (tt=0) only learns where to start from.
        if (tt == 0) return ok(obj("t", obj("t", String.valueOf(nextTimetoken()), "r", 1), "m", new JsonArray()));
        Set<String> wanted = new HashSet<>(Arrays.asList(channels.split(",")));
        // PubNub holds an idle subscribe for about 280 seconds. This server answers after ten,
        // with no messages and the same timetoken.
        long deadline = System.currentTimeMillis() + HOLD_MILLIS;
        while (true) {
            JsonArray messages = new JsonArray();
            long last = tt;
            for (Object[] m : published) {
                long at = (Long) m[0];
                if (at > tt && wanted.contains(m[1])) {
                    messages.add(obj("a", "1", "f", 0, "p", obj("t", String.valueOf(at), "r", 1), "k", subKey,
                            "c", m[1], "d", m[2]));
                    last = Math.max(last, at);
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (messages.size() > 0 || left <= 0 || stopped) {
                return ok(obj("t", obj("t", String.valueOf(last), "r", 1), "m", messages));
            }
            wait(left);
        }
    }

    /** /v2/presence/sub-key/{subKey}/channel/{channels}/heartbeat or /leave. */
    private static Reply presence(String[] p) {
        String action = p[p.length - 1];
        JsonObject answer = obj("status", 200, "message", "OK", "service", "Presence");
        if (action.equals("leave")) answer.addProperty("action", "leave");
        return action.equals("leave") || action.equals("heartbeat") ? ok(answer) : null;
    }

    // ---- helpers shared by the three files ----

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** A JSON object from key, value pairs; values are strings, numbers, booleans or JSON. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonArray array(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(GSON.toJsonTree(v));
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** One page of a list; pages count from 0. */
    static <T> List<T> page(List<T> all, String page, int size) {
        int from = Math.min(all.size(), Integer.parseInt(page) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject parse(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
        }
        return "0";
    }
}
