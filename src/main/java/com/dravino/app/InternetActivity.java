/*
 * Offers a button that goes on to DashboardActivity only while NetworkUtils reports a network, and
 * shows a toast otherwise. onCreate inflates the layout, attaches the click handler, then
 * initializes Firebase and Mobile Ads.
 */
package com.dravino.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.protect.strings.runtime.decoder.StringDecoder;

public class InternetActivity extends AppCompatActivity {
    private InternetBinding binding;
    /**
     * One Intent is reused for every click, and setClass sets its target each time before it is
     * started.
     */
    private Intent intent = new Intent();

    private void setupClickListeners(Bundle savedInstanceState) {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    intent.setClass(getApplicationContext(), DashboardActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back on the dashboard does not
                    // return here.
                    finish();
                } else {
                    NetworkUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InternetBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // This must follow the inflate, because the listener setup reads binding.button straight
        // away.
        setupClickListeners(savedInstanceState);

        FirebaseApp.initializeApp(this);

        MobileAds.initialize(this);

        initPlaceholder();
    }

    // Intentionally empty
    private void initPlaceholder() {
    }
}
