package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import org.json.JSONObject;

/**
 * Reads (GET) or sets (POST) the powers of a folder in the group gid. The reply is the usual
 * state/code/message object; a reply with state other than 1, or a failed request, ends the
 * observable with a Failure carrying the code and the message. Success gives the reply text.
 */
public class FolderPowersRequest extends RxHttpTask<String> {

    private final String gid;
    private final boolean update;

    /**
     * Failure of the request: the server code (or the HTTP status) and the message to show.
     */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private FolderPowersRequest(Context context, String gid, boolean update) {
        super(context);
        this.gid = gid;
        this.update = update;
    }

    /**
     * The managers and relevancers of the folder fileId.
     */
    public static FolderPowersRequest load(Context context, String gid, String fileId) {
        FolderPowersRequest request = new FolderPowersRequest(context, gid, false);
        request.putParam("file_id", fileId);
        return request;
    }

    /**
     * Replaces the managers (type 3) or the relevancers (type 2) of the folder fileId with the
     * given user ids and contact group ids (comma separated); null values are not sent.
     */
    public static FolderPowersRequest update(Context context, String parentId, String gid, int type, String fileId, String fileName,
                                             String relevancerUids, String relevancerGroupIds, String managerUids, String managerGroupIds) {
        FolderPowersRequest request = new FolderPowersRequest(context, gid, true);
        request.putOptional("parent_id", parentId);
        request.putParam("type", type);
        request.putParam("file_id", fileId);
        request.putOptional("file_name", fileName);
        request.putOptional("relevancer_uids", relevancerUids);
        request.putOptional("relevancer_cate_ids", relevancerGroupIds);
        request.putOptional("manager_uids", managerUids);
        request.putOptional("manager_cate_ids", managerGroupIds);
        return request;
    }

    private void putOptional(String key, String value) {
        if (value != null) {
            putParam(key, value);
        }
    }

    @Override
    public String getUrl() {
        return buildPath(gid) + (update ? "/folder/power/set" : "/folder/power");
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return update ? HttpMethod.Post : HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optInt("state") != 1) {
                throw new Failure(object.optInt("code"), object.optString("message"));
            }
        } catch (org.json.JSONException e) {
            throw new Failure(statusCode, e.getMessage());
        }
        return response;
    }

    @Override
    protected Object onFailure(int statusCode, String response) {
        throw new Failure(statusCode, response);
    }
}
