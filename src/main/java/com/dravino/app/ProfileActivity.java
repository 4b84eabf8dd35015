/*
 * Shows the signed-in user's profile: cached amounts, the user ID and email from
 * SharedPreferences, kept current by Realtime Database value listeners and written back to the
 * same preferences. onCreate inflates the binding, then initData wires the listeners and click
 * handlers, then setupViews styles the views, runs the network-interface check and applies the
 * theme gradient. Every value listener is stored in valueListeners with its reference, so
 * onDestroy can detach each one. A one-shot read compares the locally stored ID with the one
 * registered for the signed-in email and, when they differ, stores the registered ID and restarts
 * the app from MainActivity.
 */
package com.dravino.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import com.protect.strings.runtime.decoder.StringDecoder;

import java.util.HashMap;

/**
 * Profile screen; owns the Firebase listeners it registers and removes them in onDestroy.
 */
public class ProfileActivity extends AppCompatActivity {

	/**
	 * Set in onCreate before initData runs, because initData attaches click handlers through its
	 * fields.
	 */
	private ProfileBinding binding;

	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	/**
	 * One Intent shared by several click handlers; each calls setClass first, so the last target
	 * set is the one started.
	 */
	private Intent intent = new Intent();
	
	private ChildEventListener childEventListener;
	/**
	 * Maps each value listener to the reference it was added on, because removeEventListener must
	 * be called on that same reference.
	 */
	private final HashMap<ValueEventListener, DatabaseReference> valueListeners = new HashMap<>();
	
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private OnCompleteListener<Void> _auth_update_email_listener;
	private OnCompleteListener<Void> _auth_update_password_listener;
	private OnCompleteListener<Void> _auth_email_verification_listener;
	private OnCompleteListener<Void> _auth_delete_user_listener;
	private OnCompleteListener<AuthResult> _auth_phone_sign_in_listener;
	private OnCompleteListener<AuthResult> _auth_phone_sign_up_listener;
	/**
	 * The childEventListener is added on this reference in initData and removed from it in
	 * onDestroy.
	 */
	private DatabaseReference databaseRef = database.getReference(StringDecoder.decode(""));
	/**
	 * Assigned in initData; the listeners there capture a local prefs variable of the same name
	 * instead of this field.
	 */
	private SharedPreferences prefs;
	private OnCompleteListener<Void> _databaseRef_update_listener;
	private ApiRequest helper;
	private ApiRequest.ApiCallback callback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated and set as content before initData, since initData looks
		// views up with findViewById.
		binding = ProfileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initData(savedInstanceState);

