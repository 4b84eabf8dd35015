/*
 * Builds the withdrawal screen. It shows the user's live coin balance from the realtime database,
 * offers seven fixed-cost withdrawal options, and turns a chosen option into a balance deduction
 * plus a stored request record. onCreate inflates the layout and then calls setupWithdrawOptions,
 * which attaches the balance listener, builds the option sheet and wires the clicks. Only after
 * that does setupScreen run its network-interface check, background gradient, immersive flags and
 * country-based section visibility. Tapping an option opens a bottom sheet whose button validates
 * the typed input, resolves a user id from preferences, subtracts the cost in a transaction only
 * when the balance covers it, and on commit pushes a new record. The balance and child listeners
 * are kept in fields so onDestroy can detach them.
 */
package com.dravino.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WithdrawActivity extends AppCompatActivity {
	

	/**
	 * View binding for the inflated layout; it is set in onCreate before any other setup, and
	 * buttonRecord is read from it later.
	 */
	private WithdrawBinding binding;
	
	/**
	 * Obtained when the activity object is constructed, which happens before onCreate and its
	 * FirebaseApp.initializeApp call.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	/**
	 * One Intent is reused for every navigation; each use calls setClass first, which replaces the
	 * previous target.
	 */
	private Intent withdrawIntent = new Intent();
	private AlertDialog.Builder alertDialogBuilder;
	/**
	 * Reference for the decoded path, built at construction; childListener is attached to it in
	 * setupWithdrawOptions and detached in onDestroy.
	 */
	private DatabaseReference databaseReference = database.getReference(StringDecoder.decode(""));
	private ChildEventListener childListener;
	/**
	 * Points at the balance child of the user whose id is cached in preferences; it is paired with
	 * balanceListener so both are released in onDestroy.
	 */
	private DatabaseReference balanceRef;
	private ValueEventListener balanceListener;
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> authResultListenerOne;
	private OnCompleteListener<AuthResult> authResultListenerTwo;
	private OnCompleteListener<Void> voidListenerOne;
	private ApiRequest primaryHelper;
	private ApiRequest secondaryHelper;
	private ApiRequest.ApiCallback primaryCallback;
	private ApiRequest.ApiCallback secondaryCallback;
	private OnCompleteListener<Void> voidListenerTwo;
	private OnCompleteListener<Void> voidListenerThree;
	private OnCompleteListener<Void> voidListenerFour;
	private OnCompleteListener<Void> voidListenerFive;
	private OnCompleteListener<Void> voidListenerSix;
	private OnCompleteListener<AuthResult> authResultListenerThree;
	private OnCompleteListener<AuthResult> authResultListenerFour;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflating and setting the content view must come first, because both setup methods look
		// views up by id.
		binding = WithdrawBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Runs before setupScreen, so the balance listener and option click handlers already exist
		// even if setupScreen later finishes the activity.
		setupWithdrawOptions(savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		setupScreen();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both listeners are added in setupWithdrawOptions; removing them stops database callbacks
		// from updating views of a destroyed activity.
		balanceRef.removeEventListener(balanceListener);
		databaseReference.removeEventListener(childListener);
	}
	
	private void setupScreen() {
		// Shows a blocking dialog and exits when an active network interface name matches one of the listed patterns
		try {
			// Any failure while listing interfaces, including a null enumeration, is caught below,
			// so the check is skipped and setup carries on.
			List<NetworkInterface> interfaces = Collections.list(
					NetworkInterface.getNetworkInterfaces());
			boolean detected = false;
			for (NetworkInterface intf : interfaces) {
				// Interfaces that are down are ignored, so only active ones can trigger the
				// dialog.
				if (!intf.isUp()) continue;
				// The name is lower-cased before matching, so its case does not change the
				// substring test.
				String name = intf.getName().toLowerCase();
				if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
						|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
						|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
					// The first match is enough, so the loop stops there.
					detected = true; break;
				}
			}
			if (detected) {
				androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(this);
				b.setTitle(StringDecoder.decode(""));
				b.setMessage(StringDecoder.decode(""));
				// Not cancelable, so back or an outside tap cannot dismiss it; the positive button
				// is the only way out.
				b.setCancelable(false);
				// finishAffinity closes this task's activities, then System.exit ends the process.
				b.setPositiveButton(StringDecoder.decode(""), (d, w) -> { finishAffinity(); System.exit(0); });
				b.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LinearLayout main = findViewById(R.id.linear_main);
		// Five decoded colors are blended top to bottom into the main layout's background.
		int[] gc = {Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))};
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gc);
		main.setBackground(gd);
		
		// When offline, the user is sent to InternetActivity and this activity finishes; finish
		// only schedules the close, so the rest of this method still runs.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			
			withdrawIntent.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(withdrawIntent);
			finish();
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Lays content under the system bars and hides navigation; IMMERSIVE_STICKY lets a
			// swipe show the bars briefly before they hide again.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		
		
		// An anonymous helper walks the whole content tree recursively and turns off all-caps on
		// every Button, including nested ones.
		View root = getWindow().getDecorView().findViewById(android.R.id.content);
		new Object(){
			public void disableAllCaps(ViewGroup vg) {
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					if (child instanceof Button) {
						((Button) child).setAllCaps(false);
					} else if (child instanceof ViewGroup) {
						disableAllCaps((ViewGroup) child);
					}
				}
			}
		}.disableAllCaps((ViewGroup) root);
		// Country-based visibility
		LinearLayout indiaOnly = findViewById(R.id.linear_india);
		LinearLayout allCountries = findViewById(R.id.linear_all_country);
		LinearLayout allCountries1 = findViewById(R.id.linear_all_country1);
		// If the key is missing, the decoded default is what gets compared.
		String savedCountry = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE)
				.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		// A case-insensitive match shows the single section and hides the other two; any other
		// value does the reverse.
		if (savedCountry.equalsIgnoreCase(StringDecoder.decode(""))) {
			indiaOnly.setVisibility(View.VISIBLE);
			allCountries.setVisibility(View.GONE);
			allCountries1.setVisibility(View.GONE);
		} else {
			indiaOnly.setVisibility(View.GONE);
			allCountries.setVisibility(View.VISIBLE);
			allCountries1.setVisibility(View.VISIBLE);
		}

	}
	
	private void setupWithdrawOptions(Bundle savedInstanceState) {
		final TextView textview_currency_left = findViewById(R.id.textview_currency_left);
		final TextView textview_coins_right = findViewById(R.id.textview_coins_right);
		// The same preferences file supplies the country and user id, and the listener below
		// writes the latest balance into it.
		final SharedPreferences cachePrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		final String selectedCountry = cachePrefs.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		final String userId = cachePrefs.getString(StringDecoder.decode(""), "");
		// The balance path is the decoded root, then the cached user id, then a decoded child.
		balanceRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(userId).child(StringDecoder.decode(""));
		// addValueEventListener returns the listener, which is stored so onDestroy can remove it;
		// onDataChange fires once with the current value and again on each change.
		balanceListener = balanceRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _s) {
				long actTotal = 0;
				// A missing value, or one that does not parse as a long, leaves 0 on screen; only
				// a parsed value is cached, as a string, so the cache keeps its last good value.
				try { if (_s.exists()) { actTotal = Long.parseLong(_s.getValue().toString()); cachePrefs.edit().putString(StringDecoder.decode(""), String.valueOf(actTotal)).apply(); } } catch (Exception ignored) { actTotal = 0; }
				textview_coins_right.setText(String.valueOf(actTotal));
				// Coins are converted to currency by dividing by 100 for the matching country and
				// by 10000 otherwise; for example 25000 coins give 250.0 or 2.5 before the decoded
				// format is applied.
				if (selectedCountry.equals(StringDecoder.decode(""))) { textview_currency_left.setText(StringDecoder.decode("") + String.format(StringDecoder.decode(""), actTotal / 100.0)); } else { textview_currency_left.setText(StringDecoder.decode("") + String.format(StringDecoder.decode(""), actTotal / 10000.0)); }
			}
			@Override
			public void onCancelled(DatabaseError _e) {}
		});
		LinearLayout linear_in_10000 = findViewById(R.id.linear_in10000);
		ImageView imageview_upi = findViewById(R.id.imageview_upi);
		TextView textview_10000 = findViewById(R.id.textview_10000);
		LinearLayout linear_in_25000 = findViewById(R.id.linear_in25000);
		ImageView imageview_upi1 = findViewById(R.id.imageview_upi1);
		TextView textview_25000 = findViewById(R.id.textview_25000);
		LinearLayout linear_dollar_50000 = findViewById(R.id.linear_doller50000);
		ImageView imageview_bnb5 = findViewById(R.id.bnb5);
		TextView textview_50000 = findViewById(R.id.textview_50000);
		LinearLayout linear_dollar_20000 = findViewById(R.id.linear_dollar20000);
		ImageView imageview_bnb2 = findViewById(R.id.bnb2);
		TextView textview_20000 = findViewById(R.id.textview_20000);
		LinearLayout linear_dollar_50e = findViewById(R.id.linear_dollar50000);
		ImageView imageview_bnb4 = findViewById(R.id.bnb4);
		TextView textview_50e = findViewById(R.id.textviewe_50000);
		LinearLayout linear_dollar_100e = findViewById(R.id.linear_dollar100000);
		ImageView imageview_bnb10 = findViewById(R.id.bnb10);
		TextView textview_100e = findViewById(R.id.textview_100000);
		LinearLayout linear_dollar_200e = findViewById(R.id.linear_dollar200000);
		ImageView imageview_bnb20 = findViewById(R.id.bnb20);
		TextView textview_200e = findViewById(R.id.textview_200000);
		// A local class lets all seven options share one sheet builder; each call builds a fresh
		// bottom sheet with its own input, note and button.
		class WithdrawSheet {
			/**
			 * wdLabel picks the hint and validation rule and is stored in the record, providerName
			 * is stored as given, and wdCost is the number of coins to deduct.
			 */
			void showSheet(final String wdLabel, final String providerName, final long wdCost) {
				BottomSheetDialog dlg = new BottomSheetDialog(WithdrawActivity.this);
				LinearLayout llSheetInner = new LinearLayout(WithdrawActivity.this);
				llSheetInner.setOrientation(LinearLayout.VERTICAL);
				// Padding here is in raw pixels and is not scaled by density.
				llSheetInner.setPadding(40, 40, 40, 40);
				EditText edInput = new EditText(WithdrawActivity.this);
				if (wdLabel.equals(StringDecoder.decode(""))) { edInput.setHint(StringDecoder.decode("")); } else { edInput.setHint(StringDecoder.decode("")); }
				llSheetInner.addView(edInput);
				TextView tvNote = new TextView(WithdrawActivity.this);
				tvNote.setText(StringDecoder.decode("") + wdLabel + StringDecoder.decode(""));
				tvNote.setTextColor(Color.RED);
				tvNote.setPadding(0, 15, 0, 15);
				llSheetInner.addView(tvNote);
				Button btnWithdraw = new Button(WithdrawActivity.this);
				btnWithdraw.setText(StringDecoder.decode(""));
				llSheetInner.addView(btnWithdraw);
				dlg.setContentView(llSheetInner);
				// The sheet is shown before the click handler is attached; the handler captures
				// dlg so it can dismiss the sheet after a successful deduction.
				dlg.show();
				btnWithdraw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _v) {
						// Input is trimmed, so whitespace-only input counts as empty.
						String userInput = edInput.getText().toString().trim();
						// Checks run in order: empty input first, then, for the matching label, a
						// required decoded substring; only input that passes both reaches the
						// deduction.
						if (userInput.equals("")) { Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show(); }
						else if (wdLabel.equals(StringDecoder.decode("")) && !userInput.contains(StringDecoder.decode(""))) { Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show(); }
						else {
							// The user id is looked up under up to four preference entries in
							// turn, and the first non-empty one is taken; if all are empty, a
							// toast is shown and nothing is deducted.
							String uid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
							if (uid.equals("")) { uid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), ""); }
							if (uid.equals("")) { uid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), ""); }
							if (uid.equals("")) { uid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), ""); }
							if (uid.equals("")) { Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show(); return; }
							final DatabaseReference realUserRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(uid);
							// uid is reassigned above, so it is not effectively final; this final
							// copy lets the anonymous transaction handler capture it.
							final String safeUid = uid;
							// The balance is checked and deducted in one transaction, so two requests can't spend it twice
							realUserRef.child(StringDecoder.decode("")).runTransaction(new Transaction.Handler() {
								@Override
								public Transaction.Result doTransaction(MutableData _s) {
									// Firebase may run doTransaction more than once, starting with
									// the locally cached value, so it only reads and writes the
									// MutableData passed in; a null value counts as 0.
									long curBal = 0;
									if (_s.getValue() != null) { curBal = Long.parseLong(_s.getValue().toString()); }
									// A balance below the cost aborts without writing. For
									// example, 20000 with a cost of 25000 aborts, while 30000
									// commits 5000. A balance equal to the cost is allowed and
									// leaves 0.
									if (curBal < wdCost) { return Transaction.abort(); }
									long newBal = curBal - wdCost;
									_s.setValue(newBal);
									return Transaction.success(_s);
								}
								@Override
								public void onComplete(DatabaseError _e, boolean committed, DataSnapshot _s) {
									// An error and an aborted transaction each get their own toast
									// and leave the sheet open; only a committed deduction writes
									// the record.
									if (_e != null) { Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show(); }
									else if (!committed) { Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show(); }
									else {
										// The record holds the resolved id, the label, the typed
										// input, the cost as a string, the provider, a decoded
										// constant and a timestamp.
										HashMap<String, Object> dataMap = new HashMap<>();
										dataMap.put(StringDecoder.decode(""), safeUid);
										dataMap.put(StringDecoder.decode(""), wdLabel);
										dataMap.put(StringDecoder.decode(""), userInput);
										dataMap.put(StringDecoder.decode(""), String.valueOf(wdCost));
										dataMap.put(StringDecoder.decode(""), providerName);
										dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
										// The timestamp uses the decoded pattern with the default
										// locale and the device's current time.
										dataMap.put(StringDecoder.decode(""), new SimpleDateFormat(StringDecoder.decode("")).format(new Date()));
										// push() adds a child with a generated key under the
										// user's node, so each request gets its own entry; the
										// toast and dismiss follow without waiting for this write.
										FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(safeUid).push().updateChildren(dataMap);
										Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
										dlg.dismiss();
									}
								}
							});
						}
					}
				});
			}
		}
		// One sheet instance serves every option; the listeners below differ only in their decoded
		// label and provider and in the cost.
		final WithdrawSheet sheet = new WithdrawSheet();
		View.OnClickListener upi10k = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 10000); }
		};
		// The container, its image and its text all get the same listener, so a tap anywhere on
		// the option opens the same sheet.
		linear_in_10000.setOnClickListener(upi10k); imageview_upi.setOnClickListener(upi10k); textview_10000.setOnClickListener(upi10k);
		View.OnClickListener upi25k = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 25000); }
		};
		linear_in_25000.setOnClickListener(upi25k); imageview_upi1.setOnClickListener(upi25k); textview_25000.setOnClickListener(upi25k);
		View.OnClickListener bnb50k = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 50000); }
		};
		linear_dollar_50000.setOnClickListener(bnb50k); imageview_bnb5.setOnClickListener(bnb50k); textview_50000.setOnClickListener(bnb50k);
		View.OnClickListener bnb20k = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 20000); }
		};
		linear_dollar_20000.setOnClickListener(bnb20k); imageview_bnb2.setOnClickListener(bnb20k); textview_20000.setOnClickListener(bnb20k);
		// Costs the same 50000 coins as bnb50k; the two options are told apart only by their
		// decoded arguments.
		View.OnClickListener bnb50e = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 50000); }
		};
		linear_dollar_50e.setOnClickListener(bnb50e); imageview_bnb4.setOnClickListener(bnb50e); textview_50e.setOnClickListener(bnb50e);
		View.OnClickListener bnb100e = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 100000); }
		};
		linear_dollar_100e.setOnClickListener(bnb100e); imageview_bnb10.setOnClickListener(bnb100e); textview_100e.setOnClickListener(bnb100e);
		// At 200000 coins this is the most expensive option.
		View.OnClickListener bnb200e = new View.OnClickListener() {
			@Override
			public void onClick(View _v) { sheet.showSheet(StringDecoder.decode(""), StringDecoder.decode(""), 200000); }
		};
		linear_dollar_200e.setOnClickListener(bnb200e); imageview_bnb20.setOnClickListener(bnb200e); textview_200e.setOnClickListener(bnb200e);
		// Theme button
		int[] buttonIds = {R.id.button_record};
		for (int btnId : buttonIds) { Button btn = findViewById(btnId);
			// The corner radius is 40 dp converted to pixels by the display density, so it scales
			// with the screen.
			if (btn != null) { GradientDrawable btnBg = new GradientDrawable(); btnBg.setColor(Color.parseColor(StringDecoder.decode(""))); btnBg.setCornerRadius(40 * getResources().getDisplayMetrics().density); btn.setBackground(btnBg); btn.setTextColor(Color.parseColor(StringDecoder.decode(""))); } }
		// Theme LinearLayouts
		int cornerPx = (int) (10 * getResources().getDisplayMetrics().density);
		// These are the same seven option containers wired above, each given a rounded background
		// in the decoded color.
		int[] optionIds = {R.id.linear_in10000, R.id.linear_in25000, R.id.linear_doller50000, R.id.linear_dollar20000, R.id.linear_dollar50000, R.id.linear_dollar100000, R.id.linear_dollar200000};
		for (int optionId : optionIds) { LinearLayout option = findViewById(optionId);
			if (option != null) { GradientDrawable optionBg = new GradientDrawable(); optionBg.setColor(Color.parseColor(StringDecoder.decode(""))); optionBg.setCornerRadius(cornerPx); option.setBackground(optionBg); } }
		// Theme ImageViews - add rounded corners to top corners
		int radiusPx = (int) (10 * getResources().getDisplayMetrics().density);
		int[] imageIds = {R.id.imageview_upi, R.id.imageview_upi1, R.id.bnb2, R.id.bnb4, R.id.bnb5, R.id.bnb10, R.id.bnb20};
		for (int imgId : imageIds) { ImageView imgV = findViewById(imgId);
			if (imgV != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Clipping to the outline makes the image draw inside its rounded background
				// shape; both calls need API 21, which is why the version is checked.
				imgV.setClipToOutline(true);
				GradientDrawable imgBg = new GradientDrawable();
				// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
				// so only the two top corners are rounded.
				imgBg.setCornerRadii(new float[]{radiusPx, radiusPx, radiusPx, radiusPx, 0, 0, 0, 0});
				imgV.setBackground(imgBg); } }
		auth = FirebaseAuth.getInstance();
		primaryHelper = new ApiRequest(this);
		secondaryHelper = new ApiRequest(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		binding.buttonRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				
				// Retargets the shared Intent to the record screen; this activity is not finished,
				// so it stays on the back stack.
				withdrawIntent.setClass(getApplicationContext(), WithdrawRecordActivity.class);
				startActivity(withdrawIntent);
			}
		});
		
		childListener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous GenericTypeIndicator subclass keeps the generic type at runtime,
				// so getValue can return a typed map.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Once added, the child listener gets onChildAdded for each existing child first and then
		// for later additions; it stays attached until onDestroy.
		databaseReference.addChildEventListener(childListener);

		primaryCallback = new ApiRequest.ApiCallback() {

			@Override
			public void onResultWithData(String tag, String message, HashMap<String, Object> data) {
			
			}

			@Override
			public void onResult(String tag, String errorMessage) {
			
			}

		};

		secondaryCallback = new ApiRequest.ApiCallback() {

			@Override
			public void onResultWithData(String tag, String message, HashMap<String, Object> data) {
			
			}

			@Override
			public void onResult(String tag, String errorMessage) {
			
			}

		};

		voidListenerTwo = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				// The message falls back to an empty string when the task carries no exception, as
				// on success.
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		voidListenerThree = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		voidListenerFour = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		voidListenerFive = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		authResultListenerThree = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		voidListenerSix = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		authResultListenerFour = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean _success = task.isSuccessful();
				String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		authResultListenerOne = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		authResultListenerTwo = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};

		voidListenerOne = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
				
			}
		};
	}
}
