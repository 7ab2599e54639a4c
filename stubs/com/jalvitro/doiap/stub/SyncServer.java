// Stand-in for the app's sync HTTP server (the functions host of FlavorManager.getFirebasePath(), paths in
// FirebaseDefine, Retrofit interface SyncAPI), a server that can't be had here: a small working replacement on
// loopback (JDK com.sun.net.httpserver, JSON by Gson). It keeps each user's groups, tasks and repeats and the devices
// it has seen, in memory: push/merge store the rows the app sends (giving each a server id and a sync date), pull and
// fetchData return what changed since the sync dates sent, device check / sign-out / delete act on the devices.
// Like the real server it writes the Firestore documents the app reads (do/{uid}/state/sync and do/{uid}/device/*)
// into the in-process Firestore stand-in, and deleting an account removes its Firebase Auth stand-in user.
// start() listens on an ephemeral 127.0.0.1 port and points the app at it through the system property do.sync.url.
package com.jalvitro.doiap.stub;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Answers the app's sync requests from in-memory records kept per Firebase uid. handle decodes
 * each JSON body into a map, answer picks a method by request path while holding the server lock,
 * and the reply map goes back as JSON. store renames and converts incoming rows through the TASK,
 * GROUP and REPEAT tables and stamps each row it keeps with a sync date from a counter that only
 * rises. pull and fetchData return rows stamped after the date the client sends. After data or
 * devices change, changed and writeDevices merge the current sync dates into the user's Firestore
 * sync document, so the app's listeners hear of it.
 */
public final class SyncServer {
    /**
     * Created by the first start() call and reused by every later one.
     */
    private static SyncServer instance;

    private final Gson gson = new Gson();
    private final HttpServer server;
    /**
     * Keyed by Firebase uid; the code here touches it only under this object's lock, either in
     * handle's block or in the synchronized user().
     */
    private final Map<String, User> users = new HashMap<>();
    /**
     * Last sync date handed out; nextSyncDate keeps every new one above it.
     */
    private long lastSyncDate;

    /** What the server keeps for one Firebase uid. Rows are in the server's (snake_case) form, by row uid. */
    public static final class User {
        public final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        public final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
        public final Map<String, Map<String, Object>> repeats = new LinkedHashMap<>();
        /**
         * Device records by device uuid, in the form written to the Firestore device documents.
         */
        public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        /**
         * Item ids sent to /sync/notification, in arrival order.
         */
        public final List<String> notifications = new ArrayList<>();
        /**
         * Counts /sync/pull requests for this uid.
         */
        public int pulls;
        /**
         * Set once the account is deleted; checkDevice then answers auth/user-not-found.
         */
        public boolean deleted;
    }

