/*
 * Shows static device details. onCreate reads build and hardware values from EasyDeviceMod once,
 * appends them to the matching text views, and reports root status and phone type. The OS
 * codename, device name and fingerprint are read but not shown, and appear only in a debug log
 * line. Up navigation is routed to the back action, and a banner ad is loaded into the layout's
 * container.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.PhoneType;

public class DeviceInfo extends AppCompatActivity {

    TextView
            manufacturerText, modelText, osVersionText, productText, boardText, hardwareText, phoneTypeText,
            buildBrandText, deviceRootedText;

    String
            manufacturer, model, osCodeName,
            osVersion, product, device, board, hardware, fingerprint, buildBrand;

    boolean
            isDeviceRooted;

    private AdView adView;

    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * Makes the Up arrow act like Back. onBackPressed runs before the superclass call.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Suppresses lint's permission and private-API warnings for this method. No permission check
     * is made in this method.
     */
    @SuppressLint({"MissingPermission", "SoonBlockedPrivateApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.device_information);

        // Keeps the screen on and hides the status bar while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AudienceNetworkAds.initialize(this);
        BannerAD();

        manufacturerText = findViewById(R.id.manufacturerText);
        modelText = findViewById(R.id.modelText);
        osVersionText = findViewById(R.id.osVersionText);
        productText = findViewById(R.id.productText);
        boardText = findViewById(R.id.boardText);
        hardwareText = findViewById(R.id.hardwareText);
        phoneTypeText = findViewById(R.id.phoneTypeText);
        buildBrandText = findViewById(R.id.buildBrandText);
        deviceRootedText = findViewById(R.id.deviceRootedText);

        // Each value is read once here and never refreshed while the screen stays open.
        EasyDeviceMod easyDeviceMod = new EasyDeviceMod(this);

        manufacturer = easyDeviceMod.getManufacturer();
        model = easyDeviceMod.getModel();
        osCodeName = easyDeviceMod.getOSCodename();
        osVersion = easyDeviceMod.getOSVersion();
        product = easyDeviceMod.getProduct();
        device = easyDeviceMod.getDevice();
        board = easyDeviceMod.getBoard();
        hardware = easyDeviceMod.getHardware();
        fingerprint = easyDeviceMod.getFingerprint();
        buildBrand = easyDeviceMod.getBuildBrand();
        isDeviceRooted = easyDeviceMod.isDeviceRooted();

        manufacturerText.append(manufacturer);
        modelText.append(model);
        osVersionText.append(osVersion);
        productText.append(product);
        boardText.append(board);
        hardwareText.append(hardware);
        buildBrandText.append(buildBrand);

        // The leading space separates the Yes or No from the text the view already holds.
        if (isDeviceRooted) {
            deviceRootedText.append(" Yes");
        } else {
            deviceRootedText.append(" No");
        }

        // Only GSM, CDMA and NONE add text. Any other phone type leaves the view unchanged and is
        // only logged.
        switch (easyDeviceMod.getPhoneType()) {
            case PhoneType.GSM:
                phoneTypeText.append(" GSM");
                break;
            case PhoneType.CDMA:
                phoneTypeText.append(" CDMA");
                break;
            case PhoneType.NONE:
                phoneTypeText.append(" None");
                break;
            default:
                Log.d("DeviceInfo", "PhoneType: UnKnown");
        }

        // Logs every collected value under the tag "DeviceInfo", one per line, including the
        // codename, device name and fingerprint that are not shown on screen.
        Log.d("DeviceInfo", "Info: " + manufacturer + "\n" + model + "\n" + osCodeName + "\n" + osVersion + "\n" + product + "\n" +
                device + "\n" + board + "\n" + hardware + "\n" + fingerprint + "\n" + buildBrand + "\n" +
                isDeviceRooted + "\n");

    }

    /**
     * Creates the 50dp banner, adds it to banner_container and loads it. It must be called after
     * setContentView so that the container exists.
     */
    private void BannerAD() {
        adView = new AdView(this, getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
