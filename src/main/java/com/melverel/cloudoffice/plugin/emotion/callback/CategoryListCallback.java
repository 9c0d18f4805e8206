package com.melverel.cloudoffice.plugin.emotion.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;

/**
 * Callback for the category list request; showItems gets the parsed categories.
 */
public interface CategoryListCallback extends MvpView {
    void showItems(CategoryListResponse entryResponse);
    /**
     * Receives the error code and message when the category list cannot be loaded.
     */
    void onCategoryListError(int code, String msg);
}
