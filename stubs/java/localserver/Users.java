// The project's local stand-in for the app's server, the live service's server and PubNub's network
// (not the real services). This file answers the app API (/v1/*, /v2/updateFCMToken: sign-up and
// sign-in by phone, profiles, photo upload, follow, followers, search), which the live side shares for
// /v1/profile, /v1/follow and /v1/searchProfile, and /v1/getAgoraUid; users live in memory. A test's
// own call to /local/session sets a user's session answer (version, minimum, message, premium).
package localserver;

import static localserver.LocalServer.json;
import static localserver.LocalServer.num;
import static localserver.LocalServer.obj;
import static localserver.LocalServer.ok;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import localserver.LocalServer.Reply;

final class Users {
    /** Profile keys (UserProfileModel / UserProfileInfo) that the user may change. */
    private static final String[] EDITABLE = {"n", "b", "l", "e", "lev", "g", "age", "empl", "jvk", "inc", "shi",
            "me", "ms", "spcl", "aim", "aimLevel", "fu", "iu", "lu", "tu", "yu", "sc", "email"};
    private static final long SESSION_MILLIS = 30L * 24 * 60 * 60 * 1000;

    static final class User {
        String username, phone, token;
        int agoraUid, version, minimum;
        /** The session answer's message and premium flag: only /local/session, a test's own call, changes them. */
        String message = "SUCCESS";
        boolean premium;
        long joined;
        final JsonObject profile = new JsonObject();
        final Set<String> followers = new LinkedHashSet<>();
        int hosted, attended;
        byte[] photo;
    }

    final Map<String, User> byName = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, Integer> agoraUids = new HashMap<>();
    /** Upload key handed out by /v1/TokenForImageUpload -> username. */
    private final Map<String, String> uploads = new HashMap<>();

    Reply handle(String call, JsonObject b, Headers headers) {
        User user;
        switch (call) {
            case "user_bolkarsdk":
            case "user_truecaller":
                user = byPhone.get(str(b, "p"));
                if (user == null && str(b, "p") != null && !str(b, "p").isEmpty()) user = signUp(b, headers);
                return user == null ? missing("no phone number") : ok(signIn(user));
            case "previousBolkarSdk":
            case "previousTruecaler":
                user = byPhone.get(str(b, "p"));
                return user == null ? missing("no user with this phone number") : ok(signIn(user));
            case "updateFCMToken":
                user = byName.get(str(b, "u"));
                if (user == null) return missing("no such user");
                // No purchase can be made here, so no one is premium unless a test says so.
                return ok(obj("m", user.token.equals(str(b, "t")) ? user.message : "ERROR_TOKEN", "minimum", user.minimum,
                        "count", user.followers.size(), "expTime", user.joined + SESSION_MILLIS, "premium", user.premium,
                        "version", user.version));
            case "profile":
                user = byName.get(str(b, "uid") != null ? str(b, "uid") : str(b, "u"));
                if (user == null) return missing("no such user");
                JsonObject seen = profile(user);
                // cf: 1 when the asking user (u) already follows this one.
                seen.addProperty("cf", user.followers.contains(str(b, "u")) ? 1 : 0);
                // dp: the uploaded photo's url on this server (it is also the bucket); none without a photo.
                if (user.photo != null) seen.addProperty("dp", "http://" + headers.getFirst("Host") + "/public/dp/" + user.username + ".jpg");
                return ok(seen);
            case "editProfile":
            case "editProfileSocial":
                user = byName.get(str(b, "u") != null ? str(b, "u") : headers.getFirst("username"));
                if (user == null) return missing("no such user");
                for (String key : EDITABLE) {
                    JsonElement v = b.get(key);
                    // Unset numbers arrive as 0; strings that are sent are kept, "" too.
                    if (v != null && v.isJsonPrimitive() && !(v.getAsJsonPrimitive().isNumber() && v.getAsLong() == 0)) {
                        user.profile.add(key, v);
                    }
                }
                return ok(profile(user));
            case "follow":
                user = byName.get(str(b, "u2"));
                if (user == null || str(b, "u1") == null) return json(404, new JsonPrimitive("NO_SUCH_USER"));
                if (LocalServer.bool(b, "fFlag")) user.followers.add(str(b, "u1"));
                else user.followers.remove(str(b, "u1"));
                return ok(new JsonPrimitive("SUCCESS"));
            case "followers":
                // FollowerModel rows: each follower (u1) of the user asked for (uid, u2).
                user = byName.get(str(b, "uid"));
                if (user == null) return missing("no such user");
                JsonArray followers = new JsonArray();
                for (String follower : user.followers) {
                    followers.add(obj("u1", follower, "u2", user.username, "u1n", name(follower), "u2n", name(user)));
                }
                return ok(followers);
            case "searchProfile":
                String query = str(b, "questionId") == null ? "" : str(b, "questionId").trim().toLowerCase(Locale.ROOT);
                JsonArray found = new JsonArray();
                for (User u : byName.values()) {
                    if (!query.isEmpty() && (u.username.contains(query) || name(u).toLowerCase(Locale.ROOT).contains(query))) {
                        found.add(obj("u", u.username, "n", name(u), "au", u.agoraUid, "b", str(u.profile, "b")));
                    }
                }
                return ok(found);
            case "TokenForImageUpload":
                user = byName.get(str(b, "u"));
                if (user == null) return missing("no such user");
                String key = UUID.randomUUID().toString();
                uploads.put(key, user.username);
                return ok(obj("url", "http://" + headers.getFirst("Host") + "/upload/" + key, "status", 200));
            case "invalidateImageCache":
                return new Reply(200, "application/json", new byte[0]);
            case "getAgoraUid":
                String me = headers.getFirst("username");
                return me == null || me.isEmpty() ? json(400, obj("code", 400))
                        : ok(obj("code", 200, "data", obj("au", agoraUid(me))));
        }
        return null;
    }

