package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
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
 * A RecruitRepository holding primary and fallback repositories. Every method shown forwards to
 * primary with its arguments unchanged and returns primary's Observable as is. Routing any call to
 * fallback means changing that method alone, and its MethodBeat ids stay the same.
 */
public class CombinedRecruitQueryRepository implements RecruitRepository {

    @NonNull
    private final RecruitRepository primary;
    @NonNull
    private final RecruitRepository fallback;

    public CombinedRecruitQueryRepository(@NonNull RecruitRepository primary,
                                          @NonNull RecruitRepository fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<RecruitResult> createRecruit(RequestParams params) {
        // Each method uses its own id, from 36480 through 36487. Reusing an id would merge two
        // methods in the trace.
        MethodBeat.i(36480);
        Observable<RecruitResult> result = primary.createRecruit(params);
        MethodBeat.o(36480);
        return result;
    }

    @Override
    public Observable<DeliveryList> updateRecruit(RequestParams params) {
        MethodBeat.i(36481);
        Observable<DeliveryList> result = primary.updateRecruit(params);
        MethodBeat.o(36481);
        return result;
    }

    @Override
    public Observable<RecruitmentResult> submitRecruitment(RequestParams params) {
        MethodBeat.i(36482);
        Observable<RecruitmentResult> result = primary.submitRecruitment(params);
        MethodBeat.o(36482);
        return result;
    }

    @Override
    public Observable<IdResult> fetchDetail(String accessToken) {
        MethodBeat.i(36483);
        // The access token string is passed to primary without checks, so null or empty handling
        // is up to primary.
        Observable<IdResult> result = primary.fetchDetail(accessToken);
        MethodBeat.o(36483);
        return result;
    }

    @Override
    public Observable<ValueResult> fetchSummary(String gid) {
        MethodBeat.i(36484);
        Observable<ValueResult> result = primary.fetchSummary(gid);
        MethodBeat.o(36484);
        return result;
    }

    @Override
    public Observable<ConfigResult> queryPage(int currentPage, int pageSize) {
        MethodBeat.i(36485);
        // Page number and page size go through in that order. Swapping them would still compile.
        Observable<ConfigResult> result = primary.queryPage(currentPage,pageSize);
        MethodBeat.o(36485);
        return result;
    }

    @Override
    public Observable<OfferSetting> queryByCode(int jobId,String lastId) {
        MethodBeat.i(36486);
        // An int jobId and a String lastId go through in that order.
        Observable<OfferSetting> result = primary.queryByCode(jobId,lastId);
        MethodBeat.o(36486);
        return result;
    }

    @Override
    public Observable<GroupHeadResult> fetchList(String jobId) {
        MethodBeat.i(36487);
        Observable<GroupHeadResult> result = primary.fetchList(jobId);
        MethodBeat.o(36487);
        return result;
    }
}
