/*
 * Exposes the attribute array that AttrGroups.group(1) returns under the ReboundableTextView name.
 */
package com.melverel.cloudoffice.res;

import com.melverel.cloudoffice.AttrGroups;

/**
 * 可回弹控件的属性组（declare-styleable），下标为组内属性的位置。
 */
public final class ReboundableResIds {

    private ReboundableResIds() {
    }

    public static final int[] ReboundableTextView = AttrGroups.group(1);
}
