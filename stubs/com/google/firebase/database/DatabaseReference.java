// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree of
// FirebaseDatabase (see there), with the members the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A location below this one; the path may hold several keys split by '/', empty ones are skipped. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, below(path, pathString));
    }

    static List<String> below(List<String> path, String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return childPath;
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(this, listener, null));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(this, database.read(path));
        database.post(() -> listener.onDataChange(snapshot));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(this, null, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeRegistration(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeRegistration(path, listener);
    }

    /** Runs the handler on the current value, commits what it returns unless it aborts, then reports on the main thread. */
    public void runTransaction(Transaction.Handler handler) {
        synchronized (database) {
            MutableData data = new MutableData(database.read(path));
            Transaction.Result result = handler.doTransaction(data);
            boolean committed = result.data != null;
            if (committed) setValue(result.data.root[0]);
            DataSnapshot snapshot = new DataSnapshot(this, database.read(path));
            database.post(() -> handler.onComplete(null, committed, snapshot));
        }
    }
}
