package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

/**
 * Fetches by title and returns a PermissionResponse on both success and failure.
 */
public class GetMessageRequest extends PagedLoader {

    private String title;

    public GetMessageRequest(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(53721);
        // The title is put into the path; it is used as given, with no fallback when empty.
        String host = buildPath(title, new int[]{R.string.get_message_path});
        MethodBeat.o(53721);
        return host;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected PermissionResponse parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53722);
        PermissionResponse response = new PermissionResponse();
        // The parsed object replaces the fresh one, so the cast holds only if parse returns a
        // PermissionResponse.
        response = (PermissionResponse) response.parseResponse(content);
        MethodBeat.o(53722);
        return response;
    }

    /**
     * Failures are not parsed: the status code and raw body go into the response's code and
     * message.
     */
    protected PermissionResponse createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53723);
        PermissionResponse response = new PermissionResponse();
        response.setCode(statusCode);
        response.setMessage(content);
        MethodBeat.o(53723);
        return response;
    }


    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53725);
        PermissionResponse response = parseJsonResponse(statusCode, content);
        MethodBeat.o(53725);
        return response;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53724);
        PermissionResponse responseBody = createResponseEntity(statusCode, content);
        MethodBeat.o(53724);
        return responseBody;
    }
}