		com.google.firebase.FirebaseApp.initializeApp(this);
		com.google.android.gms.ads.MobileAds.initialize(this);
		setupViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches every stored listener from its own reference; the map is only read here, so
		// iterating its key set is safe.
		for (ValueEventListener listener : valueListeners.keySet()) {
			valueListeners.get(listener).removeEventListener(listener);
		}
		// Pairs with the addChildEventListener call at the end of initData.
		databaseRef.removeEventListener(childEventListener);
	}

	/**
	 * Styles panels and buttons, runs the interface check, sets immersive window flags, and
	 * redirects when there is no network.
	 */
	private void setupViews() {
		LinearLayout lin1 = findViewById(0);
		// getIdentifier returns 0 when no resource matches, and findViewById then gives null,
		// which is why each background below is applied only to a non-null layout.
		LinearLayout lin2 = findViewById(getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName()));
		LinearLayout lin3 = findViewById(getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName()));
		LinearLayout lin4 = findViewById(getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName()));
		LinearLayout lin5 = findViewById(getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName()));
		GradientDrawable lin2Bg = new GradientDrawable();
		lin2Bg.setColor(Color.parseColor(StringDecoder.decode(""))); 
		// The radius is in raw pixels (25 px on every screen), unlike the density-scaled radii in
		// initData.
		lin2Bg.setCornerRadius(25);
		if (lin2 != null) lin2.setBackground(lin2Bg);
		GradientDrawable lin3Bg = new GradientDrawable();
		lin3Bg.setColor(Color.parseColor(StringDecoder.decode("")));
		lin3Bg.setCornerRadius(20);
		if (lin3 != null) lin3.setBackground(lin3Bg);
		GradientDrawable lin4Bg = new GradientDrawable();
		lin4Bg.setColor(Color.parseColor(StringDecoder.decode("")));
		lin4Bg.setCornerRadius(20);
		if (lin4 != null) lin4.setBackground(lin4Bg);
		GradientDrawable lin5Bg = new GradientDrawable();
		lin5Bg.setColor(Color.parseColor(StringDecoder.decode("")));
		lin5Bg.setCornerRadius(20);
		if (lin5 != null) lin5.setBackground(lin5Bg);
		
		// Exit if an active network interface name contains one of the listed keywords
		try {
			// Any exception during enumeration falls into the catch below, which only prints the
			// trace, so the screen then carries on as if nothing matched.
			java.util.List<java.net.NetworkInterface> interfaces = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
			boolean interfaceMatched = false;
			for (java.net.NetworkInterface intf : interfaces) {
				// Only interfaces that are currently up are checked.
				if (!intf.isUp()) continue;
				// Lowercased before matching, so upper-case letters in an interface name don't
				// block a match with lower-case keywords.
				String name = intf.getName().toLowerCase();
				if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
					interfaceMatched = true;
					// The first match is enough, so the scan stops here.
					break;
				}
			}
			if (interfaceMatched) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setTitle(StringDecoder.decode(""));
				alertBuilder.setMessage(StringDecoder.decode(""));
				// Not cancellable, so back or an outside touch can't dismiss it; the button is the
				// only way out.
				alertBuilder.setCancelable(false);
				alertBuilder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// finishAffinity closes this activity and the ones below it in the task,
						// then System.exit ends the process.
						finishAffinity();
						System.exit(0);
					}
				});
				alertBuilder.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Immersive edge-to-edge window
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// These flags lay content out behind the status and navigation bars and hide the
			// navigation bar, which comes back briefly on a swipe.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Transparent, so the gradient set below shows through the status bar.
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		
		
		View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
		// An anonymous object is used only so the helper can call itself recursively.
		new Object() {
			public void disableAllCaps(ViewGroup vg) {
    for (int i = 0; i < vg.getChildCount(); i++) {
        View child = vg.getChildAt(i);
        // Buttons get all-caps turned off; other ViewGroups are descended into; plain views are
        // skipped. The Button test comes first, and a Button is not a ViewGroup, so it is never
        // recursed into.
        if (child instanceof android.widget.Button) {
            ((android.widget.Button) child).setAllCaps(false);
        } else if (child instanceof ViewGroup) {
            disableAllCaps((ViewGroup) child);
        }
    }
}
		}.disableAllCaps((ViewGroup) rootView);
		
		// Without a network, InternetActivity is started and this one finishes.
		if ( !NetworkUtils.isNetworkAvailable(getApplicationContext()) ){
			intent.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(intent);
			finish();
		}
		/* THEME GRADIENT */
		LinearLayout linear_main = findViewById(R.id.linear_main);

		// Five colours spread evenly from top to bottom of the main layout.
		int[] colors = {
						Color.parseColor(StringDecoder.decode("")),
						Color.parseColor(StringDecoder.decode("")),
						Color.parseColor(StringDecoder.decode("")),
						Color.parseColor(StringDecoder.decode("")),
						Color.parseColor(StringDecoder.decode(""))};
						
		linear_main.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
	}
	
	/**
	 * Loads cached values, checks the stored ID against the cloud, attaches live listeners and
	 * sets every click handler.
	 */
	private void initData(Bundle savedInstanceState) {
		// Only one button is styled, but more IDs can be added to this array.
		int[] buttonIds = {
                R.id.button_withdraw1 };
		for (int resId : buttonIds) {
    Button btn = findViewById(resId);
    if (btn != null) {
        android.graphics.drawable.GradientDrawable btnBg = new android.graphics.drawable.GradientDrawable();
        // Button Background Color
        
		btnBg.setColor(Color.parseColor(StringDecoder.decode("")));
        // Button Rounded Corners (40dp)
        btnBg.setCornerRadius(40.0f * getResources().getDisplayMetrics().density);
        // The 40 dp radius set above is converted to pixels with the display density, e.g. a
        // density of 2.0 gives 80 px.
        btn.setBackground(btnBg);

        // Button Text Color
        btn.setTextColor(Color.parseColor(StringDecoder.decode("")));
    }
}
		
		// Rounded background for the linear_inwith panel
int dynamicRadius = (int) (10 * getResources().getDisplayMetrics().density);

{
	int[] ids = {R.id.linear_inwith};
	for (int id : ids) {
		android.widget.LinearLayout view = findViewById(id);
		if (view != null) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
       
		bg.setColor(Color.parseColor(StringDecoder.decode("")));
        // The radius was truncated to an int, e.g. a density of 2.625 gives 26.25, stored as 26
        // px.
        bg.setCornerRadius(dynamicRadius);
        view.setBackground(bg);
		}
	}
}
		
		// userTxt and balanceTxt are used below without null checks, while the other three are
		// checked before each use.
		final TextView userTxt = findViewById(R.id.textview_user_id);
		final TextView balanceTxt = findViewById(R.id.textview_total_balance);
		final TextView taskTxt = findViewById(R.id.textview_total_task_amount);
		final TextView inviteTxt = findViewById(R.id.textview_total_invite_balance);
		final TextView emailTxt = findViewById(R.id.textview_email);
		// Final and local so the anonymous listeners below can capture it.
		final SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		
		// Initialize text on launch
		balanceTxt.setText(prefs.getString(StringDecoder.decode(""), StringDecoder.decode("")));
		// Cached strings are shown right away; the value listeners overwrite them once cloud data
		// arrives.
		String taskAmount = prefs.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		if (taskTxt != null) taskTxt.setText(taskAmount);
		String inviteAmount = prefs.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		if (inviteTxt != null) inviteTxt.setText(inviteAmount);
		
		// The empty-string default lets isEmpty skip the update, leaving the layout's text when
		// nothing has been cached.
		String localEmail = prefs.getString(StringDecoder.decode(""), "");
		if (!localEmail.isEmpty()) {
			if (emailTxt != null) emailTxt.setText(localEmail);
		}
		
		// Compare the locally stored ID with the one registered for the signed-in email
		
		DatabaseReference ac_check = FirebaseDatabase.getInstance().getReference();
		FirebaseAuth authCheck = FirebaseAuth.getInstance();
		// The check runs only when a user is signed in and that account has an email.
		if (authCheck.getCurrentUser() != null && authCheck.getCurrentUser().getEmail() != null) {
			// The email goes through replace before it is used as a child key; the same rewritten
			// key is used for the read and for the write in the else branch.
			String safeEmailMe = authCheck.getCurrentUser().getEmail().replace(StringDecoder.decode(""), StringDecoder.decode(""));
			// Locally stored ID of this account
			final String myOldIdLocal = prefs.getString(StringDecoder.decode(""), "");
			
			// A single read: the callback fires once and isn't kept, so it needs no entry in
			// valueListeners.
			ac_check.child(StringDecoder.decode("")).child(safeEmailMe).addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot snapshot) {
					// Needs both the node and its child value to be present before a registered ID
					// is taken.
					if (snapshot.exists() && snapshot.child(StringDecoder.decode("")).getValue() != null) {
						String cloudId = snapshot.child(StringDecoder.decode("")).getValue().toString();
						// The prefix is added when missing, so the comparison below sees the cloud
						// ID in the same form as the stored one.
						if (!cloudId.startsWith(StringDecoder.decode(""))) {
							cloudId = StringDecoder.decode("") + cloudId;
						}
						
						// Registered ID differs from the local one: store it and restart
						if (!myOldIdLocal.equals(cloudId)) {
							
							// Saved before the restart so the new task finds the updated ID.
							prefs.edit().putString(StringDecoder.decode(""), cloudId).apply();
							
							// runOnUiThread runs the block at once when already on the main
							// thread, otherwise it posts it there.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Restart from MainActivity with a fresh task
									Intent freshIntent = new Intent(ProfileActivity.this, MainActivity.class);
									// NEW_TASK together with CLEAR_TASK empties the back stack, so
									// MainActivity becomes the only activity in the new task.
									freshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(freshIntent);
									finish();
								}
							});
						}
					} else if (!myOldIdLocal.isEmpty()) {
						// Nothing registered yet: register the local ID for this email
						ac_check.child(StringDecoder.decode("")).child(safeEmailMe).child(StringDecoder.decode("")).setValue(myOldIdLocal);
						// Writes the reverse link too: one entry maps the email key to the ID,
						// this one maps the ID to the plain email.
						ac_check.child(StringDecoder.decode("")).child(myOldIdLocal).child(StringDecoder.decode("")).setValue(authCheck.getCurrentUser().getEmail());
					}
				}
				// A failed read is ignored: no ID is stored and no restart happens.
				@Override public void onCancelled(DatabaseError error) {}
			});
		}
		
		// Read once; the four listeners below stay bound to this ID for the life of the activity.
		final String savedUid = prefs.getString(StringDecoder.decode(""), "");
		
		// Shown as stored, which can be the empty string.
		userTxt.setText(savedUid);
		
			// No ID means no listeners, so the cached values shown above stay as they are.
			if (!savedUid.isEmpty()) {
				DatabaseReference emailRef = ac_check.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode(""));
				// addValueEventListener returns the listener it was given, so put stores listener
				// and reference as a pair.
				valueListeners.put(emailRef.addValueEventListener(new ValueEventListener() {
					@Override public void onCancelled(DatabaseError arg0) { }
					@Override
					public void onDataChange(DataSnapshot _data) {
						String pEmail = "";
						// A missing or null value becomes the empty string, which is then cached
						// and shown.
						if (_data.exists() && _data.getValue() != null) {
							pEmail = _data.getValue().toString();
						}
						prefs.edit().putString(StringDecoder.decode(""), pEmail).apply(); 
						if (emailTxt != null) emailTxt.setText(pEmail);
					}	
				}), emailRef);
		
				// Balance listener (cached in SharedPreferences)
				DatabaseReference balanceRef = ac_check.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode(""));
				valueListeners.put(balanceRef.addValueEventListener(new ValueEventListener() {
					@Override public void onCancelled(DatabaseError _error) {
						// Read errors on the balance are shown as a toast with the database
						// message.
						NetworkUtils.showToast(getApplicationContext(), _error.getMessage());
						
							
					}
					@Override
					public void onDataChange(DataSnapshot _data) {
						String cloudBal = StringDecoder.decode("");
						// exists() is false for a missing node, so the default string above is
						// kept; when it is true the value is non-null.
						if (_data.exists()) {
							cloudBal = _data.getValue().toString();
						}
						// The cache is written before the view, so the next launch first shows the
						// latest balance received.
						prefs.edit().putString(StringDecoder.decode(""), cloudBal).apply(); // Save to Cache
						balanceTxt.setText(cloudBal); // Update UI
					}
				}), balanceRef);
		
				// Task amount listener (cached in SharedPreferences)
				DatabaseReference taskRef = ac_check.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode(""));
				valueListeners.put(taskRef.addValueEventListener(new ValueEventListener() {
					@Override public void onCancelled(DatabaseError _e) {
						
					}
					@Override
					public void onDataChange(DataSnapshot _d) {
						String taskAmount = StringDecoder.decode("");
						// Same pattern as the balance: default when the node is missing, then
						// cache, then the view.
						if (_d.exists()) { taskAmount = _d.getValue().toString(); }
						prefs.edit().putString(StringDecoder.decode(""), taskAmount).apply(); // Save to Cache
						if (taskTxt != null) taskTxt.setText(taskAmount); // Update UI
					}
				}), taskRef);
		
				// Invite balance listener (cached in SharedPreferences)
				DatabaseReference inviteRef = ac_check.child(StringDecoder.decode("")).child(savedUid).child(StringDecoder.decode(""));
				valueListeners.put(inviteRef.addValueEventListener(new ValueEventListener() {
					@Override public void onCancelled(DatabaseError _e) {}
					@Override
					public void onDataChange(DataSnapshot _d) {
						String inviteAmount = StringDecoder.decode("");
						// Same pattern as the balance: default when the node is missing, then
						// cache, then the view.
						if (_d.exists()) { inviteAmount = _d.getValue().toString(); }
						prefs.edit().putString(StringDecoder.decode(""), inviteAmount).apply(); // Save to Cache
						if (inviteTxt != null) inviteTxt.setText(inviteAmount); // Update UI
					}
				}), inviteRef);
			}
		
		
		auth = FirebaseAuth.getInstance();
		// Uses the same preferences name as the local prefs above.
		this.prefs = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		helper = new ApiRequest(this);
		
		// The buttons below reuse the shared intent field, setting only the target class.
		binding.buttonWithdraw1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), WithdrawActivity.class);
				startActivity(intent);
			}
		});
		
		binding.textview70.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), RecordActivity.class);
				startActivity(intent);
			}
		});
		
		binding.imageviewInv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), InviteActivity.class);
				startActivity(intent);
			}
		});
		
		binding.imageviewTelegram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Action and data both come from decoded strings.
				Intent telegramIntent = new Intent(StringDecoder.decode(""));
				telegramIntent.setData(Uri.parse(StringDecoder.decode("")));
				startActivity(telegramIntent);
			}
		});
		
		binding.imageviewContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Two extras are added; if no app can handle the intent, the catch shows a toast.
				Intent i = new Intent(StringDecoder.decode(""));
				i.setData(Uri.parse(StringDecoder.decode("")));
				i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
				i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
				try {
					startActivity(i);
				} catch (Exception e) {
					NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
				}
			}
		});
		
		binding.imageviewFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The sheet is built in code: rounded container, then a scroll view holding a
				// title, two inputs and a submit button.
				com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ProfileActivity.this);
				LinearLayout mainL = new LinearLayout(ProfileActivity.this);
				mainL.setOrientation(LinearLayout.VERTICAL);
				mainL.setPadding(40, 40, 40, 60);
				GradientDrawable mGd = new GradientDrawable();
				mGd.setColor(Color.parseColor(StringDecoder.decode("")));
				// Four x/y radius pairs in the order top-left, top-right, bottom-right,
				// bottom-left: 50 px on the top corners, square at the bottom.
				mGd.setCornerRadii(new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f});
				mainL.setBackground(mGd);
				
				ScrollView sv = new ScrollView(ProfileActivity.this);
				LinearLayout content = new LinearLayout(ProfileActivity.this);
				content.setOrientation(LinearLayout.VERTICAL);
				
				TextView title = new TextView(ProfileActivity.this);
				title.setText(StringDecoder.decode(""));
				title.setTextSize(20);
				title.setTextColor(Color.parseColor(StringDecoder.decode("")));
				title.setTypeface(null, Typeface.BOLD);
				content.addView(title);
				
				final EditText eEt = new EditText(ProfileActivity.this);
				eEt.setHint(StringDecoder.decode(""));
				eEt.setTextSize(14);
				eEt.setMinLines(4);
				// With the four-line minimum, gravity keeps text starting at the top-left, not
				// vertically centred.
				eEt.setGravity(Gravity.TOP | Gravity.START);
				eEt.setPadding(30, 30, 30, 30);
				eEt.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 30, 0, 20);
				eEt.setLayoutParams(lp);
				content.addView(eEt);
				
				final EditText cEt = new EditText(ProfileActivity.this);
				cEt.setHint(StringDecoder.decode(""));
				cEt.setTextSize(14);
				cEt.setPadding(30, 25, 30, 25);
				cEt.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
				LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				cp.setMargins(0, 0, 0, 30);
				cEt.setLayoutParams(cp);
				content.addView(cEt);
				
				Button sub = new Button(ProfileActivity.this);
				sub.setText(StringDecoder.decode(""));
				sub.setTextColor(Color.parseColor(StringDecoder.decode("")));
				GradientDrawable sM = new GradientDrawable();
				sM.setColor(Color.parseColor(StringDecoder.decode("")));
				sM.setCornerRadius(20f);
				sub.setBackground(sM);
				sub.setPadding(30, 30, 30, 30);
				content.addView(sub);
				
				sub.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Input is trimmed, so a field holding only spaces counts as empty.
						String eS = eEt.getText().toString().trim();
						String cS = cEt.getText().toString().trim();
						// The first field is checked first; the sheet closes only when both are
						// non-empty.
						if (eS.isEmpty()) {
							eEt.setError(StringDecoder.decode(""));
						} else if (cS.isEmpty()) {
							cEt.setError(StringDecoder.decode(""));
						} else {
							dialog.dismiss();
						}
					}
				});
				
				sv.addView(content);
				mainL.addView(sv);
				dialog.setContentView(mainL);
				// Posted so it runs after the sheet has put mainL in its container; clearing that
				// parent's background lets the rounded corners show, and any failure is ignored.
				mainL.post(new Runnable() {
					@Override public void run() {
						try {
							View p = (View) mainL.getParent();
							p.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						} catch (Exception e) {}
					}
				});
				dialog.show();
			}
		});
		
		binding.imageviewPrivacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same container and post step as the feedback sheet, but with a read-only title
				// and body text.
				com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ProfileActivity.this);
				LinearLayout mainL = new LinearLayout(ProfileActivity.this);
				mainL.setOrientation(LinearLayout.VERTICAL);
				mainL.setPadding(40, 40, 40, 60);
				GradientDrawable mGd = new GradientDrawable();
				mGd.setColor(Color.parseColor(StringDecoder.decode("")));
				mGd.setCornerRadii(new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f});
				mainL.setBackground(mGd);
				
				ScrollView sv = new ScrollView(ProfileActivity.this);
				LinearLayout content = new LinearLayout(ProfileActivity.this);
				content.setOrientation(LinearLayout.VERTICAL);
				
				TextView title = new TextView(ProfileActivity.this);
				title.setText(StringDecoder.decode(""));
				title.setTextSize(20);
				title.setTextColor(Color.parseColor(StringDecoder.decode("")));
				title.setTypeface(null, Typeface.BOLD);
				content.addView(title);
				
				TextView info = new TextView(ProfileActivity.this);
				info.setText(StringDecoder.decode(""));
				info.setTextSize(14);
				info.setTextColor(Color.parseColor(StringDecoder.decode("")));
				info.setPadding(0, 20, 0, 0);
				content.addView(info);
				
				sv.addView(content);
				mainL.addView(sv);
				dialog.setContentView(mainL);
				mainL.post(new Runnable() {
					@Override public void run() {
						try {
							View p = (View) mainL.getParent();
							p.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						} catch (Exception e) {}
					}
				});
				dialog.show();
			}
		});
		
		binding.imageviewTerms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same layout as the privacy sheet, with different title and body text.
				com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ProfileActivity.this);
				LinearLayout mainL = new LinearLayout(ProfileActivity.this);
				mainL.setOrientation(LinearLayout.VERTICAL);
				mainL.setPadding(40, 40, 40, 60);
				GradientDrawable mGd = new GradientDrawable();
				mGd.setColor(Color.parseColor(StringDecoder.decode("")));
				mGd.setCornerRadii(new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f});
				mainL.setBackground(mGd);
				
				ScrollView sv = new ScrollView(ProfileActivity.this);
				LinearLayout content = new LinearLayout(ProfileActivity.this);
				content.setOrientation(LinearLayout.VERTICAL);
				
				TextView title = new TextView(ProfileActivity.this);
				title.setText(StringDecoder.decode(""));
				title.setTextSize(20);
				title.setTextColor(Color.parseColor(StringDecoder.decode("")));
				title.setTypeface(null, Typeface.BOLD);
				content.addView(title);
				
				TextView info = new TextView(ProfileActivity.this);
				info.setText(StringDecoder.decode(""));
				info.setTextSize(14);
				info.setTextColor(Color.parseColor(StringDecoder.decode("")));
				info.setPadding(0, 20, 0, 0);
				content.addView(info);
				
				sv.addView(content);
				mainL.addView(sv);
				dialog.setContentView(mainL);
				mainL.post(new Runnable() {
					@Override public void run() {
						try {
							View p = (View) mainL.getParent();
							p.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						} catch (Exception e) {}
					}
				});
				dialog.show();
			}
		});
		
		// Each callback reads the child's key and converts its value to a map.
		childEventListener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous subclass keeps the generic type at runtime so getValue can return
				// HashMap<String, Object>.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Must stay paired with the removal in onDestroy.
		databaseRef.addChildEventListener(childEventListener);
		
		callback = new ApiRequest.ApiCallback() {
			@Override public void onResult(String tag, String message) {}
			@Override public void onResultWithData(String tag, String message, HashMap<String, Object> data) {}
		};
		
		// Works out success and the error message, which is empty when the task has no exception.
		_databaseRef_update_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				
			}
		};
		
		// Each auth listener below follows the same pattern: success flag, plus an error message
		// that is empty when no exception is set.
		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_phone_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_phone_sign_up_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
				
			}
		};
		
		// Only the success flag is read here; the message is not taken.
		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
				
			}
		};
		
		_auth_update_email_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_update_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_email_verification_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				
			}
		};
		
		_auth_delete_user_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				
			}
		};
	}
	
}
