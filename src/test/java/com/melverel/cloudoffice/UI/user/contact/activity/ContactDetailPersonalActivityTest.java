package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Profile: the signed-in user renames himself on his own info page; the server keeps the name and the page shows it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailPersonalActivityTest {

    @Test
    public void renameMyself() throws Exception {
        SignedInUser.signIn("zhao", "zhao-pass-3");
        Application app = RuntimeEnvironment.getApplication();
        // the call of the organisation's member list for a tapped member, here the user himself
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2003");
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(ContactDetailPersonalActivity.class.getName(), next.getComponent().getClassName());
        ContactDetailPersonalActivity mine = Robolectric.buildActivity(ContactDetailPersonalActivity.class, next).setup().get();
        TextView name = mine.findViewById(R.id.name);
        waitFor(() -> name.getText().toString().equals("Zhao"));
        assertEquals("Zhao", name.getText().toString());

        SignedInUser.allowClicks();
        mine.findViewById(R.id.name_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_text);
        if (input == null) {
            input = firstEditText(dialog.getWindow().getDecorView());
        }
        input.setText("Zhao Renamed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> name.getText().toString().equals("Zhao Renamed"));
        assertEquals("Zhao Renamed", name.getText().toString());
        assertTrue(TestServer.stored("users"), TestServer.stored("users")
                .contains("\"user_id\":\"2003\",\"user_name\":\"Zhao Renamed\""));
    }

    private static EditText firstEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
