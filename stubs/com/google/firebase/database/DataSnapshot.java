// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the data at a location
// of the in-memory tree of FirebaseDatabase (see there), read the way the real client reads it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, FirebaseDatabase.readFrom(value, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** The value as the client hands it out: HashMap for a node, else String, Long, Double or Boolean. */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> type) {
        return convert(value, type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        return (T) plain(value);
    }

    static Object plain(Object value) {
        if (!(value instanceof Map)) return value;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    /** Numbers read as any number type (a stored 5 reads as Integer 5, Long 5, Double 5.0) and as String. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (type == Long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == Float.class) return (T) Float.valueOf(number.floatValue());
        }
        if (type == String.class && !(value instanceof Map)) return (T) String.valueOf(value);
        return type.cast(plain(value));
    }
}
