// Stand-in for Firebase Auth, a sign-in service that is neither served here nor rebuilt: signing in
// with a Google credential makes the user named by its ID token current, one user per FirebaseApp.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new WeakHashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app, auth);
        }
        return auth;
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
