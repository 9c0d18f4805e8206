package com.melverel.cloudoffice.util;

import android.graphics.drawable.Drawable;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * The display helpers of Util.DisplayUtil under the name their importers use here, with the
 * generated picture of a group that has no face.
 */
public class DisplayUtils extends DisplayUtil {

    /**
     * A round label drawn from the group's name, colored by its gid; null when the group has no
     * name.
     */
    public static Drawable createGroupDrawable(CloudGroup group) {
        if (group == null) {
            return null;
        }
        return ThemeDrawableUtils.createLabelDrawable(true, DisplayUtil.getLabelText(group.getCateName()), group.getGid());
    }
}
