package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeUrlRequest;

import rx.Observable;

/**
 * Remote source for RecruitSearchSource; the key from the constructor goes to ResumeUrlRequest,
 * separate from the key argument of searchRecruits.
 */
public class ExamRemote implements RecruitSearchSource {
    private Context context;
    private String key;

    public ExamRemote(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchSource
    public Observable<ResultState> searchRecruits(String paper, int recruit, String key, String resume, String emailAddress, String token) {
        MethodBeat.i(36620);
        RequestParams params = new RequestParams();
        params.put("cal_id", paper);
        params.putInt("paper_id", recruit);
        // pass_score is left out when key is null or empty, so no blank score is sent.
        if (!TextUtils.isEmpty(key)) {
            params.put("pass_score", key);
        }
        params.put("cal_gid", resume);
        params.put("user_id", emailAddress);
        params.put("type", token);
        ResumeUrlRequest request = new ResumeUrlRequest(params, this.context, this.key);
        Observable<ResultState> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36620);
        return isConfigHostEnabled;
    }
}
