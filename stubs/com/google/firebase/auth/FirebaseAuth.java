// Stand-in for Firebase Auth, a sign-in service that is neither served here nor rebuilt: signing in
// with a Google credential makes the user named by its ID token current.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The auth of the default FirebaseApp: a new default app starts signed out. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The ID token is a JWT: the "email" claim of its payload names the user. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            byte[] json = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String email = new JSONObject(new String(json, StandardCharsets.UTF_8)).getString("email");
            currentUser = new FirebaseUser(email);
            return Tasks.forResult(new AuthResult() {});
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
