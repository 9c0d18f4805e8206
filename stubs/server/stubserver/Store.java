/*
 * Part of the server stand-in: what it keeps while it runs. Seeded from seed.json (companies, their departments
 * and members, each with an account and password); the areas keep what the jobs create in tables of their own
 * (table(name)), with ids from nextId(). Signed-in users are known by the session cookie the sign-in hands out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final String SESSION_COOKIE = "stub_session";

    /** Seeded users: user_id, user_name, account, mobile, email, password, companies ([gid]), department. */
    final List<JsonObject> users = new CopyOnWriteArrayList<>();
    /** Seeded companies: gid, name, owner; departments: id, gid, name, parent. */
    final List<JsonObject> companies = new CopyOnWriteArrayList<>();
    final List<JsonObject> departments = new CopyOnWriteArrayList<>();

    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> currentCompany = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    static Store load(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        Store store = new Store();
        addAll(seed.getAsJsonArray("companies"), store.companies);
        addAll(seed.getAsJsonArray("departments"), store.departments);
        addAll(seed.getAsJsonArray("users"), store.users);
        for (String table : new String[]{"recruit_jobs", "recruit_resumes"}) {
            if (seed.has(table)) {
                addAll(seed.getAsJsonArray(table), store.table(table));
            }
        }
        return store;
    }

    private static void addAll(JsonArray items, List<JsonObject> into) {
        for (JsonElement item : items) {
            into.add(item.getAsJsonObject());
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>());
    }

    /** The first row of the table whose key is value; null if none. */
    JsonObject find(String table, String... keysAndValues) {
        rows:
        for (JsonObject row : table(table)) {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (!Json.str(row, keysAndValues[i]).equals(keysAndValues[i + 1])) {
                    continue rows;
                }
            }
            return row;
        }
        return null;
    }

    /** The seeded user whose id, account, mobile or email is the given name; null if none. */
    JsonObject userByAccount(String name) {
        for (JsonObject user : users) {
            for (String key : new String[]{"user_id", "account", "mobile", "email"}) {
                if (name != null && !name.isEmpty() && name.equals(Json.str(user, key))) {
                    return user;
                }
            }
        }
        return null;
    }

    JsonObject user(String userId) {
        for (JsonObject user : users) {
            if (Json.str(user, "user_id").equals(userId)) {
                return user;
            }
        }
        return null;
    }

    JsonObject company(String gid) {
        for (JsonObject company : companies) {
            if (Json.str(company, "gid").equals(gid)) {
                return company;
            }
        }
        return null;
    }

    /** The users whose companies hold gid. */
    List<JsonObject> members(String gid) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : users) {
            if (user.getAsJsonArray("companies").toString().contains("\"" + gid + "\"")) {
                members.add(user);
            }
        }
        return members;
    }

    /** The gid of the company the user works in now: the one switched to last, else the first of theirs. */
    String currentGid(JsonObject user) {
        JsonArray companies = user.getAsJsonArray("companies");
        String first = companies.size() == 0 ? "" : companies.get(0).getAsString();
        return currentCompany.getOrDefault(Json.str(user, "user_id"), first);
    }

    /** Thrown for a request that names an id that is no company of the caller; the router refuses it (40404). */
    static final class NoCompany extends RuntimeException {
        NoCompany(String id) {
            super("no company of the caller: " + id);
        }
    }

    /**
     * The company a request is about, as a server reads it: its gid (or yun_gid) param, else a company id or user id
     * in its path (the app puts the company before its endpoints); the caller's current company when it names none.
     * An id there that is no company of the caller (another company, a user's id) is refused with NoCompany.
     */
    String gid(Req req, JsonObject user) {
        String mine = user.getAsJsonArray("companies").toString();
        String named = req.param("gid", req.param("yun_gid", ""));
        if (named.isEmpty()) {
            for (String part : req.path.split("/")) {
                if (mine.contains("\"" + part + "\"")) {
                    return part;
                }
                if (named.isEmpty() && (company(part) != null || user(part) != null)) {
                    named = part;
                }
            }
        }
        if (named.isEmpty()) {
            return currentGid(user);
        }
        if (!mine.contains("\"" + named + "\"")) {
            throw new NoCompany(named);
        }
        return named;
    }

    void switchCompany(JsonObject user, String gid) {
        currentCompany.put(Json.str(user, "user_id"), gid);
    }

    /** Starts a session for the user; answers its token, the value of the session cookie. */
    String signIn(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    void signOut(Req req) {
        String token = req.cookies().get(SESSION_COOKIE);
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** The signed-in user who sent the request (by its session cookie); null if none. */
    JsonObject caller(Req req) {
        String userId = sessions.get(req.cookies().getOrDefault(SESSION_COOKIE, ""));
        return userId == null ? null : user(userId);
    }
}
