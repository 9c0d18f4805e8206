package com.melverel.cloudoffice.UI.CommonUI.Model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * <li>Description: 标签化信息分组</li>
 * <li/>
 */
public class ItemGroup {
    private final int position;
    private final List<? extends AttachmentItem> items;

    public ItemGroup(int position, @NonNull List<? extends AttachmentItem> items) {
        this.position = position;
        this.items = items;
    }

    /**
     * @return 分组所显示的位置。
     */
    public final int getPosition() {
        return position;
    }

    /**
     * @return 分组的列表
     */
    public final List<? extends com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem> getItems() {
        return items;
    }
}
