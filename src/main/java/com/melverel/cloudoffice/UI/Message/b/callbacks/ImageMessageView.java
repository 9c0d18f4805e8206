package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;

/**
 * View callbacks pairing showError4 for failures with onRecallItemLoaded for a
 * RecentContactResponse.
 */
public interface ImageMessageView extends MvpView {

    void showError4(int err_code, String errMsg);

    void onRecallItemLoaded(RecentContactResponse resp);

}
