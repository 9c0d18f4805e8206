/*
 * Both tests sign in and build NewsMainActivity from an explicit intent with Robolectric's setup,
 * which runs it to the resumed state. The first publishes two prefixed items and waits for them
 * through open. It then checks their order, the tabs from getNewsTypes and the stored categories.
 * The second checks the toolbar title after one settle. open and titles are also used by the topic
 * and search tests in this package to reach the news screen.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** News categories and list (NewsMainActivity, as the office tab starts it): the company's categories as tabs, its news newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewsMainActivityTest {

    /** Opens the news screen and waits until its list holds the given number of rows whose title starts so. */
    static NewsMainActivity open(String prefix, int rows) {
        NewsMainActivity screen = Robolectric.buildActivity(NewsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)).setup().get();
        // Polls up to 50 rounds until enough matching rows appear. If they never appear, the
        // screen is returned anyway and the caller's assertions report the shortfall.
        for (int wait = 0; wait < 50 && titles(screen, prefix).size() < rows; wait++) {
            NewsEditorActivityTest.settle();
        }
        return screen;
    }

    static List<String> titles(NewsMainActivity screen, String prefix) {
        List<String> titles = new ArrayList<>();
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only rows whose subject starts with the prefix are counted, so news published under
            // other prefixes changes neither the count nor the order.
            if (item instanceof NewsItem && ((NewsItem) item).getSubject().startsWith(prefix)) {
                titles.add(((NewsItem) item).getSubject());
            }
        }
        return titles;
    }

    @Test
    public void showsTheCategoriesAndThePublishedNews() {
        SignedInUser.signIn();
        NewsEditorActivityTest.publish("showsTheNews: first");
        NewsEditorActivityTest.publish("showsTheNews: second");

        NewsMainActivity screen = open("showsTheNews", 2);
        // Newest first: the item published second is listed first.
        assertEquals(List.of("showsTheNews: second", "showsTheNews: first"), titles(screen, "showsTheNews"));
        List<String> tabs = new ArrayList<>();
        for (NewsCategoryList.NewsCategory category : screen.getNewsTypes()) {
            tabs.add(category.name);
        }
        // containsAll lets the screen show further tabs besides these two.
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Notices", "Company news")));
        assertTrue(TestServer.stored("news_categories").contains("\"cate_name\":\"Company news\",\"gid\":\"1001\""));
    }

    /** The title names the company whose news are shown, not the address of its avatar. */
    @Test
    public void showsTheCompanyNameAsTitle() {
        SignedInUser.signIn();
        ActivityController<NewsMainActivity> controller = Robolectric.buildActivity(NewsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)).setup();
        NewsEditorActivityTest.settle();
        assertEquals("Acme", controller.get().toolbarTitle.getText().toString());
        // Runs the screen through the rest of its lifecycle before the test ends.
        controller.pause().stop().destroy();
    }
}
