package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.a.http.RequestParams;

/**
 * Loads RecruitUserSetting with or without extra query parameters.
 */
public interface RecruitContextSource {
    rx.Observable<RecruitUserSetting> loadContext(Context context);

    /**
     * Variant that adds request parameters to the context-based load.
     */
    rx.Observable<RecruitUserSetting> loadContextWithQuery(Context context, RequestParams randQuery);
}
