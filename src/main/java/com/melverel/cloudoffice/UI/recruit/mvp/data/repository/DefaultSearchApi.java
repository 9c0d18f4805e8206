package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;
import com.melverel.cloudoffice.UI.recruit.mvp.request.CandidateListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetDetailRequest;

import rx.Observable;

/**
 * Builds request parameters and runs request objects that are bound to the given Context.
 */
public class DefaultSearchApi implements SearchApi {
    private final Context context;

    public DefaultSearchApi(
            Context context) {
        this.context = context;
    }

    @Override
    public Observable<RecruitCategoryList> countSearch(String dataId, int cateId, int hasNum, int isAdmin) {
        MethodBeat.i(36466);
        RequestParams params = new RequestParams();
        // is_all carries the isAdmin flag.
        params.putInt("cate_type", cateId);
        params.putInt("has_num", hasNum);
        params.putInt("is_all", isAdmin);

        Observable<RecruitCategoryList> o = new CandidateListRequest(params, context, dataId).toObservable();
        MethodBeat.o(36466);
        return o;
    }

    @Override
    public Observable<TemplateListModel> searchList(String dataId, int pType, int cateId, String token, int start, int limit, boolean isNameCard) {
        MethodBeat.i(36467);
        RequestParams params = new RequestParams();
        // negative values leave the filter out
        if (cateId >= 0) {
            params.putInt("cate_id", cateId);
        }
        if (pType >= 0) {
            params.putInt("p_type", pType);
        }
        params.putInt("start", start);
        params.putInt("limit", limit);

        // Name-card searches add paper_q_type=2.
        if (isNameCard) {
            params.putInt("paper_q_type", 2);
        }
        Observable<TemplateListModel> o = new GetDetailRequest(params, context, dataId).toObservable();
        MethodBeat.o(36467);
        return o;
    }
}
