package com.melverel.cloudoffice.UI.app.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;

/**
 * Loader for banner data; both success and failure bodies are parsed into a BannerInfo.
 */
public class GetFilterLoader extends RxHttpTask {

    public GetFilterLoader(Context context) {
        super(context);
    }

    /**
     * Supplies the HTTP method for this request, GET; the method name does not describe what it
     * returns.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }


    protected BannerInfo buildFilterItem(int state, String content) {
        MethodBeat.i(46422);
        BannerInfo result = (BannerInfo) new BannerInfo().parse(content);
        MethodBeat.o(46422);
        return result;
    }

    protected BannerInfo buildFilterItemCached(int state, String content) {
        MethodBeat.i(46423);
        BannerInfo result = (BannerInfo) new BannerInfo().parse(content);
        MethodBeat.o(46423);
        return result;
    }

    @Override
    protected Object onFailureResult(int state, String content) {
        MethodBeat.i(46425);
        // Failure content is parsed exactly like a success body, so the caller receives a
        // BannerInfo either way.
        BannerInfo result = buildFilterItemCached(state, content);
        MethodBeat.o(46425);
        return result;
    }

    @Override
    protected Object onSuccess(int state, String content) {
        MethodBeat.i(46426);
        BannerInfo result = buildFilterItem(state, content);
        MethodBeat.o(46426);
        return result;
    }

    /**
     * The request URL comes from the one resource R.string.n_; changing it changes the endpoint.
     */
    @Override
    public String detach() {
        MethodBeat.i(46424);
        String url = buildApiUrl(new int[]{R.string.n_});
        MethodBeat.o(46424);
        return url;
    }

}
