// The project's local stand-in for the app's server, the live service's server and PubNub's network
// (not the real services). This file answers the live API (/api/*): shows, rooms and their people,
// kept in memory, and publishes on a room's channel (named by the room id) the event that each
// room action causes, in the form SocketEventHandler reads. A test's own call to /local/room sets the
// app version a room needs or blocks a user from it.
package localserver;

import static localserver.LocalServer.bool;
import static localserver.LocalServer.json;
import static localserver.LocalServer.num;
import static localserver.LocalServer.obj;
import static localserver.LocalServer.ok;
import static localserver.LocalServer.page;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import localserver.LocalServer.Reply;

/**
 * Keeps every room in one insertion-ordered map that lives as long as this object, so rooms, their
 * people and their time records carry over from one request to the next; handle first tries the
 * actions that need no live room, and only then the stage actions on a live room, which change the
 * lists and then publish an event.
 */
final class Rooms {
    /** The subscribe key each room hands out; this server takes any. */
    static final String PUBNUB_SID = "sub-local";
    /**
     * Shows, people, live users and subscribers are all paged ten at a time through
     * LocalServer.page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Type given to every newly scheduled room; starting it through starScheduledRoom sets type 0.
     */
    private static final int SCHEDULED = 3;
    /**
     * A live room of this type is listed only to its host and moderators, as live() filters.
     */
    private static final int PRIVATE = 2;

    /**
     * One person as sent in a request body; a fresh object is built for each request, so one user
     * may be held by distinct objects in different lists.
     */
    static final class Person {
        String username, name;
        int agoraUid;
        boolean mic, moderator;
    }

    /**
     * A room is waiting while neither live nor ended, live after start, and ended after end; an
     * ended room stays in the map until deleted. The host is kept apart from the speakers list, so
     * everyone() adds it itself.
     */
    static final class Room {
        String id, topic, description, originalHost;
        int type;
        long startTime;
        boolean live, ended, raiseAllow = true;
        /** The app version the room needs, and who may not join: only /local/room, a test's own call, sets them. */
        int version;
        final Set<String> blocked = new LinkedHashSet<>();
        Person host;
        final List<Person> speakers = new ArrayList<>(), members = new ArrayList<>(), requests = new ArrayList<>(),
                moderators = new ArrayList<>();
        /**
         * Usernames of subscribers, in the order they subscribed, each at most once.
         */
        final Set<String> subscribers = new LinkedHashSet<>();
        /** username -> {entered at (0 when away), millis in the room before that, speak time in millis}. */
        final Map<String, long[]> time = new HashMap<>();
    }

    /**
     * Gives access to server.users for names, occupations and counters, and to server.publish for
     * channel events.
     */
    private final LocalServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();

    Rooms(LocalServer server) {
        this.server = server;
    }

