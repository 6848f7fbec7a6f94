/*
 * Home screen that finds the three buttons in the activity_main layout and gives each a click
 * listener that starts one other screen with an explicit Intent. All wiring happens once in
 * onCreate, and no result is read back from the started screens.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: one button for each of the IMEI, device info and battery info screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns them from the layout.
     */
    Button imeiButton, deviceInfoButton, batteryInfoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since they only find views in the inflated
        // layout; without it they return null and setOnClickListener throws.
        setContentView(R.layout.activity_main);

        imeiButton = findViewById(R.id.imeiButton);
        deviceInfoButton = findViewById(R.id.deviceInfoButton);
        batteryInfoButton = findViewById(R.id.batteryInfoButton);

        // Explicit intents name the target class directly, so a tap opens the screen without any
        // intent resolution.
        imeiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ImeiActivity.class));
            }
        });
        deviceInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DeviceInfo.class));
            }
        });
        batteryInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BatteryInfo.class));
            }
        });
    }
}
