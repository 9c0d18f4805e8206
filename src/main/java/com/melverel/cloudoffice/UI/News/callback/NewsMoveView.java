package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsDetailResponse;

/**
 * The move screen receives the full detail response.
 */
public interface NewsMoveView extends NewsBaseView {
    void showMoveDetail(NewsDetailResponse newsDetailResponse);

    void hideMoveDetail(NewsDetailResponse newsDetailResponse);
}
