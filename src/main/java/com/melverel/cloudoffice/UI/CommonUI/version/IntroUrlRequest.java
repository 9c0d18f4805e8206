package com.melverel.cloudoffice.UI.CommonUI.version;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Model.GoUrlResult;

/**
 * GET request for the intro page address, reached at a fixed URL.
 */
public class IntroUrlRequest extends RxHttpTask<GoUrlResult> {

    private String introUrl;

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * Returns the URL built in the constructor; it is never changed after that.
     */
    @Override
    public String getUrl() {
        return this.introUrl;
    }

    @Override
    protected Object parseResponse(int syncStatus, String response) {
        MethodBeat.i(74587);
        GoUrlResult buildModel=buildModel(syncStatus,response);
        MethodBeat.o(74587);
        return buildModel;
    }

    /**
     * A failed reply is not parsed. It is wrapped as a result holding false, 0 and the raw
     * response text.
     */
    @Override
    protected Object onFailure(int syncStatus, String response) {
        MethodBeat.i(74586);
        GoUrlResult buildDefaultModel=buildDefaultModel(syncStatus,response);
        MethodBeat.o(74586);
        return buildDefaultModel;
    }

    public IntroUrlRequest(Context context) {
        super(context);
        MethodBeat.i(74582);
        // Set once here, so every request made by this instance uses the same address.
        this.introUrl = getConfigHost();
        MethodBeat.o(74582);
    }

    protected GoUrlResult buildModel(int syncStatus, String response) {
        MethodBeat.i(74583);
        GoUrlResult parse=(GoUrlResult) new GoUrlResult().parse(response);
        MethodBeat.o(74583);
        return parse;
    }

    protected GoUrlResult buildDefaultModel(int syncStatus, String response) {
        MethodBeat.i(74584);
        GoUrlResult result=new GoUrlResult(false, 0, response);
        MethodBeat.o(74584);
        return result;
    }

    // Intro page address for the Android client, answered as JSON.
    @NonNull
    private String getConfigHost() {
        MethodBeat.i(74585);
        // The client type and version are fixed in the query, and json=1 asks for a JSON reply.
        // Gives "...intro_url?client=android&client_version=26.0.0&json=1".
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("https://cloud.example/0/index/intro_url?");
        stringBuilder.append("client=");
        stringBuilder.append("android");
        stringBuilder.append("&client_version=");
        stringBuilder.append("26.0.0");
        stringBuilder.append("&json=1");
        String sb=stringBuilder.toString();
        MethodBeat.o(74585);
        return sb;
    }
}
