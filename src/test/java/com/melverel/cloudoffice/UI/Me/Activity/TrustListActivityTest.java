/*
 * Signs zhao in and works on the first row of the trusted-device list, which stands for this
 * device. The row is trusted, refreshed, opened and renamed through the detail and edit screens,
 * then deleted in the list's edit mode. After each step the test checks the row's trust state, 2
 * for untrusted and 1 for trusted, and TestServer's trusted_devices record. Every later screen is
 * built from the intent the previous one started, so the steps must run in this order. The 600 ms
 * sleeps put real time between successive taps.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.account.model.LoginDevice;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.util2.AuthHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trusted devices, reached from account safety's trust row: this device is trusted (the stand-in keeps it in
 * trusted_devices and the first row shows it trusted), then, after a refresh, opened and renamed (its new name
 * stored), and deleted in edit mode (gone from the store, row untrusted).
 */
@RunWith(RobolectricTestRunner.class)
public class TrustListActivityTest {

    @Test
    public void trustsAndRemovesThisDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn("zhao", "zhao-pass-3");
        TrustListActivity screen = Robolectric.buildActivity(TrustListActivity.class, new Intent(app, TrustListActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // Waits until the adapter holds at least one device, since the first row is read right
        // after.
        for (int wait = 0; wait < 50 && list.getAdapter().getCount() == 0; wait++) {
            settle();
        }
        assertEquals(2, first(list).getTrustState());
        Thread.sleep(600);
        screen.findViewById(R.id.rb_trust_button).performClick();
        // Waits for the first row's trust state to become 1 after the trust tap.
        for (int wait = 0; wait < 50 && first(list).getTrustState() != 1; wait++) {
            settle();
        }
        // The stored record is matched on this device's id, and the same fragment later proves the
        // deletion.
        String deviceId = "\"device_id\":\"" + AuthHelper.getDeviceId(screen) + "\"";
        assertTrue(TestServer.stored("trusted_devices"), TestServer.stored("trusted_devices").contains(deviceId));
        // a pull to refresh brings the trusted row with its id
        screen.onRefresh();
        // A refresh brings the trusted row with its id, so an empty id means the refresh has not
        // arrived yet.
        for (int wait = 0; wait < 50 && first(list).getId().isEmpty(); wait++) {
            settle();
        }
        assertEquals(1, first(list).getTrustState());

        // the row opens the device's detail, whose edit renames it
        Thread.sleep(600);
        // Taps list position 0 without a view, which must start TrustDeviceDetailActivity from the
        // list screen.
        list.performItemClick(null, 0, 0);
        TrustDeviceDetailActivity detail = Robolectric.buildActivity(TrustDeviceDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        String name = first(list).getDeviceName();
        // The detail's title must come to equal the device name the list row holds.
        for (int wait = 0; wait < 50 && !name.equals(String.valueOf(detail.getTitle())); wait++) {
            settle();
        }
        assertEquals(name, String.valueOf(detail.getTitle()));
        Thread.sleep(600);
        // The detail's edit menu item opens the edit screen, and the same menu id on the edit
        // screen saves the new name.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        TrustDeviceEditActivity edit = Robolectric.buildActivity(TrustDeviceEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Desk phone");
        Thread.sleep(600);
        shadowOf(edit).clickMenuItem(R.id.action_edit);
        // The edit screen finishes once the save is done, after which the new name must be in the
        // store.
        for (int wait = 0; wait < 50 && !edit.isFinishing(); wait++) {
            settle();
        }
        assertTrue(TestServer.stored("trusted_devices"), TestServer.stored("trusted_devices").contains("\"device_name\":\"Desk phone\""));

        Thread.sleep(600);
        // The list's own edit menu item switches it into edit mode, where each row shows a delete
        // control.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        settle();
        Thread.sleep(600);
        // Taps the delete control on a freshly built view of row 0 and then confirms the alert
        // dialog's positive button.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rb_delete).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the first row must fall back to state 2, and the device id must be gone
        // from the store.
        for (int wait = 0; wait < 50 && first(list).getTrustState() != 2; wait++) {
            settle();
        }
        assertEquals(2, first(list).getTrustState());
        assertFalse(TestServer.stored("trusted_devices").contains(deviceId));
    }

    /**
     * Casts the adapter's item 0 to LoginDevice, and throws if the list is empty.
     */
    private static LoginDevice first(ListView list) {
        return (LoginDevice) list.getAdapter().getItem(0);
    }

    /**
     * Sleeps 100 ms of real time, then advances the main looper's clock by 200 ms to run whatever
     * was posted.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
