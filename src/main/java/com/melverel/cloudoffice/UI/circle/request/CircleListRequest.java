package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * List request whose results and errors are both ListResponse.
 */
public class CircleListRequest extends NetPresenter {
    public CircleListRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(87891);
        ListResponse parseMessage = parseMessage(i, str);
        MethodBeat.o(87891);
        return parseMessage;
    }

    /**
     * Parses the raw body into a ListResponse, including error bodies.
     */
    protected ListResponse parseMessage(int i, String str) {
        MethodBeat.i(87887);
        ListResponse listResponse = new ListResponse();
        listResponse.parseJson(str);
        MethodBeat.o(87887);
        return listResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(87890);
        ListResponse buildErrorResult = buildErrorResult(i, str);
        MethodBeat.o(87890);
        return buildErrorResult;
    }

    /**
     * Builds the error result from the code and text without parsing.
     */
    protected ListResponse buildErrorResult(int i, String str) {
        MethodBeat.i(87888);
        ListResponse createError = ListResponse.createError(i, str);
        MethodBeat.o(87888);
        return createError;
    }

    /**
     * Path comes from the cn0 resource.
     */
    @Override
    public String detach() {
        MethodBeat.i(87889);
        String string = this.context.getString(R.string.cn0);
        // Use the RC host when it is enabled in the settings
        if (SettingManager.getInstance().getConfigureSettings().isRcHostEnabled()) {
            string = string.replaceAll("office.example", "office-rc.example");
        }
        MethodBeat.o(87889);
        return string;
    }
}
