package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.ResumeResult;
import com.melverel.cloudoffice.Util.HttpUtils;
import rx.Observable;

/**
 * Sends the answer to a resume sent in a chat. The reply (also a failed one) is parsed into a ResumeResult.
 */
public class ResumeAnswerTask extends RxHttpTask<ResumeResult> {

    private static final String PATH = "/message/resume_answer";

    private final String tid;

    public ResumeAnswerTask(RequestParams params, Context context, String tid) {
        super(params, context);
        this.tid = tid;
    }

    public Observable<ResumeResult> getObservable() {
        return toObservable();
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return new ResumeResult().parse(response);
    }

    @Override
    protected Object onFailureResult(int statusCode, String message) {
        return new ResumeResult(false, statusCode, message);
    }
}
