package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.a.http.RequestParams;

public class CircleTypedRequest<T extends JsonResponse> extends BaseCircleRequest {

    /**
     * Used to build the path only when mode is not 1.
     */
    String baseUrl;

    int mode;

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(88071);
        ResumeModel resumeModel = parseMessage(i, str);
        MethodBeat.o(88071);
        return resumeModel;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(88070);
        ResumeModel resumeModel = buildErrorResult(i, str);
        MethodBeat.o(88070);
        return resumeModel;
    }

    /**
     * Fills a ResumeModel by parsing the raw body.
     */
    protected ResumeModel parseMessage(int i, String str) {
        MethodBeat.i(88067);
        ResumeModel resumeModel = new ResumeModel();
        resumeModel.parse(str);
        MethodBeat.o(88067);
        return resumeModel;
    }

    /**
     * The error result always has state 0, plus the given code and message.
     */
    protected ResumeModel buildErrorResult(int i, String str) {
        MethodBeat.i(88068);
        ResumeModel resumeModel = new ResumeModel();
        resumeModel.setState(false);
        resumeModel.setCode(i);
        resumeModel.setMessage(str);
        MethodBeat.o(88068);
        return resumeModel;
    }

    /**
     * In mode 2 the caller's RequestParams is edited in place. The same object stays without these
     * keys for any later request that reuses it.
     */
    public CircleTypedRequest(Context context, RequestParams requestParams, int i, String str) {
        super(requestParams, context);
        MethodBeat.i(88066);
        this.baseUrl = str;
        this.mode = i;
        // Mode 2 sends the request without the routing parameters
        if (i == 2) {
            if (requestParams.has("platform")) {
                requestParams.remove("platform");
            }
            if (requestParams.has("c")) {
                requestParams.remove("c");
            }
            if (requestParams.has("m")) {
                requestParams.remove("m");
            }
        }
        MethodBeat.o(88066);
    }

    /**
     * Mode 1 keeps the inherited path. Any other mode builds the path from baseUrl and cnk.
     */
    @Override
    public String detach() {
        MethodBeat.i(88069);
        if (this.mode == 1) {
            String detach = super.detach();
            MethodBeat.o(88069);
            return detach;
        }
        String buildPath = buildPath(this.baseUrl, new int[]{R.string.cnk});
        MethodBeat.o(88069);
        return buildPath;
    }
}
