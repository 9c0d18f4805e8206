package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitUploadRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostTextRequest;

import rx.Observable;

/**
 * Remote source for RecruitUploadRepository; the caller's params are handed to PostTextRequest
 * without change, so the caller must fill every field the upload needs.
 */
public class ResumeSubmitRemote implements RecruitUploadRepository {
    private Context context;

    public ResumeSubmitRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitUploadRepository
    public Observable<PaperInfoResult> uploadRecruit(RequestParams params) {
        MethodBeat.i(36578);
        PostTextRequest postTextRequest = new PostTextRequest(params, this.context);
        Observable<PaperInfoResult> isConfigHostEnabled = postTextRequest.isConfigHostEnabled();
        MethodBeat.o(36578);
        return isConfigHostEnabled;
    }
}
