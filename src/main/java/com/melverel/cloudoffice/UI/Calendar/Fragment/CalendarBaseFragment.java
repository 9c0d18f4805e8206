package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * Base for calendar fragments; subclasses supply the edit check, data refresh and setup hooks.
 */
public abstract class CalendarBaseFragment extends BaseFragment {
    public abstract boolean isEditable();

    public abstract void onDataChanged();

    public abstract void refreshData();

    public abstract void initData();

    public abstract void initView();

    /** The page's answer to the top bar's more button; a page without a menu of its own ignores it. */
    public void showMoreMenu() {
    }
}
