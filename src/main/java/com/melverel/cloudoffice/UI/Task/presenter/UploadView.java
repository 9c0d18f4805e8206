package com.melverel.cloudoffice.UI.Task.presenter;

public interface UploadView extends TaskViewCallback {

    /**
     * Reports one upload outcome; pos is the item's position and upload tells whether it was an
     * upload.
     */
    void showUploadResult(String id, String cid, int state, int pos, boolean upload);
}
