package com.melverel.cloudoffice.UI.Me.entity.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FileModel2 extends AbstractJsonParser implements Parcelable, AttachmentItem, AlbumItem, Serializable, Cloneable {


    @Override
    protected Object parseObject(JSONObject jsonObject) {
        MethodBeat.i(76665);
        Object parseObject = fromJson(jsonObject);
        MethodBeat.o(76665);
        return parseObject;
    }

    public static final int FILE_FROM_115 = 0;
    public static final int FILE_FROM_115_PLUS = 1;
    public static final int FILE_FROM_115_SEARCH = 2;
    public static final int FILE_FROM_115PLUS_AND_115 = 3;

    private long update_time;

    private int file_category;

    private String id;

    private int fileDiskType;

    /**
     * 当前播放时间
     */
    private long currentTime;

    /**
     * 是否播放完成
     */
    private boolean playedEnd;

    /**
     * 最近上一次播放时间
     */
    private long lastTime;

    /**
     * Every constructor sets the same defaults: from 1, folderCode 1 (not a folder), empty URL
     * strings, albumId 1, downloadFrom 3 and allowNetwork 0.
     */
    public FileModel2() {
        this.from = 1;
        this.folderCode = 1;
        this.previewUrl = "";
        this.thumbSource = "";
        this.thumb_800 = "";
        this.thumb_1440 = "";
        this.albumId = 1;
        this.sysdir = 0;
        this.ifps = 0;
        this.definition = 0;
        this.isVideo = false;
        this.isPrivate = false;
        this.downloadFrom = 3;
        this.allowNetwork = 0;
        this.listCount = 0;
    }

    public FileModel2(int from) {
        this.from = 1;
        this.folderCode = 1;
        this.previewUrl = "";
        this.thumbSource = "";
        this.thumb_800 = "";
        this.thumb_1440 = "";
        this.albumId = 1;
        this.sysdir = 0;
        this.ifps = 0;
        this.definition = 0;
        this.isVideo = false;
        this.isPrivate = false;
        this.downloadFrom = 3;
        this.allowNetwork = 0;
        this.listCount = 0;
        // Overrides the default from after the shared defaults are set.
        this.from = from;
    }

    public FileModel2(DownloadStatus status) {
        MethodBeat.i(76643);
        boolean z = true;
        this.from = 1;
        this.folderCode = 1;
        this.previewUrl = "";
        this.thumbSource = "";
        this.thumb_800 = "";
        this.thumb_1440 = "";
        this.albumId = 1;
        this.sysdir = 0;
        this.ifps = 0;
        this.definition = 0;
        this.isVideo = false;
        this.isPrivate = false;
        this.downloadFrom = 3;
        this.allowNetwork = 0;
        this.listCount = 0;
        // Download-status models use from 0, so getAlbumSource reports the disk album for them.
        this.from = 0;
        // A null status, null or empty extra info, or malformed JSON leaves the defaults above; a
        // JSON failure is printed and otherwise ignored.
        if (status != null) {
            try {
                // 下载任务附带的文件信息为 JSON 字符串
                if (status.getData() != null) {
                    // The cast throws ClassCastException if the extra info is not a String; that
                    // exception is not caught here.
                    String json = (String) status.getData();
                    Logger.debug("jdoe", json);
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        this.fileId = jsonObject.optString("fid");
                        // optInt returns 0 when "aid" or "fc" is absent, which replaces the
                        // default of 1; a missing fc therefore makes isFolder() true.
                        this.albumId = jsonObject.optInt("aid");
                        this.pid = jsonObject.optString("pid");
                        this.folderCode = jsonObject.optInt("fc");
                        // optLong reads the size as a long, as fromJson does, so sizes above
                        // Integer.MAX_VALUE survive this path.
                        this.size = jsonObject.optLong("fs");
                        this.name = jsonObject.optString("fn");
                        this.isPrivate = jsonObject.optInt("isp") == 1;
                        this.pickCode = jsonObject.optString("pc");
                        this.ico = jsonObject.optString("ico");
                        this.definition = jsonObject.optInt("def2");
                        this.isVideo = 1 != jsonObject.optInt("isv") ? false : z;
                        // upt is in seconds and is stored in milliseconds.
                        this.modifiedTime = jsonObject.optLong("upt") * 1000L;
                        this.play_s = jsonObject.optInt("play_long", 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(76643);
    }

    public FileModel2(String fileId, String name) {
        this.from = 1;
        this.folderCode = 1;
        this.previewUrl = "";
        this.thumbSource = "";
        this.thumb_800 = "";
        this.thumb_1440 = "";
        this.albumId = 1;
        this.sysdir = 0;
        this.ifps = 0;
        this.definition = 0;
        this.isVideo = false;
        this.isPrivate = false;
        this.downloadFrom = 3;
        this.allowNetwork = 0;
        this.listCount = 0;
        this.fileId = fileId;
        this.name = name;
    }

    public void setUpdateTime(long update_time) {
        this.update_time = update_time;
    }

    public void setFileCategory(int file_category) {
        this.file_category = file_category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFileDiskType() {
        return fileDiskType;
    }

    public void setFileDiskType(int fileDiskType) {
        this.fileDiskType = fileDiskType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isPlayedEnd() {
        return playedEnd;
    }

    public void setPlayedEnd(boolean playedEnd) {
        this.playedEnd = playedEnd;
    }

    public String getLastTimeString() {
        MethodBeat.i(76645);
        String charSequence = DateFormatUtil.getInstance().formatTimeAgoShort(lastTime).toString();
        MethodBeat.o(76645);
        return charSequence;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * 流畅标识
     */
    private int ifps;

    /**
     * 新的文件id
     */
    private String newFid;

    /**
     * 文件名
     */
    private String newName;

    /**
     * 文件pickCode
     */
    private String newPc;

    /**
     * 文件父id
     */
    private String newPid;

    public int getFpsFlag() {
        return ifps;
    }

    public void setFpsFlag(int ifps) {
        this.ifps = ifps;
    }

    public String getNewFid() {
        return newFid;
    }

    public void setNewFid(String newId) {
        this.newFid = newId;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getNewPickCode() {
        return newPc;
    }

    public void setNewPickCode(String newPc) {
        this.newPc = newPc;
    }

    public String getNewParentId() {
        return newPid;
    }

    public void setNewParentId(String newPid) {
        this.newPid = newPid;
    }

    public static FileModel2 newInstance(String pickCode, String sha1, String name) {
        MethodBeat.i(76644);
        // Models built this way have no file id, so equals falls back to pick code, or to sha1
        // when no pick code is given.
        FileModel2 fileModel = new FileModel2(1);
        fileModel.setPickCode(pickCode);
        fileModel.setSha1(sha1);
        fileModel.setFileId(null);
        fileModel.setName(name);
        MethodBeat.o(76644);
        return fileModel;
    }

    public DownloadParams toDownloadParams() {
        MethodBeat.i(76646);
        DownloadParams downloadParams = new DownloadParams();
        downloadParams.setPickCode(getItemPickCode());
        downloadParams.setDownloadFrom(getDownloadFrom());
        downloadParams.setGridId(getGridId());
        downloadParams.setGroupId(getGroupId());
        downloadParams.setSearchId(getSearchId());
        downloadParams.setSearchType(getSearchType());
        downloadParams.setCalId(getCalId());
        downloadParams.setCreateUserId(getCreateUserId());
        downloadParams.setCalReplyId(getCalReplyId());
        downloadParams.setOfferId(getOfferId());
        MethodBeat.o(76646);
        return downloadParams;
    }

    public void applyDownloadParams(DownloadParams downloadParams) {
        MethodBeat.i(76647);
        // Keeps the whole params object as well as copying its fields.
        this.params = downloadParams;
        setPickCode(downloadParams.getPickCode());
        setDownloadFrom(downloadParams.getDownloadFrom());
        // An empty grid id keeps the current one instead of clearing it.
        if (!TextUtils.isEmpty(downloadParams.getGridId())) {
            setGridId(downloadParams.getGridId());
        }
        setGroupId(downloadParams.getGroupId());
        setSearchId(downloadParams.getSearchId());
        setSearchType(downloadParams.getSearchType());
        setCalId(downloadParams.getCalId());
        setCreateUserId(downloadParams.getCreateUserId());
        setCalReplyId(downloadParams.getCalReplyId());
        // Only a positive offer id replaces the current one.
        if (downloadParams.getOfferId() > 0) {
            setOfferId(downloadParams.getOfferId());
        }
        MethodBeat.o(76647);
    }

    protected FileModel2 fromJson(JSONObject jsonObject) {
        MethodBeat.i(76648);
        // The parsed result is a new object that inherits only this instance's from value; this
        // instance's own fields are left unchanged.
        FileModel2 fileModel = new FileModel2(this.from);
        // from 0 and 2 use the short keys (fn, fs, upt, isv, def2); every other value uses n, s,
        // ts, iv, vdi. Both key sets read "cm", but one stores it as category mark and the other
        // as comment mode.
        if (this.from == 0 || this.from == 2) {
            fileModel.setName(jsonObject.optString("fn"));
            fileModel.setSize(jsonObject.optLong("fs"));
            fileModel.setThumbSource(jsonObject.optString("thumb"));
            fileModel.setThumbToken(jsonObject.optString("t"));
            // upt and ts are seconds; multiplying by 1000 gives milliseconds for Date, e.g.
            // 1600000000 becomes 1600000000000.
            fileModel.setModifiedTime(jsonObject.optLong("upt") * 1000);
            fileModel.setVideo(1 == jsonObject.optInt("isv"));
            fileModel.setDefinition(jsonObject.optInt("def2"));
            fileModel.setPrivate(jsonObject.optInt("isp") == 1);
            fileModel.setCategoryMark(jsonObject.optInt("cm"));
        } else {
            fileModel.setDefinition(jsonObject.optInt("vdi"));
            fileModel.setName(jsonObject.optString("n"));
            fileModel.setSize(jsonObject.optLong("s"));
            fileModel.setThumbSource(jsonObject.optString("us"));
            fileModel.setThumbToken(jsonObject.optString("t"));
            fileModel.setModifiedTime(jsonObject.optLong("ts") * 1000);
            fileModel.setCommentMode(jsonObject.optInt("cm"));
            fileModel.setVideo(1 == jsonObject.optInt("iv"));
        }
        // Absent keys give "" from optString and 0 from optInt or optLong, never null.
        fileModel.setResourceId(jsonObject.optString("rid"));
        fileModel.setFileId(jsonObject.optString("fid"));
        fileModel.setUserId(jsonObject.optString("uid"));
        fileModel.setParentId(jsonObject.optString("pid"));
        fileModel.setGroupId(jsonObject.optString("gid"));
        fileModel.setPickCode(jsonObject.optString("pc"));
        fileModel.setIcon(jsonObject.optString("ico"));
        fileModel.setFileAttr(jsonObject.optInt("fy"));
        fileModel.setFolderCode(jsonObject.optInt("fc"));
        fileModel.setSha1(jsonObject.optString("sha1"));
        fileModel.setUserName(jsonObject.optString("un"));
        fileModel.setPlaySeconds(jsonObject.optInt("play_long", 0));
        fileModel.setEncryptedPrivilege(jsonObject.optInt("eprivi"));
        fileModel.setStar(jsonObject.optInt("star"));
        fileModel.setMember(jsonObject.optInt("ismember"));
        fileModel.setDownloadUrl(jsonObject.optString("uo"));
        // Requires sha1 longer than 5 characters because buildThumbPath slices characters 0 to 5;
        // a shorter sha1 would throw StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(fileModel.getThumbSource()) && !TextUtils.isEmpty(fileModel.getSha1()) && fileModel.getSha1().length() > 5) {
            // The three sizes share one path layout and differ only in the suffix between sha1 and
            // the source extension.
            fileModel.setPreviewUrl(UrlUtils.resolveImageUrl(fileModel.buildThumbPath(fileModel.getSha1(), "_200s", fileModel.getThumbSource())));
            fileModel.setThumb800Url(UrlUtils.resolveImageUrl(buildThumbPath(fileModel.getSha1(), "_800", fileModel.getThumbSource())));
            fileModel.setThumb1440Url(UrlUtils.resolveImageUrl(buildThumbPath(fileModel.getSha1(), "_1440", fileModel.getThumbSource())));
        }
        MethodBeat.o(76648);
        return fileModel;
    }

    // 按 sha1 前几位分级拼出缩略图路径
    public String buildThumbPath(String str, String str2, String str3) {
        // Example: sha1 "abcdef12", suffix "_800", source ".jpg" gives
        // "/thumb/a/bc/de/abcdef12_800.jpg". The caller must ensure sha1 has at least 5
        // characters.
        MethodBeat.i(76649);
        String str4 = "/thumb/" + str.substring(0, 1) + "/" + str.substring(1, 3) + "/" + str.substring(3, 5) + "/" + str + str2 + str3;
        MethodBeat.o(76649);
        return str4;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getFrom() {
        return this.from;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUserId() {
        return this.uid;
    }

    public void setUserId(String uid) {
        this.uid = uid;
    }

    public String getParentId() {
        return this.pid;
    }

    public void setParentId(String pid) {
        this.pid = pid;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        MethodBeat.i(76650);
        // The name is stored with HTML entities and tags removed. Html.fromHtml throws on a null
        // name, which fromJson never passes because optString returns "" for missing keys.
        this.name = Html.fromHtml(name).toString();
        // Refreshes the highlight so it follows the new name when a search term is already set.
        updateHighlight();
        MethodBeat.o(76650);
    }

    public int getOfferId() {
        return this.offer_id;
    }

    public void setOfferId(int offerId) {
        this.offer_id = offerId;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeString() {
        MethodBeat.i(76651);
        String formatFileSize = FileUtils.formatFileSize(this.size);
        MethodBeat.o(76651);
        return formatFileSize;
    }

    public String getPickCode() {
        return this.pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getPickFileId() {
        return this.pickFileId;
    }

    public void setPickFileId(String pickFileId) {
        this.pickFileId = pickFileId;
    }

    public void setThumbToken(String thumbToken) {
        this.thumbToken = thumbToken;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getModifiedTimeString() {
        MethodBeat.i(76652);
        String charSequence = DateFormatUtil.getInstance().formatShortDateTime(new Date(this.modifiedTime)).toString();
        MethodBeat.o(76652);
        return charSequence;
    }

    public String getIcon() {
        return this.ico;
    }

    public void setIcon(String ico) {
        this.ico = ico;
    }

    public void setFileAttr(int fileAttr) {
        this.fileAttr = fileAttr;
    }

    public int getFolderCode() {
        return this.folderCode;
    }

    public void setFolderCode(int folderCode) {
        this.folderCode = folderCode;
    }

    public boolean isFolder() {
        return this.folderCode == 0;
    }

    @Override
    public String getSha1() {
        return this.sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public String getPreviewUrl() {
        return this.previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getThumbSource() {
        return this.thumbSource;
    }

    public void setThumbSource(String thumbSource) {
        this.thumbSource = thumbSource;
    }

    public String getUserName() {
        return this.un;
    }

    public void setUserName(String userName) {
        this.un = userName;
    }

    public int getPlaySeconds() {
        return this.play_s;
    }

    public void setPlaySeconds(int playSeconds) {
        this.play_s = playSeconds;
    }

    public void setEncryptedPrivilege(int eprivi) {
        this.eprivi = eprivi;
    }

    public int getStar() {
        return this.star;
    }

    public boolean isMember() {
        return this.isMenber == 1;
    }

    public void setMember(int isMember) {
        this.isMenber = isMember;
    }

    public boolean isStarred() {
        return this.star == 1;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getGridId() {
        return this.grid;
    }

    public void setGridId(String grid) {
        MethodBeat.i(76653);
        // The string "0" is stored as null, so a grid id of "0" counts as none.
        if ("0".equals(grid)) {
            this.grid = null;
        } else {
            this.grid = grid;
        }
        MethodBeat.o(76653);
    }

    public boolean isShared() {
        return this.share == 1;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getSystemDir() {
        return this.sysdir;
    }

    public void setSystemDir(int sysdir) {
        this.sysdir = sysdir;
    }

    public ArrayList<String> getPreviewUserIds() {
        return this.previewUserIds;
    }

    public void setPreviewUserIds(ArrayList<String> previewUserIds) {
        this.previewUserIds = previewUserIds;
    }

    public ArrayList<String> getPreviewCategoryIds() {
        return this.previewCategoryIds;
    }

    public void setPreviewCategoryIds(ArrayList<String> previewCategoryIds) {
        this.previewCategoryIds = previewCategoryIds;
    }

    public boolean isUp() {
        return this.isup == 1;
    }

    public void setUpFlag(int isup) {
        this.isup = isup;
    }

    public boolean isSystemDirType2() {
        return this.sysdir == 2;
    }

    public boolean isSystemDirType3() {
        return this.sysdir == 3;
    }

    public boolean isSystemDirType4() {
        return this.sysdir == 4;
    }

    public int getIconResId() {
        MethodBeat.i(76654);
        // System directory types take priority over the shared, private and category icons, in
        // this order.
        if (isSystemDirType2()) {
            MethodBeat.o(76654);
            return R.drawable.a4k;
        } else if (isSystemDirType3()) {
            MethodBeat.o(76654);
            return R.drawable.a4h;
        } else if (isShared()) {
            MethodBeat.o(76654);
            return R.drawable.a4f;
        } else if (isPrivate()) {
            MethodBeat.o(76654);
            return R.drawable.a4i;
        } else if (getCategoryMark() > 0) {
            int iconResForType = getIconResForType(getCategoryMark());
            MethodBeat.o(76654);
            return iconResForType;
        } else {
            MethodBeat.o(76654);
            return R.drawable.a4f;
        }
    }

    public CharSequence getHighlightString() {
        return this.highlightString;
    }

    public void setSearchHighlight(String searchValue, int color) {
        MethodBeat.i(76655);
        this.searchValue = searchValue;
        this.highlightColor = Integer.valueOf(color);
        updateHighlight();
        MethodBeat.o(76655);
    }

    private void updateHighlight() {
        CharSequence highlighted;
        MethodBeat.i(76656);
        // Nothing changes unless the name, search value and color are all set and the highlighter
        // returns a result, so an earlier highlight can outlive a cleared search value.
        if (!TextUtils.isEmpty(getName()) && this.searchValue != null && this.highlightColor != null && (highlighted = KeywordHighlighter.getInstance().highlight(getName(), this.searchValue, this.highlightColor.intValue())) != null) {
            this.highlightString = highlighted;
        }
        MethodBeat.o(76656);
    }

    public int getDownloadFrom() {
        return this.downloadFrom;
    }

    public void setDownloadFrom(int downloadFrom) {
        this.downloadFrom = downloadFrom;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public int getSearchType() {
        return this.schType;
    }

    public void setSearchType(int schType) {
        this.schType = schType;
    }

    public String getItemPickCode() {
        return this.pickCode;
    }

    public String getThumbUrl() {
        return this.previewUrl;
    }

    @Override
    public String getThumb800Url() {
        return this.thumb_800;
    }

    public void setThumb800Url(String thumb800) {
        this.thumb_800 = thumb800;
    }

    public String getThumb1440Url() {
        return this.thumb_1440;
    }

    public void setThumb1440Url(String thumb1440) {
        this.thumb_1440 = thumb1440;
    }

    public DownloadParams getParams() {
        return this.params;
    }

    public void setParams(DownloadParams params) {
        this.params = params;
    }

    public String getDownloadUrl() {
        MethodBeat.i(76657);
        // The "&ico=svg" suffix assumes the stored URL already has a query string. An empty or
        // null URL is returned unchanged.
        if (!TextUtils.isEmpty(this.downloadUrl)) {
            String str = this.downloadUrl;
            if ("svg".equals(getIcon())) {
                str = str + "&ico=svg";
            }
            MethodBeat.o(76657);
            return str;
        }
        String str2 = this.downloadUrl;
        MethodBeat.o(76657);
        return str2;
    }

    public int getDefinition() {
        return this.definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getCategoryMark() {
        return this.cateMark;
    }

    public void setCategoryMark(int cateMark) {
        this.cateMark = cateMark;
    }

    public boolean isDownloaded() {
        return this.hasDownLoaded;
    }

    public void setDownloaded(boolean hasDownLoaded) {
        this.hasDownLoaded = hasDownLoaded;
    }

    public int getCommentMode() {
        return this.commentMode;
    }

    public void setCommentMode(int commentMode) {
        this.commentMode = commentMode;
    }

    public String getCalId() {
        return this.cal_id;
    }

    public void setCalId(String calId) {
        this.cal_id = calId;
    }

    public String getCreateUserId() {
        return this.create_user_id;
    }

    public void setCreateUserId(String createUserId) {
        this.create_user_id = createUserId;
    }

    public String getCalReplyId() {
        return this.cal_reply_id;
    }

    public void setCalReplyId(String calReplyId) {
        this.cal_reply_id = calReplyId;
    }

    public String getParentName() {
        return this.parent_name;
    }

    public void setParentName(String parentName) {
        this.parent_name = parentName;
    }

    public void setTotalGroup(boolean isTotalGroup) {
        this.isTotalGroup = isTotalGroup;
    }

    public boolean isTotalGroup() {
        return this.isTotalGroup;
    }

    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(76658);
        if (this == obj) {
            MethodBeat.o(76658);
            return true;
        } else if (!(obj instanceof FileModel2)) {
            MethodBeat.o(76658);
            return false;
        } else {
            FileModel2 fileModel = (FileModel2) obj;
            // Identity is chosen from this object's fields only: pick code first, then file id,
            // and sha1 (plus name when present) only when file ids are not both set and sha1 is
            // non-empty.
            if ((this.fileId != null && fileModel.fileId != null) || TextUtils.isEmpty(this.sha1)) {
                if (!TextUtils.isEmpty(this.pickCode)) {
                    // Compares pick codes even when the other object's pick code is null, which
                    // then yields false.
                    boolean equals = this.pickCode.equals(fileModel.pickCode);
                    MethodBeat.o(76658);
                    return equals;
                } else if (TextUtils.isEmpty(this.fileId)) {
                    MethodBeat.o(76658);
                    // With neither pick code nor file id, two distinct objects never compare
                    // equal.
                    return false;
                } else {
                    boolean equals2 = this.fileId.equals(fileModel.fileId);
                    MethodBeat.o(76658);
                    return equals2;
                }
            } else if (!TextUtils.isEmpty(this.name)) {
                // When name is set, two entries with the same sha1 but different names stay
                // distinct.
                boolean z = this.sha1.equals(fileModel.sha1) && this.name.equals(fileModel.name);
                MethodBeat.o(76658);
                return z;
            } else {
                boolean equals3 = this.sha1.equals(fileModel.sha1);
                MethodBeat.o(76658);
                return equals3;
            }
        }
    }

    @Override
    public int hashCode() {
        MethodBeat.i(76659);
        // equals picks pick code, file id or sha1 depending on the other object's file id, so
        // every object holding one of these keys shares one hash and equal objects hash alike.
        if (!TextUtils.isEmpty(this.pickCode) || !TextUtils.isEmpty(this.fileId) || !TextUtils.isEmpty(this.sha1)) {
            MethodBeat.o(76659);
            return 0;
        } else {
            // Falls back to identity hashing, matching equals returning false for distinct
            // objects with no keys.
            int hashCode2 = super.hashCode();
            MethodBeat.o(76659);
            return hashCode2;
        }
    }

    public int getAllowNetwork() {
        return this.allowNetwork;
    }

    public void setAllowNetwork(int allowNetwork) {
        MethodBeat.i(76660);
        // Only 0 and 1 are accepted; any other value throws and leaves the current value as it
        // was.
        if (allowNetwork < 0 || allowNetwork > 1) {
            IllegalStateException illegalStateException = new IllegalStateException("allowNetwork:[0,1]");
            MethodBeat.o(76660);
            throw illegalStateException;
        }
        this.allowNetwork = allowNetwork;
        MethodBeat.o(76660);
    }

    @Override
    public String toString() {
        MethodBeat.i(76661);
        String str = "FileModel{from=" + this.from + ", rid='" + this.resourceId + '\'' + ", fid='" + this.fileId + '\'' + ", uid='" + this.uid + '\'' + ", pid='" + this.pid + '\'' + ", gid='" + this.groupId + '\'' + ", name='" + this.name + '\'' + ", s=" + this.size + ", pc='" + this.pickCode + '\'' + ", t='" + this.thumbToken + '\'' + ", ts=" + this.modifiedTime + ", ico='" + this.ico + '\'' + ", fy=" + this.fileAttr + ", fc=" + this.folderCode + ", sha1='" + this.sha1 + '\'' + ", u='" + this.previewUrl + '\'' + ", us='" + this.thumbSource + '\'' + ", un='" + this.un + '\'' + ", eprivi=" + this.eprivi + ", star=" + this.star + ", isMenber=" + this.isMenber + ", thumb_800='" + this.thumb_800 + '\'' + ", thumb_1440='" + this.thumb_1440 + '\'' + ", grid='" + this.grid + '\'' + ", share=" + this.share + ", aid=" + this.albumId + ", sysdir=" + this.sysdir + ", pvuids=" + this.previewUserIds + ", pvcids=" + this.previewCategoryIds + ", isup=" + this.isup + ", highlightString=" + this.highlightString + ", searchValue='" + this.searchValue + '\'' + ", highlightColor=" + this.highlightColor + ", definition=" + this.definition + ", isVideo=" + this.isVideo + ", isPrivate=" + this.isPrivate + ", cateMark=" + this.cateMark + ", downloadFrom=" + this.downloadFrom + ", schId='" + this.searchId + '\'' + ", schType=" + this.schType + ", hasDownLoaded=" + this.hasDownLoaded + ", params=" + this.params + ", uo='" + this.downloadUrl + '\'' + ", newFid='" + this.newFid + '\'' + ", newName='" + this.newName + '\'' + ", newPc='" + this.newPc + '\'' + ", newPid='" + this.newPid + '\'' + ", allowNetwork=" + this.allowNetwork + ", cm=" + this.commentMode + ", ifps=" + this.ifps + '}';
        MethodBeat.o(76661);
        return str;
    }

    public String getAlbumSource() {
        // Only from 0 maps to the disk album; all other sources, including search, map to the
        // office album.
        return this.from == 0 ? "album_115_disk" : "album_115_office";
    }

    public String getAlbumThumbUrl() {
        return this.previewUrl;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        MethodBeat.i(76662);
        // The clone is shallow: lists, params and highlight text are shared with the original.
        Object clone = super.clone();
        MethodBeat.o(76662);
        return clone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MethodBeat.i(76663);
        parcel.writeString(this.searchValue);
        parcel.writeValue(this.highlightColor);
        parcel.writeInt(this.from);
        parcel.writeString(this.resourceId);
        parcel.writeString(this.fileId);
        parcel.writeString(this.uid);
        parcel.writeString(this.pid);
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        parcel.writeLong(this.size);
        parcel.writeString(this.pickCode);
        parcel.writeString(this.thumbToken);
        parcel.writeLong(this.modifiedTime);
        parcel.writeString(this.ico);
        parcel.writeInt(this.fileAttr);
        parcel.writeInt(this.folderCode);
        parcel.writeString(this.sha1);
        parcel.writeString(this.previewUrl);
        parcel.writeString(this.thumbSource);
        parcel.writeString(this.un);
        parcel.writeInt(this.eprivi);
        parcel.writeInt(this.star);
        parcel.writeInt(this.isMenber);
        parcel.writeString(this.thumb_800);
        parcel.writeString(this.thumb_1440);
        parcel.writeString(this.grid);
        parcel.writeInt(this.share);
        parcel.writeInt(this.albumId);
        parcel.writeInt(this.sysdir);
        parcel.writeStringList(this.previewUserIds);
        parcel.writeStringList(this.previewCategoryIds);
        parcel.writeInt(this.isup);
        parcel.writeInt(this.ifps);
        // Booleans are written as one byte, 1 for true, and read back as true for any non-zero
        // byte.
        parcel.writeByte(this.isTotalGroup ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.definition);
        parcel.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.cateMark);
        parcel.writeInt(this.downloadFrom);
        parcel.writeString(this.searchId);
        parcel.writeInt(this.schType);
        parcel.writeByte(this.hasDownLoaded ? (byte) 1 : (byte) 0);
        // params goes through Java serialization inside the parcel, so DownloadParams has to stay
        // Serializable.
        parcel.writeSerializable(this.params);
        parcel.writeString(this.downloadUrl);
        parcel.writeInt(this.allowNetwork);
        parcel.writeString(this.newFid);
        parcel.writeString(this.newName);
        parcel.writeString(this.newPc);
        parcel.writeString(this.newPid);
        parcel.writeInt(this.commentMode);
        parcel.writeString(this.cal_id);
        parcel.writeString(this.create_user_id);
        parcel.writeString(this.cal_reply_id);
        parcel.writeString(this.parent_name);
        parcel.writeInt(this.listCount);
        parcel.writeInt(this.offer_id);
        parcel.writeInt(this.play_s);
        MethodBeat.o(76663);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 按分类标记取对应的图标资源
    public int getIconResForType(int type) {
        int resId;
        switch (type) {
            case 1:
                resId = R.drawable.a4m;
                break;
            case 3:
                resId = R.drawable.a4j;
                break;
            case 4:
                resId = R.drawable.a4l;
                break;
            case 5:
                resId = R.drawable.a4g;
                break;
            case 8:
                resId = R.drawable.a4n;
                break;
            // Category marks outside 1, 3, 4, 5 and 8 use the same icon as the default in
            // getIconResId.
            default:
                resId = R.drawable.a4f;
                break;
        }
        return resId;
    }

    /**
     * Fields not written to the parcel (update_time, file_category, id, fileDiskType, currentTime,
     * playedEnd, lastTime, pickFileId, highlightString) come back as Java defaults after a round
     * trip.
     */
    protected FileModel2(Parcel parcel) {
        MethodBeat.i(76664);
        boolean z = true;
        this.from = 1;
        this.folderCode = 1;
        this.previewUrl = "";
        this.thumbSource = "";
        this.thumb_800 = "";
        this.thumb_1440 = "";
        this.albumId = 1;
        this.sysdir = 0;
        this.ifps = 0;
        this.definition = 0;
        this.isVideo = false;
        this.isPrivate = false;
        this.downloadFrom = 3;
        this.allowNetwork = 0;
        this.listCount = 0;
        // Reads mirror writeToParcel one for one, in the same order and with the same types; the
        // defaults set above only survive for fields the parcel does not carry.
        this.searchValue = parcel.readString();
        this.highlightColor = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.from = parcel.readInt();
        this.resourceId = parcel.readString();
        this.fileId = parcel.readString();
        this.uid = parcel.readString();
        this.pid = parcel.readString();
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        this.size = parcel.readLong();
        this.pickCode = parcel.readString();
        this.thumbToken = parcel.readString();
        this.modifiedTime = parcel.readLong();
        this.ico = parcel.readString();
        this.fileAttr = parcel.readInt();
        this.folderCode = parcel.readInt();
        this.sha1 = parcel.readString();
        this.previewUrl = parcel.readString();
        this.thumbSource = parcel.readString();
        this.un = parcel.readString();
        this.eprivi = parcel.readInt();
        this.star = parcel.readInt();
        this.isMenber = parcel.readInt();
        this.thumb_800 = parcel.readString();
        this.thumb_1440 = parcel.readString();
        this.grid = parcel.readString();
        this.share = parcel.readInt();
        this.albumId = parcel.readInt();
        this.sysdir = parcel.readInt();
        this.previewUserIds = parcel.createStringArrayList();
        this.previewCategoryIds = parcel.createStringArrayList();
        this.isup = parcel.readInt();
        this.ifps = parcel.readInt();
        this.isTotalGroup = parcel.readByte() != 0;
        this.definition = parcel.readInt();
        this.isVideo = parcel.readByte() != 0;
        this.isPrivate = parcel.readByte() != 0;
        this.cateMark = parcel.readInt();
        this.downloadFrom = parcel.readInt();
        this.searchId = parcel.readString();
        this.schType = parcel.readInt();
        this.hasDownLoaded = parcel.readByte() == 0 ? false : z;
        this.params = (DownloadParams) parcel.readSerializable();
        this.downloadUrl = parcel.readString();
        this.allowNetwork = parcel.readInt();
        this.newFid = parcel.readString();
        this.newName = parcel.readString();
        this.newPc = parcel.readString();
        this.newPid = parcel.readString();
        this.commentMode = parcel.readInt();
        this.cal_id = parcel.readString();
        this.create_user_id = parcel.readString();
        this.cal_reply_id = parcel.readString();
        this.parent_name = parcel.readString();
        this.listCount = parcel.readInt();
        this.offer_id = parcel.readInt();
        this.play_s = parcel.readInt();
        MethodBeat.o(76664);
    }

    /**
     * Parcelable requires this public static field named CREATOR; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FileModel2> CREATOR;

    static {
        MethodBeat.i(76666);
        CREATOR = new Parcelable.Creator<FileModel2>() {

            @Override
            public FileModel2 createFromParcel(Parcel parcel) {
                MethodBeat.i(76692);
                FileModel2 fileModel = fromParcel(parcel);
                MethodBeat.o(76692);
                return fileModel;
            }

            @Override
            public FileModel2[] newArray(int size) {
                MethodBeat.i(76691);
                FileModel2[] array = newFileModelArray(size);
                MethodBeat.o(76691);
                return array;
            }

            public FileModel2 fromParcel(Parcel parcel) {
                MethodBeat.i(76690);
                FileModel2 fileModel = new FileModel2(parcel);
                MethodBeat.o(76690);
                return fileModel;
            }

            public FileModel2[] newFileModelArray(int size) {
                return new FileModel2[size];
            }
        };
        MethodBeat.o(76666);
    }

    /**
     * highlightColor stays null until setSearchHighlight is called; it is parcelled with
     * writeValue so that null survives.
     */
    public Integer highlightColor;
    public String searchValue;
    private String cal_id;
    private String cal_reply_id;
    private int cateMark;
    private int albumId;
    private int allowNetwork;
    private int commentMode;
    private boolean hasDownLoaded;
    private int definition;
    private String downloadUrl;
    private int downloadFrom;
    private String create_user_id;
    private int eprivi;
    private int fileAttr;
    private String fileId;
    private int folderCode;
    private String grid;
    private String groupId;
    private CharSequence highlightString;
    private String ico;
    private int isMenber;
    private boolean isPrivate;
    private boolean isTotalGroup;
    private int isup;
    private boolean isVideo;
    private int from;
    private long modifiedTime;
    /**
     * listCount is parcelled but not set by any parser in this class.
     */
    public int listCount;
    private String name;
    private int offer_id;
    private String parent_name;
    private int play_s;
    private ArrayList<String> previewCategoryIds;
    private String pickFileId;
    private String previewUrl;
    private ArrayList<String> previewUserIds;
    private DownloadParams params;
    private String pickCode;
    private String pid;
    private String resourceId;
    private int schType;
    private String searchId;
    private int share;
    private long size;
    private String sha1;
    private int star;
    private int sysdir;
    private String thumbSource;
    private String thumbToken;
    private String thumb_800;
    private String thumb_1440;
    private String un;
    private String uid;

    private String displayName;
    private String filePath;
    private String mimeType;
    private String description;
    private String linkId;
    private String savePath;
    private int passwordFlag;
    private int itemType;

    // AttachmentItem: the original file is the "uo" download address, the 480 thumb is the small preview.
    @Override
    public String getFileName() {
        return this.name;
    }

    @Override
    public String getThumb480Url() {
        return this.previewUrl;
    }

    @Override
    public String getSourceUrl() {
        return this.downloadUrl;
    }

    // AlbumItem
    @Override
    public String getSourceTag() {
        return getAlbumSource();
    }

    @Override
    public String getSourcePath() {
        return getAlbumThumbUrl();
    }

    public String getId() {
        return this.id;
    }

    public int getCategory() {
        return this.file_category;
    }

    public long getCreateTime() {
        return this.update_time;
    }

    public int getSourceType() {
        return this.from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getGid() {
        return this.groupId;
    }

    public void setGid(String gid) {
        this.groupId = gid;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFid() {
        return this.fileId;
    }

    public void setFid(String fid) {
        this.fileId = fid;
    }

    /** A folder's own id is the cid its children are listed under. */
    public String getCid() {
        return this.fileId;
    }

    public void setCid(String cid) {
        this.fileId = cid;
    }

    public String getIco() {
        return this.ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    /** The extension is what the list sends as "ico". */
    public String getExtension() {
        return this.ico;
    }

    public void setGrid(String grid) {
        setGridId(grid);
    }

    public String getChatGroupId() {
        return this.grid;
    }

    /** 0 is a folder, 1 a file, as folderCode holds it. */
    public int getFileType() {
        return this.folderCode;
    }

    public void setFileType(int fileType) {
        this.folderCode = fileType;
    }

    public boolean isDirectory() {
        return isFolder();
    }

    public long getFileSize() {
        return this.size;
    }

    public String getSizeText() {
        return getSizeString();
    }

    public String getTimeText() {
        return getModifiedTimeString();
    }

    public long getAtime() {
        return this.modifiedTime;
    }

    public int getLength() {
        return this.play_s;
    }

    public String getFileKey() {
        return this.pickCode;
    }

    public void setFileKey(String fileKey) {
        this.pickCode = fileKey;
    }

    public String getKey() {
        return this.pickCode;
    }

    public String getPickCodeValue() {
        return this.pickCode;
    }

    public String getPickCodeRaw() {
        return this.pickCode;
    }

    public String getNameValue() {
        return this.name;
    }

    /** Downloaded flags are stored under the file name. */
    public String getSettingKey() {
        return this.name;
    }

    public void setChecksum(String checksum) {
        this.sha1 = checksum;
    }

    public String getSchId() {
        return this.searchId;
    }

    public void setSchId(String schId) {
        this.searchId = schId;
    }

    public int getSchType() {
        return this.schType;
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public String getRecFid() {
        return this.newFid;
    }

    public String getRecName() {
        return this.newName;
    }

    public String getRecPickCode() {
        return this.newPc;
    }

    public String getUrl() {
        return this.downloadUrl;
    }

    public void setUrl(String url) {
        this.downloadUrl = url;
    }

    public String getLargeUrl() {
        return this.thumb_800;
    }

    public String getThumb() {
        return this.thumb_800;
    }

    public String getThumbS() {
        return this.previewUrl;
    }

    public String getThumbnail() {
        return this.previewUrl;
    }

    public String getIconUrl() {
        return this.previewUrl;
    }

    /** The thumb token changes with the picture, so it keys the image cache. */
    public String getThumbKey() {
        return this.thumbToken;
    }

    public String getCacheKey() {
        return this.thumbToken;
    }

    public String getOwnerId() {
        return this.uid;
    }

    public String getOwnerName() {
        return this.un;
    }

    public ArrayList<String> getPreviewGroupIds() {
        return this.previewCategoryIds;
    }

    public void setDownloadParams(DownloadParams params) {
        this.params = params;
    }

    public void setDownloadTask(DownloadParams params) {
        this.params = params;
    }

    public void setOwnerName(String ownerName) {
        this.un = ownerName;
    }

    /** Where the file comes from, as from holds it (see the FILE_FROM_ constants). */
    public void setFileSource(int source) {
        this.from = source;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getPasswordFlag() {
        return this.passwordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public int getItemType() {
        return this.itemType;
    }

    private int readPrivilege;
    private int state;

    public void setCategory(int category) {
        this.file_category = category;
    }

    /** Message items carry the category as text. */
    public void setCategory(String category) {
        setCategory(category == null || category.isEmpty() ? 0 : Integer.parseInt(category));
    }

    public void setReadPrivilege(int readPrivilege) {
        this.readPrivilege = readPrivilege;
    }

    public void setReadPrivilege(String readPrivilege) {
        setReadPrivilege(readPrivilege == null || readPrivilege.isEmpty() ? 0 : Integer.parseInt(readPrivilege));
    }

    /** The extension is kept where the list keeps it, in ico. */
    public void setExtension(String extension) {
        this.ico = extension;
    }

    /** The timestamp of a sent file is its modified time. */
    public void setTimestamp(long timestamp) {
        this.modifiedTime = timestamp;
    }

    public void setTimestamp(String timestamp) {
        setTimestamp(timestamp == null || timestamp.isEmpty() ? 0 : Long.parseLong(timestamp));
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** An upload's success state: 1 succeeded, 0 not. */
    public void setState(boolean state) {
        setState(state ? 1 : 0);
    }

    /** Fields of a file shared in a chat message ("t", "video", "rf", "rn" and the "sch" schedule object). */
    private String type;
    private int videoType;
    private String fileRef;
    private String realName;
    private int scheduleType;
    private String scheduleId;
    private int scheduleFrom;
    private String scheduleGroupId;

    public void setType(String type) {
        this.type = type;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setFileRef(String fileRef) {
        this.fileRef = fileRef;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleFrom(int scheduleFrom) {
        this.scheduleFrom = scheduleFrom;
    }

    public void setScheduleGroupId(String scheduleGroupId) {
        this.scheduleGroupId = scheduleGroupId;
    }
}
