/*
 * Signs the same account in twice, opens the device-management screen, and waits until its list
 * holds two devices before checking which one is current. It then taps the sign-out button on the
 * other device's row, confirms the dialog, and polls until one row remains, checking the count
 * label and TestServer's stored login_devices. Last, it finds the log fragment among the
 * activity's fragments and counts its sign-in rows. Each wait is a bounded loop over settle().
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Me.Activity.DevicesLoginAndLatelyManageActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.GroupedDeviceAdapter;
import com.melverel.cloudoffice.UI.Me.entity.LoginDevice;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login devices, reached from account safety's login manage row: two sign-ins of li show as two devices, the current
 * one marked; signing the other out drops it from the list and from the stand-in's login_devices. The log tab lists
 * both sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesLoginManageListFragmentTest {

    @Test
    public void signsOtherDeviceOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn("li", "li-pass-2");
        // Two sign-ins with the same credentials give the account two device records, which the
        // list needs to reach a count of 2.
        SignedInUser.signIn("li", "li-pass-2");
        DevicesLoginAndLatelyManageActivity screen = Robolectric.buildActivity(DevicesLoginAndLatelyManageActivity.class,
                new Intent(app, DevicesLoginAndLatelyManageActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // The list loads over the network, so this polls up to 50 rounds; the null check covers
        // the time before the adapter is set.
        for (int wait = 0; wait < 50 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); wait++) {
            settle();
        }
        assertEquals(2, list.getAdapter().getCount());
        LoginDevice current = (LoginDevice) list.getAdapter().getItem(0);
        LoginDevice other = (LoginDevice) list.getAdapter().getItem(1);
        // The test does not fix the order of the two devices, so the pair is swapped until current
        // holds the one flagged current.
        if (other.isCurrent()) {
            LoginDevice swap = current;
            current = other;
            other = swap;
        }
        assertTrue(current.isCurrent());
        assertFalse(other.isCurrent());
        assertFalse(current.isUnusual() || other.isUnusual());   // no is_unusual flag: normal sign-ins
        // The message argument prints the whole stored table if the other device's ssoent is
        // missing before sign-out.
        assertTrue(TestServer.stored("login_devices"), TestServer.stored("login_devices").contains("\"ssoent\":\"" + other.getSsoEnt() + "\""));

        // Finds the other device's row by identity against item 0; getView then builds a fresh row
        // whose opt_btn is clicked.
        int row = list.getAdapter().getItem(0) == other ? 0 : 1;
        list.getAdapter().getView(row, null, list).findViewById(R.id.opt_btn).performClick();
        // settle() lets the confirm dialog show before its positive button is clicked.
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the sign-out round trip to shrink the list to one row.
        for (int wait = 0; wait < 50 && list.getAdapter().getCount() > 1; wait++) {
            settle();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(screen.getString(R.string.bl2, 1), ((TextView) screen.findViewById(R.id.tv_login_manage_number)).getText().toString());
        assertFalse(TestServer.stored("login_devices").contains("\"ssoent\":\"" + other.getSsoEnt() + "\""));
        assertTrue(TestServer.stored("login_devices").contains("\"ssoent\":\"" + current.getSsoEnt() + "\""));
        ListView log = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DevicesLoginLogsFragment)
                .findFirst().get().getView().findViewById(R.id.list);
        GroupedDeviceAdapter signIns = (GroupedDeviceAdapter) ((HeaderViewListAdapter) log.getAdapter()).getWrappedAdapter();
        // getCount includes the group header rows, so subtracting getGroupCount leaves only
        // sign-in rows: if both sign-ins sit under one header, 3 - 1 = 2.
        assertEquals(2, signIns.getCount() - signIns.getGroupCount());
    }

    private static void settle() throws InterruptedException {
        // The sleep gives background threads real time to run; idleFor then advances the main
        // looper by 200 ms and runs the callbacks they posted.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