    // client key, server key, kind: S string, L whole number, D decimal, B 0/1 as Y/N, R as sent
    private static final String[][] TASK = {
            {"uuid", "uuid", "S"}, {"itemID", "uid", "S"}, {"itemText", "contents", "S"}, {"isTargetDate", "target_yn", "B"},
            {"targetDate", "target_date", "L"}, {"color", "color_cd", "L"}, {"colorSort", "color_sort", "L"},
            {"isComplete", "complete_yn", "B"}, {"isTop", "top_yn", "B"}, {"isPush", "push_yn", "B"},
            {"pushDate", "push_date", "L"}, {"lineType", "line_type", "L"}, {"createdDate", "created_date", "L"},
            {"modifiedDate", "modified_date", "L"}, {"completedDate", "completed_date", "L"}, {"seq", "seq", "D"},
            {"version", "version", "L"}, {"ymd", "ymd", "L"}, {"isReoccur", "repeat_yn", "B"}, {"groupID", "group_id", "S"},
            {"isGuide", "guide_yn", "B"}, {"useYn", "use_yn", "S"}, {"repeatCycle", "repeat_cycle", "L"},
            {"recurringModifiedDate", "recurring_modified_date", "L"}};
    /**
     * For groups the client's groupID becomes the row key uid, as itemID does for tasks and
     * repeats.
     */
    private static final String[][] GROUP = {
            {"uuid", "uuid", "S"}, {"groupID", "uid", "S"}, {"groupName", "title", "S"}, {"createdDate", "created_date", "L"},
            {"modifiedDate", "modified_date", "L"}, {"seq", "seq", "D"}, {"version", "version", "L"},
            {"isDefault", "default_yn", "B"}, {"color", "color_cd", "L"}, {"showWidget", "widget_yn", "B"},
            {"showBadge", "badge_yn", "B"}, {"useYn", "use_yn", "S"}};
    /**
     * selectedDates is the only R entry in these tables, so whatever shape the app sends for it (a
     * list, for instance) is stored unchanged.
     */
    private static final String[][] REPEAT = {
            {"uuid", "uuid", "S"}, {"itemID", "uid", "S"}, {"createdDate", "created_date", "L"},
            {"modifiedDate", "modified_date", "L"}, {"seq", "seq", "D"}, {"version", "version", "L"},
            {"lineType", "line_type", "L"}, {"itemText", "contents", "S"}, {"isTop", "top_yn", "B"},
            {"addTodaySchedule", "addTodaySchedule", "L"}, {"color", "color_cd", "L"}, {"repeatType", "repeat_type", "L"},
            {"selectedDay", "selected_day", "L"}, {"selectedDates", "selected_dates", "R"}, {"yearlyMonth", "yearly_month", "L"},
            {"yearlyDay", "yearly_day", "L"}, {"isMon", "mon_yn", "B"}, {"isTue", "tue_yn", "B"}, {"isWed", "wed_yn", "B"},
            {"isThu", "thu_yn", "B"}, {"isFri", "fri_yn", "B"}, {"isSat", "sat_yn", "B"}, {"isSun", "sun_yn", "B"},
            {"groupID", "group_id", "S"}, {"nextYMD", "next_ymd", "L"}, {"useYn", "use_yn", "S"},
            {"repeatCycle", "repeat_cycle", "L"}};

