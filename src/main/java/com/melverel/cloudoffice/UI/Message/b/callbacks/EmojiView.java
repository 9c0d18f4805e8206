package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;

/**
 * View callbacks pairing showError for failures with onVoteLoaded for an UnreadNoticeResponse.
 */
public interface EmojiView extends MvpView {

    void showError(int err_code, String errMsg);

    void onVoteLoaded(UnreadNoticeResponse unreadNoticeResponse);
}