    /**
     * p holds the path split into segments, with p[2] naming the action; b is the JSON body, me
     * the calling user, and joining, read only by roomDetails, turns on the block check. It
     * returns null only when a live room is found but neither switch knows the action; an unknown
     * action on a missing or non-live room gets gone().
     */
    Reply handle(String[] p, JsonObject b, String me, boolean joining) {
        // The room id comes from p[3] when the path has it, else from the body's roomid; for the
        // three listings p[3] is a page and for reportCard and profileStats a username, so r is
        // not used there.
        Room r = rooms.get(p.length > 3 ? p[3] : str(b, "roomid"));
        String u = str(b, "u");
        switch (p[2]) {
            case "startShow":
                // A started show goes live at once: start sets its start time, stores it and
                // counts it as hosted.
                r = new Room();
                r.id = UUID.randomUUID().toString();
                r.topic = str(b, "topic");
                r.description = "";
                r.type = (int) num(b, "type");
                r.host = person(b);
                return ok(details(start(r)));
            case "scheduleShow":
                // In edit mode only a room still waiting, neither live nor ended, may be changed,
                // and its id stays the same.
                if (bool(b, "edit_mode")) {
                    if (r == null || r.live || r.ended) return gone();
                } else {
                    r = new Room();
                    r.id = UUID.randomUUID().toString();
                    r.type = SCHEDULED;
                    // Stored at once so scheduled() lists it without start being called.
                    rooms.put(r.id, r);
                }
                r.topic = str(b, "topic");
                r.description = str(b, "description");
                r.host = person(b.getAsJsonObject("host"));
                r.originalHost = r.host.name;
                r.startTime = num(b, "start_time");
                // The moderator list is replaced, not merged, on each save, and every listed
                // moderator is flagged.
                r.moderators.clear();
                for (JsonElement m : b.getAsJsonArray("mod")) {
                    Person moderator = person(m.getAsJsonObject());
                    moderator.moderator = true;
                    r.moderators.add(moderator);
                }
                return ok(details(r));
            case "starScheduledRoom":
                // Answers false, not an error, when the room is missing, already live or ended, or
                // the caller is neither host nor a moderator named when scheduling.
                if (r == null || r.live || r.ended || !leads(r, me)) return ok(new JsonPrimitive(false));
                r.type = 0;
                // start overwrites the scheduled start_time with the current time, so the room
                // then sorts among live rooms by when it really began.
                start(r);
                return ok(new JsonPrimitive(true));
            case "liveRooms":
                return shows(live(me), p[3]);
            case "scheduleRooms":
                return shows(scheduled(), p[3]);
            case "feedRooms":
                // Live rooms, newest first, come before waiting rooms, soonest first, and the
                // joined list is paged as one list.
                List<Room> feed = live(me);
                feed.addAll(scheduled());
                return shows(feed, p[3]);
            case "roomDetails":
                // A six-segment path asks for one page of members or speakers: p[4] names the list
                // (anything but "members" gives speakers) and p[5] the page.
                if (p.length == 6 && r == null) return gone();
                if (p.length == 6) return ok(people(page(p[4].equals("members") ? r.members : r.speakers, p[5], PAGE_SIZE), false));
                // A blocked user sees the room, and is refused when joining it.
                if (r != null && joining && r.blocked.contains(me)) return ok(obj("code", 420, "msg", "You are blocked from this show", "timestamp", now()));
                // A missing or ended room still answers HTTP 200, with code 404 inside the body.
                return r == null || r.ended ? ok(obj("code", 404, "msg", "This show has ended", "timestamp", now())) : ok(details(r));
            case "livePeople":
                // People on stage or listening in the other live rooms, who are not in this one.
                List<Person> elsewhere = new ArrayList<>();
                for (Room other : rooms.values()) {
                    // The room asked about is skipped, and a user found in several rooms is listed
                    // once, from the first room in creation order.
                    for (Person person : other.live && other != r ? everyone(other) : List.<Person>of()) {
                        if ((r == null || !present(r, person.username)) && find(elsewhere, person.username) == null) {
                            elsewhere.add(person);
                        }
                    }
                }
                JsonArray liveUsers = new JsonArray();
                for (Person person : page(elsewhere, p[4], PAGE_SIZE)) {
                    // No socket id is kept here, so it is always empty.
                    liveUsers.add(obj("u", person.username, "n", person.name, "socketid", ""));
                }
                return ok(liveUsers);
            case "reportCard":
                // Here p[3] is the username and p[4] the room id; a user with no time record in
                // the room gets zeros from report.
                r = rooms.get(p[4]);
                return r == null ? gone() : ok(report(r.time.get(p[3])));
            case "profileStats":
                // Only slots 1 and 2 are summed; slot 0 stays 0, so inRoom in report returns
                // total[1] unchanged. Example: 60000 ms in one room and 30000 ms in another give
                // time 90.
                long[] total = new long[3];
                for (Room room : rooms.values()) {
                    long[] t = room.time.get(p[3]);
                    if (t != null) {
                        // inRoom includes the stretch still running for a user who is in a room
                        // now.
                        total[1] += inRoom(t);
                        total[2] += t[2];
                    }
                }
                return ok(report(total));
            case "roomSubscribers":
                if (r == null) return gone();
                JsonArray subscribers = new JsonArray();
                for (String s : page(new ArrayList<>(r.subscribers), p[4], PAGE_SIZE)) {
                    subscribers.add(obj("n", server.users.name(s), "u", s, "e", server.users.occupation(s)));
                }
                return ok(subscribers);
            case "subscribeRoom":
                // Subscribing needs a known caller and a room that has not ended; adding twice or
                // removing an absent name changes nothing.
                if (r == null || r.ended || me == null) return gone();
                if (bool(b, "status")) r.subscribers.add(me);
                else r.subscribers.remove(me);
                return done("subscription saved");
            case "deleteRoom":
                if (r == null) return gone();
                if (!leads(r, me)) return refused();
                // A live room is ended first so everyone's time is closed and event 9 is sent
                // before the room disappears.
                if (r.live) end(r);
                rooms.remove(r.id);
                return done("deleted");
            case "add10Second":
                if (r == null) return gone();
                // The body's speakTime replaces the stored value rather than adding to it, so it
                // must be the running total; the record is created if the user has none.
                time(r, u)[2] = num(b, "speakTime");
                // Answers 200 with an empty body.
                return new Reply(200, "application/json", new byte[0]);
            case "addEvent":
                return ok(obj("code", 200, "data", "logged"));
        }
        // Everything below acts on a live room.
        if (r == null || !r.live) return gone();
        // Every stage action builds a Person from the body's u, n, au and mic, though some ignore
        // it.
        Person sent = person(b);
        switch (p[2]) {
            case "memberJoin":
                // A user already host, speaker or member is not added again and no second event 5
                // goes out; a pending request does not count as present.
                if (!present(r, u)) {
                    r.members.add(sent);
                    // enter starts the user's clock only if it is stopped, and each successful
                    // join adds one to the user's attended count.
                    enter(r, u);
                    server.users.countAttended(u);
                    publish(r, "5", "n", sent.name, "u", u, "au", sent.agoraUid);
                }
                return done("joined");
            case "memberQuit":
                if (!present(r, u)) return done("not in the room");
                // drop clears speaker, member and request entries; the host is in none of those
                // lists, so a departing host stays r.host until replaced below.
                drop(r, u);
                leave(r, u);
                publish(r, "6", "n", sent.name, "u", u);
                if (r.host.username.equals(u)) {
                    // The first moderator on stage takes over; with none the show ends.
                    Person next = r.speakers.stream().filter(s -> s.moderator).findFirst().orElse(null);
                    if (next == null) {
                        // end calls leave for the old host again; leave on a user already away
                        // keeps t[1] as it is, so that total does not change.
                        end(r);
                    } else {
                        // The new host leaves the speakers list because the host is held only in
                        // r.host; it stays in moderators, and the old host is then in no list.
                        r.speakers.remove(next);
                        r.host = next;
                        publish(r, "16", "u", next.username, "n", next.name, "au", next.agoraUid);
                    }
                }
                return done("left");
            case "memberRaiseHand":
                if (!r.raiseAllow) return json(403, obj("code", 403, "data", "hand raising is off in this room"));
                // One request per username; a repeat neither adds nor publishes.
                if (find(r.requests, u) == null) {
                    r.requests.add(sent);
                    publish(r, "7", "n", sent.name, "u", u, "au", sent.agoraUid);
                }
                return done("hand raised");
            case "raiseHandDeny":
                // Event 13 is published even when there was no request to remove.
                r.requests.removeIf(q -> q.username.equals(u));
                publish(r, "13", "u", u);
                return done("request removed");
            case "handRaiseStatus":
                r.raiseAllow = bool(b, "status");
                publish(r, "17", "s", r.raiseAllow);
                return done("hand raising " + (r.raiseAllow ? "on" : "off"));
            case "inviteSpeaker":
                // Only publishes; no list changes.
                publish(r, "4", "u", u, "modn", str(b, "modn"), "modu", str(b, "modu"));
                return done("invited to speak");
            case "inviteToRoom":
                if (present(r, u)) return json(409, obj("code", 409, "data", "already in the room"));
                // The invitee hears it on the channel of the room it is in now.
                for (Room other : rooms.values()) {
                    if (other.live && present(other, u)) {
                        publish(other, "18", "u", u, "roomid", r.id, "topic", r.topic, "invite", str(b, "invite"), "modu", str(b, "modu"));
                    }
                }
                return done("invited");
            case "addNewSpeaker":
                // The host cannot also be a speaker; drop first takes the user out of members and
                // requests so they sit in one list only.
                if (find(r.speakers, u) == null && !r.host.username.equals(u)) {
                    drop(r, u);
                    r.speakers.add(sent);
                    enter(r, u);
                    publish(r, "2", "n", sent.name, "u", u, "au", sent.agoraUid);
                }
                return done("speaker added");
            case "removeSpeaker":
                if (find(r.speakers, u) == null) return done("not a speaker");
                drop(r, u);
                // Leaving the stage also removes moderator rights, so leads() no longer passes for
                // this user.
                r.moderators.removeIf(m -> m.username.equals(u));
                // The Person from the body, with its mic flag, goes back among members; the clock
                // keeps running.
                r.members.add(sent);
                publish(r, "11", "n", sent.name, "u", u);
                return done("speaker removed");
            case "addModerator":
                // Anyone but the host, even someone not in the room, is put on stage as a
                // moderator; on a repeat the moderators list keeps its existing entry.
                if (r.host.username.equals(u)) return done("already the host");
                drop(r, u);
                sent.moderator = true;
                r.speakers.add(sent);
                if (find(r.moderators, u) == null) r.moderators.add(sent);
                enter(r, u);
                publish(r, "14", "n", sent.name, "u", u, "au", sent.agoraUid, "mic", sent.mic);
                return done("moderator added");
            case "micStatus":
                // The host's mic is toggled through r.host, since the host is not among the
                // speakers.
                Person speaker = r.host.username.equals(u) ? r.host : find(r.speakers, u);
                if (speaker == null) return done("not on stage");
                speaker.mic = bool(b, "status");
                publish(r, "10", "u", u, "s", speaker.mic, "self", bool(b, "isSelf"));
                return done("mic " + (speaker.mic ? "on" : "off"));
            case "endShow":
                // Here the host-or-moderator check uses the body's u, not the caller me.
                if (!leads(r, u)) return refused();
                end(r);
                return done("show ended");
            case "makeRoomPublic":
                if (!leads(r, u)) return refused();
                // Type 0 also lifts the PRIVATE filter in live().
                r.type = 0;
                publish(r, "19");
                return done("room is public");
        }
        return null;
    }

