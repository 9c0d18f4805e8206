package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The members page of the main screen lists the company's members by department; a row opens the member's detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberMainFragmentV2Test {

    @Test
    public void membersPageListsTheCompanyAndARowOpensTheMembersDetail() throws Exception {
        SignedInUser.signIn();
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ListView list = null;
        int li = -1;
        for (int wait = 0; wait < 60 && li < 0; wait++) {
            idle();
            list = membersList(main);
            li = list == null ? -1 : rowWith(list, "'Li' 'Engineering'");
        }
        assertTrue(TestServer.log(), li >= 0);
        assertTrue(rowWith(list, "'Wang' 'Sales'") >= 0);
        assertTrue(rowWith(list, "'Zhao' 'Engineering'") >= 0);

        list.performItemClick(list.getAdapter().getView(li, null, list), li, list.getAdapter().getItemId(li));
        Intent next = SignedInUser.nextScreen(main.getApplication());
        assertEquals(ContactDetailAnotherActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ContactDetailAnotherActivity> detailScreen =
                Robolectric.buildActivity(ContactDetailAnotherActivity.class, next).setup();
        Activity detail = detailScreen.get();
        // li's mobile as the stand-in keeps it now (the change-mobile test of the same JVM may have changed it)
        java.util.regex.Matcher stored = java.util.regex.Pattern.compile("\"user_name\":\"Li\",\"account\":\"li\",\"mobile\":\"(\\d+)\"")
                .matcher(TestServer.stored("users"));
        assertTrue(stored.find());
        String mobile = stored.group(1);
        String shown = "";
        for (int wait = 0; wait < 40 && !shown.contains(mobile); wait++) {
            idle();
            shown = texts(detail.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("'Li'") && shown.contains("'" + mobile + "'") && shown.contains("'Engineering'"));
        // the screens close, and the loads they started end before the next test resets the app
        detailScreen.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
        for (int wait = 0; wait < 20; wait++) {
            idle();
        }
    }

    public static ListView membersList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof NewContactListNormalShowFragment) {
                        return ((NewContactListNormalShowFragment) child).getListView();
                    }
                }
            }
        }
        return null;
    }

    public static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The texts a view shows, each quoted, in order. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append('\'').append(((TextView) view).getText()).append("' ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
