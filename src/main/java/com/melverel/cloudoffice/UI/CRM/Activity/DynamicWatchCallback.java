package com.melverel.cloudoffice.UI.CRM.Activity;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * Callback for the result of loading a dynamic: onError with a code and message, or the loaded
 * card.
 */
public interface DynamicWatchCallback extends MvpView {

    void onError(int code, String err);

    void onDynamicLoaded(ContactCard card);
}
