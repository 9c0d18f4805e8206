package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsResponse;

/**
 * Show and hide receive the same NewsResponse.
 */
public interface NewsEditView extends NewsBaseView {
    void onTagOperationResult(NewsResponse newsResponse);

    void onTagOperationError(NewsResponse newsResponse);
}
