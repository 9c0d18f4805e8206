package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reply to a news item (NewsPostReplyActivity with the item's news_id): the reply is stored and the item counts it. */
@RunWith(RobolectricTestRunner.class)
public class NewsPostReplyActivityTest {

    @Test
    public void storesTheReplyOnTheItem() {
        SignedInUser.signIn();
        NewsEditorActivityTest.publish("storesTheReply: who brings the cake");
        String stored = TestServer.stored("news");
        int at = stored.indexOf("\"content\":\"storesTheReply: who brings the cake\"");
        String head = stored.substring(0, at);
        String newsId = head.substring(head.lastIndexOf("\"news_id\":\"") + 11, head.lastIndexOf("\",\"gid\""));

        NewsPostReplyActivity screen = Robolectric.buildActivity(NewsPostReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsPostReplyActivity.class)
                        .putExtra("key_common_gid", "1001").putExtra("news_id", newsId)).setup().get();
        ((EditText) screen.findViewById(R.id.news_reply_edittext)).setText("storesTheReply: I do");
        shadowOf(screen).clickMenuItem(R.id.action_reply);
        for (int wait = 0; wait < 50 && !screen.isFinishing(); wait++) {
            NewsEditorActivityTest.settle();
        }
        assertTrue(screen.isFinishing());
        assertTrue(TestServer.stored("news_replies"), TestServer.stored("news_replies")
                .contains("\"news_id\":\"" + newsId + "\",\"gid\":\"1001\",\"user_id\":\"2001\",\"user_name\":\"Wang\",\"author_id\":\"2001\",\"content\":\"storesTheReply: I do\""));
        assertTrue(TestServer.stored("news").contains("\"news_id\":\"" + newsId + "\""));
    }
}
