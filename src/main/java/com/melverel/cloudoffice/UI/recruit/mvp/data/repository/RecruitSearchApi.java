package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRequestFactory;

import rx.Observable;

/**
 * Wraps the ResumeRequestFactory calls under recruit-facing names. Each method forwards its
 * arguments in the same order and returns the factory's Observable unchanged.
 */
public class RecruitSearchApi {
    private ResumeRequestFactory requestFactory;
    public RecruitSearchApi(ResumeRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    public Observable<RecruitApplyInfo> getJobDetail(String gid) {
        // The id pair passed to MethodBeat must match between i and o within each method.
        MethodBeat.i(36458);
        // The job detail comes from fetchResume, keyed only by the group id string.
        Observable<RecruitApplyInfo> result = requestFactory.fetchResume(gid);
        MethodBeat.o(36458);
        return result;
    }

    public Observable<ApplyOffer> createRecruit(String gid, String jobId, String resumeId, String content,
            String extra) {
        MethodBeat.i(36459);
        // Argument order must match submitResumeFromJson: gid, jobId, resumeId, content, extra.
        Observable<ApplyOffer> result = requestFactory.submitResumeFromJson(gid, jobId, resumeId, content, extra);
        MethodBeat.o(36459);
        return result;
    }

    public Observable<EmptyResult2> updateRecruit(String gid, int type, String jobId, String resumeId, String name,
            String phone, String email, String content, String remark, int state, String extra) {
        MethodBeat.i(36460);
        // Eleven arguments are forwarded positionally. Swapping two strings of the same type, such
        // as phone and email, would still compile but send the wrong fields.
        Observable<EmptyResult2> result = requestFactory.submitFormReport(gid, type, jobId, resumeId, name, phone,
                email, content, remark, state, extra);
        MethodBeat.o(36460);
        return result;
    }

    public Observable<ApplyOffer> createRecruitWithFlag(String gid, String jobId, String resumeId, String content,
            String extra, boolean flag) {
        MethodBeat.i(36461);
        // Same as createRecruit, but routed to updateResumeFromJson with the extra flag appended
        // last.
        Observable<ApplyOffer> result = requestFactory.updateResumeFromJson(gid, jobId, resumeId, content, extra,
                flag);
        MethodBeat.o(36461);
        return result;
    }

    public Observable<ApplyOffer> queryRecruitPage(String gid, int type, String jobId, String resumeId,
            String content, String extra) {
        MethodBeat.i(36462);
        // Despite the query name, this calls createResumeRecord. The type argument is passed
        // through second.
        Observable<ApplyOffer> result = requestFactory.createResumeRecord(gid, type, jobId, resumeId, content, extra);
        MethodBeat.o(36462);
        return result;
    }
}
