package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.Fragment.SystemNoticeFragment;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * System notices: li adds wang to two new groups; wang opens the notices (as the office tab's notice button does, with
 * the notices the app holds: none yet) and pulls to refresh; the notice kinds come from the stand-in, the screen turns
 * to the system notices (the newest kind) and lists li's two notices, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeMainActivityTest {

    @Test
    public void refreshShowsTheSystemNoticesOfTwoNewGroups() {
        SignedInUser.signIn();
        String name = "Notice group " + System.nanoTime();
        ChatPeer li = ChatPeer.signIn("li", "li-pass-2");
        li.createGroup(name + " 1", "{\"2001\":\"1001\"}");
        li.createGroup(name + " 2", "{\"2001\":\"1001\"}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new NoticeMainActivity.NoticeLauncher(host).launch();
        NoticeMainActivity notices = Robolectric.buildActivity(NoticeMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SwipeRefreshLayout refresh = notices.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);

        ViewPager pager = notices.findViewById(R.id.view_page);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> current(pager) instanceof SystemNoticeFragment));
        ListView list = current(pager).getView().findViewById(R.id.listView);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> subjects(list).size() >= 2));
        assertEquals("Li added you to the group " + name + " 2", subjects(list).get(0));
        assertEquals("Li added you to the group " + name + " 1", subjects(list).get(1));
        assertNotNull(CloudNoticeStore.getInstance().getNotice());
        assertTrue(TestServer.stored("system_notices").contains("\"to_uid\":\"2001\",\"gid\":\"1001\",\"gp_name\":\"" + name + " 2\""));
    }

    private static Fragment current(ViewPager pager) {
        for (Fragment page : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && pager.getAdapter() != null
                    && page == ((com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem())) {
                return page;
            }
        }
        return null;
    }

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
