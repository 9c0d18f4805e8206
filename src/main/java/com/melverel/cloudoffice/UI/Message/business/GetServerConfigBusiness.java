package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.GroupListResponse;

/**
 * This request uses a fixed base URL instead of the one built by the base class, and detach
 * appends the endpoint path to it.
 */
public class GetServerConfigBusiness extends TgroupBaseBusiness<GroupListResponse> {
    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57163);
        GroupListResponse response = newInfo(statusCode, rawResult);
        MethodBeat.o(57163);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57164);
        GroupListResponse response = parseInfo(statusCode, rawResult);
        MethodBeat.o(57164);
        return response;
    }

    public GetServerConfigBusiness(Context context) {
        super(context);
    }

    /**
     * The parse result is cast to GroupListResponse, which relies on parse returning the same
     * object.
     */
    protected GroupListResponse parseInfo(int statusCode, String rawResult) {
        MethodBeat.i(57159);
        GroupListResponse response = (GroupListResponse) new GroupListResponse().parse(rawResult);
        MethodBeat.o(57159);
        return response;
    }

    protected GroupListResponse newInfo(int statusCode, String rawResult) {
        MethodBeat.i(57160);
        GroupListResponse response = new GroupListResponse(false, statusCode, rawResult);
        MethodBeat.o(57160);
        return response;
    }

    @Override
    protected String getBaseUrl() {
        MethodBeat.i(57161);
        String result = new StringBuilder()
                .append("https://")
                .append(getResString(R.string.bdb))
                .append("/")
                .append(encrypted ? YYWCloudOfficeApplication.getInstance().getString(R.string.cr5) : YYWCloudOfficeApplication.getInstance().getString(R.string.cr4))
                .append("26.0.0")
                .toString();
        MethodBeat.o(57161);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(57162);
        // The base URL is built again on every call, so a change to encrypted shows up in the next
        // request.
        String result = getBaseUrl() + getResString(R.string.g5);
        MethodBeat.o(57162);
        return result;
    }

}
