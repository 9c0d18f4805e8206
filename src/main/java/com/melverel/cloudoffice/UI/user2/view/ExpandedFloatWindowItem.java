/*
 * Item whose text scale of zero makes draw paint only the coloured circle.
 */
package com.melverel.cloudoffice.UI.user2.view;

import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;

/**
 * 5个及以上悬浮窗时的条目：条目很小，只画底色圆点
 */
public class ExpandedFloatWindowItem extends FloatWindowItem {

    public ExpandedFloatWindowItem(FloatWindowModel model) {
        super(model);
    }

    @Override
    protected float getTextScale() {
        return 0F;
    }
}
