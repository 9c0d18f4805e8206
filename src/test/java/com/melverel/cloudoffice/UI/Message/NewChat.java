package com.melverel.cloudoffice.UI.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.app.fragment.NewOrganizationFragmentV3;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A new chat as the signed-in user starts it: opens the main screen's organisation tab, taps its more button and the
 * menu's first item (new chat), and hands the contact picker's choice back as the picker does on confirm
 * (MultiContactChoiceMainActivity.finishWithSelection). The main screen closes again, so a later choice reaches only
 * the screen it was made on.
 */
public final class NewChat {

    private NewChat() {
    }

    /**
     * From the main screen of the intent that the sign-in answered, picks the members of company 1001 given as user id
     * and name ("2002", "Li", ...); answers the intent of the chat that opens.
     */
    public static Intent with(Intent mainScreen, String... idsAndNames) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, mainScreen).setup();
        MainActivity main = screen.get();
        main.selectTab(2);
        settle(5);
        NewOrganizationFragmentV3 organisation = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewOrganizationFragmentV3) {
                organisation = (NewOrganizationFragmentV3) fragment;
            }
        }
        organisation.getView().findViewById(R.id.rl_more).performClick();
        settle(2);
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(0);
        Intent picker = SignedInUser.nextScreen(app);
        while (picker != null && !MultiContactChoiceMainActivity.class.getName().equals(picker.getComponent().getClassName())) {
            picker = SignedInUser.nextScreen(app);
        }
        assertEquals(MultiContactChoiceMainActivity.class.getName(), picker.getComponent().getClassName());

        ContactSelection chosen = new ContactSelection();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            chosen.selectContact("1001", idsAndNames[i], idsAndNames[i + 1], "");
        }
        chosen.updateSignAndMode(picker.getStringExtra("contact_event_bus_flag"), 160);
        Intent chat = SignedInUser.nextScreen(app);
        // the main screen's upgrade check may offer the stand-in's newer release meanwhile
        while (chat != null && !GroupDetailActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = SignedInUser.nextScreen(app);
        }
        assertNotNull("no chat opened; stand-in log:\n" + TestServer.log(), chat);
        screen.pause().stop().destroy();
        settle(2);
        return chat;
    }

    /** Lets the app's threads and the main looper run for turns tenths of a second. */
    public static void settle(int turns) {
        for (int i = 0; i < turns; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
