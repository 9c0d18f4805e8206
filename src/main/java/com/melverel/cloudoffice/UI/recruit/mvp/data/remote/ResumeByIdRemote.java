package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostAttachmentRequest;

import rx.Observable;

/**
 * Remote source for RecruitInfoRepository that looks a record up by number.
 */
public class ResumeByIdRemote implements RecruitInfoRepository {
    private Context context;

    public ResumeByIdRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository
    public Observable<StateResult> loadInfoById(int attachmentId) {
        MethodBeat.i(36561);
        RequestParams params = new RequestParams();
        // attachmentId is sent as "resume_id", so callers pass the resume's id here.
        params.putInt("resume_id", attachmentId);
        PostAttachmentRequest postAttachmentRequest = new PostAttachmentRequest(params, this.context);
        Observable<StateResult> isConfigHostEnabled = postAttachmentRequest.isConfigHostEnabled();
        MethodBeat.o(36561);
        return isConfigHostEnabled;
    }
}
