package com.melverel.cloudoffice.UI.File.video.subtitle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频字幕相关状态
 */
public class SubtitleState implements Serializable{

    private ArrayList<MovieSrtData.MovieSrtItem> srtItems; // 字幕信息列表
    /**
     * -1 means no subtitle is selected.
     */
    private int selectedIndex = -1;  // 字幕列表默认选中位置
    private int fontSize = 22;  // 字幕大小

    /**
     * Stored for the caller; nothing in this class reads it.
     */
    private long updateTime; //字幕信息更新时间

    public ArrayList<MovieSrtData.MovieSrtItem> getSrtItems() {
        return srtItems;
    }

    public void setSrtItems(ArrayList<MovieSrtData.MovieSrtItem> srtItems) {
        this.srtItems = srtItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
