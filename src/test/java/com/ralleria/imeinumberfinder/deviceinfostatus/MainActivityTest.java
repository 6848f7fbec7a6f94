/*
 * Starts the app through its launcher intent, as the home screen would be opened, then clicks each
 * of the three buttons and checks which screen each one starts. Buttons and expected screens are
 * paired by index in two parallel arrays.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherScreenOpensEachScreenFromItsButton() throws Exception {
        Activity home = AppLauncher.start();

        int[] buttons = {R.id.imeiButton, R.id.deviceInfoButton, R.id.batteryInfoButton};
        Class<?>[] screens = {ImeiActivity.class, DeviceInfo.class, BatteryInfo.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click produced.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
