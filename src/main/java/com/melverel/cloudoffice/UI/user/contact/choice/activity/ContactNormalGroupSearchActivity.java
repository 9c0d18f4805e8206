package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import com.melverel.cloudoffice.UI.user.contact.choice.fragment.ContactNormalGroupSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

/**
 * 在本组织的联系人与部门中搜索；列表用 ContactNormalGroupSearchFragment，其余与联系人搜索页相同
 */
public class ContactNormalGroupSearchActivity extends DefaultContactSearchChoiceActivity {

    @Override
    protected AbsContactListFragment createListFragment() {
        AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
        builder.setGid(gid);
        builder.setChoiceMode(choiceMode);
        return builder.newFragment(ContactNormalGroupSearchFragment.class);
    }
}
