package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;

import rx.Observable;

/**
 * Each call returns a cold Observable. Nothing is sent until a subscriber is attached.
 */
public interface RecruitRepository {

    /**
     * The page is addressed by start offset and limit.
     */
    Observable<ConfigResult> queryPage(int start, int limit);

    Observable<OfferSetting> queryByCode(int tid, String cateId);

    Observable<RecruitResult> createRecruit(RequestParams params);

    Observable<IdResult> fetchDetail(String id);

    Observable<DeliveryList> updateRecruit(RequestParams arguments);

    Observable<ValueResult> fetchSummary(String id);

    Observable<RecruitmentResult> submitRecruitment(RequestParams params);

    Observable<GroupHeadResult> fetchList(String id);

}
