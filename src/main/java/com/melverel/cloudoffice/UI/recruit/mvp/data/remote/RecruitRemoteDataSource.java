package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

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
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferSettingRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostDraftRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitResultRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitmentResultRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeFilterRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeOptionRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeParseRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ParseResultRequest;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSettingResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeSettingRequest;

import rx.Observable;

public class RecruitRemoteDataSource implements RecruitRepository {

    private final Context context;
    /**
     * Null when the one-argument constructor is used; several requests below still pass it to
     * setGroupId or to their constructor.
     */
    private String groupId;


    public RecruitRemoteDataSource(Context context) {
        this.context = context;
    }

    public RecruitRemoteDataSource(Context context, String groupId) {
        this.context = context;
        this.groupId = groupId;
    }


    @Override
    public Observable<RecruitResult> createRecruit(RequestParams params) {
        MethodBeat.i(36612);
        // groupId goes in through the constructor here rather than through setGroupId.
        Observable<RecruitResult> observable = new RecruitResultRequest(params, context, groupId).toObservable();
        MethodBeat.o(36612);
        return observable;
    }

    @Override
    public Observable<DeliveryList> updateRecruit(RequestParams params) {
        MethodBeat.i(36613);
        // The caller's params are forwarded unchanged.
        Observable<DeliveryList> observable = new ResumeParseRequest(params, context).toObservable();
        MethodBeat.o(36613);
        return observable;
    }

    @Override
    public Observable<RecruitmentResult> submitRecruitment(RequestParams params) {
        MethodBeat.i(36614);
        RecruitmentResultRequest request = new RecruitmentResultRequest(params, context);
        request.setGroupId(groupId);
        Observable<RecruitmentResult> observable = request.toObservable();
        MethodBeat.o(36614);
        return observable;
    }

    @Override
    public Observable<IdResult> fetchDetail(String resumeId) {
        MethodBeat.i(36615);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        ParseResultRequest request = new ParseResultRequest(params, context);
        request.setGroupId(groupId);
        Observable<IdResult> observable = request.toObservable();
        MethodBeat.o(36615);
        return observable;
    }

    @Override
    public Observable<ValueResult> fetchSummary(String key) {
        MethodBeat.i(36616);
        RequestParams params = new RequestParams();
        params.put("collect_id", key);
        ResumeFilterRequest request = new ResumeFilterRequest(params, context);
        request.setGroupId(groupId);
        Observable<ValueResult> values = request.toObservable();
        MethodBeat.o(36616);
        return values;
    }

    @Override
    public Observable<ConfigResult> queryPage(int page, int start) {
        MethodBeat.i(36617);
        RequestParams params = new RequestParams();
        params.putInt("job_id", page);
        params.putInt("open", start);
        Observable<ConfigResult> observable = new PostDraftRequest(params, context).toObservable();
        MethodBeat.o(36617);
        return observable;
    }

    @Override
    public Observable<OfferSetting> queryByCode(int page, String gid) {
        MethodBeat.i(36618);
        RequestParams params = new RequestParams();
        params.putInt("job_id", page);
        params.put("recruit_uids", gid);
        Observable<OfferSetting> observable = new OfferSettingRequest(params, context).toObservable();
        MethodBeat.o(36618);
        return observable;
    }

    @Override
    public Observable<GroupHeadResult> fetchList(String gid) {
        MethodBeat.i(36619);
        RequestParams params = new RequestParams();
        // A fixed field list asks for only page_qid and page_head; gid selects the group through
        // the request constructor.
        params.put("fields", "page_qid,page_head");
        Observable<GroupHeadResult> headResult = new ResumeOptionRequest(params, context, gid).toObservable();
        MethodBeat.o(36619);
        return headResult;
    }

    /**
     * The current user's resume setting.
     */
    public Observable<ResumeSettingResult> loadResumeSetting() {
        return new ResumeSettingRequest(new RequestParams(), context).toObservable();
    }
}
