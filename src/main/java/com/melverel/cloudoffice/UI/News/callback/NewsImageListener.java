package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.SuccessResponse;

/**
 * Not a NewsBaseView; the listener can be set on any object.
 */
public interface NewsImageListener {
    void onMustCateFailed(int code, String message);

    void onMustCateLoaded(SuccessResponse successResponse);
}
