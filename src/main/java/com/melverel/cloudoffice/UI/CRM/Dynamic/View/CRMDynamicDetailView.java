package com.melverel.cloudoffice.UI.CRM.Dynamic.View;

import com.melverel.cloudoffice.Base.presenter.PresenterView;

/**
 * View contract for a dynamic detail screen; the presenter calls these to ask for the list or the
 * detail to be redrawn.
 */
public interface CRMDynamicDetailView extends PresenterView {
    void refreshList();

    void refreshDetail();
}
