package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;

/**
 * Sends a GET to the file path and returns a ContactListResponse on both success and failure.
 */
public class GetFileRequest extends GroupScopedRequest {

    public GetFileRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected ContactListResponse parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53694);
        ContactListResponse response = new ContactListResponse();
        // The value from getConfigHost is stored as the keyword before parsing, so it is on the
        // response when parseResponse runs.
        response.setKeyword(getConfigHost());
        // The object returned by parseResponse, not the one built above, is what callers get.
        ContactListResponse newResponse = response.parseResponse(content);
        MethodBeat.o(53694);
        return newResponse;
    }

    protected ContactListResponse createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53695);
        // Failures are not parsed; the status code and raw body go into the response.
        ContactListResponse response = new ContactListResponse(statusCode, content);
        MethodBeat.o(53695);
        return response;
    }

    @Override
    protected int getTitleResId() {
        return R.string.get_file_path;
    }

    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53697);
        ContactListResponse response = parseJsonResponse(statusCode, content);
        MethodBeat.o(53697);
        return response;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53696);
        ContactListResponse response = createResponseEntity(statusCode, content);
        MethodBeat.o(53696);
        return response;
    }

    private String configHost;

    public String getConfigHost() {
        return configHost;
    }
}
