/*
 * Shows three per-user figures from the Realtime Database and turns six views into links to other
 * screens. The user id comes from private preferences, so it must be stored before the screen
 * opens. On create, each figure gets a lasting listener that rewrites its view on every change. A
 * pull to refresh instead reads each figure once and stops the spinner. The lasting listeners are
 * kept with their references until onDestroy removes them.
 */
package com.dravino.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.protect.strings.runtime.decoder.StringDecoder;

import java.util.HashMap;

public class DashboardActivity extends AppCompatActivity {

    private DashboardBinding binding;
    private SharedPreferences prefs;
    /**
     * Each lasting listener with the reference it was added on, because removeEventListener is
     * called on that reference. Single reads are never put here.
     */
    private final HashMap<ValueEventListener, DatabaseReference> liveListeners = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before showFigures, which reads the user id from it.
        prefs = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

        showFigures(true);
        // false makes single reads, so repeated pulls add no lasting listeners.
        binding.swipeRefresh.setOnRefreshListener(() -> showFigures(false));

        open(binding.buttonWithdraw, WithdrawActivity.class);
        open(binding.textviewRecord, RecordActivity.class);
        open(binding.linearWithInvite, InviteActivity.class);
        open(binding.imageview2, RewardActivity.class);
        open(binding.imageview3, InviteActivity.class);
        open(binding.imageview4, ProfileActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ValueEventListener listener : liveListeners.keySet()) {
            // Stops later changes from reaching the views of a destroyed screen.
            liveListeners.get(listener).removeEventListener(listener);
        }
    }

    // Balance, task amount and invite amount of the stored user id, where ProfileActivity reads them
    private void showFigures(boolean live) {
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        String savedUid = prefs.getString(StringDecoder.decode(""), "");
        showFigure(db.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode("")), binding.textviewBalance, live);
        showFigure(db.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode("")), binding.textviewTotalTaskAmount, live);
        showFigure(db.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode("")), binding.textviewInviteAmount, live);
    }

    private void showFigure(DatabaseReference ref, TextView view, boolean live) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String figure = StringDecoder.decode("");
                if (snapshot.exists()) {
                    // The value in the type the client hands back: a stored 350 reads as a Long
                    // and shows as 350.
                    figure = snapshot.getValue().toString();
                }
                view.setText(figure);
                // Each of the three single reads turns the spinner off, so the first answer to
                // arrive stops it.
                if (!live) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        if (live) {
            // addValueEventListener returns the listener it was given, so the map key is that same
            // object.
            liveListeners.put(ref.addValueEventListener(listener), ref);
        } else {
            ref.addListenerForSingleValueEvent(listener);
        }
    }

    private void open(View view, Class<?> screen) {
        view.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), screen)));
    }
}
