package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A task's start, its manage with no action and its finish from its detail: the detail page's status and manage buttons
 * open the manage page, whose editor hands back the form; the pages are the server's H5, so the test plays their part
 * through the bridges the screens hand them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskDetailsActivityTest.ShadowFirstStartWebView.class)
public class ManageTaskH5ActivityTest {

    @Test
    public void aTaskIsStartedManagedAndFinishedFromItsDetail() {
        MainActivity main = MainScreen.open();
        TaskPublishActivityTest.publish(main, "finishedTask", "2001", "2001");
        TaskDetailsActivity detail = TaskDetailsActivityTest.open(main, "finishedTask");
        MainScreen.waitFor(detail.getWindow().getDecorView(), "finishedTask");
        WebView page = detail.detailsFragment.getWebView();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        // the status button takes no second tap within 800 ms
        for (int wait = 0; wait < 9; wait++) {
            TaskPublishActivityTest.pause();
        }
        bridge.changeTaskStatus("start");
        submit("{\"action\":\"start\",\"time_point\":\"2026-12-14 09:00\",\"remark\":\"begun\"}");
        String actions = TestServer.stored("task_actions");
        assertTrue(TestServer.log(), actions.contains("\"action\":\"start\"") && actions.contains("\"remark\":\"begun\""));
        // the manage button with no action opens the manage page's approval form
        bridge.manageTask();
        submit("{\"form[remark]\":\"looked over\"}");
        assertTrue(TestServer.log(), TestServer.stored("task_approvals").contains("\"form[remark]\":\"looked over\""));
        bridge.manageTask(1);
        submit("{\"form[remark]\":\"all done\"}");
        String stored = TestServer.stored("tasks");
        assertTrue(stored, stored.contains("\"subject\":\"finishedTask\"") && stored.contains("\"is_finished\":1,\"deleted\":0")
                && stored.contains("\"finish_remark\":\"all done\""));
    }

    /** Submits the manage page that the detail opened, its editor handing back the form, and waits for it to close. */
    private static void submit(String form) {
        ManageTaskH5Activity manage = (ManageTaskH5Activity) MainScreen.next(ManageTaskH5Activity.class);
        TaskPublishActivityTest.pause();
        // the toolbar's submit item, whose clicks the screen takes through the item's own listener
        ((MenuItemImpl) manage.replyItem).invoke();
        WebView editor = manage.findViewById(R.id.webview);
        ((JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java")).putApply(form);
        for (int wait = 0; wait < 50 && !manage.isFinishing(); wait++) {
            TaskPublishActivityTest.pause();
        }
        assertTrue(TestServer.log(), manage.isFinishing());
    }
}
