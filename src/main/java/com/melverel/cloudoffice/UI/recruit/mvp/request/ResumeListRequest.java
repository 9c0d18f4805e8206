package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.MessageMeta;

/**
 * Same shape as ResumeDetailRequest, but success and failure results are MessageMeta and the path
 * resource differs.
 */
public class ResumeListRequest extends RecruitRequest {

    private String resumeId;

    public ResumeListRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object onSuccess(int statusCode, String content) {
        return parseSuccess(statusCode, content);
    }

    public MessageMeta parseSuccess(int i, String s) {
        Log.d("bin", "onParseSuccessResult=" + s);
        return (MessageMeta) new MessageMeta().parse(s);
    }


    /**
     * Failure result: code holds the status code and message holds the raw response content.
     */
    protected MessageMeta buildResult(int i, String s) {
        MessageMeta result = new MessageMeta();
        result.setCode(i);
        result.setMessage(s);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        return buildResult(statusCode, content);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ca6;
    }


    /**
     * resumeId is null until resolveHost has been called, so set it before the URL is built.
     */
    @Override
    public String detach() {
        return buildHeaderUrl(resumeId, new int[]{getConfigHost()});
    }

    /**
     * Despite the name, the value becomes resumeId and feeds buildHeaderUrl in detach.
     */
    public void resolveHost(String host) {
        resumeId = host;
    }
}
