package com.melverel.cloudoffice.UI.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recruit home: its statistics decide its tabs, and its lists load. */
@RunWith(RobolectricTestRunner.class)
public class RecruitActivityTest {

    @Test
    public void opensTheRecruitHome() throws Exception {
        SignedInUser.signIn();
        RecruitActivity home = Robolectric.buildActivity(RecruitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitActivity.class)).setup().get();
        ViewPager pages = home.findViewById(R.id.view_page);
        RecruitNewPositionActivityTest.waitFor(() -> pages.getAdapter() != null);
        RecruitNewPositionActivityTest.settle();
        // wang owns Acme, so his home has the position tab beside home, recruit list and talent pool
        String titles = "";
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            titles += "|" + pages.getAdapter().getPageTitle(page);
        }
        assertEquals("|" + home.getString(R.string.recruit_tab_home) + "|" + home.getString(R.string.recruit_tab_recruit_list)
                + "|" + home.getString(R.string.recruit_tab_position) + "|" + home.getString(R.string.recruit_tab_talent_pool), titles);
        // the resume list keeps its filter with the stand-in and reads its resumes from it; the owner's guide is asked for
        String log = TestServer.log();
        assertFalse(log, log.matches("(?s).*unrouted: [A-Z]+ \\S+/(cbj|cf5|cco|cb6|cbx) .*"));
        // once: the filter's save answer updates the list's filter, it does not load the list again
        assertEquals(log, 1, log.split("/cb6 ", -1).length - 1);
        assertTrue(TestServer.stored("recruit_settings"), TestServer.stored("recruit_settings").contains("\"user_id\":\"2001\",\"gid\":\"1001\""));
        // the home's schedule of today lists wang's event of today
        assertTrue(log, MainScreen.shows(home.getWindow().getDecorView(), "Starred planning day"));
    }
}
