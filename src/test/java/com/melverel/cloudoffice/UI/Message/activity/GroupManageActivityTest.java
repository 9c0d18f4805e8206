package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupEntryTest;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SelectGroupMemberActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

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
 * The creator makes li and zhao managers from the settings' managers (its add tile and the group's member picker); opened
 * again, the settings' managers open the list of managers, sorted by their letters, as the stand-in keeps them. Li, a
 * manager, signs in, opens that list from the members page's group chats and sets a remark on zhao from his row's sheet.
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

    @Test
    public void creatorSetsManagersAndListsThem() {
        Intent chatIntent = GroupChatCreateTest.createGroupWithLiAndZhao();
        String tid = chatIntent.getStringExtra("gID");
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView managers = manage.findViewById(R.id.rv_manage_member);
        layOut(managers, 1);
        // no manager yet: the grid holds its add tile alone, which opens the picker of the group's members
        managers.getChildAt(managers.getChildCount() - 1).findViewById(R.id.face).performClick();
        Intent picker = SignedInUser.nextScreen(manage.getApplication());
        assertEquals(SelectGroupMemberActivity.class.getName(), picker.getComponent().getClassName());
        ContactSelection chosen = new ContactSelection();
        chosen.selectContact("1001", "2003", "Zhao", "");
        chosen.selectContact("1001", "2002", "Li", "");
        String flag = picker.getStringExtra("contact_event_bus_flag");
        chosen.updateSignAndMode(flag, 160);
        ChoiceFinishEvent.post(flag, chosen);
        for (int i = 0; i < 30 && !TestServer.stored("tgroups").contains("\"managers\":[\"2003\",\"2002\"]"); i++) {
            GroupChatCreateTest.wait(100);
        }
        assertTrue(TestServer.log(), TestServer.stored("tgroups").contains("\"tid\":\"" + tid + "\"")
                && TestServer.stored("tgroups").contains("\"managers\":[\"2003\",\"2002\"]"));
        GroupChatCreateTest.wait(500);

        // the settings opened again show the two managers; a manager's tile opens the list of managers, sorted by their letters
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        manage = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        managers = manage.findViewById(R.id.rv_manage_member);
        layOut(managers, 3);
        managers.getChildAt(0).findViewById(R.id.face).performClick();
        Intent memberList = SignedInUser.nextScreen(manage.getApplication());
        assertEquals(TgroupMemberIndexActivity.class.getName(), memberList.getComponent().getClassName());
        TgroupMemberIndexActivity index = Robolectric.buildActivity(TgroupMemberIndexActivity.class, memberList).setup().get();
        ListView list = index.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30 && rows.size() < 4; i++) {
            GroupChatCreateTest.wait(100);
            shadowOf(list).populateItems();
            rows.clear();
            for (int r = 0; r < list.getChildCount(); r++) {
                TextView header = list.getChildAt(r).findViewById(R.id.header_text);
                TextView name = list.getChildAt(r).findViewById(R.id.name);
                rows.add(name != null ? name.getText().toString() : header.getText().toString());
            }
        }
        assertEquals(List.of("l", "Li", "z", "Zhao"), rows);

        // li, a manager, signs in and opens the list of managers from the members page's group chats; in it, zhao's
        // arrow offers her the remark, which the stand-in keeps; the list opened again the same way shows it
        SignedInUser.signIn("li", "li-pass-2");
        list = managersFromGroupChats(tid);
        list.getChildAt(3).findViewById(R.id.iv_pop_dialog).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ListView sheet = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_window);
        shadowOf(sheet).performItemClick(0);
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.de_text)).setText("Zhao of sales");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && !TestServer.stored("tgroups").contains("\"remarks\":{\"2003\":\"Zhao of sales\"}"); i++) {
            GroupChatCreateTest.wait(100);
        }
        assertTrue(TestServer.log(), TestServer.stored("tgroups").contains("\"remarks\":{\"2003\":\"Zhao of sales\"}"));
        list = managersFromGroupChats(tid);
        assertTrue(MainScreen.texts(list), MainScreen.waitFor(list, "Zhao of sales"));
    }

    /**
     * The signed-in member opens the group from the members page's group chats (once the list is refreshed), its
     * settings from the chat's menu, and the list of managers from the settings' first manager; answers that list.
     */
    private static ListView managersFromGroupChats(String tid) {
        Application app = RuntimeEnvironment.getApplication();
        NewGroupChatListActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        NewGroupChatListActivity groups = Robolectric.buildActivity(NewGroupChatListActivity.class, SignedInUser.nextScreen(app)).setup().get();
        GroupChatCreateTest.wait(1000);
        ListView rows = null;
        int row = -1;
        for (int i = 0; i < 50 && row < 0; i++) {
            GroupChatCreateTest.wait(100);
            rows = ChatGroupEntryTest.groupList(groups.getSupportFragmentManager());
            for (int r = 0; rows != null && rows.getAdapter() != null && r < rows.getAdapter().getCount(); r++) {
                row = ((Tgroup) rows.getAdapter().getItem(r)).getTid().equals(tid) ? r : row;
            }
        }
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, SignedInUser.nextScreen(app)).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView managers = manage.findViewById(R.id.rv_manage_member);
        layOut(managers, 2);
        managers.getChildAt(0).findViewById(R.id.face).performClick();
        TgroupMemberIndexActivity index = Robolectric.buildActivity(TgroupMemberIndexActivity.class, SignedInUser.nextScreen(app)).setup().get();
        ListView list = index.findViewById(R.id.listView);
        for (int i = 0; i < 30 && list.getChildCount() < 4; i++) {
            GroupChatCreateTest.wait(100);
            shadowOf(list).populateItems();
        }
        return list;
    }

    private static void layOut(RecyclerView grid, int tiles) {
        for (int i = 0; i < 30 && grid.getChildCount() < tiles; i++) {
            GroupChatCreateTest.wait(100);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 1080, 1920);
        }
    }
}
