package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.ShareInfo;

/**
 * Both callbacks carry an id, so results can be matched to the draft or message they belong to.
 */
public interface DraftMessageView extends MvpView {

    void onDraftSaved(String tag, int state, String statusMsg);

    void onTagLoaded(String invitingCode, ShareInfo shareInfo);
}
