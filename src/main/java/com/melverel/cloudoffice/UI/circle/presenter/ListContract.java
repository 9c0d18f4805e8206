package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.circle.model.GroupResult;

/**
 * This view extends plain MvpView, so it has no loading or showMessage callbacks.
 */
public interface ListContract {
    interface View extends MvpView {
        void showItems(GroupResult count);

        void showTitle(String title);
    }

    interface Presenter extends Refreshable {
    }
}
