package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.MessageSearchResult;

/**
 * View callbacks pairing showError for failures with onSearchResult for a MessageSearchResult.
 */
public interface MessageSearchView extends MvpView {

    void showError(int errorCode, String errorMessage);

    void onSearchResult(MessageListResponse listResponse);

}
