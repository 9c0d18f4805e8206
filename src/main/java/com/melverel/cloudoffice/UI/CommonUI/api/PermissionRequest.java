package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Posts permission changes for a group and parses the count-style response.
 */
public class PermissionRequest extends ListPresenter<CountResponse> {

    public PermissionRequest(Context context) {
        super(context);
    }

    @Override
    protected CountResponse parseJson(int statusCode, String content) {
        MethodBeat.i(73946);
        CountResponse response = (CountResponse) new CountResponse().parse(content);
        MethodBeat.o(73946);
        return response;
    }

    @Override
    protected CountResponse buildResult(int statusCode, String data) {
        MethodBeat.i(73947);
        // Builds a failed result from the status code and raw data.
        CountResponse response = new CountResponse(false, statusCode, data);
        MethodBeat.o(73947);
        return response;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73948);
        String url = buildKey(R.string.j4);
        MethodBeat.o(73948);
        return url;
    }

    public void submitPermissions(int isAbsolute, String groupId, String permissions, String users) {
        MethodBeat.i(73949);
        // The group id must be set before executeRequest so the request goes to that group.
        this.groupId = groupId;
        params.putInt("absolute", isAbsolute);
        params.put("power", permissions);
        params.put("user_ids", users);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(73949);
    }

}
