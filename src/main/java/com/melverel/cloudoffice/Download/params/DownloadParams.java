package com.melverel.cloudoffice.Download.params;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.io.Serializable;

/**
 * Fluent setters return this so the factory methods can chain them; setSortOrder, setShowCopy and
 * the URL, extra, token and source setters return void and cannot be chained.
 */
public class DownloadParams implements AttachmentItem, Serializable {

    private String gid;
    private String fileName;
    private long fileSize;
    private String pickCode;
    private int fileType;
    private int sortOrder;

    /**
     * 来源类型，默认为 3
     */
    private int from = 3;

    private String schId, chatGroupId;
    private int schType;

    private boolean showCopy = false;

    private String fid;
    private String sha1;
    private String pid;
    private String prewUrl;
    private String thumbUrl;
    private String extra;
    private String token;
    private String sourceName;


    public String getGid() {
        return gid;
    }

    public DownloadParams setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public DownloadParams setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public long getFileSize() {
        return fileSize;
    }

    public DownloadParams setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getPickCode() {
        return pickCode;
    }

    public DownloadParams setPickCode(String pickCode) {
        this.pickCode = pickCode;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public DownloadParams setFrom(int from) {
        this.from = from;
        return this;
    }

    public int getFileType() {
        return fileType;
    }

    public DownloadParams setFileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSchId() {
        return schId;
    }

    public DownloadParams setSchId(String schId) {
        this.schId = schId;
        return this;
    }

    public int getSchType() {
        return schType;
    }

    public DownloadParams setSchType(int schType) {
        this.schType = schType;
        return this;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public DownloadParams setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
        return this;
    }

    public void setShowCopy(boolean showCopy) {
        this.showCopy = showCopy;
    }

    public String getFid() {
        return fid;
    }

    public DownloadParams setFid(String fid) {
        this.fid = fid;
        return this;
    }

    public DownloadParams setSha1(String sha1) {
        this.sha1 = sha1;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public DownloadParams setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getPrewUrl() {
        return prewUrl;
    }

    public void setPrewUrl(String prewUrl) {
        this.prewUrl = prewUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Only 0 or 1 is accepted, enforced by setAllowNetwork.
     */
    private int allowNetwork = 0;

    public int getAllowNetwork() {
        return allowNetwork;
    }

    public void setAllowNetwork(int allowNetwork) {
        MethodBeat.i(92289);
        // Any value outside 0..1 throws instead of being clamped, so a caller passing an unchecked
        // int can get an IllegalStateException.
        if (allowNetwork < 0 || allowNetwork > 1) {
            IllegalStateException e = new IllegalStateException("allowNetwork:[0,1]");
            MethodBeat.o(92289);
            throw e;
        }
        this.allowNetwork = allowNetwork;
        MethodBeat.o(92289);
    }

    /**
     * Builds params for a file entity; the source decides which extra fields are copied, and any
     * source other than 1, 4, 5 or 6 is stored as 3.
     */
    public static DownloadParams ofFileEntity(FileModel2 fileEntity, String cid, int from, String schId, int schType, String sha1, String pid, String fid) {
        MethodBeat.i(92290);
        DownloadParams info = new DownloadParams();
        info.setGid(cid)
                .setPickCode(fileEntity.getPickCode())
                .setFileName(fileEntity.getName())
                .setFileSize(fileEntity.getSize())
                .setSha1(sha1)
                .setPid(pid)
                .setFid(fid);
        // 按来源类型补充参数，未知来源按 3 处理
        if (from == 4) {
            info.setFrom(4);
        } else if (from == 5) {
            info.setFrom(5);
            info.setGridId(fileEntity.getGridId());
        } else if (from == 1) {
            info.setFrom(1);
            info.setSchType(schType);
            // Concatenating with an empty string turns a null schId into the text "null" here,
            // unlike source 6, which keeps null.
            info.setSchId(schId + "");
        } else if (from == 6) {
            info.setFrom(6);
            info.setSchId(schId);
        } else {
            info.setFrom(3);
        }
        MethodBeat.o(92290);
        return info;
    }

    /**
     * Builds params for a sorted file list; only source 8 keeps its source and sort order, every
     * other source becomes 3 with sortOrder left at 0.
     */
    public static DownloadParams ofScheduledFile(FileModel2 fileEntity, String cid, int from, int sortOrder, String sha1, String pid, String fid) {
        MethodBeat.i(92291);
        DownloadParams info = new DownloadParams();
        info.setGid(cid)
                .setPickCode(fileEntity.getPickCode())
                .setFileName(fileEntity.getName())
                .setFileSize(fileEntity.getSize())
                .setSha1(sha1)
                .setPid(pid)
                .setFid(fid);
        if (from == 8) {
            info.setFrom(8);
            info.setSortOrder(sortOrder);
        } else {
            info.setFrom(3);
        }
        MethodBeat.o(92291);
        return info;
    }


    public String getItemPickCode() {
        return pickCode;
    }

    public String getItemName() {
        // Name, title and description all return sourceName, not fileName, so they are null unless
        // setSourceName was called.
        return sourceName;
    }

    public String getItemTitle() {
        return sourceName;
    }

    public String getItemDescription() {
        return sourceName;
    }

    @Override
    public String getSha1() {
        return sha1;
    }

    @Override
    public String getThumb480Url() {
        return thumbUrl;
    }

    @Override
    public String getThumb800Url() {
        return prewUrl;
    }

    @Override
    public String getSourceUrl() {
        return prewUrl;
    }

    @Override
    public String toString() {
        MethodBeat.i(92292);
        // token, extra, thumbUrl, sourceName, fileType and sortOrder are left out of this text.
        String string = "DownloadParams{" +
                "gid='" + gid + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", pickCode='" + pickCode + '\'' +
                ", from=" + from +
                ", schId='" + schId + '\'' +
                ", schType=" + schType +
                ", chatGroupId='" + chatGroupId + '\'' +
                ", showCopy=" + showCopy +
                ", fid='" + fid + '\'' +
                ", sha1='" + sha1 + '\'' +
                ", pid='" + pid + '\'' +
                ", prew_url='" + prewUrl + '\'' +
                ", allowNetwork=" + allowNetwork +
                '}';
        MethodBeat.o(92292);
        return string;
    }

    public String getItemExtra() {
        return null;
    }
    // ---- download kind and target, set by the file screens ----
    /** 3 = own file, 4 = shared file, 5 = group file. */
    private int type;
    private String ownerId;
    private String cid;
    private String shareGroupId;
    private String linkId;
    private boolean share;
    private boolean shareMode;
    private String savePath;

    public DownloadParams setGroupId(String groupId) {
        this.gid = groupId;
        return this;
    }

    public DownloadParams setName(String name) {
        this.fileName = name;
        return this;
    }

    public DownloadParams setSize(long size) {
        this.fileSize = size;
        return this;
    }

    public DownloadParams setFileId(String fileId) {
        this.fid = fileId;
        return this;
    }

    public DownloadParams setParentId(String parentId) {
        this.pid = parentId;
        return this;
    }

    public DownloadParams setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    public DownloadParams setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The origin of the download (the from value). */
    public void setSource(int source) {
        this.from = source;
    }

    public void setShareGroupId(String shareGroupId) {
        this.shareGroupId = shareGroupId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public String getSavePath() {
        return savePath;
    }

    // ---- where the download was started from, copied to and from FileModel2 ----
    private String gridId;
    private String searchId;
    private int searchType;
    private String calId;
    private String createUserId;
    private String calReplyId;
    private int offerId;

    /** The origin of the download, the same value as getFrom. */
    public int getDownloadFrom() {
        return from;
    }

    public DownloadParams setDownloadFrom(int downloadFrom) {
        this.from = downloadFrom;
        return this;
    }

    public String getGroupId() {
        return gid;
    }

    public String getGridId() {
        return gridId;
    }

    public DownloadParams setGridId(String gridId) {
        this.gridId = gridId;
        return this;
    }

    public String getSearchId() {
        return searchId;
    }

    public DownloadParams setSearchId(String searchId) {
        this.searchId = searchId;
        return this;
    }

    public int getSearchType() {
        return searchType;
    }

    public DownloadParams setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public String getCalId() {
        return calId;
    }

    public DownloadParams setCalId(String calId) {
        this.calId = calId;
        return this;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public DownloadParams setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public String getCalReplyId() {
        return calReplyId;
    }

    public DownloadParams setCalReplyId(String calReplyId) {
        this.calReplyId = calReplyId;
        return this;
    }

    public int getOfferId() {
        return offerId;
    }

    public DownloadParams setOfferId(int offerId) {
        this.offerId = offerId;
        return this;
    }
    /** Play length in seconds of a video or audio file. */
    private int length;
    /** A recycled or restricted file is downloaded without the copy/share options. */
    private boolean restricted;

    public DownloadParams setLength(int length) {
        this.length = length;
        return this;
    }

    public DownloadParams setThumbnail(String thumbnail) {
        this.thumbUrl = thumbnail;
        return this;
    }

    public DownloadParams setUserId(String userId) {
        return setOwnerId(userId);
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }
}
