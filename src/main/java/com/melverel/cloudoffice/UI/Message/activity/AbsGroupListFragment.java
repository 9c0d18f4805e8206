package com.melverel.cloudoffice.UI.Message.activity;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.List;

/**
 * Base for pages inside the group list pager; subclasses own the group list and its refresh.
 */
public abstract class AbsGroupListFragment extends BaseFragment {
    /**
     * Opens the detail of the given group, always passing 0 as the third argument.
     */
    public void openGroup(Tgroup tgroup) {
        MessageUtils.openGroupDetail(getActivity(), tgroup, 0);
    }

    public abstract void refreshGroups();

    public abstract void setGroups(List<Tgroup> tgroups);

    public abstract List<Tgroup> getGroups();

    public abstract String getGroupName();

    /**
     * Moves the list back to its first row.
     */
    public abstract void scrollToTop();

    /**
     * Ends a pull-to-refresh that is showing.
     */
    public abstract void stopRefreshing();
}
