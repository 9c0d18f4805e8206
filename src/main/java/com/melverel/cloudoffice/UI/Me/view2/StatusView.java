package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.CountItem;

/**
 * This shows a count, or an error code with its message.
 */
public interface StatusView extends MvpView {

    void showCount(CountItem item);

    void showError(int code, String error);
}
