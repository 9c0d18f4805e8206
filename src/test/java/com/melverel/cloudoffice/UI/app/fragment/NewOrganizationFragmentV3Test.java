/*
 * Signs in, opens the organisation tab and switches to the second company through the popup list
 * of companies. It then checks the tab's company name, the application's current group, and that
 * requests made after the switch carry the new group's id in their path. settle alternates a real
 * sleep with idling the main looper, so that background replies and posted UI work can both
 * progress.
 */
package com.melverel.cloudoffice.UI.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switch company from the main screen: the organisation tab's company name opens the user's companies. */
@RunWith(RobolectricTestRunner.class)
public class NewOrganizationFragmentV3Test {

    @Test
    public void switchingToTheSecondCompanyShowsItOnTheMainScreen() throws Exception {
        // The intent from SignedInUser.signIn starts the main activity already signed in, and
        // setup() drives it through its lifecycle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD)).setup().get();
        // selectTab(2) must bring up NewOrganizationFragmentV3; if it does not, organisation stays
        // null and the findViewById below throws.
        main.selectTab(2);
        settle(5);
        View organisation = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewOrganizationFragmentV3) {
                organisation = fragment.getView();
            }
        }
        TextView company = organisation.findViewById(R.id.tv_group_name);
        assertEquals("Acme", company.getText().toString());
        organisation.findViewById(R.id.ll_main_root_group).performClick();
        settle(5);
        // The companies are shown in a popup window, reached as the latest one Robolectric's
        // shadow of the application recorded.
        ListView companies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        int beta = -1;
        for (int i = 0; i < companies.getAdapter().getCount(); i++) {
            Object item = companies.getAdapter().getItem(i);
            // Rows are matched by getName() equal to "1002", the value later expected as the
            // current group's gid; if nothing matches, beta stays -1.
            if (item != null && "1002".equals(((AccountManager2.AccountGroup) item).getName())) {
                beta = i;
            }
        }
        // Only log text written after this point is searched, so requests made for the first
        // company cannot satisfy the check.
        int logBefore = TestServer.log().length();
        shadowOf(companies).performItemClick(beta);
        // Waits up to 50 settles for the name to change, comparing the CharSequence directly.
        for (int wait = 0; wait < 50 && !"Beta Works".contentEquals(company.getText()); wait++) {
            settle(1);
        }
        assertEquals("Beta Works", company.getText().toString());
        assertEquals("1002", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().getGid());
        // the main screen's lists are asked for again, now for the second company
        for (int wait = 0; wait < 50 && !TestServer.log().substring(logBefore).contains("cr526.0.0/1002/"); wait++) {
            settle(1);
        }
        assertTrue(TestServer.log().substring(logBefore).contains("cr526.0.0/1002/"));
    }

    /**
     * Each turn sleeps 100 ms of real time, then runs the main looper's work due within 200 ms of
     * simulated time.
     */
    private static void settle(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
