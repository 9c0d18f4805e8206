package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeCommentRemote;

import rx.Observable;

/**
 * Maps form operations onto ResumeCommentRemote. Names differ from the remote methods, so check
 * the mapping before renaming.
 */
public class RecruitFormApi {
    private ResumeCommentRemote commentRemote;
    public RecruitFormApi(ResumeCommentRemote commentRemote) {
        this.commentRemote = commentRemote;
    }

    public Observable<SimpleResult> updateRecruitForm(String gid, String resumeId, String jobId, String title,
            String content, String extra) {
        MethodBeat.i(36539);
        // Update maps to submitEvaluation and passes six strings in a fixed order.
        Observable<SimpleResult> result = commentRemote.submitEvaluation(gid, resumeId, jobId, title, content, extra);
        MethodBeat.o(36539);
        return result;
    }

    public Observable<SimpleResult> createRecruitForm(String gid, String resumeId, String jobId, String title,
            String content, String score, String state, String remark, String extra) {
        MethodBeat.i(36538);
        // Create maps to submitResume. The score and state are passed as strings, in this order.
        Observable<SimpleResult> result = commentRemote.submitResume(gid, resumeId, jobId, title, content, score,
                state, remark, extra);
        MethodBeat.o(36538);
        return result;
    }

    public Observable<InterviewRequest> saveRecruitForm(InterviewRequest applyForm) {
        MethodBeat.i(36540);
        // Save maps to submitDraft and returns the InterviewRequest Observable.
        Observable<InterviewRequest> result = commentRemote.submitDraft(applyForm);
        MethodBeat.o(36540);
        return result;
    }

    public Observable<InterviewRequest> publishRecruitForm(InterviewRequest applyForm) {
        MethodBeat.i(36541);
        // Publish maps to updateDraft, not submitDraft.
        Observable<InterviewRequest> result = commentRemote.updateDraft(applyForm);
        MethodBeat.o(36541);
        return result;
    }
}
