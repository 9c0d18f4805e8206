package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;

/**
 * 用户详情 MVP contract
 */
public interface UserContract {

    /**
     * Presenter side of the user detail screen; release comes from Destroyable.
     */
    interface UserPresenterApi extends Destroyable {

        void loadUser(RideRecord userRecord);
    }

    interface UserView extends Callback<UserPresenterApi> {

        void setLoading(boolean loading);

        void showEmpty();

        /**
         * The message comes before the code here, unlike the other contracts in this package.
         */
        void showError(String message, int code);
    }
}
