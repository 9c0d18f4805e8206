package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.IntDataResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Adds a favourite; the item kind is read from the "schType" parameter and chooses the endpoint.
 */
public class FavAddRequest extends BaseTaskRequest {
    /**
     * Stays 0 when "schType" is absent, which matches no case in buildUrl.
     */
    int type;

    public FavAddRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        MethodBeat.i(80897);
        // The parameter is removed after reading so it is not sent with the request.
        if (params.get("schType") != null) {
            // A non-numeric value throws NumberFormatException out of the constructor.
            this.type = Integer.parseInt(params.get("schType").toString());
            params.remove("schType");
        }

        MethodBeat.o(80897);
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80898);
        super.parseResponse(code, body);
        if (this.listener != null && !this.listener.isCanceled()) {
            IntDataResponse response;
            try {
                // Unlike most siblings the parsed response is returned, not posted, and onResult
                // passes it to the listener.
                response = new IntDataResponse(body);
            } catch (Exception e) {
                // A parse failure returns null, which onResult ignores because it is not an
                // IntDataResponse.
                this.postError(e);
                MethodBeat.o(80898);
                return null;
            }

            MethodBeat.o(80898);
            return response;
        } else {
            MethodBeat.o(80898);
            return null;
        }
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(80899);
        super.onResult(result);
        // The instanceof check also filters out null from a cancelled listener or a parse error.
        if (result instanceof IntDataResponse) {
            IntDataResponse response = (IntDataResponse)result;
            this.listener.onToggle(response);
        }

        MethodBeat.o(80899);
    }

    @Override
    public String detach() {
        MethodBeat.i(80900);
        StringBuilder builder = new StringBuilder(super.detach());
        // Type 4 and unknown types append nothing, leaving only the base URL.
        switch(this.type) {
        case 1:
            builder.append("/task/fav/add");
            break;
        case 2:
            builder.append("/report/fav/add");
            break;
        case 3:
            builder.append("/apply/fav/add");
            break;
        case 5:
            builder.append("/activity/fav/add");
            break;
        case 6:
            builder.append("/vote/fav/add");
            break;
        default:
            break;
        }

        String url = builder.toString();
        MethodBeat.o(80900);
        return url;
    }
}
