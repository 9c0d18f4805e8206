package com.melverel.cloudoffice.UI.app.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.model.AppItemList;

/**
 * Loader for the app list; a response is parsed into an AppItemList whether the request succeeds
 * or fails.
 */
public class GetAppLoader extends RxHttpTask {

    public GetAppLoader(Context context) {
        super(context);
    }

    /**
     * Despite its name, this override supplies the HTTP method for the request, here GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }


    protected AppItemList buildAppDetail(int state, String content) {
        MethodBeat.i(46412);
        AppItemList result = (AppItemList) new AppItemList().parse(content);
        MethodBeat.o(46412);
        return result;
    }

    protected AppItemList buildAppDetailCached(int state, String content) {
        MethodBeat.i(46413);
        AppItemList result = (AppItemList) new AppItemList().parse(content);
        MethodBeat.o(46413);
        return result;
    }

    @Override
    protected Object onFailureResult(int state, String content) {
        MethodBeat.i(46415);
        // The failure body goes through the same parse as success, so callers always get an
        // AppItemList back rather than a raw string.
        AppItemList result = buildAppDetailCached(state, content);
        MethodBeat.o(46415);
        return result;
    }

    @Override
    protected Object onSuccess(int state, String content) {
        MethodBeat.i(46416);
        AppItemList result = buildAppDetail(state, content);
        MethodBeat.o(46416);
        return result;
    }

    /**
     * Returns the request URL, built from the single string resource R.string.mw.
     */
    @Override
    public String detach() {
        MethodBeat.i(46414);
        String url = buildApiUrl(new int[]{R.string.mw});
        MethodBeat.o(46414);
        return url;
    }

}
