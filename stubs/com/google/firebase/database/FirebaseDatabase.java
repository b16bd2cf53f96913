// Stand-in for Firebase Realtime Database (the SDK is not served and no server can be had here):
// one in-memory tree per process. Writes apply at once; listeners hear of them on the main looper.
// ".info/connected" is true until goOffline(), which runs the onDisconnect() actions.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final CustomClassMapper MAPPER = new CustomClassMapper(Exclude.class);
    /** Child order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    private static final List<String> CONNECTED = Arrays.asList(".info", "connected");
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Object NONE = new Object();
    private static FirebaseDatabase instance;
    private static long pushCount;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    /** Pending onDisconnect() writes: path, value (null removes). */
    private final List<Object[]> onDisconnect = new ArrayList<>();

    private FirebaseDatabase() {
        root = with(null, CONNECTED, 0, true);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /** The connection drops: the onDisconnect() actions run, ".info/connected" turns false. */
    public synchronized void goOffline() {
        for (Object[] op : onDisconnect) write(cast(op[0]), op[1]);
        onDisconnect.clear();
        write(CONNECTED, false);
    }

    public synchronized void goOnline() {
        write(CONNECTED, true);
    }

    synchronized Object read(Query query) {
        Object node = root;
        for (String key : query.path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        // The node comes back as a map even when its keys run "0", "1", "2"…; the Realtime
        // Database SDK reads such a node back as a List.
        return query.filter(normalize(node));
    }

    /** Stores a plain value (null removes) and tells the listeners. */
    synchronized void write(List<String> path, Object value) {
        root = with(root, path, 0, normalize(value));
        changed(path);
    }

    synchronized void update(List<String> path, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            root = with(root, concat(path, split(e.getKey())), 0, normalize(MAPPER.serialize(e.getValue())));
        }
        changed(path);
    }

    synchronized void onDisconnect(List<String> path, Object value) {
        onDisconnect.add(new Object[]{path, value});
    }

    synchronized void cancelOnDisconnect(List<String> path) {
        onDisconnect.removeIf(op -> startsWith(cast(op[0]), path));
    }

    synchronized void register(Query query, Object listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        deliver(r);
    }

    synchronized void unregister(List<String> path, Object listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    static synchronized String pushKey() {
        char[] key = new char[20];
        long time = System.currentTimeMillis(), count = pushCount++;
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        // The last twelve characters encode a counter that lives for the process, so keys pushed
        // in the same millisecond still sort in push order. The SDK instead fills these characters
        // at random, and raises the last of them by one when it pushes again in the same
        // millisecond.
        for (int i = 19; i >= 8; i--, count >>>= 6) key[i] = PUSH_CHARS.charAt((int) (count & 63));
        return new String(key);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    static List<String> concat(List<String> a, List<String> b) {
        List<String> path = new ArrayList<>(a);
        path.addAll(b);
        return path;
    }

    private void changed(List<String> path) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (startsWith(path, r.query.path) || startsWith(r.query.path, path)) deliver(r);
        }
    }

    /** Posts the events that the registration has not heard yet. */
    private void deliver(Registration r) {
        Object now = read(r.query);
        Object before = r.last;
        r.last = now;
        if (r.listener instanceof ValueEventListener) {
            if (Objects.equals(before, now)) return;
            DataSnapshot snapshot = new DataSnapshot(r.query.ref(), now);
            post(r, () -> ((ValueEventListener) r.listener).onDataChange(snapshot));
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<String, Object> old = children(before), current = children(now);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!current.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(r.query.ref().child(e.getKey()), e.getValue());
                post(r, () -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : current.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(r.query.ref().child(e.getKey()), e.getValue());
            String prev = previous;
            if (!old.containsKey(e.getKey())) post(r, () -> listener.onChildAdded(snapshot, prev));
            else if (!Objects.equals(old.get(e.getKey()), e.getValue())) post(r, () -> listener.onChildChanged(snapshot, prev));
            previous = e.getKey();
        }
    }

    private void post(Registration r, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
            }
            event.run();
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    /** node with value put at path from index i; empty maps are dropped. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEYS);
        Object child = with(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** A fresh copy in tree form: lists become maps keyed "0", "1"…, nulls and empty maps drop out. */
    private static Object normalize(Object value) {
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Object item : (List<?>) value) map.put(String.valueOf(map.size()), item);
            value = map;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new TreeMap<>(KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(e.getValue());
            if (child != null) map.put((String) e.getKey(), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    private static List<String> cast(Object path) {
        return (List<String>) path;
    }

    private static Integer asInt(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Registration {
        final Query query;
        final Object listener;
        Object last = NONE;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
