/*
 * Sends a vote-creation request with the inherited encrypted flag cleared; a response body becomes
 * a TaskResult, and a failure becomes a TaskResult marked unsuccessful with its code and message.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 投票创建, 结果交给 setDownloadListener 设置的监听.
 */
public class VoteCreateRequest extends ModelRequest<TaskResult> {

    public VoteCreateRequest(RequestParams params, Context context) {
        super(params, context);
        encrypted = false;
    }

    @Override
    public TaskResult parseToModel(int state, String body) throws JSONException {
        // The state argument is not used; the TaskResult constructor gets the whole body.
        return new TaskResult(body);
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        return new TaskResult(false, code, message);
    }

    @Override
    public String detach() {
        // Appends the vote path to whatever path the parent builds.
        return super.detach() + "/vote/add";
    }
}
