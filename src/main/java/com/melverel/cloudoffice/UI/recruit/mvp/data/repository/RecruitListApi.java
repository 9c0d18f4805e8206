package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;

import rx.Observable;

/**
 * Both calls take a Context, which the implementation needs to build its request.
 */
public interface RecruitListApi {

    Observable<RecruitUserSetting> fetchAll(Context context);

    Observable<RecruitUserSetting> fetchFiltered(Context context, RequestParams args);

}
