// Stand-in for com.google.firebase.firestore.FirebaseFirestore of Cloud Firestore (a server that can't be had
// here): a small working in-memory document tree kept in this process. Documents are stored by path
// ("do/<uid>/state/sync"); set (replace or merge), update, get, delete and equality queries work on it, and
// snapshot listeners are called on the main looper with the document's current state when they are added and
// after every change to it. Whole numbers are stored as Long and decimals as Double, as the service returns them.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    // Document data by path, sorted so a collection's documents come in id order. Guarded by this.
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<Registration>> listeners = new HashMap<>();

    private FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /** The tree is kept in memory whatever the settings say. */
    public void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    // ---- the document tree, used by the references in this package ----

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(data == null ? null : copyMap(data));
    }

    synchronized List<DocumentSnapshot> query(String collectionPath, List<Object[]> filters) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            if (path.indexOf('/', prefix.length()) >= 0) {
                continue; // a document of a subcollection
            }
            boolean matches = true;
            for (Object[] filter : filters) {
                Object value = entry.getValue().get((String) filter[0]);
                if (value == null || !value.equals(normalize(filter[1]))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.add(new DocumentSnapshot(copyMap(entry.getValue())));
            }
        }
        return result;
    }

    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> stored = documents.get(path);
            if (stored == null || !merge) {
                documents.put(path, copyMap(data));
            } else {
                mergeInto(stored, data);
            }
        }
        notifyListeners(path);
    }

    boolean update(String path, Map<String, Object> data) {
        synchronized (this) {
            Map<String, Object> stored = documents.get(path);
            if (stored == null) {
                return false;
            }
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                stored.put(entry.getKey(), copyValue(entry.getValue()));
            }
        }
        notifyListeners(path);
        return true;
    }

    void remove(String path) {
        synchronized (this) {
            documents.remove(path);
        }
        notifyListeners(path);
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(path, listener);
        synchronized (this) {
            List<Registration> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(path, list);
            }
            list.add(registration);
        }
        // The first snapshot, like every later one, arrives on the main looper after this call has returned.
        deliver(registration, read(path));
        return registration;
    }

    private void notifyListeners(String path) {
        List<Registration> targets;
        synchronized (this) {
            List<Registration> list = listeners.get(path);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Registration registration : targets) {
            deliver(registration, read(path));
        }
    }

    private void deliver(Registration registration, DocumentSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.active) {
                registration.listener.onEvent(snapshot, null);
            }
        });
    }

    private final class Registration implements ListenerRegistration {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        volatile boolean active = true;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                List<Registration> list = listeners.get(path);
                if (list != null) {
                    list.remove(this);
                }
            }
        }
    }

    // ---- values: stored as copies, so a caller's later changes to its map do not reach the tree ----

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> stored, Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object current = stored.get(entry.getKey());
            Object value = entry.getValue();
            if (current instanceof Map && value instanceof Map) {
                mergeInto((Map<String, Object>) current, (Map<String, Object>) value);
            } else {
                stored.put(entry.getKey(), copyValue(value));
            }
        }
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return normalize(value);
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
