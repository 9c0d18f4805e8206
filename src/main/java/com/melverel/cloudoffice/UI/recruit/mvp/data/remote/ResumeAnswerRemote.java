package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPagerRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetInterviewRequest;

import rx.Observable;

/**
 * Remote source for RecruitPagerRepository; the argument names do not match the field names they
 * fill.
 */
public class ResumeAnswerRemote implements RecruitPagerRepository {
    private Context context;

    public ResumeAnswerRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPagerRepository
    public Observable<ResumeDetail> loadPagedRecruits(String uid, String gid, int page) {
        MethodBeat.i(36606);
        RequestParams params = new RequestParams();
        // uid goes to "user_id", gid to "answer" and page to "resume_id"; keep this mapping when
        // changing callers.
        params.put("user_id", uid);
        params.put("answer", gid);
        params.putInt("resume_id", page);
        GetInterviewRequest request = new GetInterviewRequest(params, this.context);
        Observable<ResumeDetail> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36606);
        return isConfigHostEnabled;
    }
}
