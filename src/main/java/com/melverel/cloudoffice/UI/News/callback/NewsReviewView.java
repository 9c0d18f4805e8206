package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;

/**
 * An error arrives as errno plus errmsg.
 */
public interface NewsReviewView extends NewsBaseView {
    void showReviewResult(NewsDetailResult newsDetailResult);

    void showReviewError(int errno, String errmsg);
}
