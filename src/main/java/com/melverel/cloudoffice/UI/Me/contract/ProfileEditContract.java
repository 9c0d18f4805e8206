package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface ProfileEditContract {

    interface ProfileContract extends Destroyable {

        void requestUpdate(String cid, String key, boolean islimit, String limit);
    }


    /**
     * Unlike sibling contracts, uses onComplete and onFailure(state, message).
     */
    interface ProfileView extends Callback<ProfileContract> {

        void onComplete();

        void onSuccess(AccountStatusModel model);

        void onFailure(int state, String message);
    }
}
