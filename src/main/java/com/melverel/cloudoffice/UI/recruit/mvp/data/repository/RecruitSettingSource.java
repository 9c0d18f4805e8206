package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitSettingResult;
import com.melverel.a.http.RequestParams;

/**
 * Loads RecruitSettingResult for the given request parameters.
 */
public interface RecruitSettingSource {
    rx.Observable<RecruitSettingResult> loadSettings(RequestParams randQuery);
}
