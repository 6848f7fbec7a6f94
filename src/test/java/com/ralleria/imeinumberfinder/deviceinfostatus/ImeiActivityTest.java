/*
 * Covers the IMEI screen in three cases: READ_PHONE_STATE denied, granted through the request
 * callback, and granted before launch. In each granted case the screen shows "IMEI No is
 * restricted" instead of a number, and the copy control puts that same text on the clipboard. When
 * denied, the screen asks for the permission and copying writes nothing.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImeiActivityTest {

    /**
     * Taken from the application context, so it is the same clipboard the activity writes to.
     */
    private final ClipboardManager clipboard =
            (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

    @Test
    public void withoutPermissionRequestsItAndCopiesNothing() {
        ImeiActivity activity = Robolectric.buildActivity(ImeiActivity.class).setup().get();

        // Request code 1 is the value the next test passes back into onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        activity.findViewById(R.id.copyImeiText).performClick();
        // With the permission still denied, a click on the copy control must leave the clipboard
        // empty.
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void grantingTheRequestShowsRestrictedTextAndCopiesIt() {
        ActivityController<ImeiActivity> controller = Robolectric.buildActivity(ImeiActivity.class).setup();
        // Granted before the callback so any permission check made inside it sees the grant and
        // not the earlier denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs any work posted to the main thread before the asserts read the views.
        shadowOf(Looper.getMainLooper()).idle();

        ImeiActivity activity = controller.get();
        assertEquals("IMEI No is restricted", ((TextView) activity.findViewById(R.id.imeiNoText)).getText().toString());
        activity.findViewById(R.id.copyImeiText).performClick();
        assertEquals("IMEI No is restricted", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withPermissionShowsRestrictedTextAndCopiesIt() {
        // Granted before the activity is built, so the screen starts with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ImeiActivity activity = Robolectric.buildActivity(ImeiActivity.class).setup().get();

        assertEquals("IMEI No is restricted", ((TextView) activity.findViewById(R.id.imeiNoText)).getText().toString());
        activity.findViewById(R.id.copyImeiText).performClick();
        assertEquals("IMEI No is restricted", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirms the user is told the copy happened.
        assertEquals("IMEI No Copied.", ShadowToast.getTextOfLatestToast());
    }
}
