package com.melverel.cloudoffice.UI.diary.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Diary tags: the editor's tag entry (the editor page's selectTags) opens the tag picker, where a new tag is typed and
 * saved; the diary is stored with it. The search screen's tag entry picks the same tag and lists that diary only.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTagsTest {

    /** On the picker the screen started: adds the tag through its add dialog, then saves. */
    private static void pick(Activity from, String tag) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsTopicListWithSearchActivity.class.getName(), intent.getComponent().getClassName());
        NewsTopicListWithSearchActivity picker = Robolectric.buildActivity(NewsTopicListWithSearchActivity.class, intent).setup().get();
        shadowOf(picker).getOptionsMenu().performIdentifierAction(Menu.FIRST, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(tag);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DiaryEditorActivityTest.settle();
        shadowOf(picker).getOptionsMenu().performIdentifierAction(R.id.action_save, 0);
        assertTrue(picker.isFinishing());
        DiaryEditorActivityTest.settle();
    }

    private static EditText editText(View view) {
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

    @Test
    public void tagsADiaryAndFindsItByTheTag() throws Exception {
        SignedInUser.signIn();
        DiaryEditorActivityTest.write("tagsADiary: no tag here");
        DiaryEditorActivity editor = Robolectric.buildActivity(DiaryEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryEditorActivity.class)).setup().get();
        WebView page = editor.findViewById(R.id.diary_editor_view);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        bridge.selectTags("[]");
        DiaryEditorActivityTest.settle();
        pick(editor, "gardenTag");
        assertEquals("gardenTag", editor.topicList.getTagNames().get(0));
        bridge.putApply(new JSONObject().put("form[content]", "tagsADiary: planted the tulips")
                .put("form[user_time]", System.currentTimeMillis() / 1000).toString());
        for (int wait = 0; wait < 50 && !editor.isFinishing(); wait++) {
            DiaryEditorActivityTest.settle();
        }
        String stored = TestServer.stored("diaries");
        assertTrue(stored, stored.contains("\"content\":\"tagsADiary: planted the tulips\",\"subject\":\"tagsADiary: planted the tulips\""));
        assertTrue(stored, stored.contains("\"tags\":[{\"name\":\"gardenTag\""));

        DiarySearchActivity search = Robolectric.buildActivity(DiarySearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiarySearchActivity.class)).setup().get();
        SignedInUser.allowClicks();
        search.findViewById(R.id.tv_topic).performClick();
        pick(search, "gardenTag");
        View list = search.findViewById(R.id.sticky_layout);
        for (int wait = 0; wait < 50 && !DiarySearchActivityTest.shows(DiarySearchActivityTest.rows(DiarySearchActivityTest.recycler(list)), "planted the tulips"); wait++) {
            DiaryEditorActivityTest.settle();
        }
        View rows = DiarySearchActivityTest.rows(DiarySearchActivityTest.recycler(list));
        assertTrue(TestServer.log(), DiarySearchActivityTest.shows(rows, "planted the tulips"));
        assertFalse(DiarySearchActivityTest.shows(rows, "no tag here"));
    }
}
