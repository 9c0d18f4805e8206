package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.utils.JobParamStore;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

public class CircleDetailLoader extends CircleTitledRequest<ResumeOptions> {
    public CircleDetailLoader(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The result is always a failure carrying the code and message. Successful parsing happens in
     * parseError.
     */
    @Override
    protected ResumeOptions parseFailureResponse(int stateCode, String msg) {
        return createDetailError(stateCode, msg);
    }

    @Override
    protected ResumeOptions parseError(int stateCode, String msg) {
        return parseDetail(stateCode, msg);
    }

    /**
     * A successful body is cached per language code, so that CircleCacheLoader can read it back
     * without the network.
     */
    protected ResumeOptions parseDetail(int statecode, String msg) {
        ResumeOptions info = null;
        try {
            info = new ResumeOptions(msg);
            if (info.isState()) {
                LocaleManager man = LocaleManager.getInstance(context);
                JobParamStore.saveParams(msg, man.getLanguageCode());

            }
        } catch (Exception e) {
            info = new ResumeOptions();
            info.setCode(statecode);
            info.setMessage(msg);
        }
        return info;
    }

    protected ResumeOptions createDetailError(int statecode, String data) {
        ResumeOptions info = new ResumeOptions();
        info.setCode(statecode);
        info.setMessage(data);
        return info;
    }

    @Override
    public String getUrl() {
        // The URL is getView() with a resource path appended.
        return getView() + context.getString(R.string.o2);
    }
}
