package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostFormRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeUpdateRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.SaveResumeRequest;

import rx.Observable;

public class ResumeCommentRemote {
    private Context context;
    private String key;

    public ResumeCommentRemote(Context context) {
        this.context = context;
    }

    /**
     * The key given here is what submitEvaluation passes to toTestDomain; with the one-argument
     * constructor it stays null.
     */
    public ResumeCommentRemote(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * Builds the form for posting on a resume and targets the domain for gid; resumePostId is sent
     * under "status".
     */
    public Observable<SimpleResult> submitResume(String gid, String resumeId, String resumePostId, String content, String uid, String managerUid, String atMemberCids, String atAllCates, String professionLevelId) {
        MethodBeat.i(36568);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("status", resumePostId);
        params.put("resume_post_content", content);
        // manager_uid is sent only when uid differs from managerUid, so an unchanged manager
        // leaves the field out; TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(uid, managerUid)) {
            params.put("manager_uid", uid);
        }
        params.put("resume_post_allow_uids", atMemberCids);
        params.put("resume_post_allow_cates", atAllCates);
        params.put("profession_level_id", professionLevelId);
        PostFormRequest request = new PostFormRequest(params, this.context);
        // Must run before isConfigHostEnabled so the request targets gid's domain.
        request.toTestDomain(gid);
        Observable<SimpleResult> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36568);
        return isConfigHostEnabled;
    }

    /**
     * Unlike submitResume, manager_uid is always sent here and the domain comes from the stored
     * key, not an argument.
     */
    public Observable<SimpleResult> submitEvaluation(String resumeId, String mCmCid, String evluateContent, String resumePostAllowUids, String resumePostAllowCates, String status) {
        MethodBeat.i(36569);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("manager_uid", mCmCid);
        params.put("evaluation", evluateContent);
        params.put("allow_uids", resumePostAllowUids);
        params.put("allow_cates", resumePostAllowCates);
        params.put("status", status);
        OfferRequest request = new OfferRequest(params, this.context);
        request.toTestDomain(this.key);
        Observable<SimpleResult> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36569);
        return isConfigHostEnabled;
    }

    /**
     * submitDraft uses ResumeUpdateRequest and updateDraft uses SaveResumeRequest; keep each
     * pairing with the request class it has now.
     */
    public Observable<InterviewRequest> submitDraft(InterviewRequest request) {
        MethodBeat.i(36570);
        ResumeUpdateRequest updateRequest = new ResumeUpdateRequest(request, this.context);
        Observable<InterviewRequest> isConfigHostEnabled = updateRequest.isConfigHostEnabled();
        MethodBeat.o(36570);
        return isConfigHostEnabled;
    }

    public Observable<InterviewRequest> updateDraft(InterviewRequest request) {
        MethodBeat.i(36571);
        SaveResumeRequest saveResumeRequest = new SaveResumeRequest(request, this.context);
        Observable<InterviewRequest> isConfigHostEnabled = saveResumeRequest.isConfigHostEnabled();
        MethodBeat.o(36571);
        return isConfigHostEnabled;
    }
}
