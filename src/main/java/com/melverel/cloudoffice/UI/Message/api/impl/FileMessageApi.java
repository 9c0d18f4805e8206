package com.melverel.cloudoffice.UI.Message.api.impl;


import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.proxy.FolderFileApi;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageSaveRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.PostSearchRequest;

import rx.Observable;

/**
 * Builds folder-path and message-save requests; optional fields are sent only when set.
 */
public class FileMessageApi implements FolderFileApi {
    @Override
    public Observable<PathInfo> createPath(Context context, String contactId, String uid, String cid, int parentPath) {
        MethodBeat.i(53562);
        MessageSaveRequest messageSaveRequest = new MessageSaveRequest(context, contactId);
        // parent_id is left out when uid is null or empty; path and not_create_exists are always
        // sent.
        if (!TextUtils.isEmpty(uid)) {
            messageSaveRequest.addParam("parent_id", uid);
        }
        messageSaveRequest.addParam("path", cid);
        messageSaveRequest.addParam("not_create_exists", String.valueOf(parentPath));
        Observable<PathInfo> path_info = messageSaveRequest.toObservable();
        MethodBeat.o(53562);
        return path_info;
    }

    @Override
    public Observable<EmptyListModel> saveMessages(Context context, String contactId, String orgCode, String group_id, String uid, long offset, long limit, String count) {
        MethodBeat.i(53563);
        PostSearchRequest postSearchRequest = new PostSearchRequest(context, contactId);
        postSearchRequest.addParam("contact_id", orgCode);
        postSearchRequest.addParam("contact_name", group_id);
        postSearchRequest.addParam("target", uid);
        // Zero or negative bounds are left out, so 0 means no time limit on that side.
        if (offset > 0) {
            postSearchRequest.addParam("time_start", String.valueOf(offset));
        }
        if (limit > 0) {
            postSearchRequest.addParam("time_end", String.valueOf(limit));
        }
        // mids is left out when null or empty.
        if (!TextUtils.isEmpty(count)) {
            postSearchRequest.addParam("mids", count);
        }
        Observable<EmptyListModel> empty_list_model = postSearchRequest.toObservable();
        MethodBeat.o(53563);
        return empty_list_model;
    }
}
