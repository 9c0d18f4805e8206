/*
 * Follows one circle post from the circle's home to its detail screen and then to a reply. Each
 * screen is built from the intent the previous tap started. The post's tid is read from the
 * server's stored topics and checked against the page URL the detail loads. The star is tapped on
 * and then off, and each time both the store and the reply bar are checked. Last, the reply is
 * sent from the reply screen's menu, and the stored reply and the topic's reply count are checked.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Circles: a post opened from the circle's home is read, replied to, and the stand-in keeps the reply. */
@RunWith(RobolectricTestRunner.class)
public class PostReplyActivityTest {

    @Test
    public void readsAPostAndReplies() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Garden readsAPostAndReplies", "Plants");
        String gid = PostMainActivityTest.gidOf("Garden readsAPostAndReplies");
        RecruitPublishH5ActivityTest.publish(gid, "Gardener readsAPostAndReplies", "<p>Roses</p>");

        PostMainActivity home = Robolectric.buildActivity(PostMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostMainActivity.class).putExtra("gid", gid)).setup().get();
        // More than one row is needed because the post is tapped at position 1, the list's second
        // row.
        PostMainActivityTest.waitFor(() -> home.findViewById(R.id.list_post) != null
                && ((ListView) home.findViewById(R.id.list_post)).getAdapter().getCount() > 1);
        ListView posts = home.findViewById(R.id.list_post);
        posts.performItemClick(posts.getAdapter().getView(1, null, posts), 1, 0);
        // Robolectric starts no activity by itself, so the intent the tap started is read and
        // handed to a freshly built detail screen.
        Intent opened = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        // With (?s), the greedy leading .* skips across lines to this subject, the lazy .*? stops
        // at the first tid after it, and the whole text becomes the captured digits. For example,
        // ..."subject":"Gardener readsAPostAndReplies",..."tid":"17"... gives 17. If the subject
        // is absent, nothing matches and replaceAll returns the stored text unchanged.
        String tid = TestServer.stored("circle_topics")
                .replaceAll("(?s).*\"subject\":\"Gardener readsAPostAndReplies\".*?\"tid\":\"(\\d+)\".*", "$1");
        PostMainActivityTest.waitFor(() -> details.findViewById(R.id.content_view) != null
                && shadowOf((WebView) details.findViewById(R.id.content_view)).getLastLoadedUrl() != null);
        // The detail's title is the circle's name, not the post's subject.
        assertEquals("Garden readsAPostAndReplies", String.valueOf(details.getTitle()));
        String page = shadowOf((WebView) details.findViewById(R.id.content_view)).getLastLoadedUrl();
        // The trailing & keeps a tid of 17 from passing on a URL that holds tid=170.
        assertTrue(page, page.contains("gid=" + gid + "&m=get_content&format=html&tid=" + tid + "&"));
        assertTrue(page, page.startsWith("https://")); // the post's page, which holds the bridge, comes over TLS

        // the post's star, kept for the caller
        details.findViewById(R.id.linear_favor).performClick();
        // The star is kept per user: the entry pairs this tid with uid 2001, the same uid the
        // stored reply must carry below.
        PostMainActivityTest.waitFor(() -> TestServer.stored("circle_favs").contains("\"tid\":\"" + tid + "\",\"uid\":\"2001\""));
        assertTrue(TestServer.stored("circle_favs"), TestServer.stored("circle_favs").contains("\"tid\":\"" + tid + "\",\"uid\":\"2001\""));
        ViewGroup replyBar = details.findViewById(R.id.crv_bottom_reply);
        PostMainActivityTest.waitFor(() -> replyBar.getChildAt(2).isSelected()); // the detail took the star's fid
        assertTrue(replyBar.getChildAt(2).isSelected());
        // a second tap takes the star off again
        Thread.sleep(600); // the star takes one tap in half a second
        details.findViewById(R.id.linear_favor).performClick();
        // Removal is checked as no entry holding this tid at all, for any user.
        PostMainActivityTest.waitFor(() -> !TestServer.stored("circle_favs").contains("\"tid\":\"" + tid + "\""));
        assertFalse(TestServer.stored("circle_favs"), TestServer.stored("circle_favs").contains("\"tid\":\"" + tid + "\""));
        PostMainActivityTest.waitFor(() -> !replyBar.getChildAt(2).isSelected());
        assertFalse(replyBar.getChildAt(2).isSelected());

        // Child 0 of the reply bar opens the reply screen; child 2 is the star checked above.
        replyBar.getChildAt(0).performClick();
        PostReplyActivity reply = Robolectric.buildActivity(PostReplyActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.trs_content)).setText("Which roses?");
        // The send is driven through onOptionsItemSelected with a bare RoboMenuItem, so no menu
        // has to be inflated.
        reply.onOptionsItemSelected(new RoboMenuItem(R.id.reply));
        PostMainActivityTest.waitFor(reply::isFinishing);

        assertTrue(reply.isFinishing());
        String stored = TestServer.stored("circle_replies");
        // These contains checks rely on the key order gid, uid, content as the store writes it.
        assertTrue(stored, stored.contains("\"gid\":\"" + gid + "\",\"uid\":\"2001\",\"content\":\"Which roses?\""));
        // [^}]* keeps the match inside the one object that holds this tid, so a reply count of 1
        // on another topic can't satisfy it.
        assertTrue(TestServer.stored("circle_topics").matches("(?s).*\"tid\":\"" + tid + "\",[^}]*\"replies\":1,.*"));
        assertTrue(stored, stored.contains("\"tid\":\"" + tid + "\",\"gid\":\"" + gid + "\""));
    }
}
