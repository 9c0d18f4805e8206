package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;

/**
 * MVP contract
 */
public class ItemContract {

    /**
     * 控制层 api
     */
    public interface ItemPresenterApi extends Destroyable {
    }

    /**
     * 展示层 view
     */
    public interface ItemView extends Callback<ItemPresenterApi> {

        void showLoading();

        void hideLoading();

        void onFailure(int code, String message);

        void showError(int code, String message);

        /**
         * The view gets the raw PlainResponse and does its own parsing.
         */
        void showResult(PlainResponse response);
    }
}
