/*
 * A search screen over the organisation's contacts and departments. It reuses the contact search
 * choice activity and swaps in its own list fragment. createListFragment keeps that fragment in a
 * field so that onLoadSuccess can later pass it the matches.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import com.melverel.cloudoffice.UI.user.contact.choice.fragment.ContactNormalGroupSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

/**
 * 在本组织的联系人与部门中搜索；列表用 ContactNormalGroupSearchFragment，其余与联系人搜索页相同
 */
public class ContactNormalGroupSearchActivity extends DefaultContactSearchChoiceActivity {

    private ContactNormalGroupSearchFragment searchListFragment;

    @Override
    protected AbsContactListFragment createListFragment() {
        AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
        builder.setGid(gid);
        // Stored so onLoadSuccess can reach it; results that arrive before this runs are dropped.
        searchListFragment = builder.newFragment(ContactNormalGroupSearchFragment.class);
        return searchListFragment;
    }

    /** The search's matches (985) go to this screen's list, with the keyword they were found for. */
    @Override
    public void onLoadSuccess(int flag, BaseResult result) {
        if (flag == 985 && searchListFragment != null) {
            // The cast relies on flag 985 carrying a ContactSearchResult2. Other flags are ignored
            // here, and the parent class's handling is not called.
            ContactSearchResult2 found = (ContactSearchResult2) result;
            searchListFragment.showSearchResults(found.getContacts(), found.getKeyword());
        }
    }
}
