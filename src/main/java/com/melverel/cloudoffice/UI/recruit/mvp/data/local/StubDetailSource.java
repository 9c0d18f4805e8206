package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;

import rx.Observable;

/**
 * Local counterpart of the detail source; every method returns null. RecruitRepository3 holds one
 * but always delegates to the remote source, so none of these are reached through it.
 */
public class StubDetailSource implements RecruitDetailSource {

    /**
     * Kept only for construction; no method reads it.
     */
    private Context context;

    public StubDetailSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<StringResult> loadDetail(RecruitDetailActivity.Annotation2 annotate) {
        return null;
    }

    @Override
    public Observable<ResumeNote> loadTag(String from) {
        return null;
    }

    @Override
    public Observable<RecruitAllowResult> loadPageInfo(String sortKey, int quality) {
        return null;
    }

    @Override
    public Observable<ResumeDetailResult> loadMember(String schoolValue, String schoolUrl) {
        return null;
    }

    @Override
    public Observable<BaseResponse> loadPost(String cityName, String status, String auditInfo) {
        return null;
    }

    @Override
    public Observable<LinkResult> loadDraft(String oid, String tid, String uid, String subject) {
        return null;
    }

    @Override
    public Observable<BaseResponse> loadPostDetail(String orderId, String state, String subject, String status, String updateDate, String action) {
        return null;
    }

    @Override
    public Observable<StringResult> loadDetailSummary(RecruitDetailActivity.Annotation2 annotate) {
        return null;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberSummary(String s, String from) {
        return null;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberDetail(RecruitDetailActivity.Annotation2 startTime) {
        return null;
    }

}
