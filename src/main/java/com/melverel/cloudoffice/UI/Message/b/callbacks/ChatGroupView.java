package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.GroupListResponse;

/**
 * View callbacks pairing showError for failures with onReadLoaded for a GroupListResponse.
 */
public interface ChatGroupView extends MvpView {

    void showError(int loadId, String message);

    void onReadLoaded(GroupListResponse response);
}
