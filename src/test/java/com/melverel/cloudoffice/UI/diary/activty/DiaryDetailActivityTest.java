package com.melverel.cloudoffice.UI.diary.activty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A diary's detail (DiaryDetailActivity, as a row of the diary list opens it): it shows the page the stand-in names for that diary. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDetailActivityTest {

    @Test
    public void showsThePageOfTheDiary() throws Exception {
        SignedInUser.signIn();
        DiaryEditorActivity editor = DiaryEditorActivityTest.write("showsThePage: rain all day");
        String stored = TestServer.stored("diaries");
        String head = stored.substring(0, stored.indexOf("\"content\":\"showsThePage: rain all day\""));
        String diaryId = head.substring(head.lastIndexOf("\"diary_id\":") + 11, head.lastIndexOf(",\"user_id\""));

        DiaryDetailActivity.launch(editor, Integer.parseInt(diaryId));
        DiaryDetailActivity screen = Robolectric.buildActivity(DiaryDetailActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        WebView page = screen.findViewById(R.id.diary_editor_view);
        String url = null;
        for (int wait = 0; wait < 50 && (url == null || !url.contains("/diary/view")); wait++) {
            DiaryEditorActivityTest.settle();
            url = shadowOf(page).getLastLoadedUrl();
        }
        assertTrue(url, url.startsWith("https://b_r/diary/view") && url.contains("diary_id=" + diaryId));
    }
}
