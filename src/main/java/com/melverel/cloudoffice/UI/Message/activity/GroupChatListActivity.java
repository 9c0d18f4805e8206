package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Group list screen limited to non-cross groups; the list, A–Z list and search all use the chat
 * variants.
 */
public class GroupChatListActivity extends AbsGroupListActivity {

    @Override
    public AbsGroupListFragment createDefaultFragment() {
        return createFragment();
    }

    @Override
    public AbsGroupListFragment createOrderedFragment() {
        return createAzFragment();
    }

    protected GroupListBaseAzFragment createAzFragment() {
        return new GroupListBaseAzFragment.Builder().setFromSearch(fromSearch).create(GroupChatListAzFragment.class);
    }

    protected GroupListBaseFragment createFragment() {
        return new GroupListBaseFragment.GroupListFragmentBuilder().setFromSearch(fromSearch).build(GroupChatListFragment.class);
    }

    @Override
    public void startSearch() {
        // The search opens in the mode matching this list of non-cross groups.
        SearchTgroupActivity.start(this,true,false,null,null);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.contact_chat_group_choice_chat);
    }

    @Override
    public void setGroups(List<Tgroup> groupList) {

        List<Tgroup> tempGroupList = new ArrayList<Tgroup>();

        Iterator it = groupList.iterator();
        while (it.hasNext()) {
            Tgroup tgroup = (Tgroup) it.next();
            if (!tgroup.isCross()) {
                tempGroupList.add(tgroup);
            }
        }
        // The filtered copy replaces the parameter, so the caller's list is never modified.
        groupList = filterGroups(false, tempGroupList);

        orderIv.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
        listFragment.setGroups(groupList);
    }
}
