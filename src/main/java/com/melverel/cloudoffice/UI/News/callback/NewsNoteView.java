package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Notes use the generic BaseResponse type for their result.
 */
public interface NewsNoteView extends NewsBaseView {
    void showNoteResult(BaseResponse baseResponse);
    void showNoteError(int errno, String errmsg);

}
