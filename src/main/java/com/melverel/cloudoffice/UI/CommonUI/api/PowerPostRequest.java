package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Posts a power value for a list of users and returns a CountResponse.
 */
public class PowerPostRequest extends ListPresenter<CountResponse> {
    @Override
    protected Object parseFailure(int code, String text) {
        MethodBeat.i(73914);
        CountResponse createResponse = createResponse(code, text);
        MethodBeat.o(73914);
        return createResponse;
    }

    @Override
    protected Object parseSuccess(int code, String text) {
        MethodBeat.i(73915);
        CountResponse count7 = parseModel(code, text);
        MethodBeat.o(73915);
        return count7;
    }

    public PowerPostRequest(Context context) {
        super(context);
    }

    protected CountResponse parseModel(int i, String str) {
        MethodBeat.i(73910);
        CountResponse countResponse = (CountResponse) new CountResponse().parse(str);
        MethodBeat.o(73910);
        return countResponse;
    }

    protected CountResponse createResponse(int code, String str) {
        MethodBeat.i(73911);
        CountResponse countResponse = new CountResponse(false, code, str);
        MethodBeat.o(73911);
        return countResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73912);
        String buildKey = buildKey(new int[]{R.string.j5});
        MethodBeat.o(73912);
        return buildKey;
    }

    /**
     * The arguments are the group id, the power value and the user ids, in that order.
     */
    public void postPower(String str, String str2, String str3) {
        MethodBeat.i(73913);
        // groupId is set before the request runs, because the base class reads it while building
        // the request.
        groupId = str;
        params.put("power", str2);
        params.put("user_ids", str3);
        // The parameters must be added before executeRequest, since the request is sent with what
        // has been put so far.
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(73913);
    }
}
