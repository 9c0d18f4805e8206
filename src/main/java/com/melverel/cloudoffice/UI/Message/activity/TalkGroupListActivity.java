package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CrossGroupListAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.TalkGroupListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Counterpart of the chat group list that shows only cross groups.
 */
public class TalkGroupListActivity extends AbsGroupListActivity {

    @Override
    public AbsGroupListFragment createDefaultFragment() {
        return new GroupListBaseFragment.GroupListFragmentBuilder().setFromSearch(fromSearch).build(TalkGroupListFragment.class);
    }

    @Override
    public AbsGroupListFragment createOrderedFragment() {
        return new GroupListBaseAzFragment.Builder().setFromSearch(fromSearch).create(CrossGroupListAzFragment.class);
    }

    @Override
    public void startSearch() {
        // The search flags are the reverse of the chat list's, matching the cross-group filter.
        SearchTgroupActivity.start(this,false,true,null,null);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.contact_chat_group_choice_cross);
    }

    @Override
    public void setGroups(List<Tgroup> groupList) {

        List<Tgroup> tempGroupList = new ArrayList<Tgroup>();

        Iterator it = groupList.iterator();
        while (it.hasNext()) {
            Tgroup tgroup = (Tgroup) it.next();
            if (tgroup.isCross()) {
                tempGroupList.add(tgroup);
            }
        }
        groupList = filterGroups(false, tempGroupList);
        // An empty result after filtering hides the ordering control.
        orderIv.setVisibility(groupList.size()==0?View.GONE:View.VISIBLE);
        listFragment.setGroups(groupList);
    }
}
