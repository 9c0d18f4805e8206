package com.melverel.cloudoffice.UI.CommonUI.version;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * POST request whose reply is read as trust info.
 */
public class PostRequest extends RxHttpTask {

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object parseResponse(int syncStatus, String response) {
        MethodBeat.i(74581);
        TrustInfo buildPostModel=buildPostModel(syncStatus,response);
        MethodBeat.o(74581);
        return buildPostModel;
    }

    /**
     * As with the GET request, a failed reply is parsed like a successful one.
     */
    @Override
    protected Object onFailure(int syncStatus, String response) {
        MethodBeat.i(74580);
        TrustInfo buildPostDefaultModel=buildPostDefaultModel(syncStatus,response);
        MethodBeat.o(74580);
        return buildPostDefaultModel;
    }

    public PostRequest(Context context) {
        super(context);
    }

    protected TrustInfo buildPostModel(int syncStatus, String response) {
        MethodBeat.i(74577);
        TrustInfo parse=(TrustInfo) new TrustInfo().parse(response);
        MethodBeat.o(74577);
        return parse;
    }

    protected TrustInfo buildPostDefaultModel(int syncStatus, String response) {
        MethodBeat.i(74578);
        TrustInfo parse=(TrustInfo) new TrustInfo().parse(response);
        MethodBeat.o(74578);
        return parse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(74579);
        // Same address as the GET request.
        String apiUrl=ApiUrls.getInstance().getApiUrl(new int[]{R.string.b_p});
        MethodBeat.o(74579);
        return apiUrl;
    }
}
