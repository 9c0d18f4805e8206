package com.melverel.cloudoffice.UI.Me.Fragment;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;

/**
 * Subclasses report their data state and total item count to the host.
 */
public abstract class AbsRecycleFragment extends MVPBaseFragment {


    public abstract void onDataUpdated(String title, boolean isNoData);


    public abstract int getTotalCount();
}
