package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository;

import rx.Observable;

/**
 * Each of the eight operations returns null, including the create, update and submit calls, so no
 * request is made and a direct subscribe throws.
 */
public class StubResultSource implements RecruitRepository {
    private final Context context;

    public StubResultSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ConfigResult> queryPage(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<OfferSetting> queryByCode(int code, String retry) {
        return null;
    }

    @Override
    public Observable<RecruitResult> createRecruit(RequestParams params) {
        return null;
    }

    @Override
    public Observable<IdResult> fetchDetail(String recruitId) {
        return null;
    }

    @Override
    public Observable<DeliveryList> updateRecruit(RequestParams params) {
        return null;
    }

    @Override
    public Observable<ValueResult> fetchSummary(String spaceId) {
        return null;
    }

    @Override
    public Observable<GroupHeadResult> fetchList(String spaceId) {
        return null;
    }

    @Override
    public Observable<RecruitmentResult> submitRecruitment(RequestParams params) {
        return null;
    }

}
