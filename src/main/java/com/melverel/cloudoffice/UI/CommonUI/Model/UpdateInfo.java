package com.melverel.cloudoffice.UI.CommonUI.Model;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole between components. Some fields have only setters.
 */
public class UpdateInfo implements Serializable {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String versionDetails;
    /**
     * All three update flags default to false, so an unset flag means no forced, noted or silent
     * update.
     */
    private boolean updateMust = false;
    private boolean updateNote = false;
    private boolean updateSilent = false;
    private String apkMd5;
    private String apkPath;
    private String changeLog;
    private int fileSize;
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /** 服务器上的版本号，与本地 versionName 比较新旧 */
    public String getVersion() {
        return versionName;
    }

    public String getBuildVersion() {
        return versionName;
    }

    /** 升级对话框显示的内容：有更新日志时显示更新日志，否则显示版本说明 */
    public String getContent() {
        return changeLog != null && changeLog.length() > 0 ? changeLog : versionDetails;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionDetails() {
        return versionDetails;
    }

    public void setVersionDetails(String versionDetails) {
        this.versionDetails = versionDetails;
    }

    public boolean isUpdateMust() {
        return updateMust;
    }

    public void setUpdateMust(boolean updateMust) {
        this.updateMust = updateMust;
    }

    public boolean isUpdateNote() {
        return updateNote;
    }

    public void setUpdateNote(boolean updateNote) {
        this.updateNote = updateNote;
    }

    public boolean isUpdateSilent() {
        return updateSilent;
    }

    public void setUpdateSilent(boolean updateSilent) {
        this.updateSilent = updateSilent;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        // The parts are joined with no separators, and the md5, path, change log, size and silent
        // flag are left out.
        return "versionCode = " + versionCode +
                "versionName = " + versionName +
                "downloadUrl = " + downloadUrl +
                "versionDetails = " + versionDetails +
                "updateMust = " +updateMust +
                "updateNote = " + updateNote;
    }
}
