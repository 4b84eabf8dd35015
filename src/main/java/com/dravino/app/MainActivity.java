/*
 * Serves as the launch screen: it either forwards a user who is already signed in to
 * DashboardActivity or lets them sign in with Google and then sets up their records in Firebase
 * Realtime Database. onCreate inflates the layout, wires clients and listeners in setupListeners,
 * initialises Firebase and ads, then runs startupCheck, which may show a blocking dialog, fetches
 * the advertising id in the background and routes to the dashboard or the no-network screen. A tap
 * on the sign-in layout launches the Google chooser with request code 100. onActivityResult turns
 * the account into a Firebase credential and, after success, finds, reuses, creates or replaces
 * the user's digit-based key before opening the dashboard.
 */
package com.dravino.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Inflated in onCreate before setupListeners runs, because setupListeners attaches the sign-in
	 * click handler to binding.signInLayout.
	 */
	private MainBinding binding;
	public final int signInRequestCode = 101;
	private SharedPreferences prefs;
	
	private FirebaseAuth auth;
	/**
	 * Both database and rootRef are created when the activity object is constructed, which happens
	 * before onCreate reaches FirebaseApp.initializeApp.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	/**
	 * Receives childListener in setupListeners; onDestroy detaches it again.
	 */
	private com.google.firebase.database.DatabaseReference rootRef = database.getReference(StringDecoder.decode(""));
	private ChildEventListener childListener;
	private ApiRequest helper;
	private ApiRequest.ApiCallback helperCallback;
	/**
	 * Written only on the main thread via runOnUiThread from the lookup thread in startupCheck; it
	 * stays empty until that lookup finishes, or for good if the lookup throws or returns null.
	 */
	private String advertisingId = "";
	private OnCompleteListener<Void> voidCompleteListenerN;
	private OnCompleteListener<Void> voidCompleteListenerL;
	private OnCompleteListener<Void> voidCompleteListenerO;
	private OnCompleteListener<Void> voidCompleteListenerP;
	private OnCompleteListener<Void> voidCompleteListenerM;
	private OnCompleteListener<AuthResult> authResultListenerQ;
	private OnCompleteListener<AuthResult> authResultListenerR;
	
	/**
	 * Reused to launch InternetActivity when startupCheck finds no network.
	 */
	private Intent fallbackIntent = new Intent();
	private OnCompleteListener<AuthResult> secondAuthCompleteListener;
	private OnCompleteListener<AuthResult> authCompleteListener;
	private OnCompleteListener<Void> voidCompleteListenerK;
	
	/**
	 * Runs last in onCreate, after setupListeners has assigned auth, because the sign-in branch
	 * below calls auth.getCurrentUser().
	 */
	private void startupCheck() {
		
		// Show a closing dialog if any active network interface name matches a blocked pattern
		try {
			// getNetworkInterfaces can throw SocketException; the catch below then logs it and no
			// dialog is shown, while the rest of the method still runs.
			java.util.List<java.net.NetworkInterface> interfaces = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
			boolean blockedInterfaceFound = false;
			// Only interfaces that are up are checked. Each name is lowercased, then tested
			// against six decoded substrings, and the loop stops at the first match.
			for (java.net.NetworkInterface networkInterface : interfaces) {if (networkInterface.isUp()) {String name = networkInterface.getName().toLowerCase(); if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {blockedInterfaceFound = true; break;}}}
			if (blockedInterfaceFound) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(StringDecoder.decode(""));
				builder.setMessage(StringDecoder.decode(""));
				// The dialog cannot be dismissed by back or outside taps, so its only exit is the
				// button, which finishes every activity in the task and ends the process. show()
				// does not block, so the routing code below still runs.
				builder.setCancelable(false);
				builder.setPositiveButton(StringDecoder.decode(""), (d, w) -> {finishAffinity(); System.exit(0);});
				builder.create().show();
			}
		} catch (Exception e) {e.printStackTrace();}
		// Immersive sticky mode hides the navigation bar and lays content out behind the system
		// bars, on API 19 and up; the status bar is made transparent only from API 21.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);}
		// getAdvertisingIdInfo blocks on a service call, so it runs on a new thread, and only the
		// result is posted back to the main thread.
		new Thread(() -> {try {
			com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
			if (adInfo != null) {String id = adInfo.getId(); runOnUiThread(() -> {advertisingId = id;});}
		} catch (Exception ignored) {ignored.printStackTrace();}}).start();
		if (com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser() != null) {
			Intent intent = new Intent(this, DashboardActivity.class);
			// NEW_TASK with CLEAR_TASK empties the back stack, so back from the dashboard does not
			// return to this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else {
			try {
				auth.getCurrentUser();
				com.google.android.gms.auth.api.signin.GoogleSignInOptions gso = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(StringDecoder.decode("")).requestEmail().build();
				com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso);
			} catch (Exception e) {
				// Any failure while building the sign-in options is shown as a toast made of a
				// decoded prefix plus the exception message.
				NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode("") + e.getMessage());
			}
			// The network check happens only in the not-signed-in branch; without a connection
			// this screen is replaced by InternetActivity.
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				fallbackIntent.setClass(getApplicationContext(), InternetActivity.class);
				startActivity(fallbackIntent);
				finish();
			}
		}
	}
	
	/**
	 * The savedInstanceState parameter is accepted but not read here.
	 */
	private void setupListeners(@Nullable Bundle savedInstanceState) {
		android.widget.ImageView logoImage = findViewById(R.id.imageview1);
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(android.graphics.Color.TRANSPARENT);
		// The radius is in pixels. setClipToOutline on the next line makes the image itself follow
		// the rounded transparent background.
		shape.setCornerRadius(25);
		logoImage.setBackground(shape);logoImage.setClipToOutline(true);
		// auth and prefs must be set here before startupCheck and the sign-in result handler use
		// them.
		auth = FirebaseAuth.getInstance();
		helper = new ApiRequest(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		// Sign-in starts only when Firebase has no current user. Request code 100 is the value
		// onActivityResult matches, and any exception thrown while building the intent is
		// swallowed.
		binding.signInLayout.setOnClickListener(view -> {try {
			if (auth.getCurrentUser() == null) {
				com.google.android.gms.auth.api.signin.GoogleSignInOptions gso = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(StringDecoder.decode("")).requestEmail().build();
				Intent signInIntent = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(MainActivity.this, gso).getSignInIntent();
				startActivityForResult(signInIntent, 100);
			}
		} catch (Exception e) {}});
		childListener = new ChildEventListener() {
			@Override
			public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
				int code = error.getCode(); String msg = error.getMessage();
			}
			@Override
			public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
				// The anonymous GenericTypeIndicator subclass keeps the HashMap<String, Object>
				// type at runtime so getValue can convert the snapshot into a map.
				com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>> indicator = new com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>>() {};
				String key = snapshot.getKey();
				HashMap<String, Object> value = snapshot.getValue(indicator);
			}
			@Override
			public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
				com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>> indicator = new com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>>() {};
				String key = snapshot.getKey();
				HashMap<String, Object> value = snapshot.getValue(indicator);
			}
			@Override
			public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {}
			@Override
			public void onChildRemoved(@NonNull DataSnapshot snapshot) {
				com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>> indicator = new com.google.firebase.database.GenericTypeIndicator<HashMap<String, Object>>() {};
				String key = snapshot.getKey();
				HashMap<String, Object> value = snapshot.getValue(indicator);
			}
		};
		// Once attached, onChildAdded fires for each existing child of rootRef and then for new
		// ones, until onDestroy removes the listener.
		rootRef.addChildEventListener(childListener);
		helperCallback = new ApiRequest.ApiCallback
		() {
			@Override
			public void onResult(String tag, String message) {
			}
			@Override
			public void onResultWithData(String tag, String message, HashMap<String, Object> data) {
			}
		};
		
		this.voidCompleteListenerL = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.voidCompleteListenerM = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.voidCompleteListenerN = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.voidCompleteListenerO = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.authResultListenerQ = new OnCompleteListener<AuthResult>() {
			public void onComplete(@NonNull Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.voidCompleteListenerP = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.authResultListenerR = new OnCompleteListener<AuthResult>() {
			public void onComplete(@NonNull Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.authCompleteListener = new OnCompleteListener<AuthResult>() {
			public void onComplete(@NonNull Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.secondAuthCompleteListener = new OnCompleteListener<AuthResult>() {
			public void onComplete(@NonNull Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				if (task.getException() != null) {
					String errorMessage = task.getException().getMessage();
				}
			}
		};
		
		this.voidCompleteListenerK = new OnCompleteListener<Void>() {
			public void onComplete(@NonNull Task<Void> task) {
				boolean success = task.isSuccessful();
			}
		};
	}
	
	/**
	 * Handles only request code 100; other codes just go to the superclass.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// getResult rethrows a failed Google sign-in as ApiException, which the catch at
				// the end reports with its status code.
				com.google.android.gms.auth.api.signin.GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
				String displayName = account.getDisplayName();
				// When the display name is null or empty, the email is split on a decoded regex
				// and its first piece becomes userName, which is later stored as the user's name.
				final String userName = (displayName != null && !displayName.isEmpty()) ? displayName : account.getEmail().split(StringDecoder.decode(""))[0];
				// Firebase needs only the Google ID token here, so the access token argument is
				// null.
				AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
				// Passing the activity ties the listener to its lifecycle: the Task API drops it
				// when the activity stops.
				auth.signInWithCredential(credential).addOnCompleteListener(MainActivity.this, new OnCompleteListener<AuthResult>() {
					// Opens the dashboard on the main thread with a cleared back stack and
					// finishes this screen. Every terminal path of the database flow, including
					// read cancellations, ends here.
					private void openDashboard() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
								finish();
							}
						});
					}
					@Override
					public void onComplete(@androidx.annotation.NonNull Task<AuthResult> signInTask) {
						if (signInTask.isSuccessful()) {
							NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
							// This local prefs shadows the field and is captured by the database
							// callbacks below.
							SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
							DatabaseReference db = FirebaseDatabase.getInstance().getReference();
							FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
							// A user without an email skips all database work and goes straight to
							// the dashboard.
							if (firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().getEmail() != null) {
								// The email with a decoded substring replaced becomes the child
								// key that maps this account to its user key.
								final String encodedEmail = firebaseAuth.getCurrentUser().getEmail().replace(StringDecoder.decode(""), StringDecoder.decode(""));
								// The key saved on this device from an earlier run, or "" when
								// none exists; its emptiness selects a branch below.
								final String localKey = prefs.getString(StringDecoder.decode(""), "");
								db.child(StringDecoder.decode("")).child(encodedEmail).addListenerForSingleValueEvent(new ValueEventListener() {
									@Override
									public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
										// Three cases follow: the email already maps to a key, so
										// it is reused; no mapping and no local key, so a new one
										// is generated; no mapping but a local key, so that key's
										// flag decides reuse.
										if (dataSnapshot.exists() && dataSnapshot.child(StringDecoder.decode("")).getValue() != null) {
											String keyFromDb = dataSnapshot.child(StringDecoder.decode("")).getValue().toString();
											// Keys read from the database are normalised to begin
											// with the decoded prefix that newly generated keys
											// also carry.
											if (!keyFromDb.startsWith(StringDecoder.decode(""))) {
												keyFromDb = StringDecoder.decode("") + keyFromDb;
											}
											prefs.edit().putString(StringDecoder.decode(""), keyFromDb).apply();
											db.child(StringDecoder.decode("")).child(keyFromDb).child(StringDecoder.decode("")).setValue(userName);
											final String registeredKey = keyFromDb;
											// The messaging token is fetched and stored
											// asynchronously; the dashboard opens without waiting,
											// so this write may finish after the activity is gone.
											FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
												@Override
												public void onComplete(@androidx.annotation.NonNull Task<InstanceIdResult> tokenTask) {
													if (tokenTask.isSuccessful() && tokenTask.getResult() != null) {
														db.child(StringDecoder.decode("")).child(registeredKey).child(StringDecoder.decode("")).setValue(tokenTask.getResult().getToken());
													}
												}
											});
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
													startActivity(intent);
													finish();
												}
											});
										} else if (localKey.isEmpty()) {
											// Generate a random numeric key of 7 to 10 digits
											Random random = new Random();
											// digitCount is 7 to 10. For 7 digits min is 1,000,000
											// and max 9,999,999; ten digits exceed int range,
											// which is why long is used.
											int digitCount = 7 + random.nextInt(4);
											long min = (long) Math.pow(10, digitCount - 1);
											long max = (long) Math.pow(10, digitCount) - 1;
											// nextDouble is in [0,1), so the result lies in [min,
											// max). Example with 7 digits and 0.5: 1,000,000 +
											// (long)(0.5 × 8,999,999) = 5,499,999.
											long generatedKey = min + (long) (random.nextDouble() * (max - min));
											String newKey = StringDecoder.decode("") + String.valueOf(generatedKey);
											prefs.edit().putString(StringDecoder.decode(""), newKey).apply();
											// A new key gets two counters at 0 and one value at
											// 200, the user name, the email-to-key mapping, the
											// email and a true flag. None of these writes is
											// awaited before the dashboard opens.
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(0);
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(0);
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(200);
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(userName);
											db.child(StringDecoder.decode("")).child(encodedEmail).child(StringDecoder.decode("")).setValue(newKey);
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(firebaseAuth.getCurrentUser().getEmail());
											db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(true);
											// A local boolean is set to true alongside the
											// database flag.
											prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
											FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
												@Override
												public void onComplete(@androidx.annotation.NonNull Task<InstanceIdResult> tokenTask) {
													if (tokenTask.isSuccessful() && tokenTask.getResult() != null) {
														db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(tokenTask.getResult().getToken());
													}
												}
											});
											openDashboard();
										} else {
											// Here the device has a key but the email has no
											// mapping, so the flag stored under that key is read
											// first.
											db.child(StringDecoder.decode("")).child(localKey).child(StringDecoder.decode("")).addListenerForSingleValueEvent(new ValueEventListener() {
												@Override
												public void onDataChange(@androidx.annotation.NonNull DataSnapshot flagSnapshot) {
													// A missing or null flag counts as false, meaning
													// the local key is kept.
													boolean keyTaken = (flagSnapshot.exists() && flagSnapshot.getValue() != null)
													? (boolean) flagSnapshot.getValue()
													: false;
													String finalKey = localKey;
													// The stored key is already flagged, so generate a fresh one
													if (keyTaken) {
														// Same generation as above, but only the three
														// numeric fields are initialised here; the shared
														// writes below then fill in the rest for whichever
														// key was chosen.
														Random random = new Random();
														int digitCount = 7 + random.nextInt(4);
														long min = (long) Math.pow(10, digitCount - 1);
														long max = (long) Math.pow(10, digitCount) - 1;
														long generatedKey = min + (long) (random.nextDouble() * (max - min));
														String newKey = StringDecoder.decode("") + String.valueOf(generatedKey);
														prefs.edit().putString(StringDecoder.decode(""), newKey).apply();
														db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(0);
														db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(0);
														db.child(StringDecoder.decode("")).child(newKey).child(StringDecoder.decode("")).setValue(200);
														finalKey = newKey;
													}
													// Whichever key won, its name, email and flag are
													// written and the email is pointed at it, so a later
													// sign-in takes the first branch.
													db.child(StringDecoder.decode("")).child(finalKey).child(StringDecoder.decode("")).setValue(userName);
													db.child(StringDecoder.decode("")).child(encodedEmail).child(StringDecoder.decode("")).setValue(finalKey);
													db.child(StringDecoder.decode("")).child(finalKey).child(StringDecoder.decode("")).setValue(firebaseAuth.getCurrentUser().getEmail());
													db.child(StringDecoder.decode("")).child(finalKey).child(StringDecoder.decode("")).setValue(true);
													prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
													final String userKey = finalKey;
													FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
														@Override
														public void onComplete(@androidx.annotation.NonNull Task<InstanceIdResult> tokenTask) {
															if (tokenTask.isSuccessful() && tokenTask.getResult() != null) {
																db.child(StringDecoder.decode("")).child(userKey).child(StringDecoder.decode("")).setValue(tokenTask.getResult().getToken());
															}
														}
													});
													openDashboard();
												}
												@Override
												public void onCancelled(@androidx.annotation.NonNull DatabaseError databaseError) {
													// A cancelled flag read still opens the dashboard,
													// with no mapping written.
													openDashboard();
												}
											});
										}
									}
									@Override
									public void onCancelled(@androidx.annotation.NonNull DatabaseError databaseError) {
										// A cancelled mapping read also opens the dashboard, so
										// database errors never keep the user on this screen.
										openDashboard();
									}
								});
							} else {
								openDashboard();
							}
						} else {
							// A failed Firebase sign-in leaves the user here with a toast of a
							// decoded prefix and the exception message.
							NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode("") + signInTask.getException().getMessage());
						}
					}
				});
			} catch (com.google.android.gms.common.api.ApiException e) {
				// The Google sign-in status code is appended to a decoded prefix in the toast.
				NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode("") + e.getStatusCode());
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: binding must exist before setupListeners, and startupCheck needs the
		// auth that setupListeners assigns.
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupListeners(savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		startupCheck();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops database callbacks on an activity that has been destroyed.
		rootRef.removeEventListener(childListener);
	}
}
