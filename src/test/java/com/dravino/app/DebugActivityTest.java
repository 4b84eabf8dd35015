/*
 * Calls the default uncaught exception handler that the application installs. It checks that the
 * handler starts DebugActivity in a new task and that the screen shows the stack trace. The trace
 * is expected to start at the first frame, without the header line that carries the message.
 */
package com.dravino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void uncaughtExceptionOpensCrashReportWithTheTrace() {
        IllegalStateException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), report.getComponent().getClassName());
        assertTrue((report.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, report).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // content, then its first child, then that child's first child, whose first child is the
        // text view; this follows DebugActivity's layout.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        String shown = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(shown.startsWith("\tat " + crash.getStackTrace()[0]));
        // The message "boom" would appear only in the header line that is expected to be dropped.
        assertFalse(shown.contains("boom"));
    }
}
