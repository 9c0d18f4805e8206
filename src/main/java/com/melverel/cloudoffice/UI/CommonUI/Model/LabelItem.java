package com.melverel.cloudoffice.UI.CommonUI.Model;

import androidx.annotation.NonNull;

/**
 * <li>Description: 标签化信息item</li>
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
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getKey() {
        // Items with the same title share a key.
        return title;
    }

    @Override
    public String getExtra() {
        return null;
    }
}
