package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.Fragment.NewsEditorFragment;
import com.melverel.cloudoffice.UI.File.activity.FileActivityTest;
import com.melverel.cloudoffice.UI.File.activity.v2.FilePublicChoicePagerActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing news: the news screen's add button opens the editor, whose form is the server's H5 page; this host can't
 * run it, so the test plays the page's part through the bridge the editor hands it (has data, the form's fields), then
 * taps publish.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsEditorActivityTest {

    /** Publishes the title (and a body of it) from the news screen's first tab; answers the editor. */
    static NewsEditorActivity publish(String title) {
        return publish(title, 0, null, null);
    }

    /**
     * Opens the news screen on the given category tab, taps add, chooses the topic (if any) in the topic picker the
     * editor's topic button opens, attaches the stored file named (if any) from the disk page of the chooser that the
     * editor's attachment button opens, and publishes through the editor's page.
     */
    static NewsEditorActivity publish(String title, int tab, String topic, String attachment) {
        NewsEditorActivity editor = open(tab);
        if (topic != null) {
            editor.findViewById(R.id.news_input_choose_topic).performClick();
            Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(NewsTopicListWithSearchActivity.class.getName(), picker.getComponent().getClassName());
            TopicTagList chosen = new TopicTagList();
            chosen.addTag(new TopicTag(topic));
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(NewsTopicListWithSearchActivity.KEY_TOPIC_LIST, chosen));
            settle();
        }
        if (attachment != null) {
            editor.findViewById(R.id.select_file).performClick();
            FilePublicChoicePagerActivity chooser = (FilePublicChoicePagerActivity) MainScreen.next(FilePublicChoicePagerActivity.class);
            ListView rows = null;
            for (int wait = 0; wait < 50 && rows == null; wait++) {
                settle();
                rows = diskList(chooser.getWindow().getDecorView(), attachment);
            }
            assertNotNull(TestServer.log(), rows);
            rows.performItemClick(null, diskRow(rows, attachment) + rows.getHeaderViewsCount(), 0);
            settle();
            chooser.onOptionsItemSelected(shadowOf(chooser).getOptionsMenu().findItem(R.id.action_ok));
            for (int wait = 0; wait < 50 && !chooser.isFinishing(); wait++) {
                settle();
            }
        }
        WebView page = editor.findViewById(R.id.news_editor_view);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        bridge.checkHasDataCallback(title.isEmpty() ? 0 : title.length());
        bridge.putApply("{\"subject\":\"" + title + "\",\"form[content]\":\"" + title + "\",\"form[h5_ueditor]\":1}");
        for (int wait = 0; wait < 5; wait++) {
            settle();
        }
        int toasts = ShadowToast.shownToastCount();
        shadowOf(editor).clickMenuItem(R.id.news_post);
        for (int wait = 0; wait < 50 && !editor.isFinishing() && ShadowToast.shownToastCount() == toasts; wait++) {
            settle();
        }
        return editor;
    }

    /** Opens the news screen on the given category tab and taps add; answers the editor it opens. */
    static NewsEditorActivity open(int tab) {
        NewsMainActivity main = NewsMainActivityTest.open("", 0);
        for (int wait = 0; wait < 50 && main.getNewsTypes().size() <= tab; wait++) {
            settle();
        }
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        SignedInUser.allowClicks();
        main.findViewById(R.id.floating_action_button).performClick();
        Intent next = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        if (FirstUsedActivity.class.getName().equals(next.getComponent().getClassName())) {
            // the first use of the button shows its introduction; going on from it opens the editor
            FirstUsedActivity intro = Robolectric.buildActivity(FirstUsedActivity.class, next).setup().get();
            SignedInUser.allowClicks();
            intro.findViewById(R.id.btn_continue).performClick();
            next = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        }
        assertEquals(NewsEditorActivity.class.getName(), next.getComponent().getClassName());
        NewsEditorActivity editor = Robolectric.buildActivity(NewsEditorActivity.class, next).setup().get();
        settle();
        return editor;
    }

    /** The chooser's list of disk files (FileModel2 from 0) under view whose rows hold the name, or null. */
    private static ListView diskList(View view, String name) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && diskRow((ListView) view, name) >= 0) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = diskList(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int diskRow(ListView list, String name) {
        int row = FileActivityTest.rowOf(list, name);
        Object item = row < 0 ? null : list.getAdapter().getItem(row + list.getHeaderViewsCount());
        return item instanceof FileModel2 && ((FileModel2) item).getFrom() == 0 ? row : -1;
    }

    static void settle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The app's toasts hold a view of their own; answers the text it shows. */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.text)).getText());
    }

    @Test
    public void newsPublishedInACategoryShowsThere() throws Exception {
        String name = "Menu publishedInCategory.txt";
        FileActivityTest.upload(MainScreen.files(MainScreen.open()), name, "soup".getBytes(StandardCharsets.UTF_8));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the main screen started on its own (its upgrade offer) are passed by
        }
        NewsEditorActivity empty = publish("", 0, null, null);
        assertFalse(empty.isFinishing());
        assertEquals("news_post_empty_message", toastText());

        NewsEditorActivity editor = publish("publishedInCategory: lunch at noon", 2, null, name);
        assertTrue(TestServer.log(), editor.isFinishing());
        // the file picked on the chooser's disk page is asked of g4 by its id
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*/g4 \\{[^}]*file_ids=" + FileActivityTest.stored(name).get("fid").getAsString()
                + "[,}][^\n]* -> 200.*"));
        assertEquals("news_post_success", toastText());
        String stored = TestServer.stored("news");
        assertTrue(stored, stored.contains("\"subject\":\"publishedInCategory: lunch at noon\"")
                && stored.contains("\"cate_name\":\"Company news\",\"toc_names\""));
        NewsMainActivity main = NewsMainActivityTest.open("publishedInCategory", 1);
        assertEquals(List.of("publishedInCategory: lunch at noon"), NewsMainActivityTest.titles(main, "publishedInCategory"));
    }

    @Test
    public void theLinkDialogOpensAgainAfterBack() {
        MainScreen.open();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the main screen started on its own (its upgrade offer) are passed by
        }
        WebView page = open(0).findViewById(R.id.news_editor_view);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        // a tap on a link in the page's text opens the link dialog; back closes it
        bridge.setTextLink("https://example.com,Example");
        Dialog first = linkDialog();
        assertNotNull(first);
        first.onBackPressed();
        settle();
        assertFalse(first.isShowing());
        bridge.setTextLink("https://example.com,Example");
        assertNotNull(linkDialog());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        MainScreen.open();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the main screen started on its own (its upgrade offer) are passed by
        }
        WebView page = open(0).findViewById(R.id.news_editor_view);
        String form = shadowOf(page).getLastLoadedUrl();
        // a tap on a link to another site in the page opens it in the browser, and the editor keeps its page
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.org/lunch"));
        assertEquals(form, shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/lunch", String.valueOf(browser.getData()));
        // a page of the editor's own site opens in the editor
        String own = NewsEditorFragment.buildPublishUrl(99) + "&step=2";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own));
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
    }

    /** The link dialog the editor shows, waited for; null when none shows. */
    private static Dialog linkDialog() {
        for (int wait = 0; wait < 20; wait++) {
            settle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.edt_input_link) != null) {
                    return dialog;
                }
            }
        }
        return null;
    }
}
