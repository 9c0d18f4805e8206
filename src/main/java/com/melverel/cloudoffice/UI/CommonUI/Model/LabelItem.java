package com.melverel.cloudoffice.UI.CommonUI.Model;

import androidx.annotation.NonNull;

/**
 * <li>Description: 标签化信息item: title is the picture's address or path, subtitle its name, value its pick code</li>
 * <li/>
 */
public class LabelItem implements AttachmentItem {

    @NonNull
    private final String title;
    private final String subtitle;
    private final String value;

    public LabelItem(@NonNull String title, String subtitle, String value) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    public String getFileName() {
        return subtitle;
    }

    @Override
    public String getPickCode() {
        return value;
    }

    @Override
    public String getSourceUrl() {
        return title;
    }

    @Override
    public String getThumb480Url() {
        return title;
    }

    @Override
    public String getThumb800Url() {
        // The picture is shown from its own address at every size.
        return title;
    }

    @Override
    public String getSha1() {
        return null;
    }
}
