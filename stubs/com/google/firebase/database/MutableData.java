// Stand-in for Firebase Realtime Database's MutableData: the value a transaction reads and sets, or a
// location below it (see DatabaseReference.runTransaction).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class MutableData {
    final Object[] root;
    private final List<String> path;

    MutableData(Object value) {
        this(new Object[] {value}, new ArrayList<>());
    }

    private MutableData(Object[] root, List<String> path) {
        this.root = root;
        this.path = path;
    }

    public MutableData child(String pathString) {
        return new MutableData(root, DatabaseReference.below(path, pathString));
    }

    public Object getValue() {
        return DataSnapshot.plain(FirebaseDatabase.readFrom(root[0], path));
    }

    public <T> T getValue(Class<T> type) {
        return DataSnapshot.convert(FirebaseDatabase.readFrom(root[0], path), type);
    }

    public void setValue(Object value) {
        root[0] = FirebaseDatabase.with(root[0], path, 0, FirebaseDatabase.normalize(value));
    }
}
