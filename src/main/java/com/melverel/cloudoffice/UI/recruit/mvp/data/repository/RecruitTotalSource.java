package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

/**
 * Loads RecruitJobDetail for a numeric page id.
 */
public interface RecruitTotalSource {
    rx.Observable<RecruitJobDetail> loadTotal(int pageId);
}
