package com.melverel.cloudoffice.UI.CommonUI.version;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * GET request whose reply is read as trust info.
 */
public class GetRequest extends RxHttpTask {

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected Object parseResponse(int state, String response) {
        MethodBeat.i(74576);
        TrustInfo buildModel=buildGetModel(state,response);
        MethodBeat.o(74576);
        return buildModel;
    }

    /**
     * A failed reply is parsed the same way as a successful one, so the receiver always gets a
     * trust info and never an error.
     */
    @Override
    protected Object onFailure(int state, String response) {
        MethodBeat.i(74575);
        TrustInfo buildDefaultModel=buildDefaultModel(state,response);
        MethodBeat.o(74575);
        return buildDefaultModel;
    }

    public GetRequest(Context context) {
        super(context);
    }

    protected TrustInfo buildGetModel(int state, String response) {
        MethodBeat.i(74572);
        TrustInfo parse=(TrustInfo) new TrustInfo().parse(response);
        MethodBeat.o(74572);
        return parse;
    }

    protected TrustInfo buildDefaultModel(int state, String response) {
        MethodBeat.i(74573);
        TrustInfo parse=(TrustInfo) new TrustInfo().parse(response);
        MethodBeat.o(74573);
        return parse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(74574);
        // Shares its address with the POST request, so reads and writes of the setting go to one
        // endpoint.
        String apiUrl=ApiUrls.getInstance().getApiUrl(new int[]{R.string.b_p});
        MethodBeat.o(74574);
        return apiUrl;
    }
}
