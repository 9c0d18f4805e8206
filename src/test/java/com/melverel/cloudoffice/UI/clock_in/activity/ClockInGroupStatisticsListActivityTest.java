package com.melverel.cloudoffice.UI.clock_in.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A clock-in group's statistics page (the clock-in screen as the office tab starts it): today's counts, and the day list
 * of one kind that its absent row opens: the members absent today.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInGroupStatisticsListActivityTest {

    @Test
    public void theAbsentMembersList() {
        SignedInUser.signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ClockInActivity.class);
        start.putExtra("gid", YYWCloudOfficeApplication.getInstance().getCurrentGid());
        ClockInActivity clockIn = Robolectric.buildActivity(ClockInActivity.class, start).setup().get();
        ((ViewPager) clockIn.findViewById(R.id.view_pager)).setCurrentItem(1);
        for (int wait = 0; wait < 50 && !"3".equals(text(clockIn, R.id.tv_stay_count)); wait++) {
            pause();
        }
        assertEquals(TestServer.log(), "3", text(clockIn, R.id.tv_stay_count));
        assertEquals("0", text(clockIn, R.id.tv_click_card_count));
        pause();
        clockIn.findViewById(R.id.ll_stay).performClick();
        Intent intent = shadowOf(clockIn).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("type", 0));
        ClockInGroupStatisticsListActivity screen = Robolectric.buildActivity(ClockInGroupStatisticsListActivity.class, intent).setup().get();
        ListView view = screen.findViewById(R.id.list);
        // the list view holds a footer: the rows are those of the adapter it wraps
        ListAdapter list = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
        for (int wait = 0; wait < 50 && list.getCount() == 0; wait++) {
            pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/iw {t=3, day="));
        // no punch can be made under Robolectric (no location fix), so each of Acme's three members is absent today
        assertEquals(3, list.getCount());
        String stored = TestServer.stored("attend_punches");
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getView(i, null, view);
            assertEquals("absent", ((android.widget.TextView) row.findViewById(R.id.tv_manage_position)).getText().toString());
        }
        assertEquals(stored, "[]", stored);
    }

    private static String text(ClockInActivity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
