package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.loaders.PagedLoader;

/**
 * Posts the caller's RequestParams to the task create path and returns a NoOpResponse on both
 * success and failure.
 */
public class PostTaskCreateRequest extends PagedLoader {

    public PostTaskCreateRequest(Context context, RequestParams params) {
        super(context);
        // The params are kept as given; later changes the caller makes to the same object are sent
        // too.
        this.params = params;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(53745);
        // The URL holds only the fixed resource path, with no per-request key in it.
        String host = buildUrl(new int[]{R.string.post_task_create_path});
        MethodBeat.o(53745);
        return host;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected NoOpResponse parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53746);
        NoOpResponse response = new NoOpResponse();
        // The parsed object replaces the fresh one, so the cast holds only if parse returns a
        // NoOpResponse.
        response = (NoOpResponse) response.parseResponse(content);
        MethodBeat.o(53746);
        return response;
    }

    protected NoOpResponse createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53747);
        // Failures are built as unsuccessful, holding the status code and raw body, without being
        // parsed.
        NoOpResponse response = new NoOpResponse(false, statusCode, content);
        MethodBeat.o(53747);
        return response;
    }


    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53749);
        NoOpResponse response = parseJsonResponse(statusCode, content);
        MethodBeat.o(53749);
        return response;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53748);
        NoOpResponse response = createResponseEntity(statusCode, content);
        MethodBeat.o(53748);
        return response;
    }
}
