/*
 * Shows the signed-in user's invite code and a live count of invitees from Firebase Realtime
 * Database, lets the user bind someone else's code, shares the user's own code, and shows the
 * rules in a bottom sheet. onCreate inflates the view binding, then setupViews styles the views,
 * attaches the count listener and wires the three buttons, then Firebase and ads are initialised
 * and checkEnvironment styles the window and runs the interface and connectivity checks. Binding a
 * code reads the user's own record, scans all users for a matching key, and then runs two
 * transactions: the first sets the user's bound field and the second credits the inviter. After
 * both commit, a history record is pushed. The reference and listener fields are shared between
 * setupViews and onDestroy, which detaches what setupViews attached.
 */
package com.dravino.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class InviteActivity extends AppCompatActivity {

    /**
     * Reused only for the redirect to InternetActivity; only its target class is ever set.
     */
    private Intent intent = new Intent();
    /**
     * Assigned in onCreate before setupViews runs, because setupViews reads bindButton,
     * inviteNowButton and rulesButton from it.
     */
    private InviteBinding binding;
    /**
     * Both are assigned in setupViews and read in onDestroy, which assumes they are set.
     */
    private DatabaseReference invitedRef;
    private ValueEventListener invitedListener;

    /**
     * Runs last in onCreate. Neither the blocking dialog nor the connectivity redirect returns
     * early, so the window flags, the all-caps pass, the rounded background and the gradient below
     * are still applied in every case.
     */
    private void checkEnvironment() {
        try {
            // Blocks the app when an active network interface matches one of the listed names
            boolean detected = false;
            // Any exception from the interface scan or the dialog is caught below and only logged,
            // so the connectivity check and the styling still run.
            java.util.Enumeration<java.net.NetworkInterface> interfaces =
                    java.net.NetworkInterface.getNetworkInterfaces();
            for (java.net.NetworkInterface nif : java.util.Collections.list(interfaces)) {
                // Interfaces that exist but are down are skipped, so only active ones can trigger
                // the block.
                if (!nif.isUp()) continue;
                // The name is lowercased with the default locale before the substring tests, and a
                // listed name matches anywhere inside the interface name.
                String name = nif.getName().toLowerCase();
                if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
                        || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
                        || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))) {
                    // A single match is enough to block, so the scan stops at the first hit.
                    detected = true;
                    break;
                }
            }
            if (detected) {
                AlertDialog.Builder dlg = new AlertDialog.Builder(InviteActivity.this);
                dlg.setTitle(StringDecoder.decode(""));
                dlg.setMessage(StringDecoder.decode(""));
                // The dialog can't be dismissed with back or an outside tap. Its only button
                // finishes every activity in the task and then ends the process.
                dlg.setCancelable(false);
                dlg.setPositiveButton(StringDecoder.decode(""), (dialog, which) -> {
                    finishAffinity();
                    System.exit(0);
                });
                dlg.create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no network, the user is sent to InternetActivity and this activity finishes. The
        // rest of the method still runs on the finishing activity.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            intent.setClass(getApplicationContext(), InternetActivity.class);
            startActivity(intent);
            finish();
        }
        // Sticky immersive mode hides the navigation bar until the user swipes. The layout flags
        // let the content draw behind the system bars, and the status bar is made transparent on
        // Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(Color.TRANSPARENT);
        // An anonymous object supplies a recursive helper inline. It walks the content tree depth
        // first and turns off all-caps on every Button at any depth, testing for Button before
        // ViewGroup.
        new Object() {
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
        }.disableAllCaps(getWindow().getDecorView().findViewById(android.R.id.content));
        LinearLayout linearBox3 = findViewById(R.id.linear_box3);
        // Clip the bitmap background to a rounded rectangle once the view has been laid out
        linearBox3.post(() -> {
            Drawable background = linearBox3.getBackground();
            if (background instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                // Bitmap.createBitmap rejects a zero width or height, which is why this runs
                // inside post rather than directly. The output bitmap matches the view's size, not
                // the source bitmap's.
                Bitmap result = Bitmap.createBitmap(linearBox3.getWidth(), linearBox3.getHeight(), Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(result);
                android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                RectF rect = new RectF(0, 0, linearBox3.getWidth(), linearBox3.getHeight());
                // The corner radius scales with the box. For example, a box 500 px tall gets 30 px
                // corners.
                float radius = linearBox3.getHeight() * 0.06f;
                canvas.drawRoundRect(rect, radius, radius, paint);
                // SRC_IN keeps source pixels only where the rounded rectangle was painted, so the
                // corners come out transparent. The source bitmap is stretched to fill the whole
                // view.
                paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap,
                        new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(0, 0, linearBox3.getWidth(), linearBox3.getHeight()),
                        paint);
                linearBox3.setBackground(new BitmapDrawable(getResources(), result));
            }
        });
        LinearLayout mainLayout = findViewById(R.id.linear_main);
        // Five colour stops, spread evenly from top to bottom by the GradientDrawable.
        int[] gradientColors = {
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        };
        mainLayout.setBackground(new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
    }

    /**
     * Styles the buttons and panels, shows the stored invite code, starts the live invitee count,
     * and attaches the bind, share and rules click handlers.
     */
    private void setupViews(Bundle savedInstanceState) {
        int[] buttonIds = {
            R.id.button_rules,
            R.id.button_bind,
            R.id.button_invite_now
        };
        for (int id : buttonIds) {
            Button btn = findViewById(id);
            // The null check lets a layout without one of these ids skip it rather than crash.
            if (btn != null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor(StringDecoder.decode("")));
                // 40 dp turned into pixels. At density 2.0 that gives an 80 px radius, so typical
                // button heights end up fully rounded.
                gd.setCornerRadius(40 * getResources().getDisplayMetrics().density);
                btn.setBackground(gd);
                btn.setTextColor(Color.parseColor(StringDecoder.decode("")));
            }
        }

        // 10 dp, truncated to whole pixels. At density 2.625 this is 26 px, not 26.25.
        int dpToPx = (int) (10 * getResources().getDisplayMetrics().density);
        int[] invGlassIds = {
            R.id.linear_box4,
            R.id.linear_box,
            R.id.linear_box1,
            R.id.linear_box2
        };
        for (int id : invGlassIds) {
            LinearLayout ll = findViewById(id);
            if (ll != null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor(StringDecoder.decode("")));
                gd.setCornerRadius(dpToPx);
                ll.setBackground(gd);
            }
        }

        // These views are looked up by resource name at runtime. getIdentifier returns 0 when no
        // resource has that name, and findViewById then returns null.
        int codeId = getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName());
        int countId = getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName());
        TextView invCode = findViewById(codeId);
        TextView invCount = findViewById(countId);
        SharedPreferences authPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        // A missing preference yields an empty string. The trimmed raw value is used as the
        // database key, while the displayed code also has a substring stripped out.
        String rawCode = authPrefs.getString(StringDecoder.decode(""), "");
        String authKey = rawCode.trim();
        invCode.setText(rawCode.replace(StringDecoder.decode(""), "").trim());
        invitedRef = FirebaseDatabase.getInstance()
                .getReference(StringDecoder.decode(""))
                .child(authKey).child(StringDecoder.decode(""));
        // The listener fires once with the current data and again on every change. The shown
        // number is the count of direct children, so each invitee stored there adds one.
        invitedListener = invitedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    invCount.setText(String.valueOf(snapshot.getChildrenCount()));
                } else {
                    // A missing node and a cancelled read both show the same fixed text instead of
                    // a number.
                    invCount.setText(StringDecoder.decode(""));
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                invCount.setText(StringDecoder.decode(""));
            }
        });
        // The bind flow runs in steps: validate the typed code, read the user's own bound field
        // once, scan every user for a matching key, claim the bound field in a transaction, credit
        // the inviter in a second transaction, then push a history record.
        binding.bindButton.setOnClickListener(_v -> {
            EditText et = findViewById(getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName()));
            String myCode = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "")
                    .replace(StringDecoder.decode(""), "").trim();
            // The same substring removal and trim are applied to both the typed text and the
            // user's own code, so only the cleaned forms are compared.
            String typed = et.getText().toString().replace(StringDecoder.decode(""), "").trim();
            if (typed.equals("")) {
                NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                return;
            }
            // Entering your own code is rejected before any database read.
            if (typed.equals(myCode)) {
                NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                return;
            }
            DatabaseReference usersRef = FirebaseDatabase.getInstance()
                    .getReference(StringDecoder.decode(""));
            String myKey = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "").trim();
            // This one-shot read is only an early exit. The transaction further down repeats the
            // same already-bound test atomically.
            usersRef.child(myKey).child(StringDecoder.decode(""))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snap) {
                    String prev = String.valueOf(snap.getValue());
                    // Any stored value other than the listed placeholder or an empty string means
                    // this user has already bound a code.
                    if (!prev.equals(StringDecoder.decode("")) && !prev.equals("")) {
                        NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                    } else {
                        // Downloads the whole users node in one snapshot, so the cost of this
                        // lookup grows with the number of users.
                        usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot usersSnap) {
                                boolean found = false;
                                String foundKey = "";
                                for (DataSnapshot entry : usersSnap.getChildren()) {
                                    String k = entry.getKey();
                                    // Each key is cleaned the same way as the typed code. If two
                                    // keys clean to the same text, the first one in the snapshot's
                                    // iteration order is chosen.
                                    String cleared = k.replace(StringDecoder.decode(""), "").trim();
                                    if (cleared.equals(typed)) {
                                        found = true;
                                        foundKey = k;
                                        break;
                                    }
                                }
                                if (!found) {
                                    NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                                } else {
                                    String targetKey = foundKey;
                                    // Binding and crediting are transactions, so a second tap or another invitee can't pay twice or lose a credit
                                    usersRef.child(myKey).child(StringDecoder.decode("")).runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData bound) {
                                            // doTransaction can run several times, first against
                                            // the locally cached value and again whenever the
                                            // server value differs. Aborting leaves the field
                                            // untouched and reaches onComplete with committed
                                            // false.
                                            String prev = String.valueOf(bound.getValue());
                                            if (!prev.equals(StringDecoder.decode("")) && !prev.equals("")) return Transaction.abort();
                                            bound.setValue(targetKey);
                                            return Transaction.success(bound);
                                        }
                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot boundSnap) {
                                            // An uncommitted result covers both an abort because a
                                            // code was already bound and a database error. The
                                            // inviter isn't credited in either case.
                                            if (!committed) {
                                                NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                                                return;
                                            }
                                            // A one-element array lets the transaction handler
                                            // pass the credited daily total to onComplete. It
                                            // holds the value from the last doTransaction run,
                                            // which is the committed one whenever committed is
                                            // true.
                                            final long[] newVDaily = new long[1];
                                            usersRef.child(targetKey).runTransaction(new Transaction.Handler() {
                                                @Override
                                                public Transaction.Result doTransaction(MutableData inviter) {
                                                    // The invitee is recorded under the inviter as a key
                                                    // set to true, so writing it twice leaves a single
                                                    // entry.
                                                    inviter.child(StringDecoder.decode("")).child(myKey).setValue(true);
                                                    long vBind, vJoin, vDaily;
                                                    vBind = 0;
                                                    // A missing or non-numeric field fails to parse and
                                                    // counts as 0 instead of failing the transaction.
                                                    try { vBind = Long.parseLong(String.valueOf(inviter.child(StringDecoder.decode("")).getValue())); } catch (Exception _ig) {}
                                                    vJoin = 0;
                                                    try { vJoin = Long.parseLong(String.valueOf(inviter.child(StringDecoder.decode("")).getValue())); } catch (Exception _ig) {}
                                                    vDaily = 0;
                                                    try { vDaily = Long.parseLong(String.valueOf(inviter.child(StringDecoder.decode("")).getValue())); } catch (Exception _ig) {}
                                                    // All three totals rise by the same reward. For
                                                    // example, stored values of 1,000, 50 and nothing
                                                    // become 1,200, 250 and 200.
                                                    long reward = 200;
                                                    long newVJoin = vJoin + reward;
                                                    newVDaily[0] = vDaily + reward;
                                                    long newVBind = vBind + reward;
                                                    inviter.child(StringDecoder.decode("")).setValue(newVBind);
                                                    inviter.child(StringDecoder.decode("")).setValue(newVJoin);
                                                    inviter.child(StringDecoder.decode("")).setValue(newVDaily[0]);
                                                    return Transaction.success(inviter);
                                                }
                                                @Override
                                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot inviter) {
                                                    // If crediting fails, an error toast is shown, and
                                                    // the history record isn't written and the input
                                                    // isn't cleared.
                                                    if (!committed) {
                                                        NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                                                        return;
                                                    }
                                                    HashMap<String, Object> record = new HashMap<>();
                                                    record.put(StringDecoder.decode(""), myKey);
                                                    record.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                                    // The timestamp uses the device's default locale and
                                                    // time zone, so records from different devices may
                                                    // be formatted differently.
                                                    String dateTime = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(new Date());
                                                    record.put(StringDecoder.decode(""), dateTime);
                                                    record.put(StringDecoder.decode(""), String.valueOf(newVDaily[0]));
                                                    // push() generates a unique key for each record, so
                                                    // repeated bindings append new records rather than
                                                    // overwrite old ones.
                                                    FirebaseDatabase.getInstance()
                                                            .getReference(StringDecoder.decode(""))
                                                            .child(targetKey).push().setValue(record);
                                                    NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                                                    // The input is cleared only after both transactions
                                                    // have committed.
                                                    et.setText("");
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                            @Override public void onCancelled(DatabaseError error) {
                                NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                            }
                        });
                    }
                }
                @Override public void onCancelled(DatabaseError error) {
                    NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                }
            });
        });

        // Shares the code as currently displayed. An empty code or the listed placeholder triggers
        // a toast instead of the share sheet.
        binding.inviteNowButton.setOnClickListener(_v -> {
            int codeViewId = getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), getPackageName());
            TextView codeView = findViewById(codeViewId);
            String code = codeView.getText().toString().trim();
            if (code.equals("") || code.equals(StringDecoder.decode(""))) {
                NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
            } else {
                // A fixed prefix goes before the code here, and a second prefix is added in front
                // of the whole text when it is put into the extra.
                String shareText = StringDecoder.decode("") + code;
                Intent shareIntent = new Intent(StringDecoder.decode(""));
                shareIntent.setType(StringDecoder.decode(""));
                shareIntent.putExtra(StringDecoder.decode(""),
                    StringDecoder.decode("") + shareText);
                // Wrapping the intent in a chooser shows the app picker on every share, even if
                // the user has set a default app.
                startActivity(Intent.createChooser(shareIntent, StringDecoder.decode("")));
            }
        });

        // The rules sheet is rebuilt from code on each tap. Its padding values are raw pixels, not
        // dp.
        binding.rulesButton.setOnClickListener(_v -> {
            BottomSheetDialog rulesDialog = new BottomSheetDialog(this);
            LinearLayout rulesLayout = new LinearLayout(this);
            rulesLayout.setOrientation(LinearLayout.VERTICAL);
            rulesLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            rulesLayout.setPadding(60, 60, 60, 80);
            TextView titleTv = new TextView(this);
            titleTv.setText(StringDecoder.decode(""));
            titleTv.setTextSize(22);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
            titleTv.setPadding(0, 0, 0, 40);
            rulesLayout.addView(titleTv);
            TextView rulesTv = new TextView(this);
            rulesTv.setText(StringDecoder.decode(""));
            rulesTv.setTextSize(16);
            rulesTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
            rulesTv.setPadding(0, 0, 0, 50);
            rulesLayout.addView(rulesTv);
            Button closeBtn = new Button(this);
            closeBtn.setText(StringDecoder.decode(""));
            closeBtn.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            closeBtn.setTextColor(Color.parseColor(StringDecoder.decode("")));
            // The close button only dismisses the sheet. Nothing is kept between openings.
            closeBtn.setOnClickListener(_v2 -> rulesDialog.dismiss());
            rulesLayout.addView(closeBtn);
            rulesDialog.setContentView(rulesLayout);
            rulesDialog.show();
        });
    }

    /**
     * The binding must be inflated and set as content before setupViews and checkEnvironment,
     * because both look up views from this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews(savedInstanceState);
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        // Runs after setupViews, so its window flags and all-caps pass apply to views that have
        // already been styled.
        checkEnvironment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the count listener so it stops writing to this destroyed activity's TextView
        // and is no longer held by the database client.
        invitedRef.removeEventListener(invitedListener);
    }
}
