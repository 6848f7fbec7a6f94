/*
 * Checks the DeviceInfo screen: each Build value appears after its label, the phone type maps to
 * GSM, CDMA or None, and the up button is enabled and closes the screen. Build values and the
 * phone type are set through shadows before the activity is built, since the screen reads them
 * when it is created.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private static String text(DeviceInfo activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachBuildValueAfterItsLabel() {
        // These set the static Build fields that the screen reads; they must be set before
        // buildActivity runs setup.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Rocket5");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setProduct("rocket");
        ShadowBuild.setBoard("launchpad");
        ShadowBuild.setHardware("fuse");
        ShadowBuild.setBrand("AcmeBrand");
        DeviceInfo activity = Robolectric.buildActivity(DeviceInfo.class).setup().get();

        assertEquals("Manufacturer: Acme", text(activity, R.id.manufacturerText));
        assertEquals("Model: Rocket5", text(activity, R.id.modelText));
        assertEquals("OS Version: 15", text(activity, R.id.osVersionText));
        assertEquals("Product: rocket", text(activity, R.id.productText));
        assertEquals("Board: launchpad", text(activity, R.id.boardText));
        assertEquals("Hardware: fuse", text(activity, R.id.hardwareText));
        assertEquals("Brand: AcmeBrand", text(activity, R.id.buildBrandText));
        // The rooted result depends on the test environment, so only the label and the Yes or No
        // form are checked.
        assertTrue(text(activity, R.id.deviceRootedText).matches("Device Rooted: (Yes|No)"));
    }

    @Test
    public void showsGsmCdmaOrNoneForThePhoneType() {
        // The shadow of this service controls what phone type the screen reads.
        TelephonyManager telephony = (TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        int[] types = {TelephonyManager.PHONE_TYPE_GSM, TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_NONE};
        String[] shown = {"Phone Type: GSM", "Phone Type: CDMA", "Phone Type: None"};
        for (int i = 0; i < types.length; i++) {
            shadowOf(telephony).setPhoneType(types[i]);
            // A fresh activity is built after each setPhoneType so the screen is created with the
            // new type; reusing one activity would keep the first value.
            assertEquals(shown[i], text(Robolectric.buildActivity(DeviceInfo.class).setup().get(), R.id.phoneTypeText));
        }
    }

    @Test
    public void showsUpAndUpFinishesTheScreen() {
        DeviceInfo activity = Robolectric.buildActivity(DeviceInfo.class).setup().get();

        // Display options are a bit mask, so the up flag is tested with a bitwise and.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Called directly instead of clicking the up arrow; the screen is expected to finish
        // itself in response.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
