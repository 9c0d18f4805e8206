package com.melverel.cloudoffice.UI.user.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;

public class UserPostRequest extends BasePostRequest {

    public UserPostRequest(Context context) {
        super(context);
    }

    /**
     * Separate from the base class's group id; only this copy is stamped on the responses.
     */
    private String groupId;

    public void resolveHost (String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected Object parseSuccess(int httpStatus, String responseString) {
        MethodBeat.i(66978);

        ShareSettingResponse response = new ShareSettingResponse();
        // The note is set before parsing so it is kept on the returned object.
        response.setNote(groupId);
        ShareSettingResponse result = response.parse(responseString);

        MethodBeat.o(66978);
        return result;
    }

    @Override
    protected Object parseFailure(int code, String responseString) {
        MethodBeat.i(66979);

        ShareSettingResponse settingResponse = new ShareSettingResponse();
        settingResponse.setNote(groupId);
        // Failures are marked unsuccessful and carry the raw code and response text.
        settingResponse.setSuccess(false);
        settingResponse.setCode(code);
        settingResponse.setMessage(responseString);

        MethodBeat.o(66979);
        return settingResponse;
    }

    @Override
    protected int getConfigAltHost() {
        return R.string.oe;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }
}
