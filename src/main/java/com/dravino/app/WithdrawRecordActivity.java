/*
 * Shows the signed-in user's withdrawal requests, read live from Firebase Realtime Database, in a
 * list. onCreate sets the content view from the binding, then loadRecords attaches the adapter and
 * a value listener that rebuilds the list, and then initializeLogic runs a network-interface
 * check, styles the window and redirects to InternetActivity when offline. The adapter and the
 * value listener share one ArrayList, which only onDataChange fills. The references kept in fields
 * let onDestroy detach the two database listeners that loadRecords registered.
 */
package com.dravino.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class WithdrawRecordActivity extends AppCompatActivity {
	
	
	private WithdrawRecordBinding binding;
	
	
	/**
	 * Created during field initialization, which runs when the activity object is constructed and
	 * therefore before onCreate.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	/**
	 * Reused as the navigation intent when no network is available.
	 */
	private Intent intent = new Intent();
	private DatabaseReference databaseReference = database.getReference(StringDecoder.decode(""));
	private FirebaseAuth auth;
	
	
	/**
	 * Attached to databaseReference in loadRecords and removed in onDestroy.
	 */
	private ChildEventListener childEventListener;
	/**
	 * Kept together with requestsListener so onDestroy can remove the exact listener that was
	 * added to this reference.
	 */
	private DatabaseReference requestsRef;
	private com.google.firebase.database.ValueEventListener requestsListener;
	/**
	 * Assigned in loadRecords. Each callback only reads the task's success flag, and most also
	 * read its error message, into locals.
	 */
	private OnCompleteListener<Void> deleteAccountListener;
	private OnCompleteListener<Void> updateProfileListener;
	private OnCompleteListener<Void> updateEmailListener;
	private OnCompleteListener<Void> sendVerificationListener;
	private OnCompleteListener<Void> reauthListener;
	private OnCompleteListener<AuthResult> linkAccountListener;
	private OnCompleteListener<AuthResult> signInWithCredentialListener;
	private OnCompleteListener<AuthResult> emailSignInListener;
	private OnCompleteListener<AuthResult> emailSignUpListener;
	private OnCompleteListener<Void> signOutListener;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before loadRecords and initializeLogic, because both find views
		// with findViewById, which returns null before the content view exists.
		super.onCreate(savedInstanceState);
		binding = WithdrawRecordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		loadRecords(savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches both database listeners so that no more callbacks update the adapter after
		// destruction. This depends on loadRecords having set requestsRef and requestsListener.
		requestsRef.removeEventListener(requestsListener);
		databaseReference.removeEventListener(childEventListener);
	}
	
	private void initializeLogic() {
		
		
		// Closes the app when an active network interface matches one of the blocked names
		{
			// Any exception while listing interfaces is printed and the check is skipped, so the
			// screen carries on normally.
			try {
				ArrayList<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
				boolean blockedInterfaceFound = false;
				for (NetworkInterface networkInterface : networkInterfaces) {
					// Interfaces that are down are ignored, so only active ones can trigger the
					// dialog.
					if (!networkInterface.isUp()) {
						continue;
					}
					String name = networkInterface.getName().toLowerCase();
					// A substring match against six fragments from StringDecoder.decode; the loop
					// stops at the first interface that matches.
					if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) 
							|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) 
							|| name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
						blockedInterfaceFound = true;
						break;
					}
				}
				// The dialog cannot be cancelled, and its only button closes every activity in the
				// task and ends the process. The rest of initializeLogic keeps running while the
				// dialog is shown.
				if (blockedInterfaceFound) {
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(WithdrawRecordActivity.this);
					builder.setTitle(StringDecoder.decode(""));
					builder.setMessage(StringDecoder.decode(""));
					builder.setCancelable(false);
					builder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finishAffinity();
							System.exit(0);
						}
					});
					androidx.appcompat.app.AlertDialog dialog = builder.create();
					dialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		LinearLayout linear_main = findViewById(R.id.linear_main);
		// GradientDrawable spaces these five colors evenly from top to bottom across linear_main.
		int[] gradientColors = {
				Color.parseColor(StringDecoder.decode("")),
				Color.parseColor(StringDecoder.decode("")),
				Color.parseColor(StringDecoder.decode("")),
				Color.parseColor(StringDecoder.decode("")),
				Color.parseColor(StringDecoder.decode(""))
		};
		GradientDrawable gradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				gradientColors
		);
		linear_main.setBackground(gradientDrawable);
		
		
		// When offline, starts InternetActivity and finishes this one. The window setup below
		// still runs, and the listeners from loadRecords are already attached.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			intent.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(intent);
			finish();
		}
		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Lets content extend under the system bars and hides the navigation bar. The sticky
			// immersive flag hides it again after the user swipes it into view.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// With the fullscreen layout flags above, the content behind the status bar shows
			// through.
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		((ListView) findViewById(R.id.listview1)).setDividerHeight(0);
	}
	
	
	/**
	 * Resolves the user's id from up to four SharedPreferences lookups. Each later lookup runs
	 * only while uid is still empty, so the first non-empty value wins. Example: if the first
	 * lookup returns empty and the second returns a value, the third and fourth conditions are
	 * false and are skipped.
	 */
	private void loadRecords(Bundle savedInstanceState) {
		ListView listview1 = findViewById(R.id.listview1);
		final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		final SharedPreferences sharedPref = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		String uid = sharedPref.getString(StringDecoder.decode(""), "");
		if(uid.equals("")){
			SharedPreferences sp = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
			uid = sp.getString(StringDecoder.decode(""), "");
		}
		if(uid.equals("")){
			SharedPreferences sp = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
			uid = sp.getString(StringDecoder.decode(""), "");
		}
		if(uid.equals("")){
			SharedPreferences sp = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
			uid = sp.getString(StringDecoder.decode(""), "");
		}
		// Reads straight from list, which onDataChange fills; item ids are simply the positions.
		final BaseAdapter requestsAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}
			
			@Override
			public Object getItem(int i) {
				return list.get(i);
			}
			
			@Override
			public long getItemId(int i) {
				return i;
			}
			
			@Override
			public View getView(int position, View view, ViewGroup viewGroup) {
				LayoutInflater inflater = getLayoutInflater();
				// Each call inflates a fresh row instead of reusing the passed view, so nothing
				// from a previous position carries over.
				view = inflater.inflate(R.layout.withdraw_item, null);
				
				LinearLayout linear_card = view.findViewById(R.id.linear_card);
				TextView textview_title = view.findViewById(R.id.textview_title);
				TextView textview_coins = view.findViewById(R.id.textview_coins);
				TextView textview_time = view.findViewById(R.id.textview_time);
				TextView textview_status = view.findViewById(R.id.textview_status);
				
				// The values are the strings stored by onDataChange. For a key that is absent,
				// String.valueOf gives the text "null".
				HashMap<String, Object> map = list.get(position);
				textview_title.setText(String.valueOf(map.get(StringDecoder.decode(""))));
				textview_coins.setText(StringDecoder.decode("") + String.valueOf(map.get(StringDecoder.decode(""))));
				textview_time.setText(StringDecoder.decode("") + String.valueOf(map.get(StringDecoder.decode(""))));
				textview_status.setText(StringDecoder.decode("") + String.valueOf(map.get(StringDecoder.decode(""))));
				
				
				// Picks the text color by a case-insensitive match against five status labels,
				// giving four colors: RGB (255,152,0), RGB (255,235,59), RGB (0,150,80) shared by
				// two labels, and red. Any other status stays black.
				String status = String.valueOf(map.get(StringDecoder.decode("")));
				if(status.equalsIgnoreCase(StringDecoder.decode(""))){
					textview_status.setTextColor(Color.rgb(255, 152, 0));
				}else if(status.equalsIgnoreCase(StringDecoder.decode(""))){
					textview_status.setTextColor(Color.rgb(255, 235, 59));
				}else if(status.equalsIgnoreCase(StringDecoder.decode("")) || status.equalsIgnoreCase(StringDecoder.decode(""))){
					textview_status.setTextColor(Color.rgb(0, 150, 80));
				}else if(status.equalsIgnoreCase(StringDecoder.decode(""))){
					textview_status.setTextColor(Color.RED);
				}else{
					textview_status.setTextColor(Color.BLACK);
				}
				
				
				// Each row gets its own white background with a 25-pixel corner radius, so rows do
				// not share one drawable.
				android.graphics.drawable.GradientDrawable cardBg = new android.graphics.drawable.GradientDrawable();
				cardBg.setColor(Color.WHITE);
				cardBg.setCornerRadius(25);
				linear_card.setBackground(cardBg);
				
				return view;
			}
		};
		listview1.setAdapter(requestsAdapter);
		
		
		requestsRef = com.google.firebase.database.FirebaseDatabase.getInstance()
				.getReference(StringDecoder.decode(""))
				.child(uid);
		// addValueEventListener returns the listener it was given, and that returned object is
		// what onDestroy removes.
		requestsListener = requestsRef.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
				// Every callback delivers the whole node, so the list is cleared and rebuilt;
				// without the clear, each update would duplicate all entries.
				list.clear();
				for (com.google.firebase.database.DataSnapshot data : dataSnapshot.getChildren()) {
					HashMap<String, Object> map = new HashMap<>();
					// For a child that is absent, getValue is null and String.valueOf turns it
					// into the text "null".
					String account = String.valueOf(data.child(StringDecoder.decode("")).getValue());
					String acc_num = String.valueOf(data.child(StringDecoder.decode("")).getValue());
					String time = String.valueOf(data.child(StringDecoder.decode("")).getValue());
					String status = String.valueOf(data.child(StringDecoder.decode("")).getValue());
					String coins = String.valueOf(data.child(StringDecoder.decode("")).getValue());
					
					
					if(account.equals(StringDecoder.decode(""))) account = StringDecoder.decode("");
					String accountNumber = account.equals(StringDecoder.decode("")) ? acc_num : acc_num;
					if(!account.equals(StringDecoder.decode(""))) acc_num = accountNumber;
					
					// The title shown in a row is account and acc_num joined by a separator
					// string.
					map.put(StringDecoder.decode(""), account + StringDecoder.decode("") + acc_num);
					map.put(StringDecoder.decode(""), time);
					map.put(StringDecoder.decode(""), status);
					map.put(StringDecoder.decode(""), coins);
					// Inserting at index 0 reverses snapshot order. Example: children A, B, C
					// become the list C, B, A, so the last child in snapshot order shows first.
					list.add(0, map);
				}
				// Refreshes the list once per snapshot, after the whole rebuild rather than after
				// each row.
				requestsAdapter.notifyDataSetChanged();
			}
			
			// Left empty, so on cancellation the list keeps whatever it last showed.
			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
			}
		});
		
		
		auth = FirebaseAuth.getInstance();
		// Each callback only reads the snapshot's key and value, or the error code and message,
		// into locals.
		childEventListener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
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
		// databaseReference is fixed at field initialization; this listener is removed in
		// onDestroy.
		databaseReference.addChildEventListener(childEventListener);
		
		deleteAccountListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		sendVerificationListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		reauthListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		linkAccountListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		signInWithCredentialListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		emailSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		emailSignUpListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		// Unlike the other completion callbacks, this one reads only the success flag and no error
		// message.
		signOutListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
			}
		};
	}
}
