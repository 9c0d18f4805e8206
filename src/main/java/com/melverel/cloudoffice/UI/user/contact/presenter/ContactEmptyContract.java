package com.melverel.cloudoffice.UI.user.contact.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;

public interface ContactEmptyContract {

    /**
     * A marker view with no methods beyond presenter attachment.
     */
    interface ContactEmptyView extends Callback<ContactEmptyPresenter> {

    }

    interface ContactEmptyPresenter extends Destroyable {

    }
}
