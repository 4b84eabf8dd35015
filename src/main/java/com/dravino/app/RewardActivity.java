/*
 * Shows a seven-slot daily check-in screen that credits a bonus to a user record in Firebase
 * Realtime Database. onCreate inflates the layout, and setupRewardScreen first raises a blocking
 * exit dialog when any up network interface name contains one of several decoded strings, then
 * styles the cards and sends the user to InternetActivity when no network is available. It then
 * reads the user's day counter and last claim date from the database, copies them into
 * SharedPreferences and attaches the click handler only to the slot for the current day. A click
 * re-reads the record and runs a transaction that adds that slot's bonus, advances the day and
 * stamps today's date; after a commit the same refresh routine redraws the slots.
 */
package com.dravino.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class RewardActivity extends AppCompatActivity {
	
	/**
	 * View binding for the reward layout, set in onCreate before any view lookup.
	 */
	private RewardBinding binding;
	/**
	 * Reused for the redirect to InternetActivity when the device is offline.
	 */
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = RewardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initializeLogic(_savedInstanceState);
	}
	
	/**
	 * restoreState runs first, then Firebase and the Mobile Ads SDK are initialised before
	 * setupRewardScreen touches FirebaseDatabase.
	 */
	private void initializeLogic(Bundle _savedInstanceState) {
		restoreState(_savedInstanceState);
		
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		
		setupRewardScreen();
	}
	
	private void setupRewardScreen() {
		// Exit if a network interface with a blocked name is up
		try {
			boolean blockedInterfaceFound = false;
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// Interfaces that are down are skipped, so only active connections can trigger the
				// dialog.
				if (!networkInterface.isUp()) continue;
				String name = networkInterface.getName().toLowerCase();
				// Matching is a substring test on the lower-cased name, so one match anywhere in
				// the name is enough; the loop stops at the first match.
				if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
						|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
						|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
					blockedInterfaceFound = true;
					break;
				}
			}
			if (blockedInterfaceFound) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(StringDecoder.decode(""));
				builder.setMessage(StringDecoder.decode(""));
				// Not cancelable, so back or an outside tap cannot dismiss it; the only way out is
				// the button.
				builder.setCancelable(false);
				// finishAffinity closes every activity in this task and System.exit then ends the
				// process.
				builder.setPositiveButton(StringDecoder.decode(""), (dialog, which) -> {
					finishAffinity();
					System.exit(0);
				});
				builder.create().show();
			}
		} catch (Exception e) {
			// Any failure while listing interfaces is only logged, and the screen setup continues
			// as if nothing matched.
			e.printStackTrace();
		}
		
		// Edge-to-edge layout with a transparent status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Lets content draw behind the status and navigation bars and keeps navigation hidden
			// until the user swipes.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		
		// Rounded backgrounds for the content cards
		LinearLayout linear7 = findViewById(R.id.linear7);
		LinearLayout linear_rules = findViewById(R.id.linear_rules);
		LinearLayout linear1se3 = findViewById(R.id.linear1se3);
		LinearLayout linear7se6 = findViewById(R.id.linear7se6);
		LinearLayout linear_desc = findViewById(R.id.linear_desc);
		
		// Each card gets its own GradientDrawable, so changing one card's colour or radius leaves
		// the others alone.
		GradientDrawable gd_linear7 = new GradientDrawable();
		gd_linear7.setColor(Color.parseColor(StringDecoder.decode("")));
		gd_linear7.setCornerRadius(40);
		linear7.setBackground(gd_linear7);
		
		GradientDrawable gd_linear_rules = new GradientDrawable();
		gd_linear_rules.setColor(Color.parseColor(StringDecoder.decode("")));
		gd_linear_rules.setCornerRadius(35);
		linear_rules.setBackground(gd_linear_rules);
		
		GradientDrawable gd_linear1se3 = new GradientDrawable();
		gd_linear1se3.setColor(Color.parseColor(StringDecoder.decode("")));
		gd_linear1se3.setCornerRadius(20);
		linear1se3.setBackground(gd_linear1se3);
		
		GradientDrawable gd_linear7se6 = new GradientDrawable();
		gd_linear7se6.setColor(Color.parseColor(StringDecoder.decode("")));
		gd_linear7se6.setCornerRadius(20);
		linear7se6.setBackground(gd_linear7se6);
		
		GradientDrawable gd_linear_desc = new GradientDrawable();
		gd_linear_desc.setColor(Color.parseColor(StringDecoder.decode("")));
		gd_linear_desc.setCornerRadius(20);
		linear_desc.setBackground(gd_linear_desc);
		
		
		LinearLayout linear_main = findViewById(R.id.linear_main);
		// Five colour stops spread evenly from top to bottom across linear_main.
		int[] gradientColors = new int[]{
			Color.parseColor(StringDecoder.decode("")),
			Color.parseColor(StringDecoder.decode("")),
			Color.parseColor(StringDecoder.decode("")),
			Color.parseColor(StringDecoder.decode("")),
			Color.parseColor(StringDecoder.decode(""))
		};
		GradientDrawable linear_mainGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		linear_main.setBackground(linear_mainGradient);
		// Internet connectivity check
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// The redirect starts InternetActivity and finishes this one, but the rest of this
			// method still runs afterwards.
			intent.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(intent);
			finish();
		}
		
		// --- Daily Check-in Logic ---
		SharedPreferences sp = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		
		// The seven slots in day order; refreshDays relies on this order to map slot i to day i +
		// 1.
		LinearLayout l10 = findViewById(R.id.linear10);
		LinearLayout l20 = findViewById(R.id.linear20);
		LinearLayout l30 = findViewById(R.id.linear30);
		LinearLayout l40 = findViewById(R.id.linear40);
		LinearLayout l50 = findViewById(R.id.linear50);
		LinearLayout l60 = findViewById(R.id.linear60);
		LinearLayout l100 = findViewById(R.id.linear100);
		
		// Shapes for the available day and the locked days
		android.graphics.drawable.GradientDrawable activeShape = new android.graphics.drawable.GradientDrawable();
		// Only the current unclaimed day uses activeShape; every other slot shares inactiveShape.
		activeShape.setColor(Color.parseColor(StringDecoder.decode(""))); 
		activeShape.setCornerRadius(20);
		
		android.graphics.drawable.GradientDrawable inactiveShape = new android.graphics.drawable.GradientDrawable();
		inactiveShape.setColor(Color.parseColor(StringDecoder.decode(""))); 
		inactiveShape.setCornerRadius(20);
		
		// todayDate is fixed once here, so both the claim check and the refresh compare against
		// the date at screen setup.
		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
		String todayDate = sdf.format(new Date());
		
		DatabaseReference userRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		// An empty userId turns clicks into a toast and makes refreshDays do nothing.
		String userId = sp.getString(StringDecoder.decode(""), "");
		
		// A one-element array lets the click listener, created earlier, call the Runnable that is
		// assigned to it later.
		final Runnable[] refreshDays = new Runnable[1];
		
		// Define the Click Handler (Shared logic)
		final View.OnClickListener rewardClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userId.isEmpty()) {
					Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
					return;
				}
				
				userRef.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(@NonNull DataSnapshot snapshot) {
						// A missing day counter counts as day 1, and a missing last date falls
						// back to a decoded default.
						int currentDay = (snapshot.hasChild(StringDecoder.decode("")) 
								? snapshot.child(StringDecoder.decode("")).getValue(Integer.class) 
								: 1);
						String lastDate = (snapshot.hasChild(StringDecoder.decode(""))
								? snapshot.child(StringDecoder.decode("")).getValue(String.class)
								: StringDecoder.decode(""));
						
						// This read gives quick feedback without a write when today is already
						// claimed; the transaction below repeats the check.
						if (lastDate.equals(todayDate)) {
							Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
							return;
						}
						
						int bonus;
						
						// The bonus follows the slot's id; since only the current day's slot takes
						// clicks, day 3 pays 30 and day 7 pays 100.
						if (v.getId() == R.id.linear10) { bonus = 10; }
						else if (v.getId() == R.id.linear20) { bonus = 20; }
						else if (v.getId() == R.id.linear30) { bonus = 30; }
						else if (v.getId() == R.id.linear40) { bonus = 40; }
						else if (v.getId() == R.id.linear50) { bonus = 50; }
						else if (v.getId() == R.id.linear60) { bonus = 60; }
						else if (v.getId() == R.id.linear100) { bonus = 100; }
						else return;
						
						// The day advances and wraps after seven: day 3 becomes 4, while day 7
						// becomes 1.
						final int newStreak = (currentDay >= 7) ? 1 : currentDay + 1;
						
						// The day is checked and claimed with the bonus in one transaction, so a second tap can't claim it again
						userRef.child(userId).runTransaction(new Transaction.Handler() {
							@NonNull
							@Override
							public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
								// Aborting leaves the record unchanged and reaches onComplete with
								// committed false.
								if (todayDate.equals(mutableData.child(StringDecoder.decode("")).getValue(String.class))) {
									return Transaction.abort();
								}
								// A missing balance starts at the bonus, so a 30 slot gives 30; an
								// existing 120 becomes 150.
								Integer bal = mutableData.child(StringDecoder.decode("")).getValue(Integer.class);
								if (bal == null) {
									mutableData.child(StringDecoder.decode("")).setValue(bonus);
								} else {
									mutableData.child(StringDecoder.decode("")).setValue(bal + bonus);
								}
								mutableData.child(StringDecoder.decode("")).setValue(newStreak);
								mutableData.child(StringDecoder.decode("")).setValue(todayDate);
								return Transaction.success(mutableData);
							}
							
							@Override
							public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
								// After a commit the slots are re-read from the database, which
								// greys them all because the stored date is now today.
								if (committed) {
									if (refreshDays[0] != null) refreshDays[0].run();
									Toast.makeText(getApplicationContext(), StringDecoder.decode("") + bonus + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
								} else {
									// Covers both an abort for an already claimed day and a failed
									// write.
									Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
					
					@Override
					public void onCancelled(@NonNull DatabaseError error) {
						Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
			}
		};
		
		refreshDays[0] = new Runnable() {
			@Override
			public void run() {
				// Without a userId the slots keep their layout backgrounds and take no clicks.
				if (userId.isEmpty()) return;
				userRef.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(@NonNull DataSnapshot snapshot) {
						int currentDay = (snapshot.hasChild(StringDecoder.decode("")) 
								? snapshot.child(StringDecoder.decode("")).getValue(Integer.class) 
								: 1);
						String lastDate = (snapshot.hasChild(StringDecoder.decode(""))
								? snapshot.child(StringDecoder.decode("")).getValue(String.class)
								: StringDecoder.decode(""));
						
						// The database values are copied into SharedPreferences with apply, so the
						// write happens in the background.
						sp.edit().putInt(StringDecoder.decode(""), currentDay).putString(StringDecoder.decode(""), lastDate).apply();
						
						// When today is already claimed every slot is drawn inactive and none
						// takes clicks.
						boolean isClaimedToday = lastDate.equals(todayDate);
						
						LinearLayout[] layouts = {l10, l20, l30, l40, l50, l60, l100};
						for (int i = 0; i < layouts.length; i++) {
							int dayIndex = i + 1;
							LinearLayout layout = layouts[i];
							// Clearing first ensures the handler stays only on the current slot
							// after a redraw.
							layout.setOnClickListener(null); // Reset listener
							
							if (isClaimedToday) {
								layout.setBackground(inactiveShape);
							} else if (dayIndex < currentDay) {
								layout.setBackground(inactiveShape); 
							} else if (dayIndex == currentDay) {
								// The current available day takes the click
								layout.setBackground(activeShape);
								// Example: with day 3, l10 and l20 are past and inactive, l30 is
								// active and clickable, and l40 to l100 are locked.
								layout.setOnClickListener(rewardClickListener);
							} else {
								layout.setBackground(inactiveShape); 
							}
						}
					}
					@Override
					public void onCancelled(@NonNull DatabaseError error) {}
				});
			}
		};
		
		// The first run draws the slots from the database; later runs come only from committed
		// claims.
		refreshDays[0].run(); // Initial UI setup
	}
	
	/**
	 * Empty, so the saved state passed in from initializeLogic has no effect.
	 */
	private void restoreState(Bundle savedInstanceState) {}
}
