package com.melverel.cloudoffice.UI.CRM.Dynamic.View;

import com.melverel.cloudoffice.Base.presenter.PresenterView;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

/**
 * View contract of the dynamic writing screen: the presenter asks it to redraw, to show or hide the
 * loading state, and reports errors and the picked local photo.
 */
public interface CRMDynamicDetailView extends PresenterView {
    void refreshList();

    /**
     * Shows the loading state again for a new round of work.
     */
    void restartLoading();

    void hideProgress();

    void onError(String msg);

    void onLocalPhotoSelected(LocalPhoto localPhoto);
}
