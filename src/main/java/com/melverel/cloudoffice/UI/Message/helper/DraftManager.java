package com.melverel.cloudoffice.UI.Message.helper;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Draft;

/**
 * The draft manager of the chat part: keeps the chat drafts of the current user in the local
 * drafts table (the one DraftsDao reads).
 */
public class DraftManager {

    public DraftManager() {
    }

    public DraftManager(Context context) {
    }

    /**
     * Stores the draft, replacing the saved one of its chat.
     */
    public void syncDraft(Draft draft) {
        ActiveAndroid.beginTransaction();
        try {
            deleteSaved(draft.getTid());
            draft.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Drops the saved draft of chat tid, if there is one.
     */
    public void deleteDraft(String tid) {
        ActiveAndroid.beginTransaction();
        try {
            deleteSaved(tid);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void deleteSaved(String tid) {
        new Delete().from(Draft.class).where("user_id=? and tid=?",
                YYWCloudOfficeApplication.getInstance().getAccount().getUserId(), tid).execute();
    }
}
