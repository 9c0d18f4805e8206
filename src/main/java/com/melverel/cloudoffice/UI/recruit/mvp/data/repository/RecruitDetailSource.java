package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;

/**
 * Detail, note and post operations for one recruit item; most calls take a recruitId or gid as
 * plain strings.
 */
public interface RecruitDetailSource {
    /**
     * loadDetail, loadDetailSummary and loadMemberDetail all take the same annotation but return
     * different result types.
     */
    rx.Observable<StringResult> loadDetail(RecruitDetailActivity.Annotation2 annotation);

    rx.Observable<ResumeNote> loadTag(String code);

    rx.Observable<RecruitAllowResult> loadPageInfo(String recruitId,int page);

    rx.Observable<ResumeDetailResult> loadMember(String recruitId,String userId);

    rx.Observable<BaseResponse> loadPost(String postId,String value,String gid);

    /**
     * Takes four strings; the argument order must match what implementations expect, since the
     * compiler cannot catch swaps.
     */
    rx.Observable<LinkResult> loadDraft(String draftedId,String value,String gid,String userId);

    /**
     * Six string arguments; order mistakes compile silently.
     */
    rx.Observable<BaseResponse> loadPostDetail(String recruitId,String applyId,String pageId,String logld,String gid,String status);

    rx.Observable<StringResult> loadDetailSummary(RecruitDetailActivity.Annotation2 annotation);

    rx.Observable<ResumeDetailResult> loadMemberSummary(String recruitId,String userId);

    rx.Observable<ResumeDetailResult> loadMemberDetail(RecruitDetailActivity.Annotation2 annotation);
}