    /**
     * Marks the room live from now, overwriting any scheduled start time, records the host's name
     * as originalHost, stores the room, starts the host's clock and counts the show as hosted; it
     * returns the same room so startShow can chain.
     */
    private Room start(Room r) {
        r.live = true;
        r.startTime = now();
        r.originalHost = r.host.name;
        rooms.put(r.id, r);
        enter(r, r.host.username);
        server.users.countHosted(r.host.username);
        return r;
    }

    /**
     * The room stays stored as ended, which takes it out of both listings and makes roomDetails
     * report it ended; everyone's clock is stopped before event 9 goes out.
     */
    private void end(Room r) {
        r.live = false;
        r.ended = true;
        for (Person person : everyone(r)) leave(r, person.username);
        publish(r, "9");
    }

    /** POST /local/room {roomid, version, block}: a test's own call sets a room's needed version or blocks a user. */
    Reply local(JsonObject b) {
        Room r = rooms.get(str(b, "roomid"));
        if (r == null) return gone();
        // The version changes only when the key is sent.
        if (b.has("version")) r.version = (int) num(b, "version");
        String blocked = str(b, "block");
        // The name is blocked even if the user is absent; only a present user is taken out, has
        // the clock stopped and is announced with event 12.
        if (blocked != null) {
            r.blocked.add(blocked);
            Person person = find(everyone(r), blocked);
            if (person != null) {
                leave(r, blocked);
                drop(r, blocked);
                publish(r, "12", "n", person.name, "u", blocked);
            }
        }
        return done("room set");
    }

