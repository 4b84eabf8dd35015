/*
 * Signs a user in through the auth stub with a built ID token, then starts MainActivity. It checks
 * that the activity opens DashboardActivity and finishes. It also checks that the activity holds
 * one database listener while alive and none after destroy, by reading the database stub's private
 * registration list.
 */
package com.dravino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    static String idToken(String email) {
        String payload = "{\"email\":\"" + email + "\"}";
        // Only the middle part matters: base64url JSON holding the email, which the auth stub
        // decodes; "h" and "s" just fill the other two parts.
        return "h." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".s";
    }

    @Test
    public void signedInUserGoesToDashboardAndLeavesNoDatabaseListener() throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken("ann@example.com"), null));
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Exactly one registration while the activity is alive.
        assertEquals(1, registrations().size());

        controller.pause().stop().destroy();
        assertEquals(0, registrations().size());
    }

    private static List<?> registrations() throws Exception {
        // Works only against the database stub, which keeps its listeners in this private field.
        Field field = FirebaseDatabase.class.getDeclaredField("registrations");
        field.setAccessible(true);
        return (List<?>) field.get(FirebaseDatabase.getInstance());
    }
}
