package com.melverel.cloudoffice.UI.Message.api.proxy;


import android.content.Context;

import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;

import rx.Observable;

/**
 * Folder and save operations; every call takes a Context and returns an rx Observable for the result.
 */
public interface FolderFileApi {
    Observable<PathInfo> createPath(Context context, String contactId, String uid, String cid, int parentPath);

    /**
     * offset and limit are the two long values passed positionally to the save call.
     */
    Observable<EmptyListModel> saveMessages(Context context, String tid, String contactId, String group_id, String uid,
            long offset, long limit, String count);

    /**
     * The same call as createPath, under the name the group message presenter uses.
     */
    default Observable<PathInfo> loadFolders(Context context, String contactId, String uid, String cid, int parentPath) {
        return createPath(context, contactId, uid, cid, parentPath);
    }

    /**
     * The same call as saveMessages, under the name the group message presenter uses.
     */
    default Observable<EmptyListModel> loadFiles(Context context, String tid, String contactId, String group_id, String uid,
            long offset, long limit, String count) {
        return saveMessages(context, tid, contactId, group_id, uid, offset, limit, count);
    }
}
