package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ProfileDataView;

/**
 * Subclasses handle success, failure and update results, each tagged with an int type.
 */
public abstract class ContactPresenter extends ViewPresenter<ProfileDataView> {

    public ContactPresenter(ProfileDataView view) {
        super(view);
    }

    public abstract void onSuccess(int type, String message);

    public abstract void onFailure(int type, String message);

    public abstract void onUpdate(int type, String message);

}
