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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    static String idToken(String email) {
        String payload = "{\"email\":\"" + email + "\"}";
        return "h." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".s";
    }

    @Test
    public void signedInUserGoesToDashboard() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken("ann@example.com"), null));
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
