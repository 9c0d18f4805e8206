/*
 * Opens the circle member search as the settings screens would, with a gid and an operation code,
 * and searches for a name fragment. It then reads the rows the member fragment loads. With
 * operation 2 only the found row is checked. With operation 3 the member's card is opened from the
 * row, and the test checks its shown name and id, the requests it made, and that a recreated card
 * shows them again. The texts helper flattens a view tree into its TextView texts, and the other
 * circle tests reuse it to read list rows.
 */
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
import org.robolectric.android.controller.ActivityController;

/** Circles: the member search that the circle's manager settings open to add a manager finds the owner by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchCircleMemberActivityTest {

    /**
     * Walks the tree depth-first in child order. A TextView gives its text plus |, a ViewGroup
     * gives the joined texts of its children, and any other view gives an empty string. For
     * example, a layout holding TextViews A and B gives A|B|. EditText and Button count as
     * TextViews, since they subclass it.
     */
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
        // The rows are read only once the container holds the member fragment and its loaded flag
        // is set.
        PostMainActivityTest.waitFor(() -> search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CircleMemberFragment
                && ((CircleMemberFragment) search.getSupportFragmentManager().findFragmentById(R.id.container)).loaded);

        ListView list = search.findViewById(R.id.circle_content_listview);
        // The lowercase fragment wan finds the owner's row, with the member's name and uid 2001 as
        // consecutive texts.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("|Wang|2001|"));
        // The circle's stored record lists uid 2001 as its one member, so the found row is the
        // circle's creator.
        assertTrue(TestServer.stored("circles").contains("\"desc\":\"Songs findsAMemberByName\",\"members\":[\"2001\"]"));
    }

    @Test
    public void opensAMembersCard() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Band opensAMembersCard", "Tunes opensAMembersCard");
        String gid = PostMainActivityTest.gidOf("Band opensAMembersCard");

        // the intent of SearchCircleMemberActivity.startWithOperation(activity, gid, 3), the silent settings' member search
        SearchCircleMemberActivity search = Robolectric.buildActivity(SearchCircleMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCircleMemberActivity.class).putExtra("gid", gid)
                        .putExtra("operation", 3)).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("wan", true);
        PostMainActivityTest.waitFor(() -> search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CircleMemberFragment
                && ((CircleMemberFragment) search.getSupportFragmentManager().findFragmentById(R.id.container)).loaded);
        ListView list = search.findViewById(R.id.circle_content_listview);
        // The click passes the adapter's own item id for row 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));

        // the member's card shows his name and id from the user info, and his ban state is asked for
        CircleUserCardActivity card = Robolectric.buildActivity(CircleUserCardActivity.class,
                SignedInUser.nextScreen(RuntimeEnvironment.getApplication())).setup().get();
        // No | separates the di0 text from the uid, so they sit in one TextView, after the name's
        // own TextView.
        String shown = "Wang|" + card.getString(R.string.di0) + "2001|";
        // Besides the shown texts, the wait also needs the log to hold an ir/ request, which the
        // check below inspects.
        PostMainActivityTest.waitFor(() -> texts(card.getWindow().getDecorView()).contains(shown) && TestServer.log().contains("ir/ {"));
        assertTrue(texts(card.getWindow().getDecorView()), texts(card.getWindow().getDecorView()).contains(shown));
        String log = TestServer.log();
        // [^\n]* keeps friend_id=2001 and the 200 answer on the same log line as the GET.
        assertTrue(log, log.contains("target_user_id=2001") && log.matches("(?s).*GET ir/ \\{[^\\n]*friend_id=2001[^\\n]*-> 200.*"));
    }

    @Test
    public void keepsAMembersCardWhenTurned() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Duo keepsAMembersCard", "Tunes keepsAMembersCard");
        String gid = PostMainActivityTest.gidOf("Duo keepsAMembersCard");
        SearchCircleMemberActivity search = Robolectric.buildActivity(SearchCircleMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCircleMemberActivity.class).putExtra("gid", gid)
                        .putExtra("operation", 3)).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("wan", true);
        PostMainActivityTest.waitFor(() -> search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CircleMemberFragment
                && ((CircleMemberFragment) search.getSupportFragmentManager().findFragmentById(R.id.container)).loaded);
        ListView list = search.findViewById(R.id.circle_content_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));

        // the card is turned (recreated with its saved state) and shows the member again
        ActivityController<CircleUserCardActivity> turned = Robolectric.buildActivity(CircleUserCardActivity.class,
                SignedInUser.nextScreen(RuntimeEnvironment.getApplication())).setup().recreate();
        // After recreate, the controller's get() returns the new card instance, so every read here
        // goes through turned.get().
        String shown = "Wang|" + turned.get().getString(R.string.di0) + "2001|";
        PostMainActivityTest.waitFor(() -> texts(turned.get().getWindow().getDecorView()).contains(shown));
        assertTrue(texts(turned.get().getWindow().getDecorView()), texts(turned.get().getWindow().getDecorView()).contains(shown));
    }
}
