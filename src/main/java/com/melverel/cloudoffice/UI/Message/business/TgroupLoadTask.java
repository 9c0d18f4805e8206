package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.TextEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Adds members to a cached group in the background and persists the result.
 */
public class TgroupLoadTask extends AsyncPresenter {
    private String tid;
    private List<String> members;

    public TgroupLoadTask(Context context, String tid, List<String> members) {
        super(context);
        this.tid = tid;
        this.members = members;
    }

    @Override
    protected JsonResponse checkViewAttached() {
        return syncTgroup();
    }

    protected JsonResponse syncTgroup() {
        try {
            Tgroup tgroup = TgroupManager.getInstance().addMembers(tid, members);
            if (tgroup != null) {
                // A copy is saved rather than the shared in-memory object.
                tgroup = DisplayUtil.copyTgroup(tgroup);
                TgroupStore.getInstance().save(tgroup);
                // Listeners are told only when the group exists; otherwise nothing is saved or
                // posted.
                TextEvent.postText(tid);
            }

        } catch (Exception e) {
            // Errors are swallowed and the task result is always null.
            e.printStackTrace();
        }
        return null;
    }
}
