/*
 * Two settings flows, each signing in a different test account first. Sign-out taps the exit row
 * until an AlertDialog appears, chooses its second item, and checks three things: the login screen
 * starts, the settings screen finishes, and the server recorded the sign-out for that user id. The
 * "my data" test checks the started contact page's gid extra, waits for its contact entity to
 * load, then follows more_info_layout to the editor intent and its user id.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailPersonalActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign out from the settings screen (Me tab -> settings -> exit -> sign out of this account); "my data" from the
 * settings opens one's own page in the current company, where one may edit it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void signOutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in with this account matters because the server's sign-out record is matched
        // against its user id below.
        SignedInUser.signIn("li", "li-pass-2");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        // the exit options wait for the account's safety info: the first tap loads it, a later one opens them
        Dialog options = null;
        // Taps on rounds 0, 20, 40, 60 and 80, so a tap that only loaded the safety info is
        // followed by another about 2 s of real time later. The loop ends once the latest dialog
        // is an AlertDialog.
        for (int wait = 0; wait < 100 && !(options instanceof AlertDialog); wait++) {
            if (wait % 20 == 0) {
                SignedInUser.allowClicks();
                settings.findViewById(R.id.lr_exit).performClick();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            options = ShadowDialog.getLatestDialog();
        }
        // Item 1 is the list's second entry, the one that signs out of this account.
        shadowOf(((AlertDialog) options).getListView()).performItemClick(1);
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The server's sign_outs record must name the signed-in account's user id.
        assertTrue(TestServer.stored("sign_outs"), TestServer.stored("sign_outs").contains("\"user_id\":\"2002\""));
    }

    @Test
    public void myDataOpensMyOwnPageInTheCompanyForEditing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn("zhao", "zhao-pass-3");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        SignedInUser.allowClicks();
        settings.findViewById(R.id.rl_my_data).performClick();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(ContactDetailPersonalActivity.class.getName(), next.getComponent().getClassName());
        // The contact page is opened by contact_gid, while the editor below is opened by
        // contact_user_id; each is checked with the value the server gives this account.
        assertEquals("1001", next.getStringExtra("contact_gid"));
        ContactDetailPersonalActivity mine = Robolectric.buildActivity(ContactDetailPersonalActivity.class, next).setup().get();
        // contactEntity is read directly from the activity and is null until loaded; the loop
        // waits up to 50 rounds for it to carry the expected name.
        for (int wait = 0; wait < 50 && (mine.contactEntity == null || !"Zhao".equals(mine.contactEntity.userName)); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("Zhao", mine.contactEntity.userName);

        // his page's "more info" opens the editor of his own contact
        SignedInUser.allowClicks();
        mine.findViewById(R.id.more_info_layout).performClick();
        // The editor is started by the contact page, so its shadow is asked for the next started
        // activity.
        Intent editor = shadowOf(mine).getNextStartedActivity();
        assertEquals(ContactEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("2003", editor.getStringExtra("contact_user_id"));
    }
}
