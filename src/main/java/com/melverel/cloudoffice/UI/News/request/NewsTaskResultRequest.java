package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.Util.Logger;

/**
 * A synchronous call: getView blocks on executeSync, so it must not run on the main thread.
 */
public class NewsTaskResultRequest extends SyncApiTask {

    private String cid;

    public NewsTaskResultRequest(Context context, RequestParams params, String cid) {
        super(params, context);
        this.cid = cid;
    }

    @Override
    public String detach() {
        MethodBeat.i(71665);
        // Built from buildApiUrl(cid) with no fallback to the user code, unlike getStringRes in
        // the News requests.
        String url = new StringBuilder(buildPath(cid)).append(YYWCloudOfficeApplication.getInstance().getResources()
                .getString(R.string.ov)).toString();
        MethodBeat.o(71665);
        return url;
    }

    /**
     * Returns null when the body is null or empty; callers must check before use.
     */
    public EmptyResult getView() {
        MethodBeat.i(71666);
        HttpResponse2 response = executeSync(HttpMethod.Post);
        if(response.getBody() != null && !TextUtils.isEmpty(response.getBody())){
            Logger.debug("result:"+response.getBody());

            // The cast assumes EmptyResult.parse returns an EmptyResult.
            EmptyResult emptyResult  =  (EmptyResult) new EmptyResult().parse(response.getBody());
            MethodBeat.o(71666);
            return emptyResult;
        }
        MethodBeat.o(71666);
        return null;
    }

}
