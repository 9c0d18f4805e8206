package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.CommentListResponse;

/**
 * Despite the name, the file list arrives as a CommentListResponse.
 */
public interface NewsFileView extends NewsBaseView {
    void onLoadFailed(int errno, String errmsg);

    void onNewsLoaded(CommentListResponse commentListResponse);
}
