package com.melverel.cloudoffice.UI.Message.api.proxy;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.data.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.data.model.PathInfo;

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
}
