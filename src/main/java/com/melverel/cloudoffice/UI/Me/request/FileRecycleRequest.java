/*
 * Builds the recycle-bin requests for one group. Each factory picks an action, and that action
 * alone decides both the URL suffix and the HTTP method: a request with no action is the list
 * read, and every other request is a POST. The parameters the factories set travel with the
 * request. onSuccess and onFailure then turn the server's reply into either the raw text or a
 * FolderPowersRequest.Failure.
 */
package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import org.json.JSONObject;

/**
 * The file recycle bin of the group gid: list a page (GET), restore or delete the given files for
 * good, or empty the bin (POST). A reply with state other than 1, or a failed request, ends the
 * observable with a FolderPowersRequest.Failure; success gives the reply text.
 */
public class FileRecycleRequest extends RxHttpTask<String> {

    private final String gid;
    /**
     * Null for the list request; otherwise the last path segment: clean, delete or revert.
     */
    private final String action;

    private FileRecycleRequest(Context context, String gid, String action) {
        super(context);
        this.gid = gid;
        this.action = action;
    }

    /**
     * start and limit page through the bin; the action stays null, so the request goes to the bare
     * recycle path as a GET.
     */
    public static FileRecycleRequest list(Context context, String gid, int start, int limit) {
        FileRecycleRequest request = new FileRecycleRequest(context, gid, null);
        request.putParam("start", start);
        request.putParam("limit", limit);
        return request;
    }

    public static FileRecycleRequest clean(Context context, String gid) {
        return new FileRecycleRequest(context, gid, "clean");
    }

    public static FileRecycleRequest delete(Context context, String gid, String fileIds) {
        FileRecycleRequest request = new FileRecycleRequest(context, gid, "delete");
        request.putParam("file_ids", fileIds);
        return request;
    }

    public static FileRecycleRequest revert(Context context, String gid, String fileIds) {
        FileRecycleRequest request = new FileRecycleRequest(context, gid, "revert");
        request.putParam("file_ids", fileIds);
        return request;
    }

    @Override
    public String getUrl() {
        // For example, delete gives buildPath(gid) + "/file/recycle/delete", while list gives
        // buildPath(gid) + "/file/recycle".
        return buildPath(gid) + "/file/recycle" + (action == null ? "" : "/" + action);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return action == null ? HttpMethod.Get : HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // A reply without a state field reads as 0 here and so also fails; the Failure is not
            // a JSONException, so it passes the catch below untouched.
            if (object.optInt("state") != 1) {
                throw new FolderPowersRequest.Failure(object.optInt("code"), object.optString("message"));
            }
        } catch (org.json.JSONException e) {
            throw new FolderPowersRequest.Failure(statusCode, e.getMessage());
        }
        return response;
    }

    @Override
    protected Object onFailure(int statusCode, String response) {
        throw new FolderPowersRequest.Failure(statusCode, response);
    }
}
