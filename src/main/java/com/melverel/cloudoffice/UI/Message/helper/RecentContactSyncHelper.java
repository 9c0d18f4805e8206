package com.melverel.cloudoffice.UI.Message.helper;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;

/**
 * The recent contact sync helper of the chat part: loads the recent contacts from the cache, the
 * server or both, through the contact controller.
 */
public class RecentContactSyncHelper {

    /**
     * Where the recent contacts come from; CACHE_AND_NETWORK loads the cache first, then the
     * server.
     */
    public enum SyncMode {
        CACHE_ONLY(MsgContactController.UseCache.ONLY_USE_CACHE),
        NETWORK_ONLY(MsgContactController.UseCache.ONLY_USE_NETWORK),
        CACHE_AND_NETWORK(MsgContactController.UseCache.USE_CACHE_NETWORK);

        private final MsgContactController.UseCache useCache;

        SyncMode(MsgContactController.UseCache useCache) {
            this.useCache = useCache;
        }
    }

    private MsgContactController contactController;

    public RecentContactSyncHelper() {
    }

    public RecentContactSyncHelper(Context context) {
        contactController = new MsgContactController(context);
    }

    /**
     * A null mode loads nothing, as the controller does for a null cache value.
     */
    public void synchronize(SyncMode mode) {
        contactController.loadLastContacts(mode == null ? null : mode.useCache);
    }
}
