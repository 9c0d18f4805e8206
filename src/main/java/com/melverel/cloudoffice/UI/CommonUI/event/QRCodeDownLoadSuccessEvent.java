package com.melverel.cloudoffice.UI.CommonUI.Event;

import com.melverel.cloudoffice.UI.CommonUI.MVP.Presenter.VCardActivityPresenter;

import java.io.File;

public class QRCodeDownLoadSuccessEvent {
    public QRCodeDownLoadSuccessEvent(File file){
        this.file = file;
    }

    private VCardActivityPresenter.ShareType shareType;

    File file;

    public File getFile() {
        return file;
    }

    public VCardActivityPresenter.ShareType getShareType() {
        return shareType;
    }

    public void setShareType(VCardActivityPresenter.ShareType shareType) {
        this.shareType = shareType;
    }
}
