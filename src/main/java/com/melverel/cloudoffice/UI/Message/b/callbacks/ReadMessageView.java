package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.ContactCard;

/**
 * View callbacks pairing showError for failures with onReplyLoaded for a ContactCard.
 */
public interface ReadMessageView extends MvpView {

    void showError(int state, String msg);

    void onReplyLoaded(ContactCard linkData);
}
