package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;

/**
 * View callback that receives a PageInfo; it declares no error callback of its own.
 */
public interface FavoriteMessageView extends MvpView {

    void onContactLoaded(PageInfo pageInfo);
}
