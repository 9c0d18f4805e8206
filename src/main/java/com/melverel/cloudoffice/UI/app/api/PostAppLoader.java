package com.melverel.cloudoffice.UI.app.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;

/**
 * Same shape as GetFilterLoader, but sends a POST to a different path and still parses into
 * BannerInfo.
 */
public class PostAppLoader extends RxHttpTask {

    public PostAppLoader(Context context) {
        super(context);
    }

    /**
     * Supplies POST as the HTTP method; this is the only behavioural difference from the GET
     * loaders besides the URL.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }


    protected BannerInfo buildFilterItem(int state, String content) {
        MethodBeat.i(46417);
        BannerInfo result = (BannerInfo) new BannerInfo().parse(content);
        MethodBeat.o(46417);
        return result;
    }

    protected BannerInfo buildFilterItemCached(int state, String content) {
        MethodBeat.i(46418);
        BannerInfo result = (BannerInfo) new BannerInfo().parse(content);
        MethodBeat.o(46418);
        return result;
    }

    @Override
    protected Object onFailureResult(int state, String content) {
        MethodBeat.i(46420);
        // Failure bodies are parsed the same way as successes, giving callers a BannerInfo in both
        // cases.
        BannerInfo result = buildFilterItemCached(state, content);
        MethodBeat.o(46420);
        return result;
    }

    @Override
    protected Object onSuccess(int state, String content) {
        MethodBeat.i(46421);
        BannerInfo result = buildFilterItem(state, content);
        MethodBeat.o(46421);
        return result;
    }

    /**
     * URL built from R.string.n7.
     */
    @Override
    public String detach() {
        MethodBeat.i(46419);
        String url = buildApiUrl(new int[]{R.string.n7});
        MethodBeat.o(46419);
        return url;
    }

}
