package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Center entry that adds a numeric count to the common center fields; type is inherited but left
 * out of toString.
 */
public class MemberCenterModel extends CommonCenterModel{
    public int number;

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        MethodBeat.i(53671);
        String sb = "MemberCenterModel{number=" + number + ", centerName='" + centerName + '\'' +
                ", iconResource=" + iconResource +
                ", hasNotice=" + hasNotice +
                '}';
        MethodBeat.o(53671);
        return sb;
    }

    private int count;
    private int iconRes;
    public String name;
    private boolean showRedCircle;
    private String title;

    public int getCount() {
        return count;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowRedCircle() {
        return showRedCircle;
    }
}
