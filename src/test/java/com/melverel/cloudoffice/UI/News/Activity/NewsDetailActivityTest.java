package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.model.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** News detail: a row of the news list opens its detail screen, which shows the item the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void aRowOfTheListOpensItsDetail() {
        SignedInUser.signIn();
        NewsEditorActivityTest.publish("opensItsDetail: the plan for friday");
        NewsMainActivity main = NewsMainActivityTest.open("opensItsDetail", 1);
        ListView list = main.findViewById(R.id.list);
        int row = 0;
        while (!(list.getAdapter().getItem(row) instanceof NewsItem)
                || !((NewsItem) list.getAdapter().getItem(row)).getSubject().startsWith("opensItsDetail")) {
            row++;
        }
        String newsId = ((NewsItem) list.getAdapter().getItem(row)).getNewsId();
        list.performItemClick(list.getChildAt(row), row, row);

        Application app = RuntimeEnvironment.getApplication();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        for (int wait = 0; wait < 50 && !"opensItsDetail: the plan for friday".contentEquals(detail.getTitle()); wait++) {
            NewsEditorActivityTest.settle();
        }
        assertEquals("opensItsDetail: the plan for friday", String.valueOf(detail.getTitle()));
        assertTrue(TestServer.stored("news").contains("\"news_id\":\"" + newsId + "\",\"gid\":\"1001\""));
    }
}
