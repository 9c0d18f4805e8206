package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Replying to a task from its detail: the detail's reply bar opens the reply editor (ReplyH5Activity), whose page is
 * the server's H5, so the test plays the page's part through the bridge the editor hands it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskDetailsActivityTest.ShadowFirstStartWebView.class)
public class ReplyPostActivityTest {

    @Test
    public void aReplyFromTheDetailIsStored() {
        MainActivity main = MainScreen.open();
        TaskPublishActivityTest.publish(main, "repliedTask", "2002", "2001");
        TaskDetailsActivity detail = TaskDetailsActivityTest.open(main, "repliedTask");
        MainScreen.waitFor(detail.getWindow().getDecorView(), "repliedTask");
        SignedInUser.allowClicks();
        detail.findViewById(R.id.crv_bottom_reply).performClick();
        ReplyH5Activity reply = (ReplyH5Activity) MainScreen.next(ReplyH5Activity.class);
        // the toolbar's reply item asks the page for its content, which the page hands back
        shadowOf(reply).clickMenuItem(R.id.action_reply);
        WebView editor = reply.findViewById(R.id.webview);
        ((JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java")).putApply("{\"content\":\"first reply to repliedTask\"}");
        for (int wait = 0; wait < 50 && !reply.isFinishing(); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), reply.isFinishing());
        String replies = TestServer.stored("task_replies");
        assertTrue(replies, replies.contains("\"task_id\":\"" + detail.task.schId + "\",\"gid\":\"1001\",\"content\":\"first reply to repliedTask\""));
    }
}
