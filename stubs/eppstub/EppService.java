// Stand-in for the EPP attendance server, for runs and tests here (not the real server).
// The server's logic: users and codes from /eppstub/data.json, tokens and records in memory.
package eppstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers calls with the JSON envelope {code, error, response}. Thread-safe: one call at a time. */
final class EppService {
    static final int OK = 0, UNAUTHORIZED = 1, AUTH_FAILED = 2, BAD_REQUEST = 3, UNSUPPORTED = 4, ERROR = 99;
    static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);
    static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT);

    /** Routes (paths below the base URL) and the methods each takes; "epp/{id}" stands for epp/<number>. */
    private static final Map<String, List<String>> ROUTES = Map.of(
            "login", List.of("POST"),
            "epp", List.of("GET", "POST"),
            "epp/{id}", List.of("PUT", "DELETE"),
            "epp/authperson", List.of("GET"),
            "attendance", List.of("PUT"),
            "codes/act_type", List.of("GET"),
            "codes/workplace", List.of("GET"));

    static final class User { String id, text, username, password; List<String> sees = new ArrayList<>(); }
    static final class Code { String id, text; }
    static final class Data { List<User> users; List<Code> act_type, workplace; }
    private static final class Session {
        final String userId; final Instant validTo;
        Session(String userId, Instant validTo) { this.userId = userId; this.validTo = validTo; }
    }

    /** Ends a call with a non-zero code and a message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Data data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, List<EppRecord>> records = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    EppService() {
        InputStream in = EppService.class.getResourceAsStream("/eppstub/data.json");
        if (in == null) throw new IllegalStateException("/eppstub/data.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One call: route is the path below the base URL without slashes at its ends, e.g. "epp/12". */
    synchronized String handle(String method, String route, Map<String, String> query, String authorization, String body) {
        try {
            return reply(OK, null, dispatch(method, route, query, authorization, body));
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return reply(ERROR, e.toString(), null);
        }
    }

    private Object dispatch(String method, String path, Map<String, String> query, String authorization, String body) {
        boolean numbered = path.matches("epp/\\d{1,9}");
        String route = numbered ? "epp/{id}" : path;
        List<String> methods = ROUTES.get(route);
        if (methods == null) throw new Fail(BAD_REQUEST, "Neznámá cesta: " + path);
        if (!methods.contains(method)) throw new Fail(UNSUPPORTED, "Metoda " + method + " není pro " + path + " podporována");
        if (route.equals("login")) return login(json(body));
        User user = authorize(authorization);
        // The mock route "epp/{id}" itself (the demo DELETE, whose id is lost) finds no record.
        Integer id = numbered ? Integer.valueOf(path.substring(4)) : null;
        switch (method + " " + route) {
            case "GET epp": return list(user, query);
            case "POST epp": return single(create(user.id, json(body)));
            case "PUT epp/{id}": return single(update(own(user, id), json(body)));
            case "DELETE epp/{id}": return single(delete(own(user, id)));
            case "PUT attendance": return departure(user, json(body));
            case "GET codes/act_type": return map("data", data.act_type);
            case "GET codes/workplace": return map("data", data.workplace);
            case "GET epp/authperson": return colleagues(user);
            default: throw new IllegalStateException("unhandled " + method + " " + route);
        }
    }

    private Object login(JsonObject body) {
        String name = str(body, "username"), password = str(body, "password");
        User user = data.users.stream()
                .filter(u -> u.username.equals(name) && u.password.equals(password))
                .findFirst().orElseThrow(() -> new Fail(AUTH_FAILED, "Chybné jméno nebo heslo"));
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        Instant validTo = Instant.now().plus(Duration.ofHours(8));
        sessions.put(token.toString(), new Session(user.id, validTo));
        return map("person", map("id", user.id, "text", user.text), "token", token.toString(),
                "validto", LocalDateTime.ofInstant(validTo, ZoneId.systemDefault()).format(DATE_TIME));
    }

    private User authorize(String header) {
        String token = header != null && header.startsWith("token ") ? header.substring(6).trim() : "";
        Session s = sessions.get(token);
        if (s != null && Instant.now().isAfter(s.validTo)) sessions.remove(token);
        if (s == null || Instant.now().isAfter(s.validTo)) throw new Fail(UNAUTHORIZED, "Neplatný token");
        return user(s.userId);
    }

    /** GET epp: the latest record, or with start_date and end_date the records arriving in that range. */
    private Object list(User user, Map<String, String> query) {
        String owner = user.id, person = query.get("person");
        if (person != null && !person.equals(user.id)) {
            if (!user.sees.contains(person)) throw new Fail(AUTH_FAILED, "Záznamy osoby " + person + " nejsou přístupné");
            owner = person;
        }
        List<EppRecord> all = sorted(owner);
        List<Object> out = new ArrayList<>();
        String start = query.get("start_date"), end = query.get("end_date");
        if (start == null && end == null) {
            if (!all.isEmpty()) out.add(json(all.get(all.size() - 1)));
        } else {
            LocalDate from = date(start), to = date(end);
            for (EppRecord r : all) {
                LocalDate day = dateTime(r.arrival).toLocalDate();
                if (!day.isBefore(from) && !day.isAfter(to)) out.add(json(r));
            }
        }
        return map("data", out);
    }

    /** Adds a record for the user; body as the app's AttendanceRequestBody. */
    EppRecord create(String userId, JsonObject body) {
        user(userId);
        EppRecord r = fill(new EppRecord(nextId, userId), body);
        nextId++;
        records.computeIfAbsent(userId, k -> new ArrayList<>()).add(r);
        return r;
    }

    private EppRecord update(EppRecord r, JsonObject body) {
        EppRecord changed = fill(r.copy(), body);
        List<EppRecord> list = records.get(r.userId);
        list.set(list.indexOf(r), changed);
        return changed;
    }

    private EppRecord delete(EppRecord r) {
        records.get(r.userId).remove(r);
        return r;
    }

    /** Checks the body and copies it into r: arrival must parse, a departure that does not counts as null. */
    private EppRecord fill(EppRecord r, JsonObject body) {
        LocalDateTime arrival = dateTimeOrNull(str(body, "arrival"));
        if (arrival == null) throw new Fail(BAD_REQUEST, "Chybný čas příchodu: " + str(body, "arrival"));
        LocalDateTime departure = dateTimeOrNull(str(body, "departure"));
        if (departure != null && departure.isBefore(arrival)) throw new Fail(BAD_REQUEST, "Odchod je před příchodem");
        r.actTypeId = checkCode(data.act_type, id(body, "act_type"), "act_type");
        r.locId = checkCode(data.workplace, id(body, "loc"), "loc");
        r.arrival = arrival.format(DATE_TIME);
        r.departure = departure == null ? null : departure.format(DATE_TIME);
        r.arrivalcomment = str(body, "arrivalcomment");
        r.departurecomment = str(body, "departurecomment");
        return r;
    }

    /** PUT attendance: closes the user's open record (the latest without a departure) now. */
    private Object departure(User user, JsonObject body) {
        EppRecord open = null;
        for (EppRecord r : sorted(user.id)) if (r.departure == null) open = r;
        if (open != null) {
            open.departure = LocalDateTime.now().format(DATE_TIME);
            open.departurecomment = str(body, "comment");
        }
        return map("data", map("inwork", "false", "nochange", open == null));
    }

    private Object colleagues(User user) {
        List<Object> out = new ArrayList<>();
        for (String id : user.sees) out.add(map("_id", id, "text", user(id).text));
        return map("anyone", !out.isEmpty(), "data", out);
    }

    /** Copies of the user's records, sorted by arrival. */
    synchronized List<EppRecord> records(String userId) {
        List<EppRecord> out = new ArrayList<>();
        for (EppRecord r : sorted(userId)) out.add(r.copy());
        return out;
    }

    private List<EppRecord> sorted(String userId) {
        List<EppRecord> list = new ArrayList<>(records.getOrDefault(userId, List.of()));
        list.sort(Comparator.comparing((EppRecord r) -> dateTime(r.arrival)).thenComparingInt(r -> r.id));
        return list;
    }

    private EppRecord own(User user, Integer id) {
        for (EppRecord r : records.getOrDefault(user.id, List.of())) if (id != null && r.id == id) return r;
        throw new Fail(ERROR, id == null ? "Záznam nenalezen" : "Záznam " + id + " neexistuje");
    }

    private User user(String id) {
        for (User u : data.users) if (u.id.equals(id)) return u;
        throw new IllegalArgumentException("unknown user " + id);
    }

    private static String checkCode(List<Code> codes, String id, String what) {
        if (id == null) return null;
        for (Code c : codes) if (c.id.equals(id)) return id;
        throw new Fail(BAD_REQUEST, "Neznámý " + what + ": " + id);
    }

    private Object single(EppRecord r) {
        return map("data", json(r));
    }

    private Map<String, Object> json(EppRecord r) {
        return map("_id", r.id, "arrival", r.arrival, "arrivalcomment", r.arrivalcomment,
                "departure", r.departure, "departurecomment", r.departurecomment,
                "act_type", ref(data.act_type, r.actTypeId), "loc", ref(data.workplace, r.locId));
    }

    private static Object ref(List<Code> codes, String id) {
        for (Code c : codes) if (c.id.equals(id)) return map("id", c.id, "name", c.text);
        return null;
    }

    private JsonObject json(String body) {
        try {
            JsonElement e = gson.fromJson(body, JsonElement.class);
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // falls through to the refusal
        }
        throw new Fail(BAD_REQUEST, "Tělo požadavku není objekt JSON");
    }

    /** The string value of a key, null when the key is missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Fail(BAD_REQUEST, "Chybná hodnota " + key);
        return e.getAsString();
    }

    /** A code id: as str, and an empty string counts as null. */
    private static String id(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? null : s;
    }

    static LocalDateTime dateTime(String s) {
        return LocalDateTime.parse(s, DATE_TIME);
    }

    private static LocalDateTime dateTimeOrNull(String s) {
        try {
            return s == null ? null : LocalDateTime.parse(s.trim(), DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s == null ? "" : s.trim(), DATE);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_REQUEST, "Chybné datum: " + s);
        }
    }

    private String reply(int code, String error, Object response) {
        return gson.toJson(map("code", code, "error", error, "response", response));
    }

    /** A JSON object from key, value pairs (values may be null). */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
