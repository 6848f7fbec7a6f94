/*
 * Shows a one-time snapshot of the battery. On creation it reads level, charging state,
 * technology, temperature, voltage, health and charging source from EasyBatteryMod and writes them
 * into the layout's text views, using HTML font colors to mark good and bad states. Values are
 * read once in onCreate and never refreshed, so the screen reflects the state at launch. A banner
 * ad is added to the banner container before any battery data is read.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import github.nisrulz.easydeviceinfo.base.BatteryHealth;
import github.nisrulz.easydeviceinfo.base.ChargingVia;
import github.nisrulz.easydeviceinfo.base.EasyBatteryMod;

public class BatteryInfo extends AppCompatActivity {


    /**
     * Bound in onCreate. Most of these views get their value by append, which adds it after
     * whatever text the view already holds.
     */
    TextView
            batteryHealthText, batteryPercentageText, batteryTempText, batteryTechText, batteryVoltageText,
            batteryChargingText, chargingSourceText;

    int
            batteryPercentage, batteryVoltage;

    float
            batteryTemp;

    boolean
            deviceCharging;

    LinearLayout batteryChargingLayout;

    /**
     * coloredString is reused as scratch space for each HTML line in turn, so only its latest
     * value matters.
     */
    String batteryTech, coloredString;

    private final String TAG = MainActivity.class.getSimpleName();
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);

        // Keeps the screen on and hides the status bar for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad SDK is initialized before BannerAD builds and loads the ad view.
        AudienceNetworkAds.initialize(this);
        BannerAD();

        EasyBatteryMod easyBatteryMod = new EasyBatteryMod(this);

        batteryHealthText = findViewById(R.id.batteryHealthText);
        batteryPercentageText = findViewById(R.id.batteryPercentageText);
        batteryTempText = findViewById(R.id.batteryTempText);
        batteryTechText = findViewById(R.id.batteryTechText);
        batteryVoltageText = findViewById(R.id.batteryVoltageText);
        batteryChargingText = findViewById(R.id.batteryChargingText);
        chargingSourceText = findViewById(R.id.chargingSourceText);

        batteryChargingLayout = findViewById(R.id.batteryChargingLayout);

        batteryPercentage = easyBatteryMod.getBatteryPercentage();
        deviceCharging = easyBatteryMod.isDeviceCharging();
        batteryTech = easyBatteryMod.getBatteryTechnology();
        batteryTemp = easyBatteryMod.getBatteryTemperature();
        batteryVoltage = easyBatteryMod.getBatteryVoltage();

        // Splits the level into three color bands: 0 to 20 is red, 21 to 79 is green, and 80 and
        // up falls to the else branch in dark green. For example, 15 shows a red "15%", 50 a green
        // one and 80 a dark green one.
        if(batteryPercentage <= 20) {
            coloredString = "Battery Percentage:  <font color='#FF3232'>" + batteryPercentage + "%</font>";
            batteryPercentageText.setText(Html.fromHtml(coloredString));
        } else if (batteryPercentage >= 21 && batteryPercentage <= 79) {
            coloredString = "Battery Percentage:  <font color='#50C878'>" + batteryPercentage + "%</font>";
            batteryPercentageText.setText(Html.fromHtml(coloredString));
        }else {
            coloredString = "Battery Percentage:  <font color='#1b5e20'>" + batteryPercentage + "%</font>";
            batteryPercentageText.setText(Html.fromHtml(coloredString));
        }
        batteryTechText.append(batteryTech);
        // The float is concatenated as is, so a reading of 31.5 shows as "31.5 C".
        batteryTempText.append(batteryTemp + " C");
        // Voltage is appended as a bare integer with no unit.
        batteryVoltageText.append(String.valueOf(batteryVoltage));

        if (deviceCharging) {
            coloredString = "Battery Charging:  <font color='#1b5e20'>Yes</font>";
            batteryChargingText.setText(Html.fromHtml(coloredString));
        } else {
            coloredString = "Battery Charging:  <font color='#FF3232'>No</font>";
            batteryChargingText.setText(Html.fromHtml(coloredString));
        }

        // Only HAVING_ISSUES and GOOD replace the text with colored HTML. Any other health code
        // falls to default, which appends plain text to the view instead.
        switch (easyBatteryMod.getBatteryHealth()) {
            case BatteryHealth.HAVING_ISSUES:
                coloredString = "Battery Health:  <font color='#FF3232'>Has Issues</font>";
                batteryHealthText.setText(Html.fromHtml(coloredString));
                break;
            case BatteryHealth.GOOD:
                coloredString = "Battery Health:  <font color='#1b5e20'>Good</font>";
                batteryHealthText.setText(Html.fromHtml(coloredString));
                break;
            default:
                batteryHealthText.append("Battery Has Issues");
        }

        // A source name is written only while the device is charging. An unmatched value only
        // prints to standard output and leaves the view unchanged.
        switch (easyBatteryMod.getChargingSource()) {
            case ChargingVia.USB:
                if (deviceCharging) {
                    chargingSourceText.append("USB");
                }
                break;
            case ChargingVia.AC:
                if (deviceCharging) {
                    chargingSourceText.append("AC");
                }
                break;
            case ChargingVia.WIRELESS:
                if (deviceCharging) {
                    chargingSourceText.append("Wireless");
                }
                break;
            case ChargingVia.UNKNOWN_SOURCE:
                if (deviceCharging) {
                    chargingSourceText.append("Unknown Source");
                }
                break;
            default:
                System.out.println("Device charging via Unknown Source");
        }

        // GONE hides the charging layout and frees its space when the device is not charging.
        if(!deviceCharging){
            batteryChargingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a 50dp banner with the placement ID from a string resource, attaches it to
     * banner_container and starts loading. It must run after setContentView so that the container
     * can be found.
     */
    private void BannerAD() {
        adView = new AdView(this, getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