    private SyncServer() throws IOException {
        // Bound to the loopback address; port 0 lets the system pick a free port, which url()
        // reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Two daemon threads take requests, so the server does not keep the process alive by
        // itself; handle's lock still makes them answer one at a time.
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "sync-server");
            t.setDaemon(true);
            return t;
        }));
        // Every path reaches handle; one with no handler gets a 404 from there.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the replacement once and points the app at it (system property do.sync.url). */
    public static synchronized SyncServer start() {
        // Only the first call builds a server; later calls reuse it.
        if (instance == null) {
            try {
                instance = new SyncServer();
            } catch (IOException e) {
                // A failed bind is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, including the calls that reuse the instance.
        System.setProperty("do.sync.url", instance.url());
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the server keeps for a uid (an empty record for one it has not seen). */
    public synchronized User user(String uid) {
        // computeIfAbsent keeps the new empty record, so later requests for the same uid see and
        // change that same object.
        return users.computeIfAbsent(uid, k -> new User());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body;
        try (InputStream in = exchange.getRequestBody()) {
            // The whole body is read before any reply; Gson parses an empty body to null, which
            // the next step replaces with an empty map.
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Gson gives every JSON number as a Double here, which is why str() and num() convert
            // numbers back.
            body = gson.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
        }
        if (body == null) body = new HashMap<>();
        Map<String, Object> reply;
        // All request handling runs under this lock, so the two worker threads never change users
        // or lastSyncDate at the same time.
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath(), body);
        }
        // A null reply means answer found no handler: the body is then an error map and the status
        // 404.
        byte[] out = gson.toJson(reply == null ? error("not found") : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count, not the character count, so text outside ASCII is
        // framed correctly.
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(String path, Map<String, Object> body) {
        // Several push paths share one handler, so rows sent to any of them are stored the same
        // way.
        switch (path) {
            case "/auth/device": return checkDevice(body);
            case "/auth/signout": return signOut(body);
            case "/auth/delete": return deleteAccount(body);
            case "/sync/push":
            case "/sync/data/merge":
            case "/sync/data/add":
            case "/sync/task":
            case "/sync/group": return push(body);
            case "/sync/pull": return pull(body);
            // /sync/repeat stores a single repeat row, while /sync/notification only records its
            // item id.
            case "/sync/repeat": return pushOne(body, false);
            case "/sync/notification": return pushOne(body, true);
            case "/fetchData": return fetchData(body);
            // Widget refresh needs no state, so it is only acknowledged.
            case "/client/widget/refresh": return ok();
            default: return null;
        }
    }

    // ---- devices ----

    private Map<String, Object> checkDevice(Map<String, Object> body) {
        String uid = str(body.get("firebaseID"));
        String uuid = str(body.get("uuid"));
        Map<String, Object> reply = ok();
        User user = user(uid);
        // A deleted account stays marked (see deleteAccount), so its devices get
        // auth/user-not-found instead of a device record.
        if (user.deleted) {
            reply.put("message", "auth/user-not-found");
            return reply;
        }
        Map<String, Object> device = user.devices.get(uuid);
        // A new device, or a fresh sign-in, gets a new record marked signed in and active, which
        // drops any signout_from left by an earlier sign-out.
        if (device == null || "Y".equals(body.get("isSignin"))) {
            device = new LinkedHashMap<>();
            device.put("uid", uuid);
            device.put("firebase_id", uid);
            device.put("signin_yn", "Y");
            device.put("active_yn", "Y");
            user.devices.put(uuid, device);
        }
        // Descriptive fields are refreshed on every check; a field the body lacks becomes null.
        device.put("name", str(body.get("name")));
        device.put("model", str(body.get("model")));
        device.put("hw", str(body.get("hw")));
        device.put("system_name", str(body.get("systemName")));
        device.put("system_version", str(body.get("systemVersion")));
        device.put("recent_date", str(body.get("recentDate")));
        // The device's own uid (its device uuid) is copied in first and then overwritten by the
        // Firebase uid.
        reply.putAll(device);
        reply.put("uid", uid);
        // Device documents and the signed-in list are rewritten on every check.
        writeDevices(uid, user);
        return reply;
    }

    private Map<String, Object> signOut(Map<String, Object> body) {
        String uid = str(body.get("firebaseID"));
        User user = user(uid);
        // signout_to names the device being signed out, and uuid is the asking device, recorded as
        // signout_from. An unknown target changes nothing but still gets ok.
        Map<String, Object> device = user.devices.get(str(body.get("signout_to")));
        if (device != null) {
            device.put("signin_yn", "N");
            device.put("signout_from", str(body.get("uuid")));
            writeDevices(uid, user);
        }
        return ok();
    }

    private Map<String, Object> deleteAccount(Map<String, Object> body) {
        String uid = str(body.get("userID"));
        User user = user(uid);
        // The Firestore documents are deleted first, while the device list is still known;
        // users.remove then drops it.
        DocumentReference head = FirebaseFirestore.getInstance().collection("do").document(uid);
        for (String uuid : user.devices.keySet()) {
            head.collection("device").document(uuid).delete();
        }
        head.collection("state").document("sync").delete();
        head.delete();
        // The record is replaced by an empty one marked deleted, so the old rows are gone but
        // later requests still see the deletion.
        users.remove(uid);
        user(uid).deleted = true;
        FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        // Only a signed-in Auth user with this uid is deleted; any other signed-in user is left
        // alone.
        if (current != null && current.getUid().equals(uid)) {
            current.delete();
        }
        return ok();
    }

    // Device documents and the signed-in list the app's listeners read.
    private void writeDevices(String uid, User user) {
        DocumentReference head = FirebaseFirestore.getInstance().collection("do").document(uid);
        List<Object> signed = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : user.devices.entrySet()) {
            // Each device document is replaced whole, because set is called without merge.
            head.collection("device").document(e.getKey()).set(e.getValue());
            if ("Y".equals(e.getValue().get("signin_yn"))) signed.add(e.getKey());
        }
        Map<String, Object> state = syncState(uid, user);
        state.put("signed_list", signed);
        // Merged, so fields written by changed, such as sync_uuid, stay; signed_list itself is
        // replaced as a whole list.
        head.collection("state").document("sync").set(state, SetOptions.merge());
    }

    private Map<String, Object> syncState(String uid, User user) {
        Map<String, Object> state = new HashMap<>();
        state.put("user_firebase_id", uid);
        state.put("sync_date_task", maxSyncDate(user.tasks));
        state.put("sync_date_group", maxSyncDate(user.groups));
        state.put("sync_date_repeat", maxSyncDate(user.repeats));
        return state;
    }

    // ---- data ----

    @SuppressWarnings("unchecked")
    private Map<String, Object> push(Map<String, Object> body) {
        String uid = str(body.get("firebaseID"));
        String uuid = str(body.get("uuid"));
        User user = user(uid);
        Map<String, Object> reply = ok();
        // A list the app leaves out comes back empty, since store returns an empty list for null.
        reply.put("groupList", store(user.groups, (List<Map<String, Object>>) body.get("groupList"), GROUP));
        reply.put("taskList", store(user.tasks, (List<Map<String, Object>>) body.get("taskList"), TASK));
        reply.put("repeatList", store(user.repeats, (List<Map<String, Object>>) body.get("repeatList"), REPEAT));
        // The reply carries each table's highest sync date; sent back in a later pull, it returns
        // only newer rows.
        putSyncDates(reply, user);
        // Runs even when no row was stored, so the sync document is rewritten on every push.
        changed(uid, uuid, user);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> pushOne(Map<String, Object> body, boolean notification) {
        String uid = str(body.get("firebaseID"));
        User user = user(uid);
        // A missing data object still gets ok, with an empty data map.
        Map<String, Object> data = (Map<String, Object>) body.get("data");
        Map<String, Object> reply = ok();
        Map<String, Object> answer = new HashMap<>();
        if (data != null) {
            // itemID is echoed back as uid.
            answer.put("uid", str(data.get("itemID")));
            if (notification) {
                user.notifications.add(str(data.get("itemID")));
            } else {
                List<Map<String, Object>> one = new ArrayList<>();
                one.add(data);
                // Goes through the same conversion and staleness check as push.
                store(user.repeats, one, REPEAT);
                changed(uid, str(body.get("uuid")), user);
            }
        }
        reply.put("data", answer);
        return reply;
    }

    private Map<String, Object> pull(Map<String, Object> body) {
        User user = user(str(body.get("firebaseID")));
        user.pulls++;
        boolean onlyUseY = "Y".equals(body.get("onlyUseY"));
        // skipByMe leaves out rows whose uuid field equals the asking device's uuid.
        String skip = "Y".equals(body.get("skipByMe")) ? str(body.get("uuid")) : null;
        Map<String, Object> reply = ok();
        // Only lists asked for with Y are sent; a missing sync date counts as 0 and so returns
        // every row.
        if ("Y".equals(body.get("reqTask")))
            reply.put("taskList", since(user.tasks, num(body.get("syncDateTask")), onlyUseY, skip));
        if ("Y".equals(body.get("reqGroup")))
            reply.put("groupList", since(user.groups, num(body.get("syncDateGroup")), onlyUseY, skip));
        if ("Y".equals(body.get("reqRepeat")))
            reply.put("repeatList", since(user.repeats, num(body.get("syncDateRepeat")), onlyUseY, skip));
        putSyncDates(reply, user);
        // All matching rows go in one reply, so the more flags are always N.
        reply.put("moreTask", "N");
        reply.put("moreGroup", "N");
        reply.put("moreRepeat", "N");
        return reply;
    }

    private Map<String, Object> fetchData(Map<String, Object> body) {
        User user = user(str(body.get("firebaseID")));
        long date = num(body.get("syncDate"));
        Map<String, Object> reply = ok();
        // Only tasks and groups; repeats are not part of this reply.
        reply.put("taskList", since(user.tasks, date, false, null));
        reply.put("groupList", since(user.groups, date, false, null));
        // Never below the date sent: with syncDate 500 and no newer rows, the reply still says
        // 500.
        reply.put("syncDate", Math.max(date, Math.max(maxSyncDate(user.tasks), maxSyncDate(user.groups))));
        return reply;
    }

    // Stores the app's rows; a row older than the stored one (by modified date) leaves the stored one.
    private List<Map<String, Object>> store(Map<String, Map<String, Object>> table, List<Map<String, Object>> rows,
                                            String[][] fields) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (rows == null) return result;
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            // Example with TASK: {itemID a, isComplete 1.0, seq 2.0} becomes {uid a, complete_yn
            // Y, seq 2.0}; a key the row lacks is left out, not stored as null.
            for (String[] f : fields) {
                Object v = row.get(f[0]);
                if (v == null) continue;
                switch (f[2]) {
                    case "L": item.put(f[1], ((Number) v).longValue()); break;
                    case "D": item.put(f[1], ((Number) v).doubleValue()); break;
                    // 0 or 2 give N; 1.5 truncates to 1 and so gives Y.
                    case "B": item.put(f[1], ((Number) v).intValue() == 1 ? "Y" : "N"); break;
                    default: item.put(f[1], v);
                }
            }
            // Rows are keyed by their uid (itemID or groupID), so sending a row again replaces it.
            String key = str(item.get("uid"));
            Map<String, Object> stored = table.get(key);
            // Stale row: a stored modified_date of 500 against an incoming 400 keeps the stored
            // row and echoes it back; with equal dates the incoming row wins. A missing date
            // counts as 0.
            if (stored != null && num(stored.get("modified_date")) > num(item.get("modified_date"))) {
                result.add(stored);
                continue;
            }
            String firebaseId = str(row.get("firebaseID"));
            // An id the app sends is kept; otherwise the stored row's id is reused, and only a
            // brand-new row gets a random UUID.
            if (firebaseId == null || firebaseId.isEmpty()) {
                firebaseId = stored != null ? str(stored.get("firebase_id")) : UUID.randomUUID().toString();
            }
            item.put("firebase_id", firebaseId);
            // Each stored row gets a fresh, strictly larger sync date, which is what since()
            // compares.
            item.put("sync_date", nextSyncDate());
            table.put(key, item);
            result.add(item);
        }
        return result;
    }

    private static List<Map<String, Object>> since(Map<String, Map<String, Object>> table, long date,
                                                   boolean onlyUseY, String skipUuid) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : table.values()) {
            // Strictly greater: a row stamped exactly at the client's date counts as already seen.
            if (num(row.get("sync_date")) <= date) continue;
            if (onlyUseY && !"Y".equals(row.get("use_yn"))) continue;
            if (skipUuid != null && skipUuid.equals(row.get("uuid"))) continue;
            result.add(row);
        }
        return result;
    }

    private void putSyncDates(Map<String, Object> reply, User user) {
        reply.put("taskSyncDate", maxSyncDate(user.tasks));
        reply.put("groupSyncDate", maxSyncDate(user.groups));
        reply.put("repeatSyncDate", maxSyncDate(user.repeats));
    }

    // Tells the user's devices (through the sync document) that data changed, and which device changed it.
    private void changed(String uid, String uuid, User user) {
        // Merged into the sync document so the signed_list written by writeDevices survives.
        Map<String, Object> state = syncState(uid, user);
        state.put("sync_uuid", uuid == null ? "" : uuid);
        FirebaseFirestore.getInstance().collection("do").document(uid).collection("state").document("sync")
                .set(state, SetOptions.merge());
    }

    private long nextSyncDate() {
        // Rises even within one millisecond: last 1000 and clock 1000 give 1001, and a clock that
        // stepped back still gives last + 1.
        lastSyncDate = Math.max(System.currentTimeMillis(), lastSyncDate + 1);
        return lastSyncDate;
    }

    private static long maxSyncDate(Map<String, Map<String, Object>> table) {
        // Starts at 0, so an empty table reports 0, and since() with 0 returns every stored row.
        long max = 0;
        for (Map<String, Object> row : table.values()) max = Math.max(max, num(row.get("sync_date")));
        return max;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("message", "ok");
        return reply;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        // Sent with HTTP 404 by handle.
        reply.put("code", 404);
        reply.put("message", message);
        return reply;
    }

    private static String str(Object value) {
        // Gson numbers arrive as Double: 12.0 becomes "12" rather than "12.0", while 2.5 stays
        // "2.5".
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return Long.toString(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }

    private static long num(Object value) {
        // Null, strings and other non-numbers count as 0; decimals are truncated, so 2.9 gives 2.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
