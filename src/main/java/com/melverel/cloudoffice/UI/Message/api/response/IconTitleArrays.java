package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 封装 图标和标题数组 图标标题返回对象
 */
public class IconTitleArrays {
    private Integer[] titles;
    private Integer[] icons;
    private boolean useDefaults;

    public IconTitleArrays() {
    }

    public IconTitleArrays(Integer[] icons, Integer[] titles) {
        MethodBeat.i(53611);
        setIcons(icons);
        setTitles(titles);
        MethodBeat.o(53611);
    }

    //getter setter
    public Integer[] getIcons() {
        MethodBeat.i(53612);
        // Once useDefaults is set, every call replaces icons with the fixed seven-entry array,
        // discarding whatever was set before.
        if (useDefaults) {
            icons = new Integer[]{R.mipmap.u0, R.mipmap.u1,
                    R.mipmap.ty, R.mipmap.tz, R.mipmap.u2, R.mipmap.u3, R.mipmap.tu};
        }
        MethodBeat.o(53612);
        return icons;
    }

    public void setIcons(Integer[] icons) {
        this.icons = icons;
    }

    public Integer[] getTitles() {
        MethodBeat.i(53613);
        // Titles follow the same rule with a seven-entry default array, so the two defaults stay
        // paired by index.
        if (useDefaults) {
            titles = new Integer[]{R.string.d8s, R.string.clx,
                    R.string.clw, R.string.d89, R.string.d8q, R.string.d8f, R.string.d8y};
        }
        MethodBeat.o(53613);
        return titles;
    }

    public void setTitles(Integer[] titles) {
        this.titles = titles;
    }


    /**
     * The useDefaults flag is shared by icons and titles, so whichever of these two setters runs
     * last decides for both getters.
     */
    public void setTitlesWithDefaults(Integer[] titles, boolean defaultTitles) {
        this.titles = titles;
        useDefaults = defaultTitles;
    }

    public void setIconsWithDefaults(Integer[] icons, boolean defaultIcons) {
        this.icons = icons;
        useDefaults = defaultIcons;
    }
}
