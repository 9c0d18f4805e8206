package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ApiResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Gets the server configuration and always returns an ApiResponse, even when the request fails.
 */
public class ServerConfigRequest extends NetPresenter {
    @Override
    protected Object createFailure(int code, String str) {
        MethodBeat.i(73937);
        ApiResponse createErrorModel = createErrorModel(code, str);
        MethodBeat.o(73937);
        return createErrorModel;
    }

    @Override
    protected Object parseError(int code, String text) {
        MethodBeat.i(73938);
        ApiResponse parseModel = parseModel(code, text);
        MethodBeat.o(73938);
        return parseModel;
    }

    public ServerConfigRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * If building from the text throws, the method returns a failed response carrying a localized
     * message instead of throwing.
     */
    protected ApiResponse parseModel(int i, String str) {
        MethodBeat.i(73934);
        try {
            ApiResponse apiResponse = new ApiResponse(str);
            MethodBeat.o(73934);
            return apiResponse;
        } catch (Exception e) {
            ApiResponse apiResponse2 = new ApiResponse();
            apiResponse2.setSuccess(false);
            apiResponse2.setMessage(context.getResources().getString(R.string.c26));
            MethodBeat.o(73934);
            return apiResponse2;
        }
    }

    /**
     * Wraps a failure text as an ApiResponse with success set to false; the code is not stored.
     */
    protected ApiResponse createErrorModel(int code, String str) {
        MethodBeat.i(73935);
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setSuccess(false);
        apiResponse.setMessage(str);
        MethodBeat.o(73935);
        return apiResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73936);
        String string = context.getString(R.string.iq);
        // Switch to the RC host when it is enabled in the settings
        if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
            // The pattern is a regular expression, so the dot matches any character; a host like
            // "x.office.example" becomes "x.office-rc.example".
            string = string.replaceAll("office.example", "office-rc.example");
        }
        MethodBeat.o(73936);
        return string;
    }
}
