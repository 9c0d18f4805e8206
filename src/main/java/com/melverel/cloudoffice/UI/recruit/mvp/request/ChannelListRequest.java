package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;

/**
 * GET request for a channel list, parsed into a ChannelList.
 */
public class ChannelListRequest extends RecruitRequest<ChannelList> {

    public ChannelListRequest(RequestParams param, Context context) {
        super(param, context);
    }

    @Override
    public ChannelList parseModel(int state, String result) {
        MethodBeat.i(36436);
        // Logs the full raw response body at debug level before parsing.
        Log.d("recruit", "onParseSuccessResult=" + result);
        ChannelList model = (ChannelList) new ChannelList().parse(result);
        MethodBeat.o(36436);
        return model;
    }

    @Override
    protected ChannelList createModel(int statusCode, String content) {
        MethodBeat.i(36437);
        ChannelList model2 = new ChannelList();
        model2.setCode(statusCode);
        model2.setMessage(content);
        MethodBeat.o(36437);
        return model2;
    }

    /**
     * This method returns the HTTP verb, despite its name; this request uses GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_x;
    }
}
