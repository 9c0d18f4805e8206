package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.ReplyListResponse;

/**
 * Despite the name, album data arrives as a ReplyListResponse.
 */
public interface NewsAlbumView extends NewsBaseView {
    void onReplyListFailed(int errno, String errmsg);

    void onReplyListLoaded(ReplyListResponse replyListResponse);
}
