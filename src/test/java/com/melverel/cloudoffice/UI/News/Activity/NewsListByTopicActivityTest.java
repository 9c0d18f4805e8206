/*
 * Drives the topic flow through helpers of the other news tests. Two items are published with a
 * topic and one without, then the news screen's search submits the topic between hash marks, and
 * the next started activity is caught from the application. The topic screen is built from that
 * intent and polled until it lists two rows. Its title, row order and the server's stored topics
 * and news are then checked.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * News topics: items published with a topic (chosen in the publish screen's topic picker) are found by a "#topic#"
 * search submitted in the news screen's search, which opens the topic's list (NewsListByTopicActivity) holding just
 * those items.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListByTopicActivityTest {

    /** Publishes the text with the topic handed back by the topic picker the editor opens. */
    private static void publishWithTopic(String text, String topic) {
        NewsEditorActivityTest.publish(text, 0, topic, null);
        SignedInUser.allowClicks();
    }

    /**
     * Collects the subjects of NewsItem rows in adapter order. Rows of other types are skipped,
     * and a screen with no list view gives an empty list.
     */
    private static List<String> titles(Activity screen) {
        List<String> titles = new ArrayList<>();
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewsItem) {
                titles.add(((NewsItem) item).getSubject());
            }
        }
        return titles;
    }

    @Test
    public void searchingATopicListsItsNews() {
        SignedInUser.signIn();
        publishWithTopic("topicList: budget review on Friday", "budgetTopic");
        publishWithTopic("topicList: budget numbers are in", "budgetTopic");
        NewsEditorActivityTest.publish("topicList: canteen closed");

        // Waits for all three prefixed rows on the news screen before searching, so all three
        // items exist when the topic is submitted.
        NewsTopicsSearchActivityTest.search("topicList", 3, "#budgetTopic#");
        Intent byTopic = null;
        // The topic screen is started later than the submit, so the started activity is polled for
        // up to 50 rounds, settling the main thread before each look.
        for (int wait = 0; wait < 50 && byTopic == null; wait++) {
            NewsEditorActivityTest.settle();
            byTopic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(NewsListByTopicActivity.class.getName(), byTopic.getComponent().getClassName());

        NewsListByTopicActivity screen = Robolectric.buildActivity(NewsListByTopicActivity.class, byTopic).setup().get();
        for (int wait = 0; wait < 50 && titles(screen).size() < 2; wait++) {
            NewsEditorActivityTest.settle();
        }
        assertEquals("budgetTopic", String.valueOf(screen.getTitle()));
        // Newest first: the item published second leads, and the item published without the topic
        // is absent.
        assertEquals(List.of("topicList: budget numbers are in", "topicList: budget review on Friday"), titles(screen));
        String topics = TestServer.stored("news_topics");
        assertTrue(topics, topics.contains("\"name\":\"budgetTopic\""));
        assertTrue(TestServer.stored("news"), TestServer.stored("news").contains("\"toc_names\":\"budgetTopic\""));
    }
}
