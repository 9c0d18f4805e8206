package com.melverel.cloudoffice.UI.user.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;

/**
 * Contract for the invite-status screen, pairing the view callbacks with a presenter that can be
 * destroyed.
 */
public interface UserContract {


    abstract class UserViewProxy implements UserView{

        private UserView view;

        /**
         * Forwards only when a view is set; with none, the presenter is dropped silently.
         */
        @Override
        public void setPresenter(UserPresenter presenter) {
            if (view!=null){ view.setPresenter(presenter);}
        }
    }

    interface UserView extends Callback<UserPresenter> {

        void showLoading();

        void showError(int code, String message);

        /**
         * type is passed back unchanged from the loadStatus call that produced the response.
         */
        void showStatus(InviteStatusResponse response, int type);

    }

    interface UserPresenter extends Destroyable {

    }

}
