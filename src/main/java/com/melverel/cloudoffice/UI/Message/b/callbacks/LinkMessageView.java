package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.ContactRecentResponse;

/**
 * View callbacks pairing showLinkError for failures with onDraftLoaded for a
 * ContactRecentResponse.
 */
public interface LinkMessageView extends MvpView {
    void showLinkError(int err_code, String errMsg);

    void onDraftLoaded(ContactRecentResponse mContactRecentResponse);
}
