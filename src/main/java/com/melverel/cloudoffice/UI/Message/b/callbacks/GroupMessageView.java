package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupResult;

/**
 * View callbacks for group results; an error arrives through showError11 instead of onItemsLoaded.
 */
public interface GroupMessageView extends MvpView {

    void showError11(int errorCode, String errorMessage);

    void onItemsLoaded(GroupResult result);

    void showError(int code, String message);
}
