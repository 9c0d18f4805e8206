package com.melverel.cloudoffice.UI.user2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.AccountSafeActivity;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Change password from the Me tab's account safety screen's password row (after the count of wrong old passwords): the old
 * password is checked, the new one is kept by the stand-in, and a later sign-in takes it; the screen then counts the two
 * devices signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUpdatePassWordActivityTest {

    @Test
    public void changedPasswordSignsInAfterwards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn("zhao", "zhao-pass-3");
        change(app, "zhao-pass-3", "zhao-pass-new4");
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest("zhao-pass-new4".getBytes("UTF-8"))));
        assertTrue(TestServer.stored("users"), TestServer.stored("users").contains("\"password\":\"" + sha1 + "\""));
        assertEquals(MainActivity.class.getName(), SignedInUser.signIn("zhao", "zhao-pass-new4").getComponent().getClassName());
        assertEquals("2003", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        AccountSafeActivity safety = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        TextView devices = safety.findViewById(R.id.tv_login_manage_number);
        for (int wait = 0; wait < 50 && !"2".contentEquals(devices.getText()); wait++) {
            settle();
        }
        assertEquals(TestServer.log(), "2", devices.getText().toString());
        restoreSeededPassword(sha1);
    }

    /** The stand-in is shared by the tests of this JVM: zhao gets the seeded password back, as the change request sets it. */
    private static void restoreSeededPassword(String current) throws Exception {
        HttpURLConnection change = (HttpURLConnection) new URL("http://passportapi.cloud.example/app/1.0/qandroid/26.0.0/user/password/change")
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", TestServer.start())));
        change.setDoOutput(true);
        change.setRequestProperty("Cookie", YYWCloudOfficeApplication.getInstance().getCurrentUser().buildCookieHeader());
        change.getOutputStream().write(("old_passwd=" + current + "&new_passwd=zhao-pass-3").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, change.getResponseCode());
    }

    private static void change(Application app, String oldPassword, String newPassword) throws InterruptedException {
        AccountSafeActivity safety = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        // the password row waits for the account safety info, then asks how often the old password was given wrong
        Intent next = null;
        for (int tap = 0; tap < 4 && next == null; tap++) {
            SignedInUser.allowClicks();
            safety.findViewById(R.id.lr_update_pwd).performClick();
            next = SignedInUser.nextScreen(app);
        }
        assertTrue(TestServer.log(), next != null && next.getComponent().getClassName().equals(NewUpdatePassWordActivity.class.getName()));
        NewUpdatePassWordActivity screen = Robolectric.buildActivity(NewUpdatePassWordActivity.class, next).setup().get();
        InputPassWordView input = screen.findViewById(R.id.ip_view);
        input.getEditText().getEditText().setText(oldPassword);
        input.findViewById(R.id.btn_next).performClick();
        // step two asks for the new password once the old one is accepted
        for (int wait = 0; wait < 50 && !screen.getString(R.string.c2q).contentEquals(input.getEditText().getEditText().getHint()); wait++) {
            settle();
        }
        input.getEditText().getEditText().setText(newPassword);
        input.findViewById(R.id.btn_next).performClick();
        for (int wait = 0; wait < 50 && !screen.isFinishing(); wait++) {
            settle();
        }
        assertTrue(screen.isFinishing());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
