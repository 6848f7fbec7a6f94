/*
 * Drives the BatteryInfo screen with a chosen battery state and checks what it shows. The open
 * helper posts a sticky ACTION_BATTERY_CHANGED broadcast before building the activity, so the
 * values are already in place when setup creates the screen. The tests cover the text labels,
 * whether the charging section is shown, and the colour thresholds on the percentage.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    /** Gives the battery state as Android does, as a sticky broadcast, then opens the screen. */
    private static BatteryInfo open(int level, int status, int plugged, int health) {
        // Scale is fixed at 100 so the level equals the percent: level 55 gives "55%". Temperature
        // is in tenths of a degree, so 312 becomes "31.2 C", and voltage 4200 is shown as is.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
        // A new sticky broadcast for the same action replaces the previous one, so each call in
        // the loop below sees only its own level.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return Robolectric.buildActivity(BatteryInfo.class).setup().get();
    }

    /**
     * The cast fails if the id is not a TextView, and toString drops any spans, so colour checks
     * read the Spanned text instead.
     */
    private static String text(BatteryInfo activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chargingOnAcShowsTheSnapshotAndTheSource() {
        BatteryInfo activity = open(55, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD);

        assertEquals("Battery Percentage: 55%", text(activity, R.id.batteryPercentageText));
        assertEquals("Battery Technology: Li-ion", text(activity, R.id.batteryTechText));
        assertEquals("Battery Temperature: 31.2 C", text(activity, R.id.batteryTempText));
        assertEquals("Battery Voltage: 4200", text(activity, R.id.batteryVoltageText));
        assertEquals("Battery Charging: Yes", text(activity, R.id.batteryChargingText));
        assertEquals("Battery Health: Good", text(activity, R.id.batteryHealthText));
        assertEquals("Charging Source: AC", text(activity, R.id.chargingSourceText));
        // Charging on AC keeps the charging section on screen along with its source.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.batteryChargingLayout).getVisibility());
    }

    @Test
    public void notChargingWithPoorHealthHidesTheChargingSection() {
        // Plugged 0 means no charging source; overheat health is expected to read "Has Issues"
        // rather than naming the fault.
        BatteryInfo activity = open(55, BatteryManager.BATTERY_STATUS_DISCHARGING, 0,
                BatteryManager.BATTERY_HEALTH_OVERHEAT);

        assertEquals("Battery Charging: No", text(activity, R.id.batteryChargingText));
        assertEquals("Battery Health: Has Issues", text(activity, R.id.batteryHealthText));
        // GONE, not INVISIBLE, so the hidden section takes no space in the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.batteryChargingLayout).getVisibility());
    }

    @Test
    public void percentageIsRedUpTo20GreenTo79AndDarkGreenFrom80() {
        // Levels sit on the boundaries: 20 is the last red value, 21 the first green and 80 the
        // first dark green. Colours are ARGB with full alpha.
        int[] levels = {20, 21, 80};
        int[] colours = {0xFFFF3232, 0xFF50C878, 0xFF1B5E20};
        for (int i = 0; i < levels.length; i++) {
            Spanned shown = (Spanned) ((TextView) open(levels[i], BatteryManager.BATTERY_STATUS_DISCHARGING, 0,
                    BatteryManager.BATTERY_HEALTH_GOOD).findViewById(R.id.batteryPercentageText)).getText();
            // Only the first colour span is checked; if the text carries none, spans[0] throws
            // rather than failing the assert.
            ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            // The level is the failure message, so a wrong colour names the case that broke.
            assertEquals(levels[i] + "%", colours[i], spans[0].getForegroundColor());
        }
    }
}