    /** PUT of the photo to the url that /v1/TokenForImageUpload handed out; each url takes one upload. */
    /** POST /local/session {u, version, minimum, m, premium}: what a test's own call sets for a user's session answer. */
    Reply session(JsonObject b) {
        User user = byName.get(str(b, "u"));
        if (user == null) return missing("no such user");
        if (b.has("version")) user.version = b.get("version").getAsInt();
        if (b.has("minimum")) user.minimum = b.get("minimum").getAsInt();
        if (b.has("m")) user.message = str(b, "m");
        if (b.has("premium")) user.premium = b.get("premium").getAsBoolean();
        return ok(obj());
    }

    Reply upload(String key, byte[] photo) {
        String username = uploads.remove(key);
        if (username == null) return missing("unknown upload url");
        byName.get(username).photo = photo;
        return new Reply(200, "application/json", new byte[0]);
    }

    /** GET /public/dp/{username}.jpg: the uploaded photo (this server is also the bucket). */
    Reply photo(String file) {
        User user = file.endsWith(".jpg") ? byName.get(file.substring(0, file.length() - 4)) : null;
        return user == null || user.photo == null ? missing("no photo") : new Reply(200, "image/jpeg", user.photo);
    }

    /** The same uid for a username every time; a sign-up gets it too. */
    int agoraUid(String username) {
        return agoraUids.computeIfAbsent(username, u -> 1001 + agoraUids.size());
    }

    void countHosted(String username) {
        if (byName.containsKey(username)) byName.get(username).hosted++;
    }

    void countAttended(String username) {
        if (byName.containsKey(username)) byName.get(username).attended++;
    }

    String name(String username) {
        return byName.containsKey(username) ? name(byName.get(username)) : username;
    }

    String occupation(String username) {
        String e = byName.containsKey(username) ? str(byName.get(username).profile, "empl") : null;
        return e == null ? "" : e;
    }

    private User signUp(JsonObject b, Headers headers) {
        User user = new User();
        user.phone = str(b, "p");
        String name = str(b, "n") == null ? "" : str(b, "n").trim();
        String base = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        if (base.isEmpty()) base = "user";
        int n = 1;
        while (byName.containsKey(base + n)) n++;
        user.username = base + n;
        user.token = UUID.randomUUID().toString();
        user.agoraUid = agoraUid(user.username);
        user.joined = System.currentTimeMillis();
        if (headers.getFirst("version") != null) user.minimum = user.version = Integer.parseInt(headers.getFirst("version"));
        user.profile.addProperty("n", name);
        user.profile.addProperty("g", num(b, "g"));
        user.profile.addProperty("age", num(b, "age"));
        byName.put(user.username, user);
        byPhone.put(user.phone, user);
        return user;
    }

    /** The UserSignup answer. The invite code is the username in capitals. */
    private static JsonObject signIn(User user) {
        return obj("u", user.username, "n", name(user), "p", user.phone, "g", num(user.profile, "g"),
                "age", num(user.profile, "age"), "au", user.agoraUid, "t", user.token,
                "inv", user.username.toUpperCase(Locale.ROOT));
    }

    /** The UserProfileModel / UserProfileInfo answer. */
    private static JsonObject profile(User user) {
        JsonObject o = user.profile.deepCopy();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        o.addProperty("u", user.username);
        if (!o.has("b")) o.addProperty("b", "");
        o.addProperty("d", iso.format(new Date(user.joined)));
        o.addProperty("hosted", user.hosted);
        o.addProperty("attend", user.attended);
        o.add("meta", obj("subsC", user.followers.size()));
        return o;
    }

    private static String name(User user) {
        return str(user.profile, "n");
    }

    private static Reply missing(String why) {
        return json(404, obj("code", 404, "data", why));
    }
}
