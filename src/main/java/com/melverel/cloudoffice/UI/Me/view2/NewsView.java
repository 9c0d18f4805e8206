package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

/**
 * Mark-read and mark-unread each have their own success callback, and onMarkFailed covers
 * failures.
 */
public interface NewsView extends MvpView {

    void showNewsList(NewsListResponse response);

    void onMarkRead(BaseResponse response);

    void onMarkUnread(BaseResponse response);

    void onMarkFailed(BaseResponse response);

}
