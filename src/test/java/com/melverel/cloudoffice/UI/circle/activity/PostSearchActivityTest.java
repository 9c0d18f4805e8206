/*
 * Publishes two posts in a fresh circle and submits a search for a word that only the first post's
 * body holds. It then reads every row's texts to check that the first post is listed and the
 * second is not. The query is submitted through SearchView.setQuery with submit set to true, and
 * the rows are built straight from the adapter, not laid out.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Circles: searching a circle's posts by a word lists the posts that hold it and not the others. */
@RunWith(RobolectricTestRunner.class)
public class PostSearchActivityTest {

    @Test
    public void findsPostsByAWord() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Workshop findsPostsByAWord", "Tools");
        String gid = PostMainActivityTest.gidOf("Workshop findsPostsByAWord");
        RecruitPublishH5ActivityTest.publish(gid, "Carpenter findsPostsByAWord", "<p>Oak tables</p>");
        Thread.sleep(2000); // the send button takes one tap in two seconds
        RecruitPublishH5ActivityTest.publish(gid, "Welder findsPostsByAWord", "<p>Steel gates</p>");

        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostSearchActivity.class).putExtra("gid", gid)).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("Oak", true);
        // The wait asks for more than one adapter row although only one post matches, so the list
        // carries a row beyond the match.
        PostMainActivityTest.waitFor(() -> search.findViewById(R.id.list_post) != null
                && ((ListView) search.findViewById(R.id.list_post)).getAdapter().getCount() > 1);

        ListView found = search.findViewById(R.id.list_post);
        String shown = "";
        // Each row's TextViews are joined with a trailing | after every text, so subjects can be
        // looked for in one string.
        for (int row = 0; row < found.getAdapter().getCount(); row++) {
            shown += SearchCircleMemberActivityTest.texts(found.getAdapter().getView(row, null, found));
        }
        assertTrue(shown, shown.contains("Carpenter findsPostsByAWord"));
        // The second post's body holds no Oak, so its subject must be absent.
        assertFalse(shown, shown.contains("Welder findsPostsByAWord"));
    }
}
