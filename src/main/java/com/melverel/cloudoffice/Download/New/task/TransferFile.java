/*
 * Describes one entry in the transfer list: its identity (file id, pick code, group ids), where it
 * is saved, its progress, state and display fields, and the list of ts part urls for split video
 * downloads. Paths are derived from saveDir: getTempPath hashes the pick code and type into a
 * temporary name, and generateSavePath picks a final file name that clashes with no existing file
 * and stores it in savePath. getSavePath falls back to the download repository when no path is
 * held, and saveToDatabase writes the whole object back through that repository. The methods at
 * the end expose the same data under other names.
 */
package com.melverel.cloudoffice.Download.New.task;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Upload.util.MimeTypes;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class TransferFile implements Serializable {

    /**
     * 总大小
     */
    private long fileSize;
    /**
     * 百分比
     */
    private double percent;
    /**
     * 下载速度
     */
    private String velocity;
    /**
     * 下载码
     */
    private String pickcode;
    /**
     * 下载路径(文件夹)
     */
    private String saveDir;
    /**
     * 下载路径
     */
    private String savePath;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 0:原文件;非0:ts视频文件
     */
    private int type;
    /**
     * 文件状态(1:正在下载、2:暂停、3:等待、4:完成、5:错误）
     */
    private int state = 3;
    /**
     * 图标
     */
    private String ico;
    /**
     * 下载地址
     */
    private String downloadUrl;
    /**
     * 最后编辑
     */
    private long date;
    /**
     * 已下载大小
     */
    private long downloadSize;
    /**
     * 错误信息
     */
    private String msg = "";
    /**
     * 文件大小,带单位
     */
    private String fileSizeStr;

    private boolean isSnapFile;

    /**
     * 文件内容的sha1
     */
    private String sha1 = "";
    /**
     * ts文件单位信息
     */
    private String tsSizeInfo = "";

    /**
     * 下载来源标识
     */
    private int from;

    /**
     * 圈子ID
     */
    private String chatGroupId;

    private String gid;

    private String schId;

    private int schType;

    /**
     * 删除时是否移除本地资源,默认true
     */
    private boolean removeLocal = true;

    /**
     * 是否被选中
     */
    private boolean isChecked = false;

    /**
     * 允许的网络，[0，1]
     */
    private int allowNetwork = 0;

    /**
     * ts文件的下拉地址
     */
    ArrayList<String> tsDownloadUrls = null;

    /**
     * ts文件下载的当前index
     */
    int tsDownloadIndex = 0;

    /**
     * 是否为文件夹
     */
    private boolean isFolder = false;
    public String getFileId() {
        return fileId;
    }

    /**
     * 下载码对应的文件id
     */
    private String fileId;

    private String aid;

    private boolean isOpen;

    /**
     * The value -1 means the icon is not yet resolved. getIconResId fills it on first use, and
     * setIco resets it to -1 so the icon is worked out again.
     */
    private int iconResId = -1;

    public TransferFile() {
    }

    /**
     * Fills the identity, location and display fields, then sets the size through setFileSize so
     * that fileSizeStr is formatted too. savePath starts as the temporary path, which reads
     * pickcode, saveDir and type, so it must be taken after pickcode and saveDir are assigned.
     */
    public TransferFile(String fileId, String aid, String fileName,
                        String pickcode, String saveDir, String ico, boolean isOpen
            , long fileSize, String sha1, boolean isFolder, int from , String chatGroupId, String gid, String schId,int schType, int tsId) {
        MethodBeat.i(91880);

        this.from=from;
        this.chatGroupId= chatGroupId;
        this.fileId = fileId;
        this.fileName = fileName;
        this.pickcode = pickcode;
        this.saveDir = saveDir;
        savePath = getTempPath();
        this.ico = ico;
        this.aid = aid;
        this.isOpen = isOpen;
        this.sha1 = sha1;
        this.isFolder = isFolder;
        this.gid=gid;
        this.schId = schId;
        this.schType=schType;
        this.tsId = tsId;

        setFileSize(fileSize);
        if (type != 0) {
            this.saveDir = this.saveDir + File.separator + baseName(fileName) + "_t" + type;
            savePath = this.saveDir + File.separator + baseName(fileName) + "_t" + type + ".mp4";
        }

        MethodBeat.o(91880);
    }

    /**
     * A download task for a file-list entry: the group, file id, sha1 and size of the entry; the
     * parent id, category, thumbnail, user and create time stay with the entry, the modify time is
     * the task date.
     */
    public TransferFile(String gid, String aid, String fileName, String fileId, String saveDir,
                        String sha1, boolean isOpen, long fileSize, String pid, boolean isFolder,
                        int category, String thumbUrl, String userId, long createTime, long modifyTime, int from) {
        this.gid = gid;
        this.aid = aid;
        this.fileName = fileName;
        this.fileId = fileId;
        this.saveDir = saveDir;
        // savePath starts as the temporary path, which is built from the saveDir assigned just
        // above.
        savePath = getTempPath();
        this.sha1 = sha1;
        this.isOpen = isOpen;
        this.isFolder = isFolder;
        this.from = from;
        this.date = modifyTime;
        setFileSize(fileSize);
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getDate() {
        return date;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
        iconResId = -1;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    /**
     * Resolves the icon once and caches it. Folders get one fixed drawable; other entries are
     * matched by the extension of fileName through FileUtils.
     */
    public int getIconResId() {
        MethodBeat.i(91881);

        if (iconResId == -1) {
            if (isFolder()) {
                iconResId = R.drawable.a4f;
            } else {
                iconResId = FileUtils.getIconByExtension(fileName);
            }
        }

        MethodBeat.o(91881);

        return iconResId;
    }

    public String getVelocity() {
        return velocity;
    }

    public String getSaveDir() {
        return saveDir;
    }

    /**
     * Also moves saveDir to the parent folder of the new path, so later calls to generateSavePath
     * and getTempPath work in that folder. A path with no parent leaves saveDir null.
     */
    public void setSavePath(String savePath) {
        MethodBeat.i(91882);

        this.savePath = savePath;

        File tempFile = new File(savePath);
        saveDir = tempFile.getParent();

        MethodBeat.o(91882);
    }

    /**
     * Returns the held path. When that path is null or empty, it asks the download repository for
     * the record stored under the pick code and the type as text (for example "0"), and keeps that
     * answer.
     */
    public String getSavePath() {
        MethodBeat.i(91883);

        if (TextUtils.isEmpty(savePath)) {
            savePath = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getRecord(pickcode, "" + getType());
        }

        String temp = savePath;

        MethodBeat.o(91883);

        return temp;
    }

    /**
     * 生成文件路径，如果文件已存在，则文件名是原文件名+"(数字序号).后缀名"
     */
    public String generateSavePath() {
        MethodBeat.i(91884);

        // Entries with a non-zero type get the part path ts_<index> in saveDir for the current ts
        // index. This branch returns without storing the path in savePath.
        if (type != 0) {
            String tsPath = saveDir + File.separator + "ts_" + getTsDownloadIndex();
            MethodBeat.o(91884);

            return tsPath;
        }

        // baseName drops any folders in the name, so "a/b.txt" is saved as "b.txt" directly in
        // saveDir.
        String name = baseName(this.fileName);

        // Names longer than 80 characters are cut to exactly 80 while keeping the dot-extension
        // reported by MimeTypes. A 100-character name ending in ".pdf" keeps its first 76
        // characters plus ".pdf".
        if (name.length() > 80) {
            String ext = MimeTypes.getDotExtension(name);
            name = name.substring(0, 80 - ext.length()) + ext;
        }

        String savePath = saveDir + File.separator + name;
        File saveFile = new File(savePath);
        // Uses the same suffix search as DownloadTask's finish path. If "photo.jpg" is taken it
        // tries "photo(2).jpg", then "photo(3).jpg"; a name without a dot gets the number at the
        // end, and a trailing dot is replaced by "-" first. Only an existing regular file counts
        // as taken; a folder with the same name does not.
        if (saveFile.exists() && saveFile.isFile()) {
            //文件已存在
            int lastDotPos;
            String filePre = "";
            String fileExt = "";

            lastDotPos = name.lastIndexOf(".");
            if (lastDotPos != -1) {
                if (lastDotPos == name.length() - 1) {
                    //last char is "."

                    StringBuilder sb = new StringBuilder(name);
                    sb.deleteCharAt(sb.length() - 1);
                    savePath = saveDir + File.separator + sb.append("-").toString();
                } else {
                    filePre = name.substring(0, lastDotPos);
                    fileExt = name.substring(lastDotPos);
                    savePath = saveDir + File.separator + filePre;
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
        // Stores the chosen path so that getSavePath returns it without asking the repository.
        this.savePath = savePath;

        MethodBeat.o(91884);

        return savePath;
    }

    /**
     * Keeps only the last path segment and turns "." into "_" and ".." into "__", so joining the
     * result to saveDir never names that folder or its parent.
     */
    private static String baseName(String name) {
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            base = base.replace('.', '_');
        }
        return base;
    }

    /**
     * The temporary name is a HashUtil hash of "<pickcode>_<type>", with "_ts<index>" added for
     * non-zero types. This gives each ts part of a video its own temporary file in saveDir,
     * separate from the plain download of the same pick code.
     */
    public String getTempPath() {
        MethodBeat.i(91885);

        String temp = pickcode + "_" + getType();
        if (getType() != 0) {
            temp = temp + "_ts" + getTsDownloadIndex();
        }
        String tempPath = saveDir + File.separator + HashUtil.hash(temp);
        Logger.debug("download", "=========pickcode_type=" + pickcode + "_" + getType());
        Logger.debug("download", "=========temPath=" + tempPath);

        MethodBeat.o(91885);

        return tempPath;
    }

    public int getType() {
        return type;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Keeps the byte count and its formatted text in step. fileSizeStr's setter is private, so
     * this is the only shown path that fills it.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
        setFileSizeStr(formatSize(fileSize));
    }

    public int getTsId() {
        return tsId;
    }

    public void setTsId(int tsId) {
        this.tsId = tsId;
    }

    private int tsId;

    public double getPercent() {
        return percent;
    }

    public String getAid() {
        return aid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getState() {
        return state;
    }

    /**
     * There is no range check, so any int is stored; only 1 to 5 match one of the isX checks. New
     * entries start at 3, which reads as waiting.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Turns a null pick code into an empty string and keeps it, so callers and the task id never
     * see null.
     */
    public String getPickCode() {
        if (pickcode == null) {
            pickcode = "";
        }

        return pickcode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileSizeStr() {
        MethodBeat.i(91888);

        String temp = "";

        // While ts part urls exist and the entry has not failed, the ts size text is shown;
        // otherwise the formatted byte size is shown.
        if (getTsDownloadCount() > 0 && !isFailed()) {
            temp = tsSizeInfo;
        } else {
            temp = fileSizeStr;
        }

        MethodBeat.o(91888);

        return temp;
    }

    private void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }

    /**
     * 是否下载失败
     */
    public boolean isFailed() {
        return state == 5;
    }

    /**
     * 是否下载列表项正在下载
     */
    public boolean isDownloading() {
        return state == 1;
    }

    /**
     * 是否下载列表项已暂停
     */
    public boolean isPaused() {
        return state == 2;
    }

    /**
     * 是否下载列表项等待执行
     */
    public boolean isWaiting() {
        return state == 3;
    }

    /**
     * 是否下载列表项已完成
     */
    public boolean isFinished() {
        return state == 4;
    }

    public void setRemoveLocal(boolean removeLocal) {
        this.removeLocal = removeLocal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void toggleChecked() {
        isChecked = !isChecked;
    }

    public void setAllowNetwork(int allowNetwork) {
        MethodBeat.i(91889);

        // Only 0 and 1 are accepted, and other values throw IllegalStateException. MethodBeat.o
        // runs first so that the trace entry opened by MethodBeat.i is closed on this path too.
        if (allowNetwork < 0 || allowNetwork > 1) {
            IllegalStateException exception = new IllegalStateException("allowNetwork:[0,1]");

            MethodBeat.o(91889);

            throw exception;
        }

        this.allowNetwork = allowNetwork;

        MethodBeat.o(91889);
    }

    public int getAllowNetwork() {
        return allowNetwork;
    }

    public void setTsDownloadIndex(int tsDownloadIndex) {
        this.tsDownloadIndex = tsDownloadIndex;
    }

    /**
     * 获取当前ts文件的下载索引号
     */
    public int getTsDownloadIndex() {
        return tsDownloadIndex;
    }

    /**
     * Returns an empty string when no url list is held. With a list, an index outside 0 to size-1
     * throws from ArrayList.get.
     */
    public String getTsDownloadUrl(int index) {
        MethodBeat.i(91890);

        String url = "";

        if (tsDownloadUrls != null) {
            url = tsDownloadUrls.get(index);
        }

        MethodBeat.o(91890);

        return url;
    }

    /**
     * A null list counts as no parts, and getFileSizeStr then treats the entry as a plain file.
     */
    public int getTsDownloadCount() {
        MethodBeat.i(91891);

        int count = 0;

        if (tsDownloadUrls != null) {
            count = tsDownloadUrls.size();
        }

        MethodBeat.o(91891);

        return count;
    }

    public String getSha1() {
        return sha1;
    }

    public void setTsSizeInfo(String tsSizeInfo) {
        this.tsSizeInfo = tsSizeInfo;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void saveToDatabase(){
        MethodBeat.i(91892);

        // Hands this object to the download repository reached through the application instance;
        // save() makes the same call.
        YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().saveTask(this);

        MethodBeat.o(91892);
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public int getSchType() {
        return schType;
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(long fileSize) {
        MethodBeat.i(91887);

        // Zero and negative sizes print "0B". Otherwise the unit index is the whole part of the
        // size's log base 1024: 1536 gives 1.06, so index 1, and 1536/1024 = 1.5 prints as
        // "1.5KB". Up to two decimals are shown and trailing zeros are dropped.
        if (fileSize <= 0) {
            MethodBeat.o(91887);

            return "0B";
        }

        String[] units = {"B", "KB", "MB", "GB", "TB", "PB"};
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));

        DecimalFormat df = new DecimalFormat("###0.##");
        String temp = df.format(fileSize / Math.pow(1024, digitGroups)) + units[digitGroups];

        MethodBeat.o(91887);

        return temp;
    }

    @Override
    public String toString() {
        MethodBeat.i(91893);

        // Lists the fields for logging, with iconResId under the key "icoResId"; tsId is not among
        // them.
        String temp = "TransferFile{" +
                "fileId='" + fileId + '\'' +
                ", aid='" + aid + '\'' +
                ", isOpen=" + isOpen +
                ", icoResId=" + iconResId +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", percent=" + percent +
                ", velocity='" + velocity + '\'' +
                ", pickcode='" + pickcode + '\'' +
                ", saveDir='" + saveDir + '\'' +
                ", savePath='" + savePath + '\'' +
                ", type=" + type +
                ", state=" + state +
                ", ico='" + ico + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", date=" + date +
                ", downloadSize=" + downloadSize +
                ", msg='" + msg + '\'' +
                ", fileSizeStr='" + fileSizeStr + '\'' +
                ", isSnapFile=" + isSnapFile +
                ", sha1='" + sha1 + '\'' +
                ", tsSizeInfo='" + tsSizeInfo + '\'' +
                ", from=" + from +
                ", chatGroupId='" + chatGroupId + '\'' +
                ", gid='" + gid + '\'' +
                ", schId='" + schId + '\'' +
                ", schType=" + schType +
                ", removeLocal=" + removeLocal +
                ", isChecked=" + isChecked +
                ", allowNetwork=" + allowNetwork +
                ", tsDownloadUrls=" + tsDownloadUrls +
                ", tsDownloadIndex=" + tsDownloadIndex +
                ", isFolder=" + isFolder +
                '}';

        MethodBeat.o(91893);

        return temp;
    }

    // ---- the names the transfer screens and controllers call these by ----

    public String getPickcode() {
        // Each method from here on only forwards to one of the methods above, so any change in
        // behaviour has to be made in those methods.
        return getPickCode();
    }

    /** A download is identified by its pick code. */
    public String getTaskId() {
        // Never null, since getPickCode swaps null for an empty string.
        return getPickCode();
    }

    public void save() {
        saveToDatabase();
    }

    public void setMobileDataAllowed(int allowed) {
        setAllowNetwork(allowed);
    }

    public String getFilePath() {
        return getSavePath();
    }

    public String getTempFilePath() {
        return getTempPath();
    }

    public void setErrorMessage(String message) {
        setMsg(message);
    }

    public boolean isCompleted() {
        return isFinished();
    }

    public int getTsCount() {
        return getTsDownloadCount();
    }

    public int getDownloadType() {
        return getType();
    }
}
