package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IndexInfo;

/**
 * Request whose URL is built from a resume id set through resolveHost; the success body is parsed
 * as IndexInfo and a failure becomes an IndexInfo carrying the status code and raw content.
 */
public class ResumeDetailRequest extends RecruitRequest {

    private String resumeId;

    public ResumeDetailRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object onSuccess(int statusCode, String content) {
        return parseSuccess(statusCode, content);
    }

    public IndexInfo parseSuccess(int i, String s) {
        Log.d("bin", "onParseSuccessResult=" + s);
        return (IndexInfo) new IndexInfo().parse(s);
    }


    /**
     * Failure result: code holds the status code and message holds the raw response content, not a
     * parsed message.
     */
    protected IndexInfo buildResult(int i, String s) {
        IndexInfo result = new IndexInfo();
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
        return R.string.ca5;
    }


    /**
     * resumeId stays null until resolveHost is called, so call resolveHost before the URL is
     * built.
     */
    @Override
    public String detach() {
        return buildHeaderUrl(resumeId, new int[]{getConfigHost()});
    }

    /**
     * Despite the name, the value is stored as resumeId and is passed to buildHeaderUrl in detach.
     */
    public void resolveHost(String host) {
        resumeId = host;
    }
}
