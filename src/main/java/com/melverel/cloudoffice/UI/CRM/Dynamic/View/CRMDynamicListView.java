package com.melverel.cloudoffice.UI.CRM.Dynamic.View;

import com.melverel.cloudoffice.Base.presenter.PresenterView;

/**
 * View contract for a dynamic list screen; refreshDynamic asks it to reload what it shows.
 */
public interface CRMDynamicListView extends PresenterView {
    void refreshDynamic();
}
