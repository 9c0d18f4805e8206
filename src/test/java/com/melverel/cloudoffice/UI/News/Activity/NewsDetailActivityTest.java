/*
 * Drives the news detail screen through the app. open publishes an item, finds its row on the news
 * screen, clicks it and builds the detail from the started intent. The reply test posts through
 * NewsPostReplyActivity, then checks the server store, the row's reply name and the three menu
 * pages. The star test taps favorite in the reply bar's option sheet, then checks the star list.
 * Between steps the helpers call NewsEditorActivityTest.settle, which sleeps and runs the main
 * looper.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** News detail, opened from a row of the news list: its reply bar replies to the item and stars it (also from its option sheet); the news screen's menu then lists what the user read, published and replied. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /** Publishes the subject, opens the news screen and taps the item's row; answers the detail once it shows the item. */
    static NewsDetailActivity open(String subject) {
        // The item must exist on the server before the news screen loads, or rowOf would never
        // find it.
        NewsEditorActivityTest.publish(subject);
        NewsMainActivity main = NewsMainActivityTest.open(subject, 1);
        ListView list = main.findViewById(R.id.list);
        int row = rowOf(list, subject);
        // performItemClick takes the child view at the row index, so the row must be among the
        // list's current children.
        list.performItemClick(list.getChildAt(row), row, row);
        Application app = RuntimeEnvironment.getApplication();
        // The class check fails if the row click opened some other screen.
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // The detail loads its item after setup. Its title becomes the subject once the reply
        // arrives, so the loop settles up to 50 times before asserting.
        for (int wait = 0; wait < 50 && !subject.contentEquals(detail.getTitle()); wait++) {
            NewsEditorActivityTest.settle();
        }
        assertEquals(subject, String.valueOf(detail.getTitle()));
        return detail;
    }

    static int rowOf(ListView list, String subject) {
        int row = 0;
        // Row 0 onward is walked, skipping entries that aren't NewsItem, until the subject
        // matches. There is no end check, so the subject must be in the list.
        while (!(list.getAdapter().getItem(row) instanceof NewsItem) || !((NewsItem) list.getAdapter().getItem(row)).getSubject().equals(subject)) {
            row++;
        }
        return row;
    }

    @Test
    public void aReplyFromTheDetailIsStoredAndShownOnItsRow() {
        SignedInUser.signIn();
        NewsDetailActivity detail = open("replyFromDetail: who brings the cake");
        SignedInUser.allowClicks();
        ((CustomReplyView) detail.findViewById(R.id.crv_bottom_reply)).getSendEditText().performClick();
        // Tapping the reply bar's text field starts the post-reply screen, so the intent is taken
        // from the detail's shadow.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsPostReplyActivity.class.getName(), next.getComponent().getClassName());
        NewsPostReplyActivity reply = Robolectric.buildActivity(NewsPostReplyActivity.class, next).setup().get();
        ((EditText) reply.findViewById(R.id.news_reply_edittext)).setText("replyFromDetail: I do");
        shadowOf(reply).clickMenuItem(R.id.action_reply);
        // The reply screen finishes only after the post goes through, so waiting on isFinishing
        // covers the server round trip.
        for (int wait = 0; wait < 50 && !reply.isFinishing(); wait++) {
            NewsEditorActivityTest.settle();
        }
        assertTrue(TestServer.log(), reply.isFinishing());
        // The stored row ties the reply to detail.newsId and to signed-in user 2001, "Wang", in
        // group 1001. That user is also author_id, because open published the item while signed in
        // as that user.
        assertTrue(TestServer.stored("news_replies"), TestServer.stored("news_replies").contains(
                "\"news_id\":\"" + detail.newsId + "\",\"gid\":\"1001\",\"user_id\":\"2001\",\"user_name\":\"Wang\",\"author_id\":\"2001\",\"content\":\"replyFromDetail: I do\""));
        // Reopening the news screen fetches the list again, so the row now carries the replier's
        // name "Wang".
        NewsMainActivity main = NewsMainActivityTest.open("replyFromDetail", 1);
        ListView list = main.findViewById(R.id.list);
        assertEquals("Wang", ((NewsItem) list.getAdapter().getItem(rowOf(list, "replyFromDetail: who brings the cake"))).getReplyUname());

        // the menu's pages: what the user read, published and replied
        assertTrue(TestServer.log(), listed(fromMenu(main, R.id.action_news_history, NewsViewHistoryActivity.class))
                .contains("replyFromDetail: who brings the cake"));
        // listed gathers both subjects and comment texts, so the published subject is found on "my
        // news" and the reply text on "my replies".
        assertTrue(listed(fromMenu(main, R.id.action_my_news, NewsMyListActivity.class)).contains("replyFromDetail: who brings the cake"));
        assertTrue(listed(fromMenu(main, R.id.action_my_reply, NewsMyReplyListActivity.class)).contains("replyFromDetail: I do"));
    }

    /** Chooses the news screen's menu item; answers the screen it starts. */
    private static Activity fromMenu(NewsMainActivity main, int item, Class<? extends Activity> screen) {
        shadowOf(main).getOptionsMenu().performIdentifierAction(item, 0);
        return MainScreen.next(screen);
    }

    /** The subjects and reply texts of the news rows that the screen's list shows, once it shows some. */
    private static List<String> listed(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Polls until a pass finds rows; a screen whose list isn't there yet leaves texts empty
        // for another round. Each NewsItem adds two entries, subject then comment text, so three
        // items yield six strings. After 50 empty rounds the list comes back empty.
        for (int wait = 0; wait < 50 && texts.isEmpty(); wait++) {
            NewsEditorActivityTest.settle();
            ListView list = screen.findViewById(R.id.list);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof NewsItem) {
                    texts.add(((NewsItem) list.getAdapter().getItem(i)).getSubject());
                    texts.add(((NewsItem) list.getAdapter().getItem(i)).getCommentText());
                }
            }
        }
        return texts;
    }

    @Test
    public void aNewsItemStarredFromItsOptionSheetShowsInTheStarList() {
        SignedInUser.signIn();
        // A second, unstarred item is published, so the exact match at the end shows that only the
        // starred one is listed.
        NewsEditorActivityTest.publish("starredNews: not starred");
        NewsDetailActivity detail = open("starredNews: the new canteen menu");
        SignedInUser.allowClicks();
        ((CustomReplyView) detail.findViewById(R.id.crv_bottom_reply)).getMoreBtn().performClick();
        NewsEditorActivityTest.settle();
        detail.findViewById(R.id.action_favorite).performClick();
        // The star reaches the server asynchronously, so the loop waits until the stars store
        // mentions this news id.
        for (int wait = 0; wait < 50 && !TestServer.stored("news_stars").contains(detail.newsId); wait++) {
            NewsEditorActivityTest.settle();
        }
        assertTrue(TestServer.stored("news_stars"), TestServer.stored("news_stars").contains("\"news_id\":\"" + detail.newsId + "\",\"user_id\":\"2001\""));

        NewsMainActivity main = NewsMainActivityTest.open("starredNews", 2);
        shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.action_favorite, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsStarListActivity.class.getName(), next.getComponent().getClassName());
        NewsStarListActivity stars = Robolectric.buildActivity(NewsStarListActivity.class, next).setup().get();
        ListView list = stars.findViewById(R.id.list);
        // An empty adapter means the star list hasn't loaded yet.
        for (int wait = 0; wait < 50 && list.getAdapter().getCount() == 0; wait++) {
            NewsEditorActivityTest.settle();
        }
        List<String> starred = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Star list rows are NewsDetailResult.NewsItem, a different type from the news
            // screen's NewsItem, so rows of other types are skipped.
            if (list.getAdapter().getItem(i) instanceof NewsDetailResult.NewsItem) {
                starred.add(((NewsDetailResult.NewsItem) list.getAdapter().getItem(i)).getSubject());
            }
        }
        // List.of equality checks both that the starred item appears and that "starredNews: not
        // starred" does not.
        assertEquals(List.of("starredNews: the new canteen menu"), starred);
    }
}
