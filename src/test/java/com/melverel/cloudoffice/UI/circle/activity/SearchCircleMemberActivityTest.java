package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.circle.fragment.CircleMemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Circles: the member search that the circle's manager settings open to add a manager finds the owner by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchCircleMemberActivityTest {

    static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void findsAMemberByName() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Choir findsAMemberByName", "Songs findsAMemberByName");
        String gid = PostMainActivityTest.gidOf("Choir findsAMemberByName");

        // the intent of SearchCircleMemberActivity.startWithOperation(activity, gid, 2), the manager settings' add action
        SearchCircleMemberActivity search = Robolectric.buildActivity(SearchCircleMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCircleMemberActivity.class).putExtra("gid", gid)
                        .putExtra("operation", 2)).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("wan", true);
        PostMainActivityTest.waitFor(() -> search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CircleMemberFragment
                && ((CircleMemberFragment) search.getSupportFragmentManager().findFragmentById(R.id.container)).loaded);

        ListView list = search.findViewById(R.id.circle_content_listview);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("|Wang|2001|"));
        assertTrue(TestServer.stored("circles").contains("\"desc\":\"Songs findsAMemberByName\",\"members\":[\"2001\"]"));
    }
}
