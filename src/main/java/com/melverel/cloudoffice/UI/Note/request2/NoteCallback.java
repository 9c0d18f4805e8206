package com.melverel.cloudoffice.UI.Note.request2;

import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.Model.NotePadDetail;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListResult;

/**
 * Callback with empty default bodies, so callers override only the events they need.
 */
public class NoteCallback {

    /**
     * callbackPlace tells the receiver which request produced the raw result string.
     */
    public void onResult(int callbackPlace, String result) {}

    public void onDetailLoaded(NotePadDetail detail) {}

    public void onSyncStatus(NoteCategoryResult result) {}

    public void onSortChanged(NotePadListResult result, int flag) {}

    public void onError(String error) {}

    public void onRefresh() {}
}
