/*
 * Item whose text scale of half the diameter makes draw write the title's first character.
 */
package com.melverel.cloudoffice.UI.user2.view;

import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;

/**
 * 少于5个悬浮窗时的条目：条目较大，画出标题首字
 */
public class CompactFloatWindowItem extends FloatWindowItem {

    public CompactFloatWindowItem(FloatWindowModel model) {
        super(model);
    }

    @Override
    protected float getTextScale() {
        return 0.5F;
    }
}
