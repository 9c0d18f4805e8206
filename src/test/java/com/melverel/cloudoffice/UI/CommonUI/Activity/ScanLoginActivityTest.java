package com.melverel.cloudoffice.UI.CommonUI.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.zbar.lib.CaptureActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scan login: a web page's code, scanned on the capture screen, is confirmed to the server from the scan login screen;
 * another one, refused by leaving that screen, is cancelled at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginActivityTest {

    @Test
    public void scannedWebCodeIsConfirmedToTheServer() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // what the decode thread hands on when it reads the page's QR image
        capture.getHandler().obtainMessage(R.id.decode_succeeded, "https://web.office.example/scan/code4711").sendToTarget();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(ScanLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TestServer.stored("scan_logins").contains("\"uid\":\"code4711\",\"state\":\"scanned\""));

        ScanLoginActivity confirm = Robolectric.buildActivity(ScanLoginActivity.class, next).setup().get();
        confirm.findViewById(R.id.button_ok).performClick();
        for (int wait = 0; wait < 100 && !confirm.isFinishing(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(confirm.isFinishing());
        assertTrue(TestServer.stored("scan_logins"),
                TestServer.stored("scan_logins").contains("\"uid\":\"code4711\",\"state\":\"confirmed\",\"user_id\":\"2001\""));

        // another page's code, refused by leaving the screen: the server learns of the refusal
        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.getHandler().obtainMessage(R.id.decode_succeeded, "https://web.office.example/scan/code4712").sendToTarget();
        ScanLoginActivity refuse = Robolectric.buildActivity(ScanLoginActivity.class, SignedInUser.nextScreen(app)).setup().get();
        refuse.onBackPressed();
        for (int wait = 0; wait < 100 && !TestServer.stored("scan_logins").contains("\"uid\":\"code4712\",\"state\":\"cancelled\""); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(TestServer.stored("scan_logins"), TestServer.stored("scan_logins").contains("\"uid\":\"code4712\",\"state\":\"cancelled\""));
        assertTrue(refuse.isFinishing());
    }
}
