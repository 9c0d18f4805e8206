package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.melverel.cloudoffice.UI.user.contact.adapter.AbsGroupMixedAdapter;

/**
 * Returns no adapter, so subclasses must supply their own.
 */
@Deprecated
public abstract class AbsOraganizationListFragment extends AbsGroupListFragment{

    @Override
    public AbsGroupMixedAdapter createAdapter() {
        return null;
    }
}
