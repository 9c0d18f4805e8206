package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;

/**
 * 详情页 MVP contract
 */
public interface DetailContract {

    /**
     * Detail screen contract; the presenter API adds nothing beyond release.
     */
    interface DetailPresenterApi extends Destroyable {
    }

    interface DetailView extends Callback<DetailPresenterApi> {

        void showLoading();

        void showError(int code, String message);

        void showResult(StatusResponse response);
    }
}
