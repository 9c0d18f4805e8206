/*
 * Event carrying a downloaded File, fixed at construction, and an optional share type that stays
 * null until setShareType is called.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.VCardActivityPresenter;

import java.io.File;

public class QRCodeDownLoadSuccessEvent {
    public QRCodeDownLoadSuccessEvent(File file){
        this.file = file;
    }

    private VCardActivityPresenter.ShareType shareType;

    /**
     * Package-private, so classes in this package can also reach it directly.
     */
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
