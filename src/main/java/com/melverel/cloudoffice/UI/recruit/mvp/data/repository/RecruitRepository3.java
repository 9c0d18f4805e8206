package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteDataSource;

import rx.Observable;

/**
 * Repository that answers every RecruitDetailSource call by delegating to the remote source; the
 * local source is stored but no method here reads it.
 */
public class RecruitRepository3 implements RecruitDetailSource {
    private StubDetailSource localSource;

    private ResumeRemoteDataSource remoteSource;

    public RecruitRepository3(@NonNull StubDetailSource localSource,
                              @NonNull ResumeRemoteDataSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public Observable<StringResult> loadDetail(RecruitDetailActivity.Annotation2 annotation2) {
        // MethodBeat.i and MethodBeat.o bracket each method with the same id so the tracer can
        // pair entry and exit; keep the ids matched and unique per method.
        MethodBeat.i(36526);
        // The observable is returned as built by the remote source, so nothing runs until a caller
        // subscribes, and the trace covers only building it.
        Observable<StringResult> observable = remoteSource.loadDetail(annotation2);
        MethodBeat.o(36526);
        return observable;
    }

    @Override
    public Observable<LinkResult> loadDraft(String tag, String email, String keyword, String sendTime) {
        MethodBeat.i(36527);
        Observable<LinkResult> observable = remoteSource.loadDraft(tag, email, keyword, sendTime);
        MethodBeat.o(36527);
        return observable;
    }

    /**
     * Not part of the interface, so callers must hold a RecruitRepository3 reference to reach it.
     */
    public Observable<ResumeDetailResult> fetchTalents(String sk1, String sk2, String sk3) {
        MethodBeat.i(36528);
        Observable<ResumeDetailResult> observable = remoteSource.submitResumeInfo(sk1, sk2, sk3);
        MethodBeat.o(36528);
        return observable;
    }

    @Override
    public Observable<StringResult> loadDetailSummary(RecruitDetailActivity.Annotation2 annotation2) {
        MethodBeat.i(36529);
        Observable<StringResult> observable = remoteSource.loadDetailSummary(annotation2);
        MethodBeat.o(36529);
        return observable;
    }

    @Override
    public Observable<RecruitAllowResult> loadPageInfo(String type, int apply_way) {
        MethodBeat.i(36530);
        Observable<RecruitAllowResult> observable = remoteSource.loadPageInfo(type, apply_way);
        MethodBeat.o(36530);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMember(String keyword, String status) {
        MethodBeat.i(36531);
        Observable<ResumeDetailResult> observable = remoteSource.loadMember(keyword, status);
        MethodBeat.o(36531);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberDetail(RecruitDetailActivity.Annotation2 annotation2) {
        MethodBeat.i(36532);
        Observable<ResumeDetailResult> observable = remoteSource.loadMemberDetail(annotation2);
        MethodBeat.o(36532);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberSummary(String s, String from) {
        MethodBeat.i(36533);
        Observable<ResumeDetailResult> observable = remoteSource.loadMemberSummary(s, from);
        MethodBeat.o(36533);
        return observable;
    }

    /**
     * Also outside the interface; the five filter strings pass through unchanged in the same
     * order.
     */
    public Observable<ResumeDetailResult> fetchWithFilters(String filter, String likeCount, String sortType, String orderType, String wage) {
        MethodBeat.i(36534);
        Observable<ResumeDetailResult> observable = remoteSource.saveResumeSettings(filter, likeCount, sortType, orderType, wage);
        MethodBeat.o(36534);
        return observable;
    }

    @Override
    public Observable<BaseResponse> loadPost(String member, String email, String keyword) {
        MethodBeat.i(36535);
        Observable<BaseResponse> observable = remoteSource.loadPost(member, email, keyword);
        MethodBeat.o(36535);
        return observable;
    }

    /**
     * All six arguments are forwarded positionally, so reordering parameters here silently swaps
     * values sent to the remote call.
     */
    @Override
    public Observable<BaseResponse> loadPostDetail(String member, String email, String keyword, String callback, String requestID, String uniqueID) {
        MethodBeat.i(36536);
        Observable<BaseResponse> observable = remoteSource.loadPostDetail(member, email, keyword, callback, requestID, uniqueID);
        MethodBeat.o(36536);
        return observable;
    }

    @Override
    public Observable<ResumeNote> loadTag(String orderID) {
        MethodBeat.i(36537);
        Observable<ResumeNote> observable = remoteSource.loadTag(orderID);
        MethodBeat.o(36537);
        return observable;
    }
}
