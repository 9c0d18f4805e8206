package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsIdListResponse;

/**
 * The like state comes in as an id-list response.
 */
public interface NewsLikeView extends NewsBaseView {
    void onForwarded(NewsIdListResponse newsIdListResponse);

    void onForwardFailed(NewsIdListResponse newsIdListResponse);
}
