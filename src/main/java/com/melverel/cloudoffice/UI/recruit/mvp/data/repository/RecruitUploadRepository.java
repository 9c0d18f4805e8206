package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;

import rx.Observable;

/**
 * Uploads built from RequestParams and returning PaperInfoResult.
 */
public interface RecruitUploadRepository {
    Observable<PaperInfoResult> uploadRecruit(RequestParams some);
}
