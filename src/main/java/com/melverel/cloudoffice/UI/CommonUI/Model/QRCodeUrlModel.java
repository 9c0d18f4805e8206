/*
 * Keeps one QR code record per user in the ActiveAndroid table qrcode: the picture's server
 * address, its local copy, a share link, a lock flag and a group id. shareListener and shareType
 * are not columns, so they exist only on the object in memory and are gone after a reload. Several
 * accessors share fields: getUrl and getQrCodeUrl read qrcodeUrl, setLocalPath writes localUrl,
 * and getStatus and getEditFlag read is_locked.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.UI.CommonUI.presenter.QRCodeShareContract;

/**
 * 全局缓存对象,二维码用
 */
@Table(name = "qrcode")
public class QRCodeUrlModel extends Model {
    /**
     * userId is unique and a conflict replaces the row, so saving another record for the same user
     * overwrites the earlier one.
     */
    @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String userID;
    @Column(name = "qrcodeUrl")
    private String qrcodeUrl;//二维码在服务器的地址
    @Column(name = "localUrl")
    private String localUrl;//二维码在本地的地址
    @Column(name = "shareUrl")
    private String shareUrl;//分享的链接
    @Column(name = "is_locked")
    private int is_locked;//是否锁定组
    @Column(name = "gid")
    private String gid;
    /**
     * It has no Column annotation, so it is never stored and has to be set again after the record
     * is loaded.
     */
    private QRCodeShareContract.ShareChannel shareListener;

    public void setUserId(String userId) {
        this.userID = userId;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public QRCodeShareContract.ShareChannel getShareListener() {
        return shareListener;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareListener(QRCodeShareContract.ShareChannel shareListener) {
        this.shareListener = shareListener;
    }

    public int getIsLocked() {
        return is_locked;
    }

    public void setIsLocked(int is_locked) {
        this.is_locked = is_locked;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /** Where the QR code is to be shared, set before it is downloaded for sharing. */
    private com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.VCardActivityPresenter.ShareType shareType;

    public com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.VCardActivityPresenter.ShareType getShareType() {
        return shareType;
    }

    public void setShareType(com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.VCardActivityPresenter.ShareType shareType) {
        this.shareType = shareType;
    }

    /** The QR code picture on the server. */
    public String getUrl() {
        return qrcodeUrl;
    }

    public String getQrCodeUrl() {
        return qrcodeUrl;
    }

    /** The downloaded copy of the QR code picture. */
    public String getLocalPath() {
        return localUrl;
    }

    /**
     * Writes the same field as setLocalUrl, so whichever of the two runs last decides the value.
     */
    public void setLocalPath(String localPath) {
        this.localUrl = localPath;
    }

    /** Non-zero while the group is locked; a locked card can only be edited with authority. */
    public int getStatus() {
        return is_locked;
    }

    public int getEditFlag() {
        return is_locked;
    }
}
