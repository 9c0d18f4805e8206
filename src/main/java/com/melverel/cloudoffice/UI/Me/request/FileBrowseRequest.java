package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import org.json.JSONObject;

/**
 * Lists a folder of the group gid (GET) or moves files into a folder (POST). A reply with state
 * other than 1, or a failed request, ends the observable with a FolderPowersRequest.Failure;
 * success gives the reply text.
 */
public class FileBrowseRequest extends RxHttpTask<String> {

    private final String gid;
    private final boolean move;

    private FileBrowseRequest(Context context, String gid, boolean move) {
        super(context);
        this.gid = gid;
        this.move = move;
    }

    /**
     * A page of the folder cid; onlyFolder leaves the files out, sort is the order of the list.
     */
    public static FileBrowseRequest list(Context context, String gid, String cid, int sort, int showType, boolean onlyFolder) {
        FileBrowseRequest request = new FileBrowseRequest(context, gid, false);
        request.putParam("cid", cid);
        request.putParam("o", sort);
        request.putParam("show_type", showType);
        request.putParam("only_folder", onlyFolder ? 1 : 0);
        return request;
    }

    /**
     * Moves the files fileIds (comma separated) into the folder targetCid.
     */
    public static FileBrowseRequest move(Context context, String gid, String fileIds, String targetCid) {
        FileBrowseRequest request = new FileBrowseRequest(context, gid, true);
        request.putParam("file_ids", fileIds);
        request.putParam("to_cid", targetCid);
        return request;
    }

    @Override
    public String getUrl() {
        return buildPath(gid) + (move ? "/file/move" : "/file/list");
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return move ? HttpMethod.Post : HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        try {
            JSONObject object = new JSONObject(response);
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
