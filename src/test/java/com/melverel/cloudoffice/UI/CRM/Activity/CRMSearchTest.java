/*
 * Tests the CRM search screen against the test server. The first test writes two dynamics through
 * DynamicDetailTest and opens the search from the intent a plain host activity started. It then
 * polls with CrmScreens.waitFor until the matching row shows. The second test recreates the screen
 * and counts the children of its three panel containers.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * CRM search: of two dynamics written for the company, the search screen opened with a keyword (as the global search
 * opens it) shows the one holding the keyword and not the other; turned, the screen keeps one result list, one
 * filter panel and one tag bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CRMSearchTest {

    @Test
    public void searchShowsTheDynamicsHoldingTheKeyword() {
        SignedInUser.signIn();
        // The nanoTime suffix keeps the keyword unique across runs against the same server data.
        String keyword = "find" + System.nanoTime();
        DynamicDetailTest.write(keyword + " at the fair");
        // This text holds only the digits of the keyword, without find. For keyword find123 it
        // reads nothing of 123, so a match on part of the keyword would list it too.
        DynamicDetailTest.write("nothing of " + keyword.substring(4));
        // Confirms the second dynamic really is stored, so its absence from the results below
        // comes from the search and not from a failed write.
        assertTrue(TestServer.stored("crm_dynamics").contains("\"content\":\"nothing of " + keyword.substring(4) + "\""));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMSearchActivityV2.startWithFilters(host, "1001", "", keyword, "", "", "", "");
        CRMSearchActivityV2 search = Robolectric.buildActivity(CRMSearchActivityV2.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        AbsListView results = search.findViewById(R.id.ft_container).findViewById(R.id.listView);
        // The server log is the failure message, showing which requests the screen made.
        assertTrue(TestServer.log(), CrmScreens.waitFor(() -> DynamicDetailTest.rowOf(results, keyword + " at the fair") != null));
        assertNull(DynamicDetailTest.rowOf(results, "nothing of " + keyword.substring(4)));
    }

    @Test
    public void turnedSearchScreenKeepsOneOfEachPanel() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMSearchActivityV2.startWithFilters(host, "1001", "fair", "", "", "", "", "");
        ActivityController<CRMSearchActivityV2> search = Robolectric.buildActivity(CRMSearchActivityV2.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // recreate runs the teardown and rebuild of a configuration change; a panel added a second
        // time on rebuild would make one of these counts 2.
        search.recreate();
        assertEquals(1, ((ViewGroup) search.get().findViewById(R.id.ft_container)).getChildCount());
        assertEquals(1, ((ViewGroup) search.get().findViewById(R.id.choose_category)).getChildCount());
        assertEquals(1, ((ViewGroup) search.get().findViewById(R.id.tag_list)).getChildCount());
    }
}
