package com.melverel.cloudoffice.UI.Message.api.proxy;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;

import rx.f_2;

/**
 * Folder and save operations; every call takes a Context and returns an rx f_2 for the result.
 */
public interface FolderFileApi {
    f_2<PathInfo> createPath(Context context, String contactId, String uid, String cid, int parentPath);

    /**
     * offset and limit are the two long values passed positionally to the save call.
     */
    f_2<EmptyListModel> saveMessages(Context context, String tid, String contactId, String group_id, String uid,
            long offset, long limit, String count);

    void loadFolders(Context arg0, String arg1, String arg2, String arg3, int arg4);
    void loadFiles(Context arg0, String arg1, String arg2, String arg3, String arg4, long arg5, long arg6, String arg7);
}
