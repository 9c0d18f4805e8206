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

/** News categories and list (NewsMainActivity, as the office tab starts it): the company's categories as tabs, its news newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewsMainActivityTest {

    @Test
    public void showsTheCategoriesAndThePublishedNews() {
        SignedInUser.signIn();
        NewsAddActivityTest.publish("showsTheNews: first");
        NewsAddActivityTest.publish("showsTheNews: second");

        NewsMainActivity screen = Robolectric.buildActivity(NewsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)).setup().get();
        List<String> titles = new ArrayList<>();
        for (int wait = 0; wait < 50 && titles.size() < 2; wait++) {
            NewsAddActivityTest.settle();
            ListView list = screen.findViewById(R.id.list);
            titles.clear();
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof NewsItem && ((NewsItem) item).getSubject().startsWith("showsTheNews")) {
                    titles.add(((NewsItem) item).getSubject());
                }
            }
        }
        assertEquals(List.of("showsTheNews: second", "showsTheNews: first"), titles);
        List<String> tabs = new ArrayList<>();
        for (NewsCategoryList.NewsCategory category : screen.getNewsTypes()) {
            tabs.add(category.name);
        }
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Notices", "Company news")));
        assertTrue(TestServer.stored("news_categories").contains("\"cate_name\":\"Company news\",\"gid\":\"1001\""));
    }
}
