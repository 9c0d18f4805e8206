/*
 * Reuses NewsDetailRequest for its constructor arguments and behaviour, and changes only the
 * endpoint that detach() returns.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * 给资讯添加标签 (参数 tags[i]); 解析与回调同 NewsDetailRequest.
 */
public class TaskTagAddRequest extends NewsDetailRequest {

    public TaskTagAddRequest(Context context, RequestParams params, String baseUrl, String folderId) {
        super(context, params, baseUrl, folderId);
    }

    @Override
    public String detach() {
        // The parent's buildPath result for baseUrl, followed by the add-tags suffix.
        return buildPath(baseUrl) + "/news/add_tags";
    }
}
