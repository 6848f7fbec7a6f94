/*
 * Shows the device IMEI and lets the user copy it to the clipboard. On Android 6.0 and later it
 * asks for READ_PHONE_STATE at runtime. While the permission is missing, onCreate returns early,
 * and a grant triggers recreate() so that onCreate runs again with access. The number is read
 * through EasyDeviceMod, and through TelephonyManager below 6.0, but on Android 10 and later the
 * view shows a fixed restriction message instead.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

public class ImeiActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult.
     * Both places must use the same value.
     */
    private static final int READ_PHONE_STATE = 1;
    TextView imeiNoText;
    CardView imeiCard;
    Button copyImeiText;
    String imeiNo;
    String imeiNoData;
    private final String TAG = MainActivity.class.getSimpleName();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.imei_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AudienceNetworkAds.initialize(this);

        // The banner is set up before the permission checks, so it still loads when onCreate
        // returns early.
        adView = new AdView(this, getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, READ_PHONE_STATE);
            }
        } else {
            // Below Android 6.0, a missing permission makes onCreate return here, before the views
            // are bound and the copy button is wired.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        imeiNoText = findViewById(R.id.imeiNoText);
        copyImeiText = findViewById(R.id.copyImeiText);
        imeiCard = findViewById(R.id.imeiCard);

        EasyDeviceMod easyDeviceMod = new EasyDeviceMod(this);

        try {
            // If permission is still missing, for example just requested above, onCreate stops
            // here; onRequestPermissionsResult recreates the screen once the user grants it.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Replaces any value already taken from getDeviceId. If this call throws, the trace is
            // printed and imeiNo keeps whatever it held before.
            imeiNo = easyDeviceMod.getIMEI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version check ignores imeiNo, so on Android 10 and later the value that was read is
        // never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imeiNoText.setText("IMEI No is restricted");
        } else {
            imeiNoText.setText(imeiNo);
        }

        copyImeiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the view's current text rather than imeiNo, so on Android 10 and later
                // the clipboard receives the restriction message.
                imeiNoData = imeiNoText.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", imeiNoData);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(ImeiActivity.this, "IMEI No Copied.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, so the length check guards the
        // index. A denial does nothing, and the IMEI views stay unfilled.
        if (requestCode == READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }
}
