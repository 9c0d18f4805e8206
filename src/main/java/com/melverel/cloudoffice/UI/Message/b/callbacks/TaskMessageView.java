package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;

/**
 * View callbacks pairing showError3 for failures with onRecallItemDeleted for a
 * RecentContactResponse.
 */
public interface TaskMessageView extends MvpView {


    void showError3(int err_code, String errMsg);

    void onRecallItemDeleted(RecentContactResponse mRecentContactResponse);
}
