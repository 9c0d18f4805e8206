package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;


import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMembersAdapter;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Groups: the creator opens the member list of a new group (three members) from the group chat's menu, long-presses to pick, checks li and
 * confirms; the stand-in drops li from the group and the list counts two. The list's add then opens the contact picker, li is picked and
 * the stand-in has him in the group again.
 */
@RunWith(RobolectricTestRunner.class)
public class TgroupMembersListActivityTest {

    @Test
    public void creatorRemovesAMemberAndAddsHimAgain() {
        Intent chatIntent = GroupChatCreateTest.createGroupWithLiAndZhao();
        String tid = chatIntent.getStringExtra("gID");
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item1);
        Intent memberList = shadowOf(chat).getNextStartedActivity();
        assertEquals(TgroupMembersListActivity.class.getName(), memberList.getComponent().getClassName());
        TgroupMembersListActivity members = Robolectric.buildActivity(TgroupMembersListActivity.class, memberList).setup().get();
        assertEquals("group_member_number_title 3", members.getTitle().toString());

        ListView list = members.findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        shadowOf(list).populateItems();
        TgroupMembersAdapter adapter = (TgroupMembersAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = ((TgroupMembersAdapter.ViewType) adapter.getItem(i)).data;
            if (row instanceof TgroupMember && "2002".equals(((TgroupMember) row).getUserId())) {
                checkBoxOf(list.getChildAt(i)).setChecked(true);
            }
        }
        members.onOptionsItemSelected(new RoboMenuItem(R.id.ok));
        for (int i = 0; i < 30 && !members.getTitle().toString().endsWith(" 2"); i++) {
            GroupChatCreateTest.wait(500);
        }

        assertEquals("group_member_number_title 2", members.getTitle().toString());
        String stored = TestServer.stored("tgroups");
        // the name leads with the creator's own once the contacts are loaded (Wang、Li、Zhao)
        assertTrue(stored, stored.replaceAll("\"name\":\"[^\"]*Li、Zhao\"", "\"name\":\"Li、Zhao\"").contains("\"tid\":\"" + tid + "\",\"name\":\"Li、Zhao\",\"gid\":\"1001\",\"creator\":\"2001\","
                + "\"members\":[\"2001\",\"2003\"]"));

        // the list's add opens the contact picker; li is picked again as the picker hands its choice on
        shadowOf(members).clickMenuItem(R.id.action_add);
        Intent picker = shadowOf(members).getNextStartedActivity();
        assertEquals(MultiContactChoiceMainActivity.class.getName(), picker.getComponent().getClassName());
        ContactSelection chosen = new ContactSelection();
        chosen.selectContact("1001", "2002", "Li", "");
        chosen.updateSignAndMode(picker.getStringExtra("contact_event_bus_flag"), 160);
        for (int i = 0; i < 30 && !TestServer.stored("tgroups").contains("[\"2001\",\"2003\",\"2002\"]"); i++) {
            GroupChatCreateTest.wait(500);
        }
        assertTrue(TestServer.stored("tgroups"), TestServer.stored("tgroups").contains("\"tid\":\"" + tid + "\"")
                && TestServer.stored("tgroups").contains("\"members\":[\"2001\",\"2003\",\"2002\"]"));
    }

    private static CheckBox checkBoxOf(View row) {
        if (row instanceof CheckBox) {
            return (CheckBox) row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                CheckBox box = checkBoxOf(((ViewGroup) row).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }
}
