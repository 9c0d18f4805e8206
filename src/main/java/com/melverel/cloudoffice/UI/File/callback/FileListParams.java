package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 文件列表参数
 */
public class FileListParams implements Parcelable {
    /**
     * type
     */
    private int type;
    /**
     * 是否加星
     */
    private boolean star;
    /**
     * 偏移量
     */
    private int offset;
    /**
     * 最多取多少条
     */
    private int limit;
    /**
     * 文件夹或文件ID
     */
    private String cid;
    /**
     * 排列命令
     */
    private String order;
    /**
     * 排列方式
     */
    private int asc;
    /**
     * fc
     */
    private int fileCategory;
    /**
     * is_share
     */
    private boolean isShare;
    /**
     * group_id
     */
    private String groupId;
    /**
     * share_file
     */
    private boolean shareFile;
    /**
     * 标题名称
     */
    private String folderName;

    private String otherShareRootCid;
    /**
     * 是否显示系统目录
     */
    private int showSysdir;
    /**
     * 公共传递标志
     */
    private String eventBusFlag;
    /**
     * 显示系统文件夹
     */
    private int sysdir;
    /**
     * mid
     */
    private String mid;
    /**
     * 复制使用
     */
    private String copyCroupId;
    /**
     * 提取码
     */
    private String pickCode;
    /**
     * 搜索关键词
     */
    private String searchValue;
    /**
     * 显示隐藏文件夹
     */
    private int stdir;
    /**
     * 网盘获取字段
     */
    private String fields;
    /**
     * 是否显示默认其它共享目录
     */
    private boolean showAllOtherShare;
    /**
     * 当前位置
     */
    private int cur;

    /**
     * 文件ID
     */
    private String fileId;

    /**
     * 是否从搜索进来的
     */
    private boolean fromSearch;

    private boolean refreshTitle;

    private boolean fromOtherShareFolder;

    private FileModel2 fileModel;

    private String suffix;//文件后缀名

    private int custom_order;

    private int fc_mix;

    private int customMode;

    /**
     * 组织所有群组文件夹信息
     */
    private boolean allGroup;

    /**
     * 是否标记
     */
    private boolean isMark;

    private int fileType;

    private boolean recycle;

    private boolean restricted;

    /** 选择模式 */
    private int mode;

    private int chooseType;

    private boolean showGroup = true;

    private boolean specialList;

    private String typeName;

    //显示所有文件夹和文件
    public static final int FC_FOLDER_AND_FILE = 0;

    //只有文件 category
    public static final int FC_ONLY_FILE = 1;

    //只有文件夹 category
    public static final int FC_ONLY_FOLDER = 2;

    /**
     * 不显示系统文件夹
     */
    public static final int SHOW_SYS_DIR_NONE = 1;

    /**
     * 显示所有系统文件夹
     */
    public static final int SHOW_SYS_DIR_ALL = 0;

    /**
     * 只显示共享目录
     */
    public static final int SHOW_SYS_DIR_ONLY_OTHER = 2;

    /**
     * 只显示群组文件
     */
    public static final int SHOW_SYS_DIR_ONLY_GROUP = 3;

    /**
     * Defaults: page size 30, cid "0", all categories, no system folders. folderName is read from
     * application resources, so the application instance must exist before construction.
     */
    public FileListParams() {
        limit = 30;
        cid = "0";
        type = 0;
        fileCategory = 0;
        groupId = "";
        folderName = YYWCloudOfficeApplication.getInstance().getApplicationContext().getString(R.string.b3_);
        showSysdir = SHOW_SYS_DIR_NONE;
        refreshTitle = false;
        fromOtherShareFolder = false;
        customMode = 0;
        showAllOtherShare = false;
        fromSearch = false;
    }

    /**
     * Applies the same defaults as the no-arg constructor first, so fields copyFrom skips keep
     * those defaults rather than the source's values.
     */
    public FileListParams(FileListParams fileListParams) {
        limit = 30;
        cid = "0";
        type = 0;
        fileCategory = 0;
        groupId = "";
        folderName = YYWCloudOfficeApplication.getInstance().getApplicationContext().getString(R.string.b3_);
        showSysdir = SHOW_SYS_DIR_NONE;
        refreshTitle = false;
        fromOtherShareFolder = false;
        customMode = 0;
        showAllOtherShare = false;
        fromSearch = false;
        this.copyFrom(fileListParams);
    }

    public int getStdir() {
        return stdir;
    }

    public void setStdir(int stdir) {
        this.stdir = stdir;
    }

    public int getCustomOrder() {
        return custom_order;
    }

