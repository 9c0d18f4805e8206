package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Notes use the generic BaseResponse type for their result.
 */
public interface NewsNoteView extends NewsBaseView {
    void onCollectSet(BaseResponse baseResponse);
    void onCollectFailed(int errno, String errmsg);

}
