package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Groups: the creator turns a switch of a new group's settings on and then leaves the group, opened from the group chat's menu; the stand-in drops wang and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {

    @Test
    public void creatorLeavesTheGroup() {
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
    }
}
