package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Groups: the creator turns a switch of a new group's settings on and then leaves the group, opened from the group chat's
 * menu; the stand-in drops wang and the screen closes. He scans the group's QR code and joins it again from the join
 * screen; a code that no group has is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {

    @Test
    public void creatorLeavesTheGroupAndJoinsItAgainByItsQrCode() {
        Intent chatIntent = GroupChatCreateTest.createGroupWithLiAndZhao();
        String tid = chatIntent.getStringExtra("gID");
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupManageActivity.class.getName(), settings.getComponent().getClassName());
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, settings).setup().get();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.exit_btn).getVisibility());

        // its switch "members may not speak" turned on: the stand-in keeps it on the group
        manage.findViewById(R.id.switch_group_banned_post).findViewById(R.id.switcher).performClick();
        for (int i = 0; i < 30 && !TestServer.stored("tgroups").contains("\"chat_forbid\":1"); i++) {
            GroupChatCreateTest.wait(100);
        }
        assertTrue(TestServer.log(), TestServer.stored("tgroups").contains("\"chat_forbid\":1"));

        SignedInUser.allowClicks();
        manage.findViewById(R.id.exit_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && !manage.isFinishing(); i++) {
            GroupChatCreateTest.wait(100);
        }

        assertTrue(manage.isFinishing());
        String stored = TestServer.stored("tgroups");
        // the name leads with the creator's own once the contacts are loaded (Wang、Li、Zhao)
        assertTrue(stored, stored.replaceAll("\"name\":\"[^\"]*Li、Zhao\"", "\"name\":\"Li、Zhao\"").contains("\"tid\":\"" + tid + "\",\"name\":\"Li、Zhao\",\"gid\":\"1001\",\"creator\":\"2001\","
                + "\"members\":[\"2002\",\"2003\"]"));

        // the group's code, read by the scanner of the organisation tab's scan item: the check shows the group to join
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.getHandler().obtainMessage(R.id.decode_succeeded, "join_table:https://bd6/tgroup/qrcode/" + tid).sendToTarget();
        Intent join = SignedInUser.nextScreen(app);
        assertEquals(JoinTalkGroupQrcodeActivity.class.getName(), join.getComponent().getClassName());
        JoinTalkGroupQrcodeActivity joinScreen = Robolectric.buildActivity(JoinTalkGroupQrcodeActivity.class, join).setup().get();
        assertTrue(((TextView) joinScreen.findViewById(R.id.name)).getText().toString().endsWith("Zhao(2)"));
        joinScreen.findViewById(R.id.join_btn).performClick();
        Intent joined = SignedInUser.nextScreen(app);
        assertEquals(TestServer.log(), GroupDetailActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(tid, joined.getStringExtra("gID"));
        assertTrue(TestServer.stored("tgroups"), TestServer.stored("tgroups").contains("\"tid\":\"" + tid + "\",")
                && TestServer.stored("tgroups").contains("\"members\":[\"2002\",\"2003\",\"2001\"]"));

        // scanned again by a member, the code opens the group's chat
        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.getHandler().obtainMessage(R.id.decode_succeeded, "join_table:https://bd6/tgroup/qrcode/" + tid).sendToTarget();
        assertEquals(tid, SignedInUser.nextScreen(app).getStringExtra("gID"));

        // a code that no group has
        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.getHandler().obtainMessage(R.id.decode_succeeded, "join_table:https://bd6/tgroup/qrcode/T0").sendToTarget();
        for (int i = 0; i < 30 && (ShadowToast.getLatestToast() == null
                || !MainScreen.texts(ShadowToast.getLatestToast().getView()).contains("no such group")); i++) {
            GroupChatCreateTest.wait(100);
        }
        assertTrue(MainScreen.texts(ShadowToast.getLatestToast().getView()).contains("no such group"));
    }
}
