package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.RecentContactResult;

/**
 * View callback that receives a RecentContactResult; it declares no error callback of its own.
 */
public interface SwipeView extends MvpView {

    void onUrlPreviewLoaded(RecentContactResult result);
}
