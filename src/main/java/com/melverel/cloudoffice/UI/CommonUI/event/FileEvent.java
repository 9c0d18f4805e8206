package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.presenter.QRCodeShareContract.ShareChannel;

import java.io.File;

/**
 * Carries a file plus an optional share channel; the channel stays null until setResult is called.
 */
public class FileEvent {
    File file;

    public FileEvent(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }    public ShareChannel getResult() {
        return result;
    }

    public void setResult(ShareChannel result) {
        this.result = result;
    }

    private ShareChannel result ;


}
