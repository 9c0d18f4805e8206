/*
 * Drives the diary through the real main screen. Each test turns the chat tab's pager to the
 * calendar page, turns that page to its diary tab, and then builds the screens the page's buttons
 * open from their started intents. Writing goes through the editor screen, with the test calling
 * the page's bridge object as the web page would. Searching goes through the search screen, by a
 * word or by a tag picked on the tag picker. Checks read the server's stored diaries JSON, the
 * rows as their adapters build them, and the URL a detail's WebView loaded, each after waiting up
 * to fifty pauses.
 */
package com.melverel.cloudoffice.UI.diary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMainFragment;
import com.melverel.cloudoffice.UI.File.activity.FileActivityTest;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatFragmentTabPager;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatMainFragmentV2;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.diary.activty.DiaryDetailActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiaryEditorActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiarySearchActivity;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The diary as its user reaches it: the main screen's chat tab, its calendar page (CalendarMainFragment), that page's
 * diary tab (DiaryMainFragment). The diary button opens the editor (DiaryEditorActivity), whose H5 page hands the
 * fields to the screen through the "JSInterface2Java" bridge (this host can't run the page, so the test plays its
 * part); the search button opens DiarySearchActivity, whose row opens the detail (DiaryDetailActivity): its more menu
 * sets the diary's tags and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryMainFragmentTest {

    @Test
    public void aDiaryWrittenFromTheDiaryPageIsStoredAndListedThere() throws Exception {
        // Each test's bodies carry its own prefix, so the store and row checks don't match diaries
        // written by other tests.
        CalendarMainFragment calendar = diaryPage();
        DiaryEditorActivity editor = write(calendar, "listedDiary: a quiet day at the office");
        // write returns after up to fifty pauses whether or not the editor closed, so finishing is
        // checked here.
        assertTrue(editor.isFinishing());
        String stored = TestServer.stored("diaries");
        // The diary is stored under uid 2001, with user_id written just before content.
        assertTrue(stored, stored.contains("\"user_id\":\"2001\",\"content\":\"listedDiary: a quiet day at the office\""));
        // the page's list (DiaryListFragment) reloads its month; its scroll layout shows no rows (its setAdapter is empty
        // in the app), so the rows are read as the list's adapter binds them, with the month's count in its header
        DiaryListFragment list = find(calendar.getChildFragmentManager(), DiaryListFragment.class);
        boolean listed = false;
        // Rows are rebuilt after each of up to fifty pauses, since the month reloads after the
        // editor closes.
        for (int wait = 0; wait < 50 && !listed; wait++) {
            MainScreen.pause(1);
            for (int i = 0; i < list.adapter.getCount() && !listed; i++) {
                // Each row is built with a fresh FrameLayout only to give the adapter a parent for
                // inflation.
                listed = MainScreen.shows(list.adapter.getView(i, null, new FrameLayout(editor)), "listedDiary: a quiet day at the office");
            }
        }
        assertTrue(TestServer.log(), listed);
        // The header text is the awm string formatted with the adapter's row count.
        assertEquals(editor.getString(R.string.awm, list.adapter.getCount()), list.countTv.getText().toString());
    }

    @Test
    public void anEmptyDiaryIsRefusedAndTheEditorStaysOpen() throws Exception {
        CalendarMainFragment calendar = diaryPage();
        // With an empty body, put runs through its fifty pauses without the editor finishing.
        DiaryEditorActivity editor = write(calendar, "");
        assertFalse(editor.isFinishing());
        // The refusal shows as a toast whose view holds content is empty.
        assertTrue(MainScreen.shows(ShadowToast.getLatestToast().getView(), "content is empty"));
        assertFalse(TestServer.stored("diaries").contains("\"content\":\"\""));
    }

    @Test
    public void theSearchShowsTheDiaryHoldingTheWordAndItsRowOpensTheDetailWhoseMenuTagsAndDeletesIt() throws Exception {
        CalendarMainFragment calendar = diaryPage();
        write(calendar, "searchedDiary: a hedgehog in the garden");
        write(calendar, "searchedDiary: rain all day");
        DiarySearchActivity search = search(calendar);
        EditText input = ((YYWSearchView) search.findViewById(R.id.search_view)).getEditText();
        input.setText("hedgehog");
        // The search runs on the IME search action, as the keyboard's search key would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The sticky layout wraps the list; recycler finds the first RecyclerView inside it.
        RecyclerView list = recycler(search.findViewById(R.id.sticky_layout));
        for (int wait = 0; wait < 50 && !MainScreen.shows(rows(list), "hedgehog in the garden"); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), MainScreen.shows(rows(list), "hedgehog in the garden"));
        // The second diary holds no hedgehog, so the search must leave it out.
        assertFalse(MainScreen.shows(rows(list), "rain all day"));

        // RecyclerView creates view holders only while laying out, so it is measured and laid out
        // on a 1080 by 1920 area before row 0's holder is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DiaryDetailActivity detail = (DiaryDetailActivity) MainScreen.next(DiaryDetailActivity.class);
        String stored = TestServer.stored("diaries");
        // The id is cut from the stored text ahead of this diary's content. head ends at the
        // content key, the last diary_id key in it belongs to this diary, and 11 is the length of
        // "diary_id": with its quotes and colon. For example,
        // {"diary_id":42,"user_id":"2001","content":... gives 42. The cut relies on user_id
        // following diary_id directly.
        String head = stored.substring(0, stored.indexOf("\"content\":\"searchedDiary: a hedgehog in the garden\""));
        String diaryId = head.substring(head.lastIndexOf("\"diary_id\":") + 11, head.lastIndexOf(",\"user_id\""));
        WebView page = detail.findViewById(R.id.diary_editor_view);
        String url = null;
        // The WebView may first load another URL, so the loop waits for one holding /diary/view.
        for (int wait = 0; wait < 50 && (url == null || !url.contains("/diary/view")); wait++) {
            MainScreen.pause(1);
            url = shadowOf(page).getLastLoadedUrl();
        }
        // contains would also accept a longer id that begins with this one; the last test compares
        // the parameter exactly.
        assertTrue(url, url.startsWith("https://b_r/diary/view") && url.contains("diary_id=" + diaryId));

        // the detail's more menu: its tags, then its delete, which closes the page
        fromMoreMenu(detail, R.string.bo6);
        pick("hedgehogTag");
        // The tag is checked in the store only once the picker's save has gone through.
        for (int wait = 0; wait < 50 && !TestServer.stored("diaries").contains("\"name\":\"hedgehogTag\""); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), TestServer.stored("diaries").contains("\"tags\":[{\"name\":\"hedgehogTag\""));
        // The au7 row asks for deletion, and its dialog's positive button confirms it.
        fromMoreMenu(detail, R.string.au7);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int wait = 0; wait < 50 && !detail.isFinishing(); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(detail.isFinishing());
        // The deleted diary's body is gone from the store.
        assertFalse(TestServer.stored("diaries").contains("searchedDiary: a hedgehog in the garden"));
    }

    @Test
    public void theDetailPageIsAskedForWithTheDiarysIdAsItsOwnParameter() throws Exception {
        CalendarMainFragment calendar = diaryPage();
        write(calendar, "pagedDiary: lunch by the river");
        DiarySearchActivity search = search(calendar);
        EditText input = ((YYWSearchView) search.findViewById(R.id.search_view)).getEditText();
        input.setText("river");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = recycler(search.findViewById(R.id.sticky_layout));
        for (int wait = 0; wait < 50 && !MainScreen.shows(rows(list), "lunch by the river"); wait++) {
            MainScreen.pause(1);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DiaryDetailActivity detail = (DiaryDetailActivity) MainScreen.next(DiaryDetailActivity.class);
        String stored = TestServer.stored("diaries");
        String head = stored.substring(0, stored.indexOf("\"content\":\"pagedDiary: lunch by the river\""));
        String diaryId = head.substring(head.lastIndexOf("\"diary_id\":") + 11, head.lastIndexOf(",\"user_id\""));
        WebView page = detail.findViewById(R.id.diary_editor_view);
        String url = null;
        // Reading the parameter through Uri.parse matches the id exactly, where a contains check
        // would pass on a longer id.
        for (int wait = 0; wait < 50 && (url == null || !url.contains("/diary/view")); wait++) {
            MainScreen.pause(1);
            url = shadowOf(page).getLastLoadedUrl();
        }
        // the stand-in finds the page's diary by this parameter
        assertEquals(url, diaryId, android.net.Uri.parse(url).getQueryParameter("diary_id"));
    }

    /** The detail's more button, tapped, and the row of its menu that shows the label. */
    private static void fromMoreMenu(DiaryDetailActivity detail, int label) throws InterruptedException {
        Thread.sleep(1100); // the more button takes one tap a second
        SignedInUser.allowClicks();
        // The more button sits in the action view of the action_more item, so it is clicked there
        // rather than through the menu item.
        shadowOf(detail).getOptionsMenu().findItem(R.id.action_more).getActionView().findViewById(R.id.menu_more).performClick();
        MainScreen.pause(1);
        // The more menu shows as a popup window whose content view is a ListView; the latest popup
        // is this menu.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // rowOf finds the menu row by its shown label.
        shadowOf(menu).performItemClick(FileActivityTest.rowOf(menu, detail.getString(label)));
        MainScreen.pause(1);
    }

    @Test
    public void aDiaryTaggedInTheEditorIsFoundByItsTag() throws Exception {
        CalendarMainFragment calendar = diaryPage();
        // An untagged diary is written first so the tag filter has one to leave out.
        write(calendar, "taggedDiary: no tag here");
        DiaryEditorActivity editor = openEditor(calendar);
        // An empty tag list passed through the bridge starts the tag picker, which pick then uses.
        bridge(editor).selectTags("[]");
        MainScreen.pause(1);
        pick("gardenTag");
        put(editor, "taggedDiary: planted the tulips");
        String stored = TestServer.stored("diaries");
        // The editor stores the body both as content and as subject.
        assertTrue(stored, stored.contains("\"content\":\"taggedDiary: planted the tulips\",\"subject\":\"taggedDiary: planted the tulips\""));
        assertTrue(stored, stored.contains("\"tags\":[{\"name\":\"gardenTag\""));

        DiarySearchActivity search = search(calendar);
        SignedInUser.allowClicks();
        // The topic button opens the same tag picker, and the picked tag filters the search.
        search.findViewById(R.id.tv_topic).performClick();
        pick("gardenTag");
        RecyclerView list = recycler(search.findViewById(R.id.sticky_layout));
        for (int wait = 0; wait < 50 && !MainScreen.shows(rows(list), "planted the tulips"); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), MainScreen.shows(rows(list), "planted the tulips"));
        assertFalse(MainScreen.shows(rows(list), "no tag here"));
    }

    /** Signs in, opens the main screen, turns its chat tab to the calendar page and that page to its diary tab. */
    private static CalendarMainFragment diaryPage() {
        MainActivity main = MainScreen.open();
        ChatMainFragmentV2 chat = find(main.getSupportFragmentManager(), ChatMainFragmentV2.class);
        assertNotNull(chat);
        ((PagerSlidingTabStripWithRedDot) chat.getView().findViewById(R.id.page_indicator))
                .getTabView(ChatFragmentTabPager.TAB_CALENDAR_POSITION).performClick();
        // The pauses let the pager attach the calendar page before find looks for it.
        MainScreen.pause(3);
        CalendarMainFragment calendar = find(main.getSupportFragmentManager(), CalendarMainFragment.class);
        assertNotNull(calendar);
        ((PagerSlidingTabStripWithRedDot) calendar.getView().findViewById(R.id.pager_indicator)).getTabView(2).performClick();
        MainScreen.pause(5);
        assertTrue(find(calendar.getChildFragmentManager(), DiaryMainFragment.class).isVisible());
        return calendar;
    }

    /** The calendar page's diary button, tapped on the diary tab: the editor it opens. */
    private static DiaryEditorActivity openEditor(CalendarMainFragment calendar) {
        SignedInUser.allowClicks();
        calendar.getView().findViewById(R.id.fab_diary_btn).performClick();
        Intent next = MainScreen.nextIntent();
        // The button's click starts either its introduction screen or the editor; the intent's
        // component tells which.
        if (FirstUsedActivity.class.getName().equals(next.getComponent().getClassName())) {
            // the button's first use shows its introduction; going on from it replays the click
            FirstUsedActivity intro = Robolectric.buildActivity(FirstUsedActivity.class, next).setup().get();
            SignedInUser.allowClicks();
            intro.findViewById(R.id.btn_continue).performClick();
            next = MainScreen.nextIntent();
        }
        // Either way the flow must end at the editor.
        assertEquals(DiaryEditorActivity.class.getName(), next.getComponent().getClassName());
        DiaryEditorActivity editor = Robolectric.buildActivity(DiaryEditorActivity.class, next).setup().get();
        MainScreen.pause(3);
        return editor;
    }

    /** Writes a diary through the editor the diary button opens; answers the editor once it closed (or 5 s). */
    private static DiaryEditorActivity write(CalendarMainFragment calendar, String body) throws Exception {
        DiaryEditorActivity editor = openEditor(calendar);
        put(editor, body);
        return editor;
    }

    /** The editor page's part: hands the body and the day to the screen, as its save does. */
    private static void put(DiaryEditorActivity editor, String body) throws Exception {
        // The JSON carries the two fields the page's save hands over: form[content], and
        // form[user_time] as the current time in whole seconds.
        bridge(editor).putApply(new JSONObject().put("form[content]", body)
                .put("form[user_time]", System.currentTimeMillis() / 1000).toString());
        // The loop ends early once the editor finishes; an editor that refuses the body runs the
        // loop out.
        for (int wait = 0; wait < 50 && !editor.isFinishing(); wait++) {
            MainScreen.pause(1);
        }
    }

    private static JavascriptBridge bridge(DiaryEditorActivity editor) {
        WebView page = editor.findViewById(R.id.diary_editor_view);
        // The bridge is the object the screen registered on its WebView under JSInterface2Java,
        // read back through the WebView's shadow.
        return (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
    }

    /** The calendar page's search button, tapped on the diary tab: the diary search it opens. */
    private static DiarySearchActivity search(CalendarMainFragment calendar) {
        SignedInUser.allowClicks();
        calendar.getView().findViewById(R.id.iv_search).performClick();
        return (DiarySearchActivity) MainScreen.next(DiarySearchActivity.class);
    }

    /** On the tag picker that was started: adds the tag through its add dialog, then saves. */
    private static void pick(String tag) {
        // The picker is the screen the last action started.
        Activity picker = MainScreen.next(NewsTopicListWithSearchActivity.class);
        // The item with id Menu.FIRST opens the add dialog.
        shadowOf(picker).getOptionsMenu().performIdentifierAction(Menu.FIRST, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's first EditText takes the new tag's name.
        editText(dialog.getWindow().getDecorView()).setText(tag);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.pause(1);
        shadowOf(picker).getOptionsMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving must close the picker.
        assertTrue(picker.isFinishing());
        MainScreen.pause(1);
    }

    private static EditText editText(View view) {
        // Depth-first in child order: the first EditText found is returned, or null if the tree
        // holds none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first fragment of the class in the manager or the managers of its fragments. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first over the manager's fragments, so a match at this level wins before the
        // children of later fragments are searched; null if none matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched inside, because asking a fragment that isn't
            // attached for its child manager throws.
            T found = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of the list as its adapter builds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View rows(RecyclerView list) {
        // Each position gets a new holder, created and bound directly through the adapter, so the
        // rows are read without any layout pass. Every itemView is fresh, so none is added to a
        // second parent.
        FrameLayout rows = new FrameLayout(list.getContext());
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list without an adapter gives an empty layout.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
        return rows;
    }

    private static RecyclerView recycler(View view) {
        // Depth-first: the view itself if it is a RecyclerView, otherwise the first one among its
        // children, or null if none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
