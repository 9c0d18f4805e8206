package com.melverel.cloudoffice.UI.Message.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;

import rx.f_2;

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
    public f_2<PathInfo> createPath(Context context, String contactId, String uid, String cid, int parentPath) {
        MethodBeat.i(53536);
        f_2<PathInfo> path_info = delegate.createPath(context, contactId, uid, cid, parentPath);
        MethodBeat.o(53536);
        return path_info;
    }

    @Override
    public f_2<EmptyListModel> saveMessages(Context context, String tid, String contactId, String name, String gid, long startTime, long endTime, String folderId) {
        MethodBeat.i(53537);
        f_2<EmptyListModel> empty_list_model = delegate.saveMessages(context, tid, contactId, name, gid, startTime, endTime, folderId);
        MethodBeat.o(53537);
        return empty_list_model;
    }
}
