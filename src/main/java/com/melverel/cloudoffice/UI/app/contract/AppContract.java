package com.melverel.cloudoffice.UI.app.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.app.model.AppItemList;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;

public interface AppContract {

    /**
     * The view side of the app screen, covering the error, loading and loading-finished states.
     */
    interface View2 extends Destroyable {

        void showError(int code, String message);

        void showLoading();

        void hideLoading();

    }

    /**
     * Receives banner and app-list results and hands them to the attached View2.
     */
    interface Presenter extends Callback<View2> {

        void showBanner(BannerInfo bannerInfo);

        void showAppList(AppItemList list);

        void updateBanner(BannerInfo bannerInfo);

    }

}
