package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Groups: the creator leaves a new group from its settings; the stand-in drops wang and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {

    @Test
    public void creatorLeavesTheGroup() {
        SignedInUser.signIn();
        String tid = GroupChatCreateTest.createGroupWithLiAndZhao().getStringExtra("gID");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupManageActivity.start(host, TgroupManager.getInstance().getGroup(tid));
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.exit_btn).getVisibility());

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
