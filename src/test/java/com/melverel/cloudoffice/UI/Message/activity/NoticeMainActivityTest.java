/*
 * Drives the app from the main screen to the notices screen and checks that another user adding
 * wang to two groups shows up as system notices, newest first. A second signed-in peer creates
 * both groups first. The test then opens the main activity, clicks the office tab's notify layout
 * and takes the NoticeMainActivity that this click starts. Two helpers read live UI state: current
 * finds the page the pager is showing, and subjects reads the notice rows. Both are polled through
 * ChatPeer.waitFor because the pages and lists fill asynchronously.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.Fragment.SystemNoticeFragment;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * System notices: li adds wang to two new groups; wang signs in (the chat tab's first load syncs the notice kinds from
 * the stand-in) and taps the office tab's notices button; the screen opens at the system notices (the newest kind) and
 * lists li's two notices, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeMainActivityTest {

    @Test
    public void theOfficeTabsNoticesShowTheSystemNoticesOfTwoNewGroups() {
        // The nanoTime suffix makes the group names unique per run, so notices stored by earlier
        // runs cannot satisfy the text assertions below.
        String name = "Notice group " + System.nanoTime();
        ChatPeer li = ChatPeer.signIn("li", "li-pass-2");
        // Both groups get the same member map, so only the " 1" / " 2" suffix tells their notices
        // apart.
        li.createGroup(name + " 1", "{\"2001\":\"1001\"}");
        li.createGroup(name + " 2", "{\"2001\":\"1001\"}");

        MainActivity main = MainScreen.open();
        SignedInUser.allowClicks();
        MainScreen.officeTab(main).getView().findViewById(R.id.notify_layout).performClick();
        NoticeMainActivity notices = (NoticeMainActivity) MainScreen.next(NoticeMainActivity.class);

        ViewPager pager = notices.findViewById(R.id.view_page);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> current(pager) instanceof SystemNoticeFragment));
        ListView list = current(pager).getView().findViewById(R.id.listView);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> subjects(list).size() >= 2));
        // Group 2 was created last, so newest-first order puts it at index 0 and group 1 at index
        // 1.
        assertEquals("Li added you to the group " + name + " 2", subjects(list).get(0));
        assertEquals("Li added you to the group " + name + " 1", subjects(list).get(1));
        assertTrue(TestServer.stored("system_notices").contains("\"to_uid\":\"2001\",\"gid\":\"1001\",\"gp_name\":\"" + name + " 2\""));
    }

    /**
     * Returns the attached fragment that has a view and is the same instance the adapter holds for
     * the current item. It returns null while no page qualifies, including before the adapter is
     * set. The cast requires the pager's adapter to be a BaseFragmentPagerAdapter.
     */
    private static Fragment current(ViewPager pager) {
        for (Fragment page : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && pager.getAdapter() != null
                    && page == ((com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem())) {
                return page;
            }
        }
        return null;
    }

    /**
     * Returns an empty list when the list has no adapter. Rows that are not MessageNotice are
     * skipped, and a null display text becomes "null" through String.valueOf.
     */
    private static List<String> subjects(ListView list) {
        List<String> subjects = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MessageNotice) {
                subjects.add(String.valueOf(((MessageNotice) list.getAdapter().getItem(i)).getDisplayText()).trim());
            }
        }
        return subjects;
    }
}
