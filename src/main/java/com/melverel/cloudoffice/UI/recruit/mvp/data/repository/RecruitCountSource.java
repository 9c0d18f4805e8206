package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.a.http.RequestParams;

/**
 * Comment stats by query and StatusUpdate results by page number.
 */
public interface RecruitCountSource {
    rx.Observable<Comment> loadStats(RequestParams handledVerifyQuery);
    rx.Observable<StatusUpdate> loadPageResult(int page);
}
