/*
 * Drives DashboardActivity against the in-memory database. Before the screen starts, it stores a
 * user id in preferences and the value 350 at one location. It then checks that the figures follow
 * later writes until the screen is destroyed. It also checks that a refresh reads them again and
 * stops the spinner, and that each link starts its screen.
 */
package com.dravino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.protect.strings.runtime.decoder.StringDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    // Where ProfileActivity reads the balance, task amount and invite amount: with the strings hidden,
    // the three expressions name this one location
    private DatabaseReference figure;

    @Before
    public void setUp() throws Exception {
        // Must come before buildActivity, because onCreate reads the user id from these
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putString(StringDecoder.decode(""), "4821937").apply();
        figure = FirebaseDatabase.getInstance().getReference()
                .child(StringDecoder.decode("")).child("4821937").child(StringDecoder.decode(""));
        // Stored as Long 350, which the views show as 350.
        figure.setValue(350);
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        // Runs the first onDataChange calls, which are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void showsTheUsersFiguresLive() {
        assertEquals("350", text(R.id.textview_balance));
        assertEquals("350", text(R.id.textview_total_task_amount));
        assertEquals("350", text(R.id.textview_invite_amount));

        // The lasting listener gets the new value once the looper is idled.
        figure.setValue(410);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("410", text(R.id.textview_balance));

        // After destroy, the removed listeners miss the write of 500, so 410 stays.
        controller.pause().stop().destroy();
        figure.setValue(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("410", text(R.id.textview_balance));
    }

    @Test
    public void pullToRefreshReadsTheFiguresAgainAndStops() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefreshlayout);
        ((TextView) activity.findViewById(R.id.textview_balance)).setText("");
        swipe.setRefreshing(true);
        // The refresh listener sits in a private field; calling it directly does what a pull
        // gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("350", text(R.id.textview_balance));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void linksOpenTheirScreens() {
        assertOpens(R.id.button_withdraw, WithdrawActivity.class);
        assertOpens(R.id.textview_record, RecordActivity.class);
        assertOpens(R.id.linear_with_invite, InviteActivity.class);
        assertOpens(R.id.imageview2, RewardActivity.class);
        assertOpens(R.id.imageview3, InviteActivity.class);
        assertOpens(R.id.imageview4, ProfileActivity.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertOpens(int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intents in order, so each check sees the one from its
        // own click.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
