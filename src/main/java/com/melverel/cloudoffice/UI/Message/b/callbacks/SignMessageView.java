package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;

/**
 * View callback that receives a GroupSummary; it declares no error callback of its own.
 */
public interface SignMessageView extends MvpView {

    void onPlaceholderLoaded(GroupSummary session);
}
