package com.melverel.cloudoffice.UI.user.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;

import com.melverel.cloudoffice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login: the account form checks its fields before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginWithoutPasswordAsksForThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.startWithLogoutMessage(app, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.login_account_input)).setText("13800000000");
        activity.findViewById(R.id.login_normal_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.c2_), ((TextView) toast.findViewById(R.id.text)).getText().toString());
    }
}
