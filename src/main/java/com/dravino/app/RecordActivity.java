package com.dravino.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * Records Activity
 * Displays task records.
 */
public class RecordActivity extends AppCompatActivity {

    private RecordBinding binding;
    private Intent intent = new Intent();
    private DatabaseReference recordsRef;
    private ValueEventListener recordsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadRecords(savedInstanceState);
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        setupScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordsListener != null) {
            recordsRef.removeEventListener(recordsListener);
        }
    }

    /**
     * Configure screen appearance and check network settings.
     */
    private void setupScreen() {
        LinearLayout bgLayout = findViewById(R.id.linear_main);
        int[] colors = {
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode(""))
        };
        GradientDrawable gradientDrawable = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bgLayout.setBackground(gradientDrawable);

        // Check active network interface names; a match blocks the app
        try {
            java.util.Enumeration<java.net.NetworkInterface> networkInterfaces =
                java.net.NetworkInterface.getNetworkInterfaces();
            boolean interfaceMatched = false;
            for (java.net.NetworkInterface iface : Collections.list(networkInterfaces)) {
                if (!iface.isUp()) continue;
                String ifaceName = iface.getName().toLowerCase();
                if (ifaceName.contains(StringDecoder.decode("")) ||
                    ifaceName.contains(StringDecoder.decode("")) ||
                    ifaceName.contains(StringDecoder.decode("")) ||
                    ifaceName.contains(StringDecoder.decode("")) ||
                    ifaceName.contains(StringDecoder.decode("")) ||
                    ifaceName.contains(StringDecoder.decode(""))) {
                    interfaceMatched = true;
                    break;
                }
            }
            if (interfaceMatched) {
                AlertDialog.Builder blockDialog = new AlertDialog.Builder(this);
                blockDialog.setTitle(StringDecoder.decode(""));
                blockDialog.setMessage(StringDecoder.decode(""));
                blockDialog.setCancelable(false);
                blockDialog.setPositiveButton(
                    StringDecoder.decode(""), 
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAffinity();
                            System.exit(0);
                        }
                    });
                AlertDialog alert = blockDialog.create();
                alert.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Check network connectivity
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            intent.setClass(getApplicationContext(), 
                com.dravino.app.InternetActivity.class);
            startActivity(intent);
            finish();
        }

        // Immersive full-screen flags and transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Load task records from Firebase Realtime Database.
     */
    private void loadRecords(Bundle savedInstanceState) {
        ListView listView = findViewById(R.id.listview1);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        ArrayList<HashMap<String, Object>> records = 
            new ArrayList<HashMap<String, Object>>();

        // Read the account key, trying several stored preferences in turn
        String accountKey = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE)
            .getString(StringDecoder.decode(""), "").trim();
        if (accountKey.equals("")) {
            accountKey = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "").trim();
        }
        if (accountKey.equals("")) {
            accountKey = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "").trim();
        }
        if (accountKey.equals("")) {
            accountKey = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "").trim();
        }
        if (!accountKey.startsWith(StringDecoder.decode("")) && 
            accountKey.length() > 0) {
            accountKey = StringDecoder.decode("") + accountKey;
        }

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return records.size();
            }

            @Override
            public Object getItem(int position) {
                return records.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, 
                    ViewGroup parent) {
                View row = getLayoutInflater().inflate(
                    R.layout.task_record_item, null);
                
                LinearLayout cardLayout = row.findViewById(R.id.linear_card);
                TextView taskNameView = row.findViewById(R.id.textview_name);
                TextView coinsView = row.findViewById(R.id.textview_coins);
                TextView timeView = row.findViewById(R.id.textview_time);
                
                // Apply card styling
                GradientDrawable card = new GradientDrawable();
                card.setColor(Color.WHITE);
                card.setCornerRadius(35);
                cardLayout.setBackground(card);
                
                // Set data
                HashMap<String, Object> record = records.get(position);
                String taskName = String.valueOf(
                    record.get(StringDecoder.decode("")));
                String coins = String.valueOf(
                    record.get(StringDecoder.decode("")));
                String timestamp = String.valueOf(
                    record.get(StringDecoder.decode("")));
                
                taskNameView.setText(taskName);
                coinsView.setText(StringDecoder.decode("") + coins +
                    StringDecoder.decode(""));
                timeView.setText(timestamp);
                
                // Set text colors
                taskNameView.setTextColor(Color.BLACK);
                coinsView.setTextColor(0xFF4CAF50);
                timeView.setTextColor(0xFF777777);
                
                return row;
            }
        };
        listView.setAdapter(adapter);

        // Listen for Firebase Realtime Database changes
        if (!accountKey.equals("")) {
            recordsRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""))
                .child(accountKey);
            recordsListener = recordsRef.addValueEventListener(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            records.clear();
                            ArrayList<HashMap<String, Object>> tempList = 
                                new ArrayList<HashMap<String, Object>>();
                            for (DataSnapshot child : 
                                    dataSnapshot.getChildren()) {
                                HashMap<String, Object> entry = 
                                    new HashMap<String, Object>();
                                
                                String taskName = 
                                    child.hasChild(StringDecoder.decode("")) ?
                                    String.valueOf(child.child(StringDecoder.decode("")).getValue()) : 
                                    StringDecoder.decode("");
                                
                                String coins = 
                                    child.hasChild(StringDecoder.decode("")) ?
                                    String.valueOf(child.child(StringDecoder.decode("")).getValue()) : 
                                    StringDecoder.decode("");
                                
                                // Check for different timestamp field names
                                String timestamp = "";
                                if (child.hasChild(StringDecoder.decode(""))) {
                                    timestamp = String.valueOf(
                                        child.child(StringDecoder.decode("")).getValue());
                                } else if (child.hasChild(StringDecoder.decode(""))) {
                                    timestamp = String.valueOf(
                                        child.child(StringDecoder.decode("")).getValue());
                                } else if (child.hasChild(StringDecoder.decode(""))) {
                                    timestamp = String.valueOf(
                                        child.child(StringDecoder.decode("")).getValue());
                                }
                                
                                if (timestamp.equals(StringDecoder.decode(""))) {
                                    timestamp = "";
                                }
                                
                                entry.put(StringDecoder.decode(""), taskName);
                                entry.put(StringDecoder.decode(""), coins);
                                entry.put(StringDecoder.decode(""), timestamp);
                                tempList.add(entry);
                            }
                            
                            // Sort records by date in descending order (newest first)
                            Collections.sort(tempList, new Comparator<Object>() {
                                    private SimpleDateFormat sdf = new SimpleDateFormat(
                                        StringDecoder.decode(""), Locale.ENGLISH);
                                    
                                    @Override
                                    @SuppressWarnings("unchecked")
                                    public int compare(Object o1, Object o2) {
                                        return compareRecords(
                                            (HashMap<String, Object>) o1, 
                                            (HashMap<String, Object>) o2);
                                    }
                                    
                                    public int compareRecords(HashMap<String, Object> o1, 
                                            HashMap<String, Object> o2) {
                                        try {
                                            String ts1 = String.valueOf(
                                                o1.get(StringDecoder.decode("")));
                                            String ts2 = String.valueOf(
                                                o2.get(StringDecoder.decode("")));
                                            
                                            // Try to parse as date
                                            java.util.Date date1 = sdf.parse(ts1);
                                            java.util.Date date2 = sdf.parse(ts2);
                                            
                                            // Descending order
                                            return date2.compareTo(date1);
                                        } catch (Exception e) {
                                            // If parsing fails, dated records come first, the rest compare as strings
                                            String ts1 = String.valueOf(
                                                o1.get(StringDecoder.decode("")));
                                            String ts2 = String.valueOf(
                                                o2.get(StringDecoder.decode("")));
                                            boolean dated1 = isDate(ts1);
                                            if (dated1 != isDate(ts2)) {
                                                return dated1 ? -1 : 1;
                                            }
                                            return ts2.compareTo(ts1);
                                        }
                                    }

                                    private boolean isDate(String ts) {
                                        try {
                                            sdf.parse(ts);
                                            return true;
                                        } catch (Exception e) {
                                            return false;
                                        }
                                    }
                                });
                            
                            records.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {}
                    });
        }
    }
}
