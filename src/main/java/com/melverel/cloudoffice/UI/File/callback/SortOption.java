package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

public class SortOption extends NamedFileBase {
    private String title;
    private String subtitle;
    private String hint;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Any unmatched name, including null, maps to 0, the same as the cjp string. The result can
     * therefore not tell cjp apart from an unknown value.
     */
    public static int typeIndex(String name) {
        MethodBeat.i(50370);
        if (TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.cjp), name)) {
            MethodBeat.o(50370);
            return 0;
        } else if (TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.cjq), name)) {
            MethodBeat.o(50370);
            return 1;
        } else if (TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.cjz), name)) {
            MethodBeat.o(50370);
            return 2;
        }
        MethodBeat.o(50370);
        return 0;
    }

    /**
     * The inverse of typeIndex. An index outside 0 to 2 falls back to the cjp string.
     */
    public static String typeName(int index) {
        MethodBeat.i(50371);
        if (index == 0) {
            String string = YYWCloudOfficeApplication.getInstance().getString(R.string.cjp);
            MethodBeat.o(50371);
            return string;
        } else if (index == 1) {
            String string = YYWCloudOfficeApplication.getInstance().getString(R.string.cjq);
            MethodBeat.o(50371);
            return string;
        } else if (index == 2) {
            String string = YYWCloudOfficeApplication.getInstance().getString(R.string.cjz);
            MethodBeat.o(50371);
            return string;
        }
        String string = YYWCloudOfficeApplication.getInstance().getString(R.string.cjp);
        MethodBeat.o(50371);
        return string;
    }
}
