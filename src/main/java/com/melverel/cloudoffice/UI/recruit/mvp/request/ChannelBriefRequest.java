package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;

/**
 * POST request returning a ChannelBrief, using the c_v host resource.
 */
public class ChannelBriefRequest extends RecruitRequest<ChannelBrief> {

    public ChannelBriefRequest(RequestParams param, Context context) {
        super(param, context);
    }

    @Override
    public ChannelBrief parseModel(int state, String result) {
        MethodBeat.i(36099);
        // Logs the full raw response body at debug level before parsing.
        Log.d("recruit", "onParseSuccessResult=" + result);
        ChannelBrief model = (ChannelBrief) new ChannelBrief().parse(result);
        MethodBeat.o(36099);
        return model;
    }

    @Override
    protected ChannelBrief createModel(int statusCode, String content) {
        MethodBeat.i(36100);
        ChannelBrief model2 = new ChannelBrief();
        model2.setCode(statusCode);
        model2.setMessage(content);
        MethodBeat.o(36100);
        return model2;
    }

    /**
     * This method returns the HTTP verb, despite its name; this request uses POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_v;
    }
}