    public void setCustomMode(int customMode) {
        this.customMode = customMode;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public FileModel2 getFileModel() {
        return fileModel;
    }

    public void setFileModel(FileModel2 fileModel) {
        this.fileModel = fileModel;
    }

    public boolean isRefreshTitle() {
        return refreshTitle;
    }

    public void setRefreshTitle(boolean refreshTitle) {
        this.refreshTitle = refreshTitle;
    }

    public boolean isFromOtherShareFolder() {
        return fromOtherShareFolder;
    }

    public void setFromOtherShareFolder(boolean fromOtherShareFolder) {
        this.fromOtherShareFolder = fromOtherShareFolder;
    }

    public int getCurrent() {
        return cur;
    }

    public void setCurrent(int current) {
        this.cur = current;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getCopyCroupId() {
        return copyCroupId;
    }

    /**
     * Strips every "T", not only the leading one; "T123" becomes "123". "0" is stored as null,
     * meaning no group.
     */
    public void setCopyCroupId(String groupId) {
        if (!TextUtils.isEmpty(groupId) && groupId.startsWith("T")) {
            groupId = groupId.replace("T", "");
        }

        this.copyCroupId = "0".equals(groupId) ? null : groupId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getAsc() {
        return asc;
    }

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(int fileCategory) {
        this.fileCategory = fileCategory;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Same normalisation as setCopyCroupId. "T0" ends up null, so hasGroup() is false for it.
     */
    public void setGroupId(String groupId) {
        if (!TextUtils.isEmpty(groupId) && groupId.startsWith("T")) {
            groupId = groupId.replace("T", "");
        }

        this.groupId = "0".equals(groupId) ? null : groupId;
    }

    public boolean hasGroup() {
        return !TextUtils.isEmpty(groupId) && !"0".equals(groupId);
    }

    public boolean isShareFile() {
        return shareFile;
    }

    public void setShareFile(boolean shareFile) {
        this.shareFile = shareFile;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getShowSysdir() {
        return showSysdir;
    }

    public void setShowSysdir(int showSysdir) {
        this.showSysdir = showSysdir;
    }

    /**
     * Group ids are stored without the "T" prefix, but the membership checks take the prefixed
     * form, so it is added back here.
     */
    public boolean isGroupShareRoot() {
        if (hasGroup()) {
            String GID = "T" + getGroupId();
            return (MessageUtils.isCurrentUserManager(GID) || MessageUtils.isCreator(GID));
        }
        return false;
    }


    public String getOtherShareRootCid() {
        return otherShareRootCid;
    }

    public void setOtherShareRootCid(String otherShareRootCid) {
        this.otherShareRootCid = otherShareRootCid;
    }

    public String getEventBusFlag() {
        return eventBusFlag;
    }

    public void setEventBusFlag(String eventBusFlag) {
        this.eventBusFlag = eventBusFlag;
    }

    /**
     * Checks sysdir, not showSysdir; only sysdir drives these helpers and neither is derived from
     * the other.
     */
    public boolean isSysdirOnlyGroup() {
        return sysdir == SHOW_SYS_DIR_ONLY_GROUP;
    }

    public boolean isSysdirOnlyOther() {
        return sysdir == SHOW_SYS_DIR_ONLY_OTHER;
    }

    public void setSysdir(int sysdir) {
        this.sysdir = sysdir;
    }

    public int getSysdir() {
        return sysdir;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isAllGroup() {
        return allGroup;
    }

    public void setAllGroup(boolean allGroup) {
        this.allGroup = allGroup;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    /**
     * Copies most fields through their setters, so groupId and copyCroupId are normalised again.
     * searchValue, showAllOtherShare, fromSearch, customMode, fileType and the custom order fields
     * are not copied and keep the receiver's values. fileModel is shared by reference.
     */
    public FileListParams copyFrom(FileListParams params) {
        this.setOffset(params.getOffset());
        this.setLimit(params.getLimit());
        this.setCid(params.getCid());
        this.setAsc(params.getAsc());
        this.setOrder(params.getOrder());
        this.setType(params.getType());
        this.setFileCategory(params.getFileCategory());
        this.setStar(params.isStar());
        this.setShare(params.isShare());
        this.setGroupId(params.getGroupId());
        this.setShareFile(params.isShareFile());
        this.setFolderName(params.getFolderName());
        this.setShowSysdir(params.getShowSysdir());
        this.setOtherShareRootCid(params.getOtherShareRootCid());
        this.setEventBusFlag(params.getEventBusFlag());
        this.setSysdir(params.sysdir);
        this.setMid(params.mid);
        this.setCopyCroupId(params.getCopyCroupId());
        this.setPickCode(params.getPickCode());
        this.setStdir(params.getStdir());
        this.setFileId(params.getFileId());
        this.setRefreshTitle(params.isRefreshTitle());
        this.setFromOtherShareFolder(params.isFromOtherShareFolder());
        this.setFileModel(params.getFileModel());
        this.setSuffix(params.getSuffix());
        this.setAllGroup(params.isAllGroup());
        this.setMark(params.isMark());
        return this;

    }

    /**
     * Builds the list request from the current state. offset, limit, star, is_share, group_id and
     * show_sysdir are always sent; group_id may be null after setGroupId("0").
     */
    public RequestParams toRequestParams() {
        RequestParams params = new RequestParams();

        params.putInt("offset", offset);
        params.putInt("limit", limit);
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        // asc is sent only together with an order; with no order the server gets neither, whatever
        // asc holds.
        if (!TextUtils.isEmpty(order)) {
            params.putInt("asc", asc);
            params.put("o", order);
        }

        // Folder-only listings force type to 0 before it is checked, so no "type" or "suffix" is
        // sent; this also overwrites the stored type, so calling this method changes the object.
        if (fileCategory == FC_ONLY_FOLDER) {
            type = 0;
        }

        if (type > 0) {
            params.putInt("type", type);
        }
        // A type of -1 sends the suffix filter instead of a type, and suffix may be null here.
        if (type == -1) {
            params.put("suffix", suffix);
        }

        if (getStdir() == 1) {
            params.putInt("stdir", 1);
        }

        // fc and share_file are mutually exclusive: share_file is sent only when no category
        // filter is set.
        if (fileCategory > 0) {
            params.putInt("fc", fileCategory);
        } else {
            params.putInt("share_file", shareFile ? 1 : 0);
        }
        params.putInt("star", star ? 1 : 0);
        params.putInt("is_share", isShare ? 1 : 0);
        params.put("group_id", groupId);

        params.putInt("show_sysdir", showSysdir);

        // Custom ordering applies only when the custom mode is 1 and the order is unset or
        // "user_ptime"; any other order ignores customMode.
        if (customMode == 1 && (order == null || "user_ptime".equals(order))) {
            params.putInt("custom_order", 1);
            params.putInt("fc_mix", 1);
        }
        return params;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read. Booleans travel as ints,
     * where only 1 reads back as true.
     */
    public FileListParams readFromParcel(Parcel input) {
        offset = input.readInt();
        limit = input.readInt();
        cid = input.readString();
        order = input.readString();
        type = input.readInt();
        fileCategory = input.readInt();
        star = input.readInt() == 1;
        isShare = input.readInt() == 1;
        groupId = input.readString();
        shareFile = input.readInt() == 1;
        folderName = input.readString();
        showSysdir = input.readInt();

        otherShareRootCid = input.readString();
        eventBusFlag = input.readString();
        sysdir = input.readInt();
        mid = input.readString();
        copyCroupId = input.readString();
        pickCode = input.readString();
        stdir = input.readInt();
        showAllOtherShare = input.readInt() == 1;
        fileId = input.readString();
        fromSearch = input.readInt() == 1;
        refreshTitle = input.readInt() == 1;
        fromOtherShareFolder = input.readInt() == 1;
        fileModel = input.readParcelable(FileModel2.class.getClassLoader());
        suffix = input.readString();
        custom_order = input.readInt();
        fc_mix = input.readInt();
        customMode = input.readInt();
        allGroup = input.readInt() == 1;
        isMark = input.readInt() == 1;
        searchValue = input.readString();
        fileType = input.readInt();
        recycle = input.readInt() == 1;
        restricted = input.readInt() == 1;
        mode = input.readInt();
        chooseType = input.readInt();
        showGroup = input.readInt() == 1;
        specialList = input.readInt() == 1;
        typeName = input.readString();

        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(offset);
        out.writeInt(limit);
        out.writeString(cid);
        out.writeString(order);
        out.writeInt(type);
        out.writeInt(fileCategory);
        out.writeInt(star ? 1 : 0);
        out.writeInt(isShare ? 1 : 0);
        out.writeString(groupId);
        out.writeInt(shareFile ? 1 : 0);
        out.writeString(folderName);
        out.writeInt(showSysdir);

        out.writeString(otherShareRootCid);
        out.writeString(eventBusFlag);
        out.writeInt(sysdir);
        out.writeString(mid);
        out.writeString(copyCroupId);
        out.writeString(pickCode);
        out.writeInt(getStdir());
        out.writeInt(showAllOtherShare ? 1 : 0);
        out.writeString(fileId);
        out.writeInt(fromSearch ? 1 : 0);
        out.writeInt(refreshTitle ? 1 : 0);
        out.writeInt(fromOtherShareFolder ? 1 : 0);
        out.writeParcelable(fileModel, flags);
        out.writeString(suffix);
        out.writeInt(custom_order);
        out.writeInt(fc_mix);
        out.writeInt(customMode);
        out.writeInt(allGroup ? 1 : 0);
        out.writeInt(isMark ? 1 : 0);
        out.writeString(searchValue);
        out.writeInt(fileType);
        out.writeInt(recycle ? 1 : 0);
        out.writeInt(restricted ? 1 : 0);
        out.writeInt(mode);
        out.writeInt(chooseType);
        out.writeInt(showGroup ? 1 : 0);
        out.writeInt(specialList ? 1 : 0);
        out.writeString(typeName);
    }

    /**
     * Unparcels into a default-constructed instance, so the folderName resource lookup runs before
     * its value is overwritten.
     */
    public static final Parcelable.Creator<FileListParams> CREATOR = new Parcelable.Creator<FileListParams>() {
        @Override
        public FileListParams createFromParcel(Parcel in) {
            FileListParams info = new FileListParams();
            return info.readFromParcel(in);
        }

        @Override
        public FileListParams[] newArray(int size) {
            return new FileListParams[size];
        }
    };

    /**
     * Root view means cid "0" with no share, group, star or folder-only filter; showAllOtherShare
     * forces root regardless of the rest.
     */
    public boolean isShowAsRoot() {
        return ("0".equals(cid) && !isShareFile() && !hasGroup() && !isShare() && !isStar() && getFileCategory() != 2) || showAllOtherShare;
    }

    public boolean isShowAllOtherShare() {
        return showAllOtherShare;
    }

    public void setShowAllOtherShare(boolean showAllOtherShare) {
        this.showAllOtherShare = showAllOtherShare;
    }

    /**
     * Category 2 is FC_ONLY_FOLDER, so folder-only listings never count as local-only.
     */
    public boolean isLocalOnly() {
        return !(isShareFile() || isShare()) && getFileCategory() != 2;
    }

    public boolean isNotOnlyFolder() {
        return getFileCategory() != 2;
    }

    public boolean isNotOnlyFolderView() {
        return getFileCategory() != 2;
    }

    public boolean isFromSearch() {
        return fromSearch;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    // ---- the names the file screens call these by ----

    /** The folder being listed. */
    public String getFolderId() {
        return getCid();
    }

    /** The chat-group id of the group, without its "T" (its callers add it); empty without a group. */
    public String getTgroupId() {
        return TextUtils.isEmpty(getGroupId()) ? "" : getGroupId();
    }

    public boolean isShared() {
        return isShareFile();
    }

    public boolean isGroupShare() {
        return isShare();
    }

    public void setTitle(String title) {
        setFolderName(title);
    }

    public String getFolderPath() {
        return getFolderName();
    }

    /** The page to load (counted from 0). */
    public void setPage(int page) {
        setCurrent(page);
    }

    public void setPageIndex(int page) {
        setCurrent(page);
    }

    public void setSearchAll(boolean all) {
        setAllGroup(all);
    }

    public boolean isSearchAll() {
        return isAllGroup();
    }

    public boolean isAllGroups() {
        return isAllGroup();
    }

    public boolean isMarkMode() {
        return isMark();
    }

    public boolean isMarkSearch() {
        return isMark();
    }

    /** The sort key ("user_ptime", "file_size", "file_name"). */
    public String getSortKey() {
        return getOrder();
    }

    /** The sort direction that goes with the key (asc). */
    public int getSortOrder() {
        return getAsc();
    }

    /** Picking files marks the title for a refresh. */
    public void refreshState() {
        setRefreshTitle(true);
    }

    public boolean isGroupFile() {
        return hasGroup();
    }

    public boolean hasGroupShare() {
        return hasGroup() && isShare();
    }

    public boolean isGlobalSearch() {
        return isAllGroup();
    }

    public boolean isShareFolder() {
        return isShareFile();
    }

    /** The manager or creator of the group may act on every file of it. */
    public boolean isManager() {
        return isGroupShareRoot();
    }

    public String getGroupName() {
        return getFolderName();
    }

    /** 0 in the root folder, 1 below it. */
    public int getLevel() {
        return TextUtils.isEmpty(cid) || "0".equals(cid) ? 0 : 1;
    }

    /** The add button shows in plain lists, not in search, recycle or starred lists. */
    public boolean isFabEnabled() {
        return !isFromSearch() && !isRecycle() && !isStar();
    }

    public boolean isRecycle() {
        return recycle;
    }

    public boolean isTrash() {
        return isRecycle();
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public void setSpecialList(boolean specialList) {
        this.specialList = specialList;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
