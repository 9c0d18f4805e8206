package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.model.FlagEntity;

/**
 * Base listener with no-op defaults, so subclasses override only the callbacks they need.
 */
public class AccountListener {

    public void onInfoLoaded(FileInfo info) {
    }

    public void onError(Exception exception) {
    }

    public void onSettingsLoaded(CheckableFileInfo settings) {
    }

    /**
     * Returns false unless overridden.
     */
    public boolean shouldRetry() {
        return false;
    }

    public void onStatusLoaded(FlagEntity status) {
    }
}
