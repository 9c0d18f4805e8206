package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Both calls carry the generic BaseResponse.
 */
public interface NewsLabelView extends NewsBaseView {
    void onHashSuccess(BaseResponse baseResponse);

    void onHashFailed(BaseResponse baseResponse);
}
