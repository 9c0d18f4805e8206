package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.config.AppConfig;

/**
 * Loads a list of app titles, with caching off and a fixed app_ver sent on every request.
 */
public class AppTitleLoader extends NetPresenter {


    private boolean alternateName;

    public AppTitleLoader(RequestParams params, Context context, boolean alternateName) {
        super(params, context);
        MethodBeat.i(87855);
        // Caching is turned off so each load fetches fresh titles from the server.
        setCacheEnabled(false);
        // Added after super so the key sits in the params this presenter was built with.
        putParam("app_ver","26.0.0");
        this.alternateName = alternateName;
        MethodBeat.o(87855);
    }

    @Override
    protected ListResponse parseResponse(int code, String content) {
        MethodBeat.i(87856);
        ListResponse response = new ListResponse();
        response.parseJson(content);
        MethodBeat.o(87856);
        return response;
    }

    @Override
    protected ListResponse createResponse(int code, String content) {
        MethodBeat.i(87857);
        ListResponse response = ListResponse.createError(code, content);
        MethodBeat.o(87857);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(87858);
        String str;
        // The flag picks which string resource gives the request address.
        if (!alternateName) {
            str = context.getResources().getString(R.string.cn1);
        } else {
            str = context.getResources().getString(R.string.iq);
            // On the test server the host inside the address is swapped; the other resource is
            // never rewritten.
            if(AppConfig.getInstance().getServerConfig().isTestServer()){
                str =  str.replaceAll("cloud.example","cloud-alt.example");
            }
        }
        MethodBeat.o(87858);
        return str;
    }
}
