package com.melverel.cloudoffice.UI.Me.query;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;

import org.json.JSONException;

/**
 * Base for search tasks that parse the response into a FileListResponse for the given list type.
 */
public abstract class AbstractQueryTask extends JsonApiTask {

    protected String query;
    private int type;

    public AbstractQueryTask(RequestParams params, Context context, String query, int type, int requestCode, PresenterListener listener) {
        super(params, context, requestCode, listener);
        this.query = query;
        this.type = type;
    }

    @Override
    public StateResponse parseJson(int statusCode, String responseString) throws JSONException {
        return parseResult(statusCode, responseString);
    }

    public FileListResponse parseResult(int statusCode, String responseString) throws JSONException {
        // The type is passed into the response before parsing so the parsed list is built for that
        // type.
        FileListResponse response = new FileListResponse(type);
        // The cast assumes parse returns a FileListResponse; any other type throws
        // ClassCastException.
        response = (FileListResponse) response.parse(responseString);
        return response;
    }

}
