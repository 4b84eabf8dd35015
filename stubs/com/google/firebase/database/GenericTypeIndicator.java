// Stand-in for Firebase Realtime Database's GenericTypeIndicator (see DataSnapshot.getValue).
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