    private void publish(Room r, String event, Object... fields) {
        // The event code is added after the fields, and the room id serves as the channel name.
        JsonObject payload = obj(fields);
        payload.addProperty("event", event);
        server.publish(r.id, payload);
    }

    private List<Room> live(String me) {
        // Private live rooms are shown only to their host and moderators, newest start first.
        return rooms.values().stream().filter(r -> r.live && (r.type != PRIVATE || leads(r, me)))
                .sorted(Comparator.comparingLong((Room r) -> r.startTime).reversed()).collect(Collectors.toList());
    }

    private List<Room> scheduled() {
        // Rooms neither live nor ended, soonest start first.
        return rooms.values().stream().filter(r -> !r.live && !r.ended)
                .sorted(Comparator.comparingLong((Room r) -> r.startTime)).collect(Collectors.toList());
    }

    private Reply shows(List<Room> list, String page) {
        JsonArray data = new JsonArray();
        for (Room r : page(list, page, PAGE_SIZE)) data.add(info(r));
        return ok(obj("code", 200, "timestamp", now(), "data", data));
    }

    private JsonObject details(Room r) {
        return obj("code", 200, "msg", "OK", "data", info(r), "timestamp", now());
    }

    /** The RoomInfo answer (RoomInfoBasic reads a part of it). */
    private JsonObject info(Room r) {
        // The host uses the speaker shape plus isHost, since it is not in the speakers list.
        JsonObject host = people(List.of(r.host), true).get(0).getAsJsonObject();
        host.addProperty("isHost", true);
        // total_members counts host, speakers and members while live and 0 otherwise, leaving out
        // requests; appId and token are always empty here.
        return obj("pubnubSID", PUBNUB_SID, "roomid", r.id, "topic", r.topic, "originalHost", r.originalHost,
                "description", r.description, "total_members", r.live ? everyone(r).size() : 0,
                "total_subscribers", r.subscribers.size(), "start_time", r.startTime,
                "requests", people(r.requests, false), "host", host, "members", people(r.members, false),
                "speakers", people(r.speakers, true), "moderators", people(r.moderators, true), "type", r.type,
                "appId", "", "token", "", "version", r.version, "raiseAllow", r.raiseAllow, "volume", 100);
    }

