package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface ExitContract {

    /**
     * Result callbacks for a request returning AccountStatusModel.
     */
    interface FriendView extends Callback<FriendContract> {

        void onStart();

        void onSuccess(AccountStatusModel account);

        void onFail(int code, String error);

    }


    interface FriendContract extends Destroyable {

    }

    /**
     * Delegate stays null in this class, so setPresenter is a no-op by default.
     */
    abstract class FriendViewAdapter implements FriendView {

        private FriendView callback;

        @Override
        public void setPresenter(FriendContract presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }
    }

    /** The screen's callback: the presenter is handed on by the adapter, the outcomes are the screen's. */
    abstract class ExitCallback extends FriendViewAdapter {
    }
}
