package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.News.model.NewsImage;

/**
 * Has two failure paths: showLoadFailed and showContentFailure take a code, and showContentError
 * takes the server errno and errmsg. Implementers should handle all of them.
 */
public interface NewsContentView extends NewsBaseView {
    void showCateResult(NewsCateResult newsCateResult);

    void showContentImage(NewsImage newsImage);

    void showLoadFailed(int code, String msg);

    void showContentError(int errno, String errmsg);

    void showContentResult(BaseResponse baseResponse);

    void showContentFailure(int code, String msg);
}
