package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;

import java.util.ArrayList;

public class FileChoiceParams implements Parcelable {
    /**
     * 模式
     */
    private int choiceMode = 1;
    /**
     * 操作选择的文件、文件夹大小
     */
    private long fileSizeLimit;
    /**
     * 选择总量
     */
    private int selectLimit;

    private String eventBusFlag;
    /**
     * 已选择了的文件列表
     */
    private ArrayList<FileModel2> selectedFiles = new ArrayList<>();

    private boolean saveLastCid;

    private String schID = UploadTaskCache.taskKey;

    /**
     * 是否选择图片
     */
    private boolean isChoiceImage;

    public FileChoiceParams() {
    }

    /**
     * Copies every field except isChoiceImage, so a copy always starts with it false; a null
     * source leaves all defaults.
     */
    public FileChoiceParams(FileChoiceParams other) {
        if (other != null) {
            this.choiceMode = other.choiceMode;
            this.fileSizeLimit = other.fileSizeLimit;
            this.selectLimit = other.selectLimit;
            this.eventBusFlag = other.eventBusFlag;
            this.saveLastCid = other.saveLastCid;
            this.schID = other.schID;
            // Goes through the setter so the copy gets its own list holding the same FileModel2
            // objects, not the source's list.
            setSelectedFiles(other.selectedFiles);
        }
    }

    /**
     * Read order must match writeToParcel field for field; reordering either side corrupts every
     * value after the change.
     */
    protected FileChoiceParams(Parcel in) {
        choiceMode = in.readInt();
        fileSizeLimit = in.readLong();
        selectLimit = in.readInt();
        eventBusFlag = in.readString();
        // Replaces the initialised list, so an unparcelled instance may hold null here if a null
        // list was written.
        selectedFiles = in.createTypedArrayList(FileModel2.CREATOR);
        saveLastCid = (in.readInt() == 1);
        schID = in.readString();
        isChoiceImage = (in.readInt() == 1);
    }

    public static final Creator<FileChoiceParams> CREATOR = new Creator<FileChoiceParams>() {
        @Override
        public FileChoiceParams createFromParcel(Parcel in) {
            return new FileChoiceParams(in);
        }

        @Override
        public FileChoiceParams[] newArray(int size) {
            return new FileChoiceParams[size];
        }
    };

    public int getChoiceMode() {
        return choiceMode;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public long getFileSizeLimit() {
        return fileSizeLimit;
    }

    public void setFileSizeLimit(long fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public String getEventBusFlag() {
        return eventBusFlag;
    }

    public void setEventBusFlag(String eventBusFlag) {
        this.eventBusFlag = eventBusFlag;
    }

    public ArrayList<FileModel2> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Clears and refills the existing list instead of replacing it, so callers holding the
     * getSelectedFiles reference see the change; null or empty input leaves it empty.
     */
    public void setSelectedFiles(ArrayList<FileModel2> selectedFiles) {
        this.selectedFiles.clear();
        if (selectedFiles != null && selectedFiles.size() > 0) {
            this.selectedFiles.addAll(selectedFiles);
        }
    }

    public boolean hasSelectedFiles() {
        // The null check covers instances rebuilt from a Parcel, where selectedFiles may be null.
        return selectedFiles != null && !selectedFiles.isEmpty();
    }

    /**
     * Only modes 1 and 2 count as multi-select; the default mode 1 is multi-select.
     */
    public boolean isMultiSelect() {
        return choiceMode == 1 || choiceMode == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSaveLastCid() {
        return saveLastCid;
    }

    public void setSaveLastCid(boolean saveLastCid) {
        this.saveLastCid = saveLastCid;
    }

    public boolean isChoiceImage() {
        return isChoiceImage;
    }

    public void setChoiceImage(boolean choiceImage) {
        isChoiceImage = choiceImage;
    }

    /**
     * Booleans are written as ints 1/0 and read back by comparing with 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(choiceMode);
        dest.writeLong(fileSizeLimit);
        dest.writeInt(selectLimit);
        dest.writeString(eventBusFlag);
        dest.writeTypedList(selectedFiles);
        dest.writeInt(saveLastCid ? 1 : 0);
        dest.writeString(schID);
        dest.writeInt(isChoiceImage ? 1 : 0);
    }

    public void setSchId(String taskKey) {
        schID = taskKey;
    }
}
