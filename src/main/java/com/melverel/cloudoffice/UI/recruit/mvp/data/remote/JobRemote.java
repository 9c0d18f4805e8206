package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitCountSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.CommentRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostRecruitRequest;

import rx.Observable;

/**
 * Remote source for RecruitCountSource with two unrelated requests.
 */
public class JobRemote implements RecruitCountSource {
    private Context context;

    public JobRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitCountSource
    public Observable<Comment> loadStats(RequestParams params) {
        MethodBeat.i(36624);
        // The caller's params go to CommentRequest without change.
        CommentRequest jPostRequest = new CommentRequest(params, this.context);
        Observable<Comment> isConfigHostEnabled = jPostRequest.isConfigHostEnabled();
        MethodBeat.o(36624);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitCountSource
    public Observable<StatusUpdate> loadPageResult(int state) {
        MethodBeat.i(36625);
        RequestParams params = new RequestParams();
        params.putInt("id", state);
        PostRecruitRequest postRecruitRequest = new PostRecruitRequest(params, this.context);
        Observable<StatusUpdate> isConfigHostEnabled = postRecruitRequest.isConfigHostEnabled();
        MethodBeat.o(36625);
        return isConfigHostEnabled;
    }
}
