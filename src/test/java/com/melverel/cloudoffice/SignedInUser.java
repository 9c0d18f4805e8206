package com.melverel.cloudoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.net.HttpClient;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a seeded user in as a person does: starts the server stand-in (TestServer), opens the real login screen,
 * types the account and password, submits, and follows the screens the login starts until the main screen's intent
 * (the data loading screen, when the login sends there, is started on the way).
 */
public final class SignedInUser {

    /** Seeded user 2001 "Wang" (stubs/server/seed.json), member of companies 1001 "Acme" and 1002 "Beta Works". */
    public static final String ACCOUNT = "wang";
    public static final String PASSWORD = "wang-pass-1";

    private SignedInUser() {
    }

    public static AccountManager2 signIn() {
        signIn(ACCOUNT, PASSWORD);
        return YYWCloudOfficeApplication.getInstance().getCurrentUser();
    }

    /** Signs in; answers the intent of the main screen that the login starts. */
    public static Intent signIn(String account, String password) {
        TestServer.start();
        settleLateReplies();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from_logout", true)).setup().get();
        ((EditText) login.findViewById(R.id.login_account_input)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_input)).setText(password);
        allowClicks();
        login.findViewById(R.id.login_normal_submit).performClick();
        for (Intent next = nextScreen(app); next != null; next = nextScreen(app)) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            Robolectric.buildActivity(screenClass(next), next).setup();
        }
        throw new AssertionError("the login reached no main screen; stand-in log:\n" + TestServer.log());
    }

    /**
     * An earlier test of this JVM may have left requests in flight; their replies land on this test's main looper, where
     * the user they were made for is gone. They are cancelled, and what they deliver runs (and fails) before this
     * test's screens start.
     */
    private static void settleLateReplies() {
        HttpClient.getInstance().cancelAll();
        for (int turn = 0; turn < 5; turn++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idleAfterLateReplies(Duration.ZERO);
        }
    }

    private static void idleAfterLateReplies(Duration duration) {
        for (int tries = 0; ; tries++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(duration);
                return;
            } catch (RuntimeException late) {
                if (tries > 20 || YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
                    throw late;
                }
                System.out.println("a late reply of an earlier test's request failed: " + late);
            }
        }
    }

    /**
     * ButterKnife's click listeners let one click through and open again on the main looper's next turn; a test that
     * ended right after a click left them shut (the looper is reset between tests), so they are opened here.
     */
    public static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (up to 10 s) for the next screen that the app starts, passing over system intents. */
    public static Intent nextScreen(Application app) {
        for (int wait = 0; wait < 100; wait++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idleAfterLateReplies(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }
}