    /** Member / Request shape, or Speaker shape with mic and moderator flags. */
    private static JsonArray people(List<Person> list, boolean onStage) {
        JsonArray a = new JsonArray();
        for (Person person : list) {
            JsonObject o = obj("u", person.username, "au", person.agoraUid, "n", person.name);
            if (onStage) {
                o.addProperty("mic", person.mic);
                o.addProperty("mod", person.moderator);
            }
            a.add(o);
        }
        return a;
    }

    /**
     * The moderator flag starts false; callers that need it set it.
     */
    private static Person person(JsonObject b) {
        Person person = new Person();
        person.username = str(b, "u");
        person.name = str(b, "n");
        person.agoraUid = (int) num(b, "au");
        person.mic = bool(b, "mic");
        return person;
    }

    /**
     * A new list each call, host first, so callers may change it without touching the room;
     * requests are not included.
     */
    private static List<Person> everyone(Room r) {
        List<Person> all = new ArrayList<>();
        all.add(r.host);
        all.addAll(r.speakers);
        all.addAll(r.members);
        return all;
    }

    private static Person find(List<Person> list, String username) {
        return list.stream().filter(person -> person.username.equals(username)).findFirst().orElse(null);
    }

    /**
     * Pending hand-raisers are not present.
     */
    private static boolean present(Room r, String username) {
        return find(everyone(r), username) != null;
    }

    /** The host or one of the moderators. */
    private static boolean leads(Room r, String username) {
        return r.host.username.equals(username) || find(r.moderators, username) != null;
    }

    /**
     * Leaves the host and the moderators list untouched.
     */
    private static void drop(Room r, String username) {
        r.speakers.removeIf(s -> s.username.equals(username));
        r.members.removeIf(m -> m.username.equals(username));
        r.requests.removeIf(q -> q.username.equals(username));
    }

    private static long[] time(Room r, String username) {
        // Objects.toString files a null username under "null"; a new record is all zeros, that is,
        // away with no time.
        return r.time.computeIfAbsent(Objects.toString(username), k -> new long[3]);
    }

    private static void enter(Room r, String username) {
        long[] t = time(r, username);
        // Entering while already in keeps the first entry time, so no stretch is counted twice.
        if (t[0] == 0) t[0] = now();
    }

    private static void leave(Room r, String username) {
        long[] t = time(r, username);
        // Folds the running stretch into slot 1 and marks the user away. Example: entered at 1000
        // with 500 before, leaving at 4000 gives 3500; calling it again while away leaves 3500.
        t[1] = inRoom(t);
        t[0] = 0;
    }

    private static long inRoom(long[] t) {
        // Stored total plus the current stretch when the user is in: t = {1000, 500, x} at now
        // 4000 gives 3500; t[0] of 0 gives just t[1].
        return t[1] + (t[0] == 0 ? 0 : now() - t[0]);
    }

    /** EvalDetails: time in the room in seconds, speak time in millis. */
    private static JsonObject report(long[] t) {
        // Integer division truncates, so 2999 ms of room time reports 2 seconds; no record reports
        // zeros.
        return t == null ? obj("time", 0, "speakTime", 0) : obj("time", inRoom(t) / 1000, "speakTime", t[2]);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static Reply done(String message) {
        return ok(obj("code", 200, "data", message));
    }

    private static Reply gone() {
        // Answers a missing room, a room not live, and, where checked, an ended room or a
        // subscribe without a caller.
        return json(404, obj("code", 404, "data", "no such show, or it is not live"));
    }

    private static Reply refused() {
        return json(403, obj("code", 403, "data", "only the host or a moderator can do that"));
    }
}
