package com.tortator.ourtalk.view.no_connection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.ourtalk.R;

import app.ui.connection.ConnectionMonitor;

/**
 * Says the network is gone, and returns to the screen below once it is back.
 */
public final class NoConnectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        new ConnectionMonitor(getApplication()).observe(this, isAvailable -> {
            if (isAvailable) {
                finish();
            }
        });
    }
}
