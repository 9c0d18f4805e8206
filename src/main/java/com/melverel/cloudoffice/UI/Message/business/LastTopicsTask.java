/*
 * Loads the recent contacts from the local RecentContactManager and wraps the list in a
 * LastTopicsResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.model.LastTopicsResult;

/**
 * Reads the recent conversations from the local store.
 */
public class LastTopicsTask extends LocalResultTask<LastTopicsResult> {

    public LastTopicsTask(Context context) {
        super(context);
    }

    @Override
    protected LastTopicsResult run() {
        return new LastTopicsResult(RecentContactManager.getInstance().loadRecentContacts());
    }
}
