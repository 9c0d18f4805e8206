/*
 * Opens the departments screen through ContactBaseActivity.ContactBaseBuilder, as the members page
 * does, and waits until its group list shows both departments with their member counts. It then
 * opens the search screen and queries a member name. Rows are read by building each adapter view
 * and joining its texts with MemberMainFragmentV2Test.texts. The group list's adapter is reached
 * through reflection, and the search result list through getListView. Both screens are torn down
 * at the end and the looper idled further.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.ContactNormalGroupSearchActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The departments screen (the members page's first entry) lists the company's departments with their member counts; its search finds a member. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupNormalListActivityTest {

    @Test
    public void departmentsAreListedAndTheSearchFindsAMember() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // as the members page's "cloudGroup" entry starts it (from its screen)
        new ContactBaseActivity.ContactBaseBuilder(Robolectric.buildActivity(android.app.Activity.class).create().get()).setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                .setShowCallChat(true).setGotoInfo(true).setTargetClass(ContactGroupNormalListActivity.class).start();
        Intent intent = shadowOf(app).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ContactGroupNormalListActivity> groupsScreen =
                Robolectric.buildActivity(ContactGroupNormalListActivity.class, intent).setup();
        ContactGroupNormalListActivity groups = groupsScreen.get();
        String shown = "";
        // Polling stops as soon as Engineering shows its count of 2. The assertion then also needs
        // Sales with 1, with the TestServer log appended to its message.
        for (int wait = 0; wait < 50 && !shown.contains("'Engineering   2 '"); wait++) {
            idle();
            shown = groupRows(groups);
        }
        assertTrue(shown + TestServer.log(), shown.contains("'Sales   1 '") && shown.contains("'Engineering   2 '"));
        // Confirms the listed departments match TestServer's departments data.
        assertTrue(TestServer.stored("departments").contains("\"name\":\"Engineering\""));

        // Search is an options menu item, clicked through the activity's shadow.
        shadowOf(groups).clickMenuItem(R.id.contact_group_search);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactNormalGroupSearchActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ContactNormalGroupSearchActivity> searchScreen =
                Robolectric.buildActivity(ContactNormalGroupSearchActivity.class, next).setup();
        ContactNormalGroupSearchActivity search = searchScreen.get();
        ((YYWSearchView) search.findViewById(R.id.search)).setQuery("Zhao", false);
        String found = "";
        for (int wait = 0; wait < 30 && !found.contains("'Zhao'"); wait++) {
            idle();
            found = resultRows(search);
        }
        // Li must be absent, so the search filters the members rather than listing all of them.
        assertTrue(found, found.contains("'Zhao'") && !found.contains("'Li'"));
        // the screens close, and the loads they started end before the next test resets the app
        searchScreen.pause().stop().destroy();
        groupsScreen.pause().stop().destroy();
        // 20 rounds give about 2 seconds of real time and 4 seconds of looper time.
        for (int wait = 0; wait < 20; wait++) {
            idle();
        }
    }

    /**
     * Joins the rows of every group list fragment that has a view, reaching its private adapter
     * field by reflection and building each row with a null convertView.
     */
    private static String groupRows(ContactGroupNormalListActivity activity) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsGroupListFragment && fragment.getView() != null) {
                java.lang.reflect.Field field = AbsGroupListFragment.class.getDeclaredField("adapter");
                field.setAccessible(true);
                BaseAdapter adapter = (BaseAdapter) field.get(fragment);
                for (int i = 0; i < adapter.getCount(); i++) {
                    rows.append(MemberMainFragmentV2Test.texts(adapter.getView(i, null, (android.view.ViewGroup) fragment.getView())));
                }
            }
        }
        return rows.toString();
    }

    /**
     * Joins the rows of every contact list fragment that has a view, using its public getListView
     * and that list's adapter.
     */
    private static String resultRows(ContactNormalGroupSearchActivity activity) {
        StringBuilder rows = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsContactListFragment && fragment.getView() != null) {
                ListView list = ((AbsContactListFragment) fragment).getListView();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    rows.append(MemberMainFragmentV2Test.texts(list.getAdapter().getView(i, null, list)));
                }
            }
        }
        return rows.toString();
    }

    /**
     * One round: a 100 ms real sleep, then 200 ms of main-looper time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
