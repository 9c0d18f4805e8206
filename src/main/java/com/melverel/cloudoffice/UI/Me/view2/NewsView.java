package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * Recycled news: the list, and clearing all of it after the password check.
 */
public interface NewsView extends MvpView {

    void showNewsList(NewsListResponse response);

    void onLoadError(BaseResponse response);

    void onNewsItemLoaded(BaseResponse response);

    void onNewsItemFailed(BaseResponse response);

}
