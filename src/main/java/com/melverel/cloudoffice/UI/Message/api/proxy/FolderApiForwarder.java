package com.melverel.cloudoffice.UI.Message.api.proxy;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;

import rx.Observable;

/**
 * Forwards FolderFileApi calls to the wrapped implementation unchanged, adding only MethodBeat
 * enter/exit marks.
 */
public class FolderApiForwarder implements FolderFileApi {
    private FolderFileApi delegate;

    public FolderApiForwarder(FolderFileApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<PathInfo> createPath(Context context, String contactId, String uid, String cid, int parentPath) {
        MethodBeat.i(53536);
        Observable<PathInfo> path_info = delegate.createPath(context, contactId, uid, cid, parentPath);
        MethodBeat.o(53536);
        return path_info;
    }

    @Override
    public Observable<EmptyListModel> saveMessages(Context context, String tid, String contactId, String name, String gid, long startTime, long endTime, String folderId) {
        MethodBeat.i(53537);
        Observable<EmptyListModel> empty_list_model = delegate.saveMessages(context, tid, contactId, name, gid, startTime, endTime, folderId);
        MethodBeat.o(53537);
        return empty_list_model;
    }
}
