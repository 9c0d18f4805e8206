package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

/**
 * Posts the caller's RequestParams to the task path and returns a GenericResponse on both success
 * and failure.
 */
public class PostTaskRequest extends PagedLoader {

    public PostTaskRequest(Context context, RequestParams params) {
        super(context);
        // The params are kept as given; later changes the caller makes to the same object are sent
        // too.
        this.params = params;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(53705);
        // The URL holds only the fixed resource path, with no per-request key in it.
        String host = buildUrl(new int[]{R.string.post_task_path});
        MethodBeat.o(53705);
        return host;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected GenericResponse parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53706);
        GenericResponse response = new GenericResponse();
        // The parsed object replaces the fresh one, so the cast holds only if parse returns a
        // GenericResponse.
        response = (GenericResponse) response.parseResponse(content);
        MethodBeat.o(53706);
        return response;
    }

    protected GenericResponse createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53707);
        // Failures are built as unsuccessful, holding the status code and raw body, without being
        // parsed.
        GenericResponse response = new GenericResponse(false, statusCode, content);
        MethodBeat.o(53707);
        return response;
    }

    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53709);
        GenericResponse response = parseJsonResponse(statusCode, content);
        MethodBeat.o(53709);
        return response;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53708);
        GenericResponse response = createResponseEntity(statusCode, content);
        MethodBeat.o(53708);
        return response;
    }
}
