package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeSetting;

/**
 * View callbacks pairing showError for failures with onFavoriteLoaded for a MsgNoticeSetting.
 */
public interface AudioMessageView extends MvpView {

    void showError(int err_code, String errMsg);

    void onFavoriteLoaded(MsgNoticeSetting setting);
}
