package com.melverel.cloudoffice.UI.diary.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;

/**
 * View and presenter pair for the single diary detail screen.
 */
public interface DiaryDetailContract {

    interface DiaryDetailView extends Callback<DiaryDetailPresenter> {
        void showDetail(DiaryListResponse response);

        void showError(String  s);

        void showDetailFailure(DiaryListResponse response);

        void showUpdated(DiaryListResponse response);

        void showLoading();

        void hideLoading();
    }

    /**
     * Declares nothing beyond destroy; the implementation adds its own public load methods.
     */
    interface DiaryDetailPresenter extends Destroyable {
    }
}
