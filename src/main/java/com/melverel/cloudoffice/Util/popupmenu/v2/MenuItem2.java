package com.melverel.cloudoffice.Util.popupmenu.v2;

import androidx.annotation.DrawableRes;

/**
 * One popup menu entry: a title, an optional icon, an optional badge and the action run when it is
 * picked.
 */
public class MenuItem2 {
    private String title;
    @DrawableRes
    private int iconRes;
    /**
     * The callback can only be set in the constructor and has no setter.
     */
    private rx.functions.Action0 callback;
    private boolean badgeVisible;
    private int badgeCount;

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    /**
     * The badge count is not a constructor argument, so it stays 0 until setBadgeCount is called.
     */
    public MenuItem2(String title, int iconRes, boolean badgeVisible, rx.functions.Action0 callback) {
        this.title = title;
        this.iconRes = iconRes;
        this.callback = callback;
        this.badgeVisible = badgeVisible;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public rx.functions.Action0 getCallback() {
        return callback;
    }
}
