package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;

/**
 * Shows the posting progress of a news item and its result; hidePostLoading ends what showPostLoading began.
 */
public interface NewsPostView extends NewsBaseView {

    void showPostLoading(String message);

    void hidePostLoading(String message);

    void onNewsPosted(NewsIdResult result);

    void onNewsPostFailed(NewsIdResult result);
}
