// Stand-in for Firebase Realtime Database (not served by the registries here): an in-memory JSON-like
// tree for the default FirebaseApp, shared by the process, with the members the app calls. Events reach
// their listeners on the main thread, after the call that caused them, as the real client delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushSequence;

    /** Keys order as the service orders them: 32-bit integer keys first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final FirebaseApp app;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    /** The tree of the default FirebaseApp: a new default app starts with an empty one. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /**
     * No path check here, whereas the real client throws a DatabaseException for a path holding
     * '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * The last twelve characters count up one process-wide sequence, unlike the real client, which
     * fills them at random, so keys made here follow call order.
     */
    static synchronized String nextPushKey() {
        StringBuilder key = new StringBuilder();
        long time = System.currentTimeMillis();
        for (int i = 0; i < 8; i++, time >>>= 6) key.insert(0, PUSH_CHARS.charAt((int) (time & 63)));
        StringBuilder tail = new StringBuilder();
        long sequence = pushSequence++;
        for (int i = 0; i < 12; i++, sequence >>>= 6) tail.insert(0, PUSH_CHARS.charAt((int) (sequence & 63)));
        return key.append(tail).toString();
    }

    synchronized Object read(List<String> path) {
        return readFrom(root, path);
    }

    /** Replaces the value at path (null removes it), then tells each listener whose data changed. */
    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = with(root, path, 0, normalize(value));
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.changed(readFrom(before, registration.ref.path), read(registration.ref.path), false);
        }
    }

    /**
     * Nothing here refuses a read, so no listener ever gets onCancelled, unlike the real service
     * when its rules deny access.
     */
    synchronized void addRegistration(Registration registration) {
        registrations.add(registration);
        registration.changed(null, read(registration.ref.path), true);
    }

    synchronized void removeRegistration(List<String> path, Object listener) {
        registrations.removeIf(registration -> registration.ref.path.equals(path)
                && (registration.valueListener != null ? registration.valueListener : registration.childListener) == listener);
    }

    void post(Runnable event) {
        mainHandler.post(event);
    }

    static Object readFrom(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = with(copy.get(path.get(index)), path, index + 1, value);
        if (child == null) copy.remove(path.get(index));
        else copy.put(path.get(index), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Maps become sorted nodes without empty children; whole numbers are stored as Long, as the service does. */
    static Object normalize(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return number == Math.rint(number) && Math.abs(number) < 9.0E18 ? (Object) (long) number : (Object) number;
            }
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A listener at a location: a value listener or a child listener. */
    static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void changed(Object before, Object after, boolean initial) {
            if (!initial && Objects.equals(before, after)) return;
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(ref, after);
                ref.database.post(() -> valueListener.onDataChange(snapshot));
                return;
            }
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new TreeMap<>();
            Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : new TreeMap<>();
            String previous = null;
            for (Map.Entry<?, ?> entry : now.entrySet()) {
                String key = (String) entry.getKey();
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
                String previousKey = previous;
                if (!old.containsKey(key)) {
                    ref.database.post(() -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!Objects.equals(old.get(key), entry.getValue())) {
                    ref.database.post(() -> childListener.onChildChanged(snapshot, previousKey));
                }
                previous = key;
            }
            for (Map.Entry<?, ?> entry : old.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue());
                    ref.database.post(() -> childListener.onChildRemoved(snapshot));
                }
            }
        }
    }
}
