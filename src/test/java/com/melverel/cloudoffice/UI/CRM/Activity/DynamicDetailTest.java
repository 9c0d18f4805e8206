/*
 * Posts a company dynamic through the write screen and DynamicWriteService, then opens it from the
 * dynamics list and comments on it from the detail screen. It then replies to that comment from
 * the list and deletes the reply. The checks cover list rows, the detail's feed and the
 * crm_comments text that TestServer.stored returns. The write helper posts the dynamic and returns
 * the finished write activity, whose next started intent opens the dynamics list. rowOf builds
 * each adapter row with getView and searches it with shows, which accepts a TextView whose text
 * contains the given text.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment;
import com.melverel.cloudoffice.UI.CRM.Service.DynamicWriteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dynamic detail and comment: a dynamic written for the company opens from its row in the dynamics list and shows its
 * text; a comment sent from the detail's comment bar is stored by the stand-in for that dynamic and the detail reloads the
 * dynamic with it; in the list, a reply to that comment is stored under it, and the reply, long-pressed, is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void dynamicOpensFromTheListAndTakesAComment() {
        SignedInUser.signIn();
        // The comment and the reply both embed this unique text, so their checks also match only
        // this run.
        String text = "detail " + System.nanoTime();
        CRMDynamicWriteActivity write = write(text);
        // When the write activity finished it started the dynamics list; the list is built from
        // that intent.
        DynamicListActivity dynamics = Robolectric.buildActivity(DynamicListActivity.class,
                shadowOf(write).getNextStartedActivity()).setup().get();
        AbsListView feeds = dynamics.findViewById(R.id.listView);
        assertTrue(CrmScreens.waitFor(() -> rowOf(feeds, text) != null));

        // The row is found by its text, and clicking its DynamicContentView's content view starts
        // the detail screen.
        DynamicContentView row = rowOf(feeds, text).findViewById(R.id.dc_content_layout);
        row.getContentView().performClick();
        Intent started = shadowOf(dynamics).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), started.getComponent().getClassName());
        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, started).setup().get();
        // The detail shows the text only after loading the dynamic, so the comment is sent after
        // this wait.
        assertTrue(CrmScreens.waitFor(() -> shows(detail.getWindow().getDecorView(), text)));

        String comment = "agreed " + text;
        ((EditText) detail.findViewById(R.id.et_dynamic_reply)).setText(comment);
        SignedInUser.allowClicks();
        detail.findViewById(R.id.btn_send).performClick();
        // feed is read directly from the detail; a count of 1 shows that the send was stored and
        // the dynamic was reloaded with the comment.
        assertTrue(CrmScreens.waitFor(() -> detail.feed.getCommentCount() == 1));
        assertEquals(comment, detail.feed.getComments().get(0).getContent());
        String stored = TestServer.stored("crm_comments");
        assertTrue(stored, stored.contains("\"content\":\"" + comment + "\""));

        // in the list the comment shows under its dynamic: a tap on it replies to it, a long press on the reply deletes it
        assertTrue(CrmScreens.waitFor(() -> rowOf(feeds, comment) != null));
        // The comment layout holds one child per comment; tapping the first child aims the list's
        // reply bar at that comment.
        ViewGroup comments = rowOf(feeds, comment).findViewById(R.id.dc_comment_layout);
        comments.getChildAt(0).performClick();
        String reply = "reply " + text;
        View bar = null;
        // The reply bar lives in the child fragment manager of the DynamicListBaseFragment. This
        // needs such a fragment; if there are several, the last one found is used.
        for (Fragment fragment : dynamics.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DynamicListBaseFragment) {
                bar = fragment.getChildFragmentManager().findFragmentById(R.id.ft_reply_layout).getView();
            }
        }
        ((EditText) bar.findViewById(R.id.et_dynamic_reply)).setText(reply);
        SignedInUser.allowClicks();
        bar.findViewById(R.id.btn_send).performClick();
        assertTrue(CrmScreens.waitFor(() -> TestServer.stored("crm_comments").contains("\"content\":\"" + reply + "\"")));
        // The comment's id comes from the detail feed, and the reply must be stored with it as
        // parent_id.
        String commentId = detail.feed.getComments().get(0).getCommentId();
        assertTrue(TestServer.stored("crm_comments").contains("\"parent_id\":\"" + commentId + "\""));

        // Two children under the dynamic, the comment and its reply, mean the list has reloaded
        // both.
        assertTrue(CrmScreens.waitFor(() -> rowOf(feeds, reply) != null
                && ((ViewGroup) rowOf(feeds, reply).findViewById(R.id.dc_comment_layout)).getChildCount() == 2));
        ((ViewGroup) rowOf(feeds, reply).findViewById(R.id.dc_comment_layout)).getChildAt(1).performLongClick();
        // The long press opens an options dialog in which item 1 is delete; the dialog that
        // follows is confirmed with its positive button.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the reply goes; the comment it answered stays stored.
        assertTrue(CrmScreens.waitFor(() -> !TestServer.stored("crm_comments").contains("\"content\":\"" + reply + "\"")));
        assertTrue(TestServer.stored("crm_comments").contains("\"content\":\"" + comment + "\""));
    }

    /** Writes a dynamic of the company from the write screen (as the company's dynamics page opens it) and posts it. */
    static CRMDynamicWriteActivity write(String text) {
        // A bare host activity stands in for the page that would open the write screen; its
        // recorded intent builds the write activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMDynamicWriteActivity.launch(host, null, "1001");
        CRMDynamicWriteActivity write = Robolectric.buildActivity(CRMDynamicWriteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(R.id.et_dynamic_content)).setText(text);
        SignedInUser.allowClicks();
        // btn_view posts the dynamic, which starts DynamicWriteService rather than sending the
        // request itself.
        write.findViewById(R.id.btn_view).performClick();
        // Started services are queued in order; this skips the others until it reaches
        // DynamicWriteService, so it relies on the click having started that service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!DynamicWriteService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric does not run started services, so the service is built from its intent and
        // given onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(DynamicWriteService.class, service).create().startCommand(0, 1);
        // The write screen finishes once the post has gone through the service.
        assertTrue(CrmScreens.waitFor(write::isFinishing));
        return write;
    }

    /**
     * Returns the first row, built fresh by getView with no convertView, whose tree contains the
     * text. It returns null if there is no adapter or no row matches.
     */
    static View rowOf(AbsListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * This matches by contains, so a row showing "agreed detail 42" also matches "detail 42".
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
