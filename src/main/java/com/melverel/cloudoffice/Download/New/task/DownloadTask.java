/*
 * Describes one file inside a downloaded folder by reusing FileInfo's fields: url holds the file
 * name, name holds the pick code and hash holds the folder id. From these it builds three paths
 * under saveDir: the target folder, a temporary path named by the MD5 of the pick code, and a
 * finish path that avoids overwriting existing files. generateFinishPath also rewrites fileName to
 * the name it picked.
 */
package com.melverel.cloudoffice.Download.New.task;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Md5Util;

import java.io.File;

public class DownloadTask extends FileInfo {

    private String saveDir;

    private String fileName;

    private String tempPath;

    private long downloadedSize;


    private String pickCode;

    private String fileId;

    private long fileSize;

    public String getSaveDir() {
        return saveDir;
    }

    /** The stored name is also the file's url, which the finish path reads (DownloadFolderDao's "name" column). */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        setUrl(fileName);
    }

    public String getPickCode() {
        return pickCode;
    }

    /** The pick code is also FileInfo's name, which the temporary path reads (getName2). */
    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
        setName(pickCode);
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** The folder of the file in the downloaded one is FileInfo's hash, which the target folder reads. */
    public void setFolderId(String folderId) {
        setHash(folderId);
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Joins saveDir and the folder id, so setSaveDir and setFolderId must both run first;
     * otherwise the string contains "null".
     */
    public String getTargetDir() {
        MethodBeat.i(91877);

        String temp = saveDir + "/" + getHash();

        MethodBeat.o(91877);

        return temp;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    /**
     * The temporary file sits in the target folder under the MD5 of the pick code, so the partial
     * download keeps the same name whatever the file itself is called.
     */
    public String getLocalPath() {
        MethodBeat.i(91878);

        String temp = getTargetDir() + "/" + Md5Util.md5(getName2());

        MethodBeat.o(91878);

        return temp;
    }

    /**
     * Starts from targetDir/url. If a regular file already has that name, it tries "(2)", "(3)"
     * and so on before the extension until the path is free. For example, "a.txt" becomes
     * "a(2).txt" and "notes" becomes "notes(2)", while "a." is first turned into "a-" and then
     * into "a-(2)".
     */
    public String generateFinishPath() {
        MethodBeat.i(91879);

        String savePath = getTargetDir() + File.separator + getUrl();
        File saveFile = new File(savePath);
        if (saveFile.exists() && saveFile.isFile()) {
            //文件已存在
            int lastDotPos;
            String filePre = "";
            String fileExt = "";

            // An empty or null url returns the first path at once and skips the fileName update at
            // the end.
            if (TextUtils.isEmpty(getUrl())) {
                MethodBeat.o(91879);

                return savePath;
            }

            lastDotPos = getUrl().lastIndexOf(".");
            if (lastDotPos != -1) {
                if (lastDotPos == getUrl().length() - 1) {
                    //last char is "."

                    StringBuilder sb = new StringBuilder(getUrl());
                    sb.deleteCharAt(sb.length() - 1);
                    savePath = getTargetDir() + File.separator + sb.append("-").toString();
                } else {
                    filePre = getUrl().substring(0, lastDotPos);
                    fileExt = getUrl().substring(lastDotPos);
                    savePath = getTargetDir() + File.separator + filePre;
                }
            }

            //依次追加"(序号)"，直到找到未被占用的文件名
            for (int i = 2; i < Integer.MAX_VALUE; i++) {
                String temp = savePath + "(" + i + ")" + fileExt;

                File file = new File(temp);
                if (!file.exists() || !file.isFile()) {
                    savePath = temp;
                    break;
                }
            }
        }

        Logger.debug("download", "=========generaFinishPath=" + savePath);
        // Keeps fileName in step with the chosen path, so later reads see the suffixed name.
        fileName = new File(savePath).getName();

        MethodBeat.o(91879);

        return savePath;
    }

}
