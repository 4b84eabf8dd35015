// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-memory tree
// refuses nothing, so it hands none out; listeners only name the type and its two readers.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
