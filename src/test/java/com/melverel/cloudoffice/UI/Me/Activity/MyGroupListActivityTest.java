package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My companies: the list holds the user's two companies from the stand-in; a tap on the other one switches to it. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupListActivityTest {

    @Test
    public void listsMyCompaniesAndSwitches() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        int logged = TestServer.log().length();
        // the intent of MyGroupListActivity.start(activity, "AppFragment"), the apps page's company switch
        MyGroupListActivity screen = Robolectric.buildActivity(MyGroupListActivity.class,
                new Intent(app, MyGroupListActivity.class).putExtra("tag", "AppFragment")).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> TestServer.log().substring(logged).contains("/n5") && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme", name(list, 0));
        assertEquals("Beta Works", name(list, 1));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("1002", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
    }

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_company_name))
                .getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 60 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
